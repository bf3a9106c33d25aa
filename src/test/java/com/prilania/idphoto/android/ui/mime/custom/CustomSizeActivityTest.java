/*
 * Covers the custom size form, reached from the home screen's custom entry. It checks switching
 * between the mm and px panels, the clear buttons, and the px fields filling each other at a
 * height-to-width ratio of 1.4. It also checks the rules run on submit. A valid submit opens the
 * size explanation screen with a card named 自定义尺寸, whose mm size is worked out from the px size.
 */
package com.prilania.idphoto.android.ui.mime.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenghuajueli.lib_ad.AdManager;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivityTest;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomSizeActivityTest {

    /**
     * The form under test, opened again from the main screen before each test, so no field values
     * carry over between tests.
     */
    private CustomSizeActivity screen;

    @Before
    public void openFromHome() {
        MainActivity main = MainActivityTest.start();
        main.findViewById(R.id.ll_custom).performClick();
        screen = TestSupport.next(main);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString();
    }

    /** Types into one px field, submits, and returns the toast; no screen may open. */
    private String submit(int id, String value) {
        field(id).setText(value);
        tap(R.id.ll_submit);
        // The null check proves that a refused submit starts nothing, so the toast returned is the
        // reason for the refusal.
        assertNull(shadowOf(screen).getNextStartedActivity());
        return TestSupport.toast();
    }

    @Test
    public void unitsAutoFillClearAndSubmitACustomCard() {
        tap(R.id.tv_px);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_mm).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_px).getVisibility());
        assertEquals(screen.getColor(R.color.colorDefault), ((TextView) screen.findViewById(R.id.tv_px)).getCurrentTextColor());
        tap(R.id.tv_mm);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_mm).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_px).getVisibility());
        field(R.id.et_mm_width).setText("30");
        tap(R.id.iv_mm_width);
        assertEquals("", text(R.id.et_mm_width));

        // Typing a height fills the width: 700 / 1.4 = 500.
        field(R.id.et_px_height).setText("700");
        assertEquals("500", text(R.id.et_px_width));
        // Clearing one field leaves the other as it was, so the width keeps 500.
        tap(R.id.iv_px_height);
        assertEquals("", text(R.id.et_px_height));
        assertEquals("500", text(R.id.et_px_width));
        tap(R.id.iv_px_width);
        // A width of 295 fills the height with 295 × 1.4 = 413.
        field(R.id.et_px_width).setText("295");
        assertEquals("413", text(R.id.et_px_height));

        tap(R.id.ll_submit);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SizeExplainActivity.class.getName(), next.getComponent().getClassName());
        Card card = (Card) next.getSerializableExtra("cardSize");
        // The mm size is the px size divided by 11.8: 295 / 11.8 = 25 and 413 / 11.8 = 35.
        assertEquals("自定义尺寸 25×35mm 295×413px", card.getName() + " " + card.getW() + "×" + card.getH() + "mm "
                + card.getwPx() + "×" + card.gethPx() + "px");
    }

    @Test
    public void submitRefusesZeroWrongRatioAndUnderOneInch() {
        // With both px fields still empty, the zero check is the one that fires.
        tap(R.id.ll_submit);
        assertEquals("宽高不能为0", TestSupport.toast());
        // 401 / 1.4 fills 286, and 286 × 1.4 rounds to 400.
        assertEquals("像素高度应该是宽度的1.4倍", submit(R.id.et_px_height, "401"));
        // A width of 289 px is 24 mm (289 / 11.8); 290 px is 25 mm.
        assertEquals("当前宽高小于一寸照宽高,请重新输入正确的宽高", submit(R.id.et_px_width, "289"));
        // The mm width is rounded to the nearest whole number: 290 / 11.8 ≈ 24.58 becomes 25,
        // while 289 / 11.8 ≈ 24.49 became 24.
        field(R.id.et_px_width).setText("290");
        tap(R.id.ll_submit);
        assertEquals(25, ((Card) shadowOf(screen).getNextStartedActivity().getSerializableExtra("cardSize")).getW());
    }

    @Test
    public void submitGoesOnWhenNoAdLoads() {
        // The flag is static, so the finally block resets it; otherwise the failing ads would leak
        // into later tests.
        AdManager.failing = true;
        try {
            field(R.id.et_px_width).setText("295");
            tap(R.id.ll_submit);
            assertEquals(SizeExplainActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AdManager.failing = false;
        }
    }
}
