// Stand-in for the ad SDK (com.fenghuajueli.lib_ad): shows no ad. Each show call ends at once as if
// the ad had been closed (splash: onFinish, others: onAdClose), so the caller's flow goes on. A
// test may set failing to have the others end in onAdError, as when no ad can be loaded.
package com.fenghuajueli.lib_ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    /** Set by a test only: show calls then end in onAdError instead of onAdClose. */
    public static boolean failing;

    public interface SplashCallback {
        void onFinish();
    }

    public interface AdCallback {
        void onAdShow();

        void onAdError();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public interface VideoAdCallback {
        void onAdShow();

        void onAdError();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The ad key of a screen, derived from its tag. */
    public String getAdKey(String tag) {
        return "ad_" + tag;
    }

    public String getAdId(String tag) {
        return getAdKey(tag);
    }

    public void showSplashAd(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public void showAd(Activity activity, String adKey) {
    }

    public void showAd(Activity activity, String adKey, AdCallback callback) {
        if (failing) {
            callback.onAdError();
        } else {
            callback.onAdClose();
        }
    }

    public void showAdWithCallback(Activity activity, String adId, AdCallback callback) {
        showAd(activity, adId, callback);
    }

    public void showVideoAd(Activity activity, String adKey, VideoAdCallback callback) {
        if (failing) {
            callback.onAdError();
        } else {
            callback.onAdClose();
        }
    }

    public void showBanner(Activity activity, String bannerKey, ViewGroup container) {
    }

    public void showBannerAd(Activity activity, String bannerKey, ViewGroup container) {
    }

    public void loadAd(Activity activity, String adKey) {
    }

    public void releaseAd(String tag) {
    }

    public void destroyBanner(String bannerKey) {
    }

    public void destroyAd(String tag) {
    }

    public void destroyAds(String tag) {
    }
}
