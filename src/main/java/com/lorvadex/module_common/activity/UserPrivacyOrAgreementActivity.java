/*
 * Shows the privacy policy or the user agreement, chosen by the "type" intent extra. The matching
 * text file is read from assets on a worker thread. Its "***" and "###" placeholders are replaced
 * with the app and company names taken from extras, and the result is posted back to the UI thread
 * into contentView.
 */
package com.lorvadex.module_common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.lorvadex.module_common.R;

public class UserPrivacyOrAgreementActivity extends BaseActivity {

    private TextView contentView;
    private TextView titleView;
    private ImageView backButton;
    private String type = "";
    private String companyName = "示例公司";
    private String appName = "";
    private String fileName = "";
    String content = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pravicy_or_agreement);

        contentView = findViewById(R.id.tvContent);
        titleView = findViewById(R.id.tv_action_title);
        backButton = findViewById(R.id.back_close);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        type = getIntent().getStringExtra("type");
        // Without a type there is nothing to show, so the screen closes at once; return stops the
        // rest of onCreate from running.
        if (type == null || type.isEmpty()) {
            finish();
            return;
        }

        getIntent().getIntExtra("resId", R.mipmap.base_fanhui);
        getIntent().getIntExtra("barColor", Color.parseColor("#FFE117"));

        // A missing name extra keeps the field's default.
        if (getIntent().getStringExtra("replayCompanyName") != null) {
            companyName = getIntent().getStringExtra("replayCompanyName");
        }
        if (getIntent().getStringExtra("replayAppName") != null) {
            appName = getIntent().getStringExtra("replayAppName");
        }

        if (type.equals(PolicyType.privacy.name())) {
            titleView.setText("隐私政策");
            fileName = "userprivacy.txt";
        } else if (type.equals(PolicyType.agreement.name())) {
            titleView.setText("用户协议");
            fileName = "useragreement.txt";
        }
        // Reading the asset runs off the main thread. Only setText goes back through
        // runOnUiThread, because views may be touched only there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                content = ResourceUtils.readAssets2String(fileName);
                // replaceAll takes regexes, so the stars are escaped. With appName "Notes" and no
                // company extra, "*** by ###" becomes "Notes by 示例公司". A "$" or a backslash in a
                // name is read as a replacement escape.
                final String text = content.replaceAll("\\*\\*\\*", appName).replaceAll("###", companyName);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentView.setText(text);
                    }
                });
            }
        }).start();
    }

    /**
     * These constant names are the values the "type" extra is compared against.
     */
    public enum PolicyType {
        privacy, agreement;
    }
}
