/*
 * Checks the home page's two grids: the name, mm and px texts of the cells, and which screen each
 * kind of cell opens. Preset cells open the size explanation screen carrying their card. The last
 * cell of the hot-size grid opens the screen of further specs, and the custom entry opens the
 * custom size form. Its cell() helper is shared with other screen tests.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.custom.CustomSizeActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivityTest;
import com.prilania.idphoto.android.ui.mime.other.OtherSpecActivity;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The shown row or cell at position of a list. */
    public static View cell(Activity activity, int recyclerId, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws for a cell off screen.
        return ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a grid cell: name, mm line, px line. */
    private static String texts(View cell) {
        return ((TextView) cell.findViewById(R.id.card_type_view)).getText() + "|"
                + ((TextView) cell.findViewById(R.id.card_size_mm_view)).getText() + "|"
                + ((TextView) cell.findViewById(R.id.card_size_px_view)).getText();
    }

    /**
     * Clicks the view and fails unless the next started intent names the given screen; the intent
     * is returned so its extras can be checked.
     */
    private static Intent open(Activity main, View clicked, Class<?> screen) {
        clicked.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void gridsShowSizesAndOpenTheirScreens() {
        MainActivity main = MainActivityTest.start();
        assertEquals("一寸|25*35mm|295*413px", texts(cell(main, R.id.rv_hot_size, 0)));
        // The more-specs cell has an empty mm line and shows a list of uses where the px size
        // would go.
        assertEquals("更多规格||签证,考试,学生证...", texts(cell(main, R.id.rv_hot_size, 4)));
        assertEquals("结婚照|35*53mm|413*626px", texts(cell(main, R.id.rv_hot, 0)));

        Intent size = open(main, cell(main, R.id.rv_hot_size, 1), SizeExplainActivity.class);
        assertEquals("二寸", ((Card) size.getSerializableExtra("cardSize")).getName());
        size = open(main, cell(main, R.id.rv_hot, 2), SizeExplainActivity.class);
        assertEquals("身份证", ((Card) size.getSerializableExtra("cardSize")).getName());
        open(main, cell(main, R.id.rv_hot_size, 4), OtherSpecActivity.class);
        open(main, main.findViewById(R.id.ll_custom), CustomSizeActivity.class);
    }
}
