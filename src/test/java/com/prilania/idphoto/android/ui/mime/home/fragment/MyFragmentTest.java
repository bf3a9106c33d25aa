/*
 * Checks the rows of the My page, reached through the main screen's My tab. The privacy, feedback
 * and about rows each open their own screen, and the privacy screen gets the type "privacy". The
 * VIP row opens nothing.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorvadex.module_common.activity.AboutActivity;
import com.lorvadex.module_common.activity.FeedbackActivity;
import com.lorvadex.module_common.activity.UserPrivacyOrAgreementActivity;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * The opened screen must be of the expected class and must not finish as soon as it opens.
     */
    private static Activity open(MainActivity main, int row, Class<?> screen) {
        main.findViewById(row).performClick();
        Activity opened = TestSupport.next(main);
        assertEquals(screen, opened.getClass());
        assertFalse(opened.isFinishing());
        return opened;
    }

    @Test
    public void rowsOpenPrivacyFeedbackAndAbout() {
        MainActivity main = MainActivityTest.start();
        main.findViewById(R.id.ll_my).performClick();
        Activity privacy = open(main, R.id.ll_privacy, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getIntent().getStringExtra("type"));
        open(main, R.id.ll_opinion, FeedbackActivity.class);
        open(main, R.id.ll_about_us, AboutActivity.class);
        // The VIP row must start no screen at all.
        main.findViewById(R.id.ll_vip).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
