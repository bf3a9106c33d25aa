/*
 * Activity that only sets its layout in onCreate. initView, initData and onClick are left empty,
 * so it does nothing beyond showing that layout.
 */
package com.prilania.idphoto.android.ui.mime;

import android.os.Bundle;
import android.view.View;

import com.prilania.idphoto.android.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427368);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
