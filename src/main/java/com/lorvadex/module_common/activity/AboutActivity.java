/*
 * Fills an about screen from static AppSettings values: the name text comes from
 * AppSettings.channel, the version text from AppSettings.appVersion, and the logo from
 * AppSettings.appType used as a drawable resource id. The back icon routes to onBackPressed, so it
 * behaves like the system back key.
 */
package com.lorvadex.module_common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvadex.module_common.R;
import com.lorvadex.module_common.c.AppSettings;

public class AboutActivity extends BaseActivity {

    private TextView nameView;

    private TextView versionView;

    private ImageView logoView;

    private ImageView backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        nameView = findViewById(R.id.tv_name);
        versionView = findViewById(R.id.tv_version);
        logoView = findViewById(R.id.iv_logo);
        nameView.setText(AppSettings.channel);
        versionView.setText(AppSettings.appVersion);
        // appType is used as a drawable resource id; 0 means none, and then the layout's own logo
        // image stays.
        int resId = AppSettings.appType;
        if (resId != 0) {
            logoView.setImageResource(resId);
        }
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
