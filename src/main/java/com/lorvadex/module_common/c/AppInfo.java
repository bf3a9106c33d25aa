/*
 * Mutable bean with a plain getter and setter for each of eleven fields and no logic. Each field
 * holds whatever was last set, unchecked.
 */
package com.lorvadex.module_common.c;

/**
 * The app_info object of the config server's app_config answer.
 */
public class AppInfo {
    /**
     * The int fields default to 0 and the String fields to null, so an unset field cannot be told
     * apart from one set to 0 or null.
     */
    private int id;
    private String appId;
    /**
     * createTime and updateTime are kept as text; nothing here parses or compares them.
     */
    private String createTime;
    private String updateTime;
    private String appName;
    private String accountId;
    private String icon;
    /**
     * appType and status are raw ints; this class gives no meaning to any value of them.
     */
    private int appType;
    private String appVersion;
    private String desc;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
