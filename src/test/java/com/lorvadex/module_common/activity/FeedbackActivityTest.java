/*
 * Walks the feedback screen as a user would, opening it from the main screen's ll_opinion row. An
 * empty commit is refused, tapping the layout_qq row copies the shown tv_qq text to the clipboard,
 * typing updates the character counter, and a filled commit toasts and closes the screen. Each
 * check reads the latest toast, so the steps must keep this order.
 */
package com.lorvadex.module_common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvadex.module_common.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** A tap, then the main looper runs on, as it would before the user's next tap. */
    private static void tap(FeedbackActivity feedback, int id) {
        feedback.findViewById(id).performClick();
        // Idling lets posted work such as toasts and finish calls run before the next assertion
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsCommitsAndCopiesQq() {
        MainActivity main = MainActivityTest.start();
        main.findViewById(com.prilania.idphoto.android.R.id.ll_opinion).performClick();
        FeedbackActivity feedback = TestSupport.next(main);
        EditText content = feedback.findViewById(R.id.et_content);

        tap(feedback, R.id.tv_commit);
        assertEquals("请输入反馈意见", TestSupport.toast());
        assertFalse(feedback.isFinishing());

        tap(feedback, R.id.layout_qq);
        String qq = ((TextView) feedback.findViewById(R.id.tv_qq)).getText().toString();
        ClipboardManager clipboard = (ClipboardManager) feedback.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("已复制到剪切板", TestSupport.toast());
        assertEquals(qq, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        content.setText("拍照很方便");
        // The typed text has five characters, so the counter reads 5 of the 200 limit.
        assertEquals("5/200", ((TextView) feedback.findViewById(R.id.tv_tip)).getText().toString());
        tap(feedback, R.id.tv_commit);
        assertEquals("已提交", TestSupport.toast());
        assertTrue(feedback.isFinishing());
    }
}
