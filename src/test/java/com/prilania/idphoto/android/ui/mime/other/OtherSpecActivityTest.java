/*
 * Checks the screen of further specs, which pages five preset groups in a ViewPager under a row of
 * five tabs. One test opens it from the home grid and walks every tab. For each tab it checks the
 * selected style, the page's list size and its first row against the matching CardPresets list. It
 * then checks that a row opens the size explanation screen with its card. The other tests check
 * that an index extra picks the starting page, and that a page whose view is dropped and made
 * again, or a screen recreated by the system, lists its group once and not twice.
 */
package com.prilania.idphoto.android.ui.mime.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.exception.CardPresets;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivityTest;
import com.prilania.idphoto.android.ui.mime.home.fragment.HomeFragmentTest;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherSpecActivityTest {

    /**
     * Tab label ids in page order; index i is the label of page i.
     */
    private static final int[] TABS = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five};

    /** The page shown, and only its tab in the selected (white) style. */
    private static void assertSelected(OtherSpecActivity other, int page) {
        // Every label except the shown page's must use color_999999, so a second highlighted tab
        // fails the check.
        assertEquals(page, ((ViewPager) other.findViewById(R.id.mVp)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(other.getColor(i == page ? R.color.white : R.color.color_999999),
                    ((TextView) other.findViewById(TABS[i])).getCurrentTextColor());
        }
    }

    private static RecyclerView list(OtherSpecActivity other, int page) {
        // FragmentPagerAdapter tags each fragment with "android:switcher:" plus the pager id and
        // the page index, so a page's fragment can be found once it has been made.
        return other.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mVp + ":" + page).getView().findViewById(R.id.mRv);
    }

    @Test
    public void tabsShowTheFivePresetGroupsAndRowsOpenTheSizePage() {
        MainActivity main = MainActivityTest.start();
        HomeFragmentTest.cell(main, R.id.rv_hot_size, 4).performClick();
        OtherSpecActivity other = TestSupport.next(main);
        assertSelected(other, 0);
        // The clickable tab rows in page order, with their ids used as they stand.
        int[] rows = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_foutr, R.id.ll_five};
        // Same order as the tabs: page 0 holds idCardList and page 4 holds certificateList.
        List<List<Card>> groups = Arrays.asList(CardPresets.idCardList(), CardPresets.examCardList(),
                CardPresets.photoSizeList(), CardPresets.visaCardList(), CardPresets.certificateList());
        View row = null;
        Card first = null;
        for (int page = 0; page < 5; page++) {
            other.findViewById(rows[page]).performClick();
            // The page change caused by the click is posted, so the looper is idled before the
            // checks run.
            shadowOf(Looper.getMainLooper()).idle();
            assertSelected(other, page);
            RecyclerView rv = list(other, page);
            assertEquals(groups.get(page).size(), rv.getAdapter().getItemCount());
            first = groups.get(page).get(0);
            row = rv.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(first.getName(), ((TextView) row.findViewById(R.id.card_name_view)).getText().toString());
            // The size line joins mm and px with " | "; for example, a 25 × 35 mm card at 295 ×
            // 413 px reads 25*35mm | 295*413px.
            assertEquals(first.getW() + "*" + first.getH() + "mm | " + first.getwPx() + "*" + first.gethPx() + "px",
                    ((TextView) row.findViewById(R.id.card_size_view)).getText().toString());
        }
        // After the loop, row and first belong to page 4, so the click must open the size page
        // with the first certificate card.
        row.performClick();
        Intent size = shadowOf(other).getNextStartedActivity();
        assertEquals(SizeExplainActivity.class.getName(), size.getComponent().getClassName());
        assertEquals(first.getName(), ((Card) size.getSerializableExtra("cardSize")).getName());
    }

    /** A page shown again, or remade when the system recreates the screen, lists its group once. */
    @Test
    public void pagesKeepTheirPresetsWhenMadeAgain() {
        OtherSpecActivity other = Robolectric.buildActivity(OtherSpecActivity.class).setup().get();
        // As after a swipe has settled: the far page's view is dropped, then made again.
        ViewPager pager = other.findViewById(R.id.mVp);
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A page made again after losing its view must not add its presets to the list a second
        // time, so the count still equals the group's size.
        assertEquals(CardPresets.idCardList().size(), list(other, 0).getAdapter().getItemCount());
        ActivityController<OtherSpecActivity> controller =
                Robolectric.buildActivity(OtherSpecActivity.class, new Intent().putExtra("index", 2)).setup();
        // recreate() tears the screen down and restores it from saved state; page 2 must still
        // hold the photo size group only once.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CardPresets.photoSizeList().size(), list(controller.get(), 2).getAdapter().getItemCount());
    }

    @Test
    public void indexExtraPicksTheFirstPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherSpecActivity.class).putExtra("index", 3);
        assertSelected(Robolectric.buildActivity(OtherSpecActivity.class, intent).setup().get(), 3);
    }
}
