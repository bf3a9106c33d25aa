/*
 * Checks the policy pages, both as reached from the consent dialog and started directly. Each of
 * the dialog's two links must open UserPrivacyOrAgreementActivity with the matching title and a
 * body whose name markers have all been replaced. A page started with only a type falls back to
 * default names, and a page with no type closes itself. The about screen must show the app name
 * and version.
 */
package com.lorvadex.module_common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.ui.mime.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PolicyPagesTest {

    @Test
    public void consentDialogLinksOpenPolicyPagesWithNamesFilledIn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A fresh app has no stored consent, so launching shows the consent dialog read below.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String label = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // The title is chosen from the label, so the next line fails for any link that is
            // neither of the two expected labels.
            String title = label.equals("《隐私政策》") ? "隐私政策" : "用户协议";
            assertEquals("《" + title + "》", label);
            link.onClick(content);
            // The link's click is recorded on the launcher, so the page is built from the
            // launcher's next started intent.
            UserPrivacyOrAgreementActivity page = TestSupport.next(launcher);
            assertEquals(title, ((TextView) page.findViewById(R.id.tv_action_title)).getText().toString());
            TextView body = page.findViewById(R.id.tvContent);
            // The body is filled after the page starts, so the test waits until it has text before
            // reading it.
            TestSupport.idleUntil(() -> body.getText().length() > 0);
            String shown = body.getText().toString();
            // The message argument shows the actual body when the check fails.
            assertTrue(shown, shown.startsWith(title) && shown.contains("欢迎使用LOOX变装")
                    && shown.contains("Example Company") && !shown.contains("***") && !shown.contains("###"));
        }
    }

    @Test
    public void pageWithoutNameExtrasKeepsTheDefaults() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPrivacyOrAgreementActivity.class)
                .putExtra("type", UserPrivacyOrAgreementActivity.PolicyType.privacy.name());
        TextView body = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get()
                .findViewById(R.id.tvContent);
        TestSupport.idleUntil(() -> body.getText().length() > 0);
        String shown = body.getText().toString();
        assertTrue(shown, shown.contains("示例公司") && !shown.contains("***") && !shown.contains("###"));
    }

    @Test
    public void pageWithoutTypeCloses() {
        // Built with no intent at all, so there is no type and the page is expected to finish
        // during setup.
        assertTrue(Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class).setup().get().isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersionFromAppStart() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
