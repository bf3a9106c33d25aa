/*
 * Persists the privacy-agreement flag and the six ad-unit IDs in two private SharedPreferences
 * files. ConfigManager writes the ad IDs after a successful fetch, and loadAdConfig reads them
 * back under the same AdConfig key constants.
 */
package com.lorvadex.module_common.c;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyStore {

    public static void setPrivacyAgreed(Context context, boolean agreed){
        SharedPreferences sharedPreferences= context.getSharedPreferences("argee_privacy",Context.MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
        editor.putBoolean("type",agreed);
        // commit writes synchronously, so the flag is stored when this method returns.
        editor.commit();
    }

    public static boolean isPrivacyAgreed(Context context){
        SharedPreferences sharedPreferences= context.getSharedPreferences("argee_privacy",Context.MODE_PRIVATE); //私有数据
        // Returns false until setPrivacyAgreed has been called, so a fresh install counts as not
        // agreed.
        return sharedPreferences.getBoolean("type",false);// 读取
    }

    /**
     * All six IDs go through one editor and one commit, so they are stored together as a set. This
     * is called from ConfigManager's network callback thread.
     */
    public static void saveAdConfig(Context context, AdConfig adConfig){
        SharedPreferences sharedPreferences= context.getSharedPreferences("app_ad_config",Context.MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
        editor.putString(AdConfig.KEY_APP_ID,adConfig.getAppId());
        editor.putString(AdConfig.KEY_SPLASH_ID,adConfig.getSplashId());
        editor.putString(AdConfig.KEY_BANNER_ID,adConfig.getBannerId());
        editor.putString(AdConfig.KEY_CHAPIN_HALF_ID,adConfig.getChapinHalfId());
        editor.putString(AdConfig.KEY_CHAPIN_FULL_ID,adConfig.getChapinFullId());
        editor.putString(AdConfig.KEY_REWARD_ID,adConfig.getRewardId());
        editor.commit();
    }

    /**
     * Builds a fresh AdConfig on every call; any ID that was never saved comes back as an empty
     * string rather than null.
     */
    public static AdConfig loadAdConfig(Context context){
        AdConfig adConfig = new AdConfig();
        SharedPreferences sharedPreferences= context.getSharedPreferences("app_ad_config",Context.MODE_PRIVATE); //私有数据

        adConfig.setAppId(sharedPreferences.getString(AdConfig.KEY_APP_ID,""));
        adConfig.setSplashId(sharedPreferences.getString(AdConfig.KEY_SPLASH_ID,""));
        adConfig.setBannerId(sharedPreferences.getString(AdConfig.KEY_BANNER_ID,""));
        adConfig.setChapinHalfId(sharedPreferences.getString(AdConfig.KEY_CHAPIN_HALF_ID,""));
        adConfig.setChapinFullId(sharedPreferences.getString(AdConfig.KEY_CHAPIN_FULL_ID,""));
        adConfig.setRewardId(sharedPreferences.getString(AdConfig.KEY_REWARD_ID,""));

        return adConfig;
    }
}
