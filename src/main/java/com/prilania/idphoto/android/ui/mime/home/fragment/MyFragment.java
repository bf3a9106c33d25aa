/*
 * Settings-style screen whose four rows all route taps through one onClick that switches on the
 * tapped view's id. The privacy row builds an explicit Intent with the policy type and two fixed
 * text extras, while the feedback and about rows use navigateTo. A banner is shown in initData
 * unless the config's reviewing flag is set, and onDestroy destroys it under the same name.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdManager;
import com.lorvadex.module_common.activity.AboutActivity;
import com.lorvadex.module_common.activity.FeedbackActivity;
import com.lorvadex.module_common.activity.UserPrivacyOrAgreementActivity;
import com.lorvadex.module_common.c.ConfigManager;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseFragment;

public class MyFragment extends BaseFragment {

    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.layout_ad)
    FrameLayout layoutAd;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        // The fragment itself is the listener for all four rows, so each new clickable row needs a
        // matching case in onClick.
        llPrivacy.setOnClickListener(this);
        llOpinion.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llVip.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // When the reviewing flag is true no banner is shown and layoutAd stays empty.
        if(!ConfigManager.getInstance().reviewing) {
            AdManager.getInstance().showBanner(getActivity(), "MyFragmentBanner", layoutAd);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_privacy:
                Intent intent = new Intent(activity, UserPrivacyOrAgreementActivity.class);
                // The policy type is sent as the enum constant's name string rather than the enum
                // value, so the receiving screen gets plain text.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PolicyType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "LOOX\u53d8\u88c5");
                startActivity(intent);
                break;
            case R.id.ll_opinion:
                navigateTo(FeedbackActivity.class);
                break;
            case R.id.ll_about_us:
                navigateTo(AboutActivity.class);
                break;
            case R.id.ll_vip:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called even when the reviewing flag kept the banner from showing; the name must match
        // the one passed in initData.
        AdManager.getInstance().destroyBanner("MyFragmentBanner");
    }
}
