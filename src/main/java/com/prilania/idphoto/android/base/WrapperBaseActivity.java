/*
 * Screen base that adds a shared title bar, a presenter and a loading dialog to BaseActivity.
 * super.setContentView binds views and runs initView and initData; only after that are the back
 * button and bindEvent wired. onDestroy dismisses the dialog and then releases the presenter.
 */
package com.prilania.idphoto.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilania.idphoto.android.dialog.LoadingDialog;

/**
 * Base screen with the title bar (back, title, right text), a presenter released on destroy and
 * a loading dialog.
 */
public abstract class WrapperBaseActivity<P extends Releasable> extends BaseActivity {

    /**
     * Bound by WrapperBaseActivity_ViewBinding, which requires these views. Every subclass layout
     * must therefore contain the title bar.
     */
    ImageView ivToolbarBack;
    TextView tvToolbarTitle;
    TextView tvRight;

    /**
     * Null until setPresenter is called; onDestroy skips the release while it is unset.
     */
    protected P presenter;
    protected Activity mContext;
    protected Context context;
    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
    }

    /**
     * The back button is wired before initView runs; bindEvent runs after initData.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after initView, so this replaces any click listener a subclass set on the back
        // button there.
        ivToolbarBack.setOnClickListener(v -> finish());
        bindEvent();
    }

    @Override
    public void initData() {
    }

    public void bindEvent() {
    }

    public void initToolbar(String title) {
        setToolbarTitle(title);
    }

    public void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    /**
     * Shows the right text only when it has one.
     */
    public void initTitleBar() {
        // Call this after setting the right text; later setRightText calls do not update the
        // visibility.
        tvRight.setVisibility(TextUtils.isEmpty(tvRight.getText()) ? View.GONE : View.VISIBLE);
    }

    public void setRightClickListener() {
        // Clicks go to this activity's onClick, which each subclass implements through
        // BaseActivity's View.OnClickListener.
        tvRight.setOnClickListener(this);
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        navigateTo(cls, bundle);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "加载中...");
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that no dialog stays shown for a finishing activity.
        dismissLoading();
        if (presenter != null) {
            // Releasing lets the presenter unsubscribe its running requests when the screen goes
            // away.
            presenter.release();
        }
        super.onDestroy();
    }
}
