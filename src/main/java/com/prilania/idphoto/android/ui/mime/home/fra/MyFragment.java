/*
 * Shows the "my" page, a list of menu rows that each open another screen. MyFragment itself
 * handles clicks for all four rows, which initListener registers. onClick switches on the clicked
 * view's id to open the privacy page, feedback, or about screen. No case in the switch matches the
 * membership row.
 */
package com.prilania.idphoto.android.ui.mime.home.fra;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorvadex.module_common.activity.AboutActivity;
import com.lorvadex.module_common.activity.FeedbackActivity;
import com.lorvadex.module_common.activity.UserPrivacyOrAgreementActivity;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseFragment;

public class MyFragment extends BaseFragment {

    @Bind(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @Bind(R.id.ll_opinion)
    LinearLayout llOpinion;
    @Bind(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @Bind(R.id.ll_vip)
    LinearLayout llVip;

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_privacy: {
                // The privacy screen receives the enum name of the privacy type, plus the company
                // and app names it should display.
                Intent intent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.privacy.name());
                intent.putExtra("replayCompanyName","示例工作室");
                intent.putExtra("replayAppName","潮流证件照");
                openActivity(intent);
            }
            break;
            case R.id.ll_opinion: {
                openActivity(FeedbackActivity.class);
            }
            break;
            case R.id.ll_about_us: {
                openActivity(AboutActivity.class);
            }
            break;
        }
    }

    @Override
    public void initListener() {
        // Each row reports to this fragment's onClick, which tells them apart only by view id.
        llPrivacy.setOnClickListener(this);
        llOpinion.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llVip.setOnClickListener(this);
    }

    /**
     * Nothing to set up here; the rows are static and need only the listeners added in
     * initListener.
     */
    @Override
    public void initView() {

    }
}
