/*
 * Shows five preset-list pages in a ViewPager under a row of five tab buttons, and keeps the
 * highlighted button in step with the visible page. Each page is an OtherSpecFragment built with
 * its position 0 to 4 as its type, so button n, page n and fragment type n share one index. Button
 * clicks and page swipes both end in updateTabSelection, which resets all five tabs and then
 * highlights one. The page shown first comes from the intent's "index" extra.
 */
package com.prilania.idphoto.android.ui.mime.other;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class OtherSpecActivity extends WrapperBaseActivity {

    /**
     * Filled from the layout by OtherSpecActivity_ViewBinding; the tab views pair by position,
     * llOne with tvOne at index 0 through llFive with tvFive at index 4.
     */
    @BindView(R.id.mVp)
    ViewPager mVp;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    /**
     * The id is spelled ll_foutr here, in onClick and in the binding class, and all three must
     * keep the same spelling.
     */
    @BindView(R.id.ll_foutr)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;

    /**
     * Page fragments in tab order; a fragment's position in this list is the page index that
     * setCurrentItem and updateTabSelection use.
     */
    private List<Fragment> fragments=new ArrayList<>();

    // Puts every tab back into its unselected style
    private void resetTabs() {
        // Both colour and background are reset, so the one tab restyled afterwards is the only one
        // that stands out.
        tvOne.setTextColor(getResources().getColor(R.color.color_999999));
        tvTwo.setTextColor(getResources().getColor(R.color.color_999999));
        tvThree.setTextColor(getResources().getColor(R.color.color_999999));
        tvFour.setTextColor(getResources().getColor(R.color.color_999999));
        tvFive.setTextColor(getResources().getColor(R.color.color_999999));
        llOne.setBackground(getResources().getDrawable(R.drawable.layout_circular_eef3f9_8));
        llTwo.setBackground(getResources().getDrawable(R.drawable.layout_circular_eef3f9_8));
        llThree.setBackground(getResources().getDrawable(R.drawable.layout_circular_eef3f9_8));
        llFour.setBackground(getResources().getDrawable(R.drawable.layout_circular_eef3f9_8));
        llFive.setBackground(getResources().getDrawable(R.drawable.layout_circular_eef3f9_8));
    }



    /**
     * The type handed to each page picks which preset list it loads in
     * OtherSpecFragment.loadCards.
     */
    private void initFragments() {
        fragments.add(OtherSpecFragment.newInstance(0));
        fragments.add(OtherSpecFragment.newInstance(1));
        fragments.add(OtherSpecFragment.newInstance(2));
        fragments.add(OtherSpecFragment.newInstance(3));
        fragments.add(OtherSpecFragment.newInstance(4));
    }

    @Override
    public void initView() {
        // All five buttons share this activity as listener; onClick tells them apart by view id.
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llThree.setOnClickListener(this);
        llFive.setOnClickListener(this);
        llFour.setOnClickListener(this);
    }

    /**
     * Page to open first, taken from the intent in initData.
     */
    private int selectedIndex;

    @Override
    public void initData() {
        setToolbarTitle("其他规格");
        initFragments();
        // A missing extra gives 0; for example, an index of 3 opens the page built with type 3.
        selectedIndex = getIntent().getIntExtra("index", 0);
        TabFragmentAdapter adapter=new TabFragmentAdapter(getSupportFragmentManager(),fragments);
        mVp.setAdapter(adapter);
        // Registered before setCurrentItem so that moving to selectedIndex reaches onPageSelected
        // and styles the matching tab.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager reports a selection only when the item differs from the current one, so a
        // start index of 0 leaves the tabs as the layout styles them.
        mVp.setCurrentItem(selectedIndex);
    }

    @Override
    public void onClick(View v) {
        // Each case highlights its tab and then moves the pager; when the page changes,
        // onPageSelected restyles the same tab again, which gives the same result.
        switch (v.getId()){
            case R.id.ll_one:
                updateTabSelection(0);
                mVp.setCurrentItem(0);
                break;
            case R.id.ll_two:
                updateTabSelection(1);
                mVp.setCurrentItem(1);

                break;
            case R.id.ll_three:
                updateTabSelection(2);
                mVp.setCurrentItem(2);
                break;
            case R.id.ll_foutr:
                updateTabSelection(3);
                mVp.setCurrentItem(3);

                break;
            case R.id.ll_five:
                updateTabSelection(4);
                mVp.setCurrentItem(4);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_spec);
    }

    /**
     * An index outside 0 to 4 only resets, leaving no tab highlighted.
     */
    private void updateTabSelection(int index){
        resetTabs();
        switch (index) {
            case 0:
                llOne.setBackground(getResources().getDrawable(R.drawable.layout_circular_5d9dfe_8));
                tvOne.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                llTwo.setBackground(getResources().getDrawable(R.drawable.layout_circular_5d9dfe_8));
                tvTwo.setTextColor(getResources().getColor(R.color.white));

                break;
            case 2:
                llThree.setBackground(getResources().getDrawable(R.drawable.layout_circular_5d9dfe_8));
                tvThree.setTextColor(getResources().getColor(R.color.white));

                break;
            case 3:
                llFour.setBackground(getResources().getDrawable(R.drawable.layout_circular_5d9dfe_8));
                tvFour.setTextColor(getResources().getColor(R.color.white));

                break;
            case 4:
                llFive.setBackground(getResources().getDrawable(R.drawable.layout_circular_5d9dfe_8));
                tvFive.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

}
