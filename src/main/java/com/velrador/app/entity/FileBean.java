package com.velrador.app.entity;

/**
 * Reply of the file upload: the server-relative path of the stored file.
 */
public class FileBean {

    /**
     * Null when the reply has no fileUrl.
     */
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
