package com.velrador.app.entity;

/**
 * Reply of getCompany: the technician's company with its invitation code.
 */
public class CompanyUtil {

    private int code;
    /**
     * Null when the reply has no companyResponse object.
     */
    private CompanyResponseBean companyResponse;

    public int getCode() {
        return code;
    }

    public CompanyResponseBean getCompanyResponse() {
        return companyResponse;
    }

    public static class CompanyResponseBean {
        private String invitationCode;

        public String getInvitationCode() {
            return invitationCode;
        }
    }
}
