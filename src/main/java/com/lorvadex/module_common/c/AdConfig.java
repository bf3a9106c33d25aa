/*
 * Plain holder for one app's six ad ids: the setters fill it and the getters read it back with no
 * checks or conversion.
 */
package com.lorvadex.module_common.c;

/**
 * Ad ids from the config server. The KEY_ constants are the names PrivacyStore stores them under.
 */
public class AdConfig {
    /**
     * Each KEY_ constant pairs by name with one field below. Changing a key's text changes the
     * name PrivacyStore keeps that id under.
     */
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_SPLASH_ID = "splash_id";
    public static final String KEY_BANNER_ID = "banner_id";
    public static final String KEY_CHAPIN_HALF_ID = "chapin_half_id";
    public static final String KEY_CHAPIN_FULL_ID = "chapin_full_id";
    public static final String KEY_REWARD_ID = "reward_id";

    /**
     * All fields start null, and a getter returns null for any id that was never set. Nothing here
     * checks that an id is non-empty or well formed.
     */
    private String appId;
    private String splashId;
    private String bannerId;
    private String chapinHalfId;
    private String chapinFullId;
    private String rewardId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSplashId() {
        return splashId;
    }

    public void setSplashId(String splashId) {
        this.splashId = splashId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getChapinHalfId() {
        return chapinHalfId;
    }

    public void setChapinHalfId(String chapinHalfId) {
        this.chapinHalfId = chapinHalfId;
    }

    public String getChapinFullId() {
        return chapinFullId;
    }

    public void setChapinFullId(String chapinFullId) {
        this.chapinFullId = chapinFullId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }
}
