/*
 * Carries an update response as five public fields read and written directly.
 */
package com.velrador.app.entity;

public class VersionBean {
    public int code;
    public String title;
    public String message;
    public String version;
    public String link;
}
