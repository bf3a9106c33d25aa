/*
 * Process-wide static settings. appId and appVersion must be set before
 * ConfigManager.fetchAppConfig builds its request URL.
 */
package com.lorvadex.module_common.c;

public class AppSettings {
    public static String channel = "";
    public static String appId = "";
    public static String appVersion = "";
    public static int appType = 0;
    public static Boolean reviewMode;
    public static String packageName = "";
    public static int retryCount = 0;
    public static String nonce ;

}
