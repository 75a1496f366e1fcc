// Stand-in for the version-checker library (not served): what to offer and where to download it.
package com.shanlin.versioncheck.core;

import java.io.Serializable;

/** Title, message, download URL and dialog activity of the update; the switches are ignored. */
public class VersionParams implements Serializable {

    public boolean isForceRedownload;
    private String mDownloadUrl;
    private String mTitle;
    private String mUpdateMsg;
    private Class<?> mCustomDownloadActivityClass;

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUpdateMsg() {
        return mUpdateMsg;
    }

    public Class<?> getCustomDownloadActivityClass() {
        return mCustomDownloadActivityClass;
    }

    public static class Builder {

        private final VersionParams mParams = new VersionParams();

        public Builder setForceRedownload(boolean forceRedownload) {
            mParams.isForceRedownload = forceRedownload;
            return this;
        }

        /**
         * This setter and the four after it drop their argument, so the built params carry none of
         * these switches, unlike the library's builder, which keeps each one for its update flow.
         */
        public Builder setSilentDownload(boolean silentDownload) {
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            return this;
        }

        public Builder setOnlyDownload(boolean onlyDownload) {
            return this;
        }

        public Builder setShowDownloadingDialog(boolean showDownloadingDialog) {
            return this;
        }

        public Builder setShowDownLoadFailDialog(boolean showDownLoadFailDialog) {
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            mParams.mDownloadUrl = downloadUrl;
            return this;
        }

        public Builder setTitle(String title) {
            mParams.mTitle = title;
            return this;
        }

        public Builder setUpdateMsg(String updateMsg) {
            mParams.mUpdateMsg = updateMsg;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<?> activityClass) {
            mParams.mCustomDownloadActivityClass = activityClass;
            return this;
        }

        public VersionParams build() {
            return mParams;
        }
    }
}
