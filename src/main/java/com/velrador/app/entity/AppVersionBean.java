/*
 * Plain data holder with public fields describing an app version and its update.
 */
package com.velrador.app.entity;

public class AppVersionBean {

    public String version;
    public String content;
    public int appType;
    public String packageLink;
    public int auditStatus;
    public int updateType;
}
