/*
 * Shared base for the module's screens. It tints the status bar on creation and offers a short
 * toast helper. On destroy it closes any loading or alert dialog it holds and cancels pending
 * utilcode toasts, so none outlive the screen.
 */
package com.lorvadex.module_common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvadex.module_common.R;
import com.lorvadex.module_common.widget.BaseDialog;

import qiu.niorgai.StatusBarCompat;

public class BaseActivity extends AppCompatActivity {

    AlertDialog dialog;

    BaseDialog loadingDialog;

    /**
     * Read only inside onCreate, so a subclass must set it to false before calling super.onCreate
     * to keep the default status bar.
     */
    public boolean useStatusBar = true;

    public void initView(View parent){

    }

    public void showToast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void dismissDialog() {
        // An alert dialog that exists but is not showing is neither dismissed nor nulled here, so
        // the reference stays.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(useStatusBar){
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorAccent));
            StatusBarCompat.changeToLightStatusBar(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        dismissDialog();
        ToastUtils.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
