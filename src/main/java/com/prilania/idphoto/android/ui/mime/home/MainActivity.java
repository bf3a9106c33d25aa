/*
 * Hosts the app's two main pages in a ViewPager, a home fragment at position 0 and a my fragment
 * at position 1, reached by the bottom tabs or by swiping. The activity listens for page changes
 * and restyles both tabs with matching colours and icons. The add button checks camera and then
 * storage permission before it opens HeadPortraitCameraActivity with a preset card.
 */
package com.prilania.idphoto.android.ui.mime.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.adapter.TabFragmentAdapter;
import com.prilania.idphoto.android.base.BaseActivity;
import com.prilania.idphoto.android.exception.CardPresets;
import com.prilania.idphoto.android.ui.mime.camera.HeadPortraitCameraActivity;
import com.prilania.idphoto.android.ui.mime.home.fragment.HomeFragment;
import com.prilania.idphoto.android.ui.mime.home.fragment.MyFragment;
import com.prilania.idphoto.android.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    /**
     * The order of this list fixes the page positions: index 0 is homeFragment and index 1 is
     * myFragment. onClick and updateTabStyle both rely on that order.
     */
    private List<Fragment> fragments;
    private TabFragmentAdapter pagerAdapter;

    @Override
    public void initView() {
        llHome.setOnClickListener(this);
        llMy.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();

        homeFragment = HomeFragment.newInstance();
        myFragment = MyFragment.newInstance();

        fragments.add(homeFragment);
        fragments.add(myFragment);

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        //角标设置为0
        viewPager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so that call does not restyle the tabs;
        // only later page changes do.
        viewPager.addOnPageChangeListener(this);
    }


    /**
     * The tab clicks only move the pager, and onPageSelected then restyles the tabs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_my:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_add:

                // If the camera check returns false, the click ends here, so the storage check
                // runs only after the camera check passed.
                if (!PermissionUtils.requestCameraPermission(activity)){
                    return;
                }
                if (!PermissionUtils.requestStoragePermissions(activity)){
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the camera with the first preset from commonSizeList().
                bundle.putSerializable("card", CardPresets.commonSizeList().get(0));
                navigateTo(HeadPortraitCameraActivity.class, bundle);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called for both tab clicks and swipes, so the tab look stays in step with the visible page.
     */
    @Override
    public void onPageSelected(int position) {
        updateTabStyle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Position 0 highlights home and greys out my, and position 1 does the reverse; any other
     * position leaves both tabs as they are.
     */
    private void updateTabStyle(int position) {
        switch (position) {
            case 0:
                tvHome.setTextColor(getResources().getColor(R.color.colorDefault));
                Drawable top = activity.getResources().getDrawable(R.mipmap.ic_main_home_select_11);
                // setCompoundDrawables draws a drawable with its own bounds, so each icon gets its
                // minimum size first; without bounds the icon would not show.
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                tvHome.setCompoundDrawables(null, top, null, null);

                tvMy.setTextColor(getResources().getColor(R.color.colorGray));
                Drawable top_my = activity.getResources().getDrawable(R.mipmap.ic_main_my_11);
                top_my.setBounds(0, 0, top_my.getMinimumWidth(), top_my.getMinimumHeight());
                tvMy.setCompoundDrawables(null, top_my, null, null);
                break;

            case 1:
                tvHome.setTextColor(getResources().getColor(R.color.colorGray));
                Drawable top2 = activity.getResources().getDrawable(R.mipmap.ic_main_home_11);
                top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                tvHome.setCompoundDrawables(null, top2, null, null);

                tvMy.setTextColor(getResources().getColor(R.color.colorDefault));
                Drawable top_my2 = activity.getResources().getDrawable(R.mipmap.ic_main_my_select_11);
                top_my2.setBounds(0, 0, top_my2.getMinimumWidth(), top_my2.getMinimumHeight());
                tvMy.setCompoundDrawables(null, top_my2, null, null);
                break;
        }
    }

}
