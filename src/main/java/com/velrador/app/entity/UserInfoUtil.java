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
     * The login reply's profile, read here as getCompanyPhone.
     */
    public static class LoginDetailResponseBean extends LoginUtil.LoginDetailResponseBean {

        /**
         * companyPhone is private in the parent, so the inherited lower-case getter is the only
         * way to read it.
         */
        public String getCompanyPhone() {
            return getcompanyPhone();
        }
    }
}
