package com.velrador.app.entity;

/**
 * Reply of getTechnician: the signed-in technician's profile.
 */
public class UserInfoUtil {

    private LoginDetailResponseBean loginDetailResponse;

    public LoginDetailResponseBean getLoginDetailResponse() {
        return loginDetailResponse;
    }

    /**
     * The technician and the company they belong to.
     */
    public static class LoginDetailResponseBean {
        private int id;
        private String userName;
        private String email;
        private String phone;
        private String nickName;
        private String jobNumber;
        private int companyId;
        private String companyName;
        private String companyPhone;
        private String logo;
        private String publicityPicture;
        private String invitationCode;
        private int isPrincipal;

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

        public String getCompanyPhone() {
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
    }
}
