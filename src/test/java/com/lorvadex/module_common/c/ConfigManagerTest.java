/*
 * Tests ConfigManager against the backend started by TestSupport. Agreeing to privacy, and a start
 * with stored consent, must both set the reviewing flag and persist the six ad ids. A listener
 * must get the app info, and an unknown app id must leave earlier state alone. ConfigManager is
 * one shared instance, so its public reviewing flag would carry over between tests; it is reset
 * before and after each one.
 */
package com.lorvadex.module_common.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.base.PMAApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** J14: the remote config against the backend stand-in (settings: stubs/backend.properties). */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same object the app's own code updates.
     */
    private final ConfigManager config = ConfigManager.getInstance();

    @Before
    public void setUp() {
        TestSupport.startBackend();
        config.reviewing = false;
    }

    @After
    public void tearDown() {
        config.reviewing = false;
    }

    /**
     * Lists the stored ids in one fixed order, so a whole config can be compared with one list.
     */
    private List<String> storedAdIds() {
        AdConfig c = PrivacyStore.loadAdConfig(app);
        return Arrays.asList(c.getAppId(), c.getSplashId(), c.getBannerId(),
                c.getChapinHalfId(), c.getChapinFullId(), c.getRewardId());
    }

    @Test
    public void agreeingFetchesReviewFlagAndStoresAdIds() {
        // Set before agreeing, because the fetch that agreeing starts reads the app id.
        AppSettings.appId = "20002"; // the settings' app id with review on
        PMAApplication.getInstance().onPrivacyAgreed();
        List<String> expected = Arrays.asList("5000002", "887000011", "946000012", "946000013", "946000014", "946000015");
        // Both the flag and the stored ids arrive asynchronously, so the wait covers both
        // together.
        TestSupport.idleUntil(() -> config.reviewing && storedAdIds().equals(expected));
    }

    @Test
    public void startWithStoredConsentFetchesBothConfigs() {
        PrivacyStore.setPrivacyAgreed(app, true);
        config.reviewing = true; // left on by an earlier review config; 20001 has review off
        ((PMAApplication) app).onCreate();
        // The assertion shows that onCreate sets the app id back to 20001, whatever an earlier
        // step left.
        assertEquals("20001", AppSettings.appId);
        List<String> expected = Arrays.asList("5000001", "887000001", "946000002", "946000003", "946000004", "946000005");
        // Waiting for the flag to turn false proves the config fetch ran, since it was forced true
        // above.
        TestSupport.idleUntil(() -> !config.reviewing && storedAdIds().equals(expected));
    }

    @Test
    public void listenerReceivesAppInfo() {
        AtomicReference<AppInfo> received = new AtomicReference<>();
        // Only app info is checked; the ad callback is left empty.
        config.fetchAppConfig(new ConfigManager.ConfigListener() {
            @Override
            public void onAdConfigLoaded(AdConfig adConfig) {
            }

            @Override
            public void onAppInfoLoaded(AppInfo appInfo) {
                received.set(appInfo);
            }
        });
        TestSupport.idleUntil(() -> received.get() != null);
        AppInfo info = received.get();
        assertEquals(1, info.getId());
        assertEquals("20001", info.getAppId());
        assertEquals("证件照", info.getAppName());
        assertEquals("1", info.getAccountId());
        assertEquals("", info.getIcon());
        assertEquals(0, info.getAppType());
        assertEquals("1.0.0", info.getAppVersion());
        assertEquals("证件照制作", info.getDesc());
        assertEquals(1, info.getStatus());
        assertEquals("2024-01-01 00:00:00", info.getCreateTime());
        assertEquals("2024-01-01 00:00:00", info.getUpdateTime());
        // App id 20001 has reviewing off, so the fetch leaves the flag false.
        assertFalse(config.reviewing);
    }

    @Test
    public void unknownAppIdKeepsStoredConfig() {
        AdConfig stored = new AdConfig();
        stored.setAppId("a");
        stored.setSplashId("s");
        stored.setBannerId("b");
        stored.setChapinHalfId("h");
        stored.setChapinFullId("f");
        stored.setRewardId("r");
        PrivacyStore.saveAdConfig(app, stored);
        AppSettings.appId = "29999";
        // Both stored ads and the flag are set to values a successful fetch would change, so
        // finding them unchanged after the answers shows nothing was applied.
        config.reviewing = true;
        // Both fetches take a null listener here and still log the server's answer.
        config.fetchAppConfig(null);
        config.fetchAdConfig(app, 29999, null);
        // The app logs the server's message under "Share" once each answer is handled.
        TestSupport.idleUntil(() -> ShadowLog.getLogsForTag("Share").stream()
                .filter(l -> l.msg.equals("unknown app id")).count() == 2);
        // The six stored ids must come back exactly as saved above, in storedAdIds order.
        assertEquals(Arrays.asList("a", "s", "b", "h", "f", "r"), storedAdIds());
        assertTrue(config.reviewing);
    }
}
