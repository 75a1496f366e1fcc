/*
 * Holds one server reply whose fields have no setters, so their values come only from
 * deserialising the reply into these fields by name. A missing key leaves a number at 0 and an
 * object or string at null.
 */
package com.velrador.app.entity;

/**
 * Reply of login, register and the join-company refresh: code, message, token and the technician's
 * profile.
 */
public class LoginUtil {

    private int code;
    private String message;
    private String token;
    /**
     * Null when the reply carries no profile, so callers must check it before reading any profile
     * field.
     */
    private LoginDetailResponseBean loginDetailResponse;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public LoginDetailResponseBean getLoginDetailResponse() {
        return loginDetailResponse;
    }

    /**
     * The technician and the company they belong to.
     */
    public static class LoginDetailResponseBean {
        /**
         * The technician's own id, which is separate from companyId below.
         */
        private int id;
        private String userName;
        private String email;
        private String phone;
        private String nickName;
        private String jobNumber;
        /**
         * Reads 0 when the reply has no companyId key.
         */
        private int companyId;
        private String companyName;
        private String companyPhone;
        private String logo;
        private String publicityPicture;
        private String invitationCode;
        /**
         * Kept as a raw int and compared by callers; no meaning is fixed in this class.
         */
        private int isPrincipal;
        private float standVoltagePercent;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getJobNumber() {
            return jobNumber;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * The lowercase c is part of the public name; UserInfoUtil's subclass forwards
         * getCompanyPhone to this getter.
         */
        public String getcompanyPhone() {
            return companyPhone;
        }

        public String getLogo() {
            return logo;
        }

        public String getPublicityPicture() {
            return publicityPicture;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public int getIsPrincipal() {
            return isPrincipal;
        }

        public float getStandVoltagePercent() {
            return standVoltagePercent;
        }
    }
}
