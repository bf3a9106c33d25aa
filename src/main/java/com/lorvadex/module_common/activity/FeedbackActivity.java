/*
 * Feedback screen where a counter shows the typed length after each edit. Commit checks only that
 * the text is non-empty, then shows a toast and closes the screen. Tapping the contact row copies
 * the shown number to the clipboard. ButterKnife.bind injects the views, and
 * FeedbackActivity_ViewBinding wires the three click targets to onViewClicked.
 */
package com.lorvadex.module_common.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvadex.module_common.R;
import com.lorvadex.module_common.R2;

public class FeedbackActivity extends BaseActivity {

    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_qq)
    TextView tvQq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // until it runs the fields are null.
        ButterKnife.bind(this);
        tvQq.setText("100000001");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the whole text after every edit, so 12 characters shows
                // "12/200"; the 200 is only displayed by this code.
                tvTip.setText(s.toString().length() + "/200");
            }
        });
    }

    @OnClick({R2.id.iv_back, R2.id.tv_commit, R2.id.layout_qq})
    public void onViewClicked(View view) {
        // One handler serves all three targets. Library-module R ids are not compile-time
        // constants, so if/else takes the place of a switch.
        int resId = view.getId();
        if (resId == R.id.iv_back) {
            onBackPressed();
        } else if (resId == R.id.tv_commit) {
            String content = etContent.getText().toString();
            // isEmpty rejects only empty text; feedback made of spaces alone passes.
            if (TextUtils.isEmpty(content)) {
                showToast("请输入反馈意见");
                return;
            }
            showToast("已提交");
            finish();
        } else if (resId == R.id.layout_qq) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("qq", tvQq.getText().toString()));
            showToast("已复制到剪切板");
        }
    }

}
