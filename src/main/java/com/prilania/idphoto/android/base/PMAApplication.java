/*
 * Application start-up. It stores the instance that ApiEndpoints reads, initialises the utility
 * library, and copies name, config id, package and version into AppSettings. Only when consent is
 * already stored does it call onPrivacyAgreed, which requests the app and ad config.
 */
package com.prilania.idphoto.android.base;

import android.app.Application;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.lorvadex.module_common.c.AppSettings;
import com.lorvadex.module_common.c.ConfigManager;
import com.lorvadex.module_common.c.PrivacyStore;
import com.prilania.idphoto.android.R;

/**
 * Fills AppSettings at start and fetches the remote config once consent exists.
 */
public class PMAApplication extends Application {

    private static PMAApplication instance;

    public static PMAApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code below, and any later getInstance call, finds the instance.
        instance = this;
        Utils.init(this);
        AppSettings.channel = getString(R.string.app_name);
        AppSettings.appId = getString(R.string.config_app_id);
        AppSettings.packageName = getPackageName();
        try {
            // If the package lookup fails, appVersion keeps its earlier value and start-up
            // continues.
            AppSettings.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Without stored consent nothing is fetched at start, so the consent flow has to call
        // onPrivacyAgreed itself.
        if (PrivacyStore.isPrivacyAgreed(this)) {
            onPrivacyAgreed();
        }
    }

    /**
     * Called once the user agrees to the privacy policy.
     */
    public void onPrivacyAgreed() {
        ConfigManager.getInstance().fetchAppConfig(null);
        // Both fetches pass null callbacks. Integer.parseInt throws NumberFormatException unless
        // config_app_id is a decimal integer.
        ConfigManager.getInstance().fetchAdConfig(this, Integer.parseInt(AppSettings.appId), null);
    }
}
