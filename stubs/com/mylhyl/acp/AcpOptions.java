// Stand-in for the Acp runtime-permission library (not served): the permissions of one request.
package com.mylhyl.acp;

/** The permissions to request. */
public class AcpOptions {

    private final String[] mPermissions;

    private AcpOptions(String[] permissions) {
        mPermissions = permissions;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {

        private String[] mPermissions = new String[0];

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(mPermissions);
        }
    }
}
