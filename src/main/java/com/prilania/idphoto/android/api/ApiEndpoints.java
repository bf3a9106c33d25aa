/*
 * Builds backend URLs from a string resource read through the application instance, so it works
 * only after PMAApplication.onCreate has set that instance.
 */
package com.prilania.idphoto.android.api;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.PMAApplication;

/**
 * Backend addresses; the base URL is the api_base_url setting.
 */
public class ApiEndpoints {

    public static String getBaseUrl() {
        return PMAApplication.getInstance().getString(R.string.api_base_url);
    }

    public static String getPrintLayoutUrl() {
        // The path is appended with no separator, so api_base_url must end with a slash, which
        // Retrofit's base URL needs as well.
        return getBaseUrl() + "idphoto/make";
    }
}
