/*
 * Modal consent dialog for the privacy policy and the user agreement. onCreate builds the message
 * from plain text plus two clickable spans, which call back so the caller can open each document.
 * The yes and no buttons share one listener that dismisses the dialog and then reports the choice
 * through Callback. Agreeing requires the confirm box to be checked; otherwise a toast appears and
 * the dialog stays open.
 */
package com.lorvadex.module_common.permission;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.lorvadex.module_common.R;

public class PrivacyDialog extends AppCompatDialog {

    private TextView tvContent;

    private TextView tvNo;

    private TextView tvYes;

    private Callback callback;

    private Context context;

    private CheckBox cbConfirm;

    /**
     * The spans and buttons call callback without null checks, so it must not be null. context is
     * kept for the toast.
     */
    public PrivacyDialog(Context context,Callback callback) {
        super(context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);

        tvContent = findViewById(R.id.tv_content);
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);
        tvYes.setOnClickListener(clickListener);
        tvNo.setOnClickListener(clickListener);
        cbConfirm = findViewById(R.id.cb_confirm);
        setCanceledOnTouchOutside(false);
        // Neither back nor outside taps close the dialog, which leaves the two buttons as the
        // user's way to close it.
        setCancelable(false);

        SpannableString sp = new SpannableString("《隐私政策》");

        // The span covers the whole string, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at its edges out of the link.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                callback.onPrivacyClicked();
            }

            // super is not called, so the span gets this blue color without the default link
            // underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3C73FB"));
            }
        }, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString sp1 = new SpannableString("《用户协议》");

        sp1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                callback.onAgreementClicked();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3C73FB"));
            }
        }, 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText("感谢您使用本app！\n我们非常重视您的隐私和个人信息保护。在您使用前，请认真阅读：");

        tvContent.append(sp);
        tvContent.append("和");
        tvContent.append(sp1);

        tvContent.append("。我们将严格按照前述政策，为您提供更好的服务。如您同意该隐私政策，请点击“同意”并开始使用我们的产品及服务。");

        //开启超链接
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Built by a field initializer with the dialog, so it already exists when onCreate assigns it
     * to both buttons.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_no) {//拒绝同意
                dismiss();
                callback.onRefused();
            } else if (id == R.id.tv_yes) {//同意
                if (!cbConfirm.isChecked()) {
                    Toast.makeText(context,"请勾选阅读同意条款",Toast.LENGTH_SHORT).show();
                    return;
                }
                // dismiss runs before the callback, so a callback that opens another screen or
                // dialog finds this one already closed.
                dismiss();
                callback.onAgreed();
            }
        }
    };

    public interface Callback {

        void onRefused();//拒绝同意

        void onAgreed();//同意

        void onPrivacyClicked();

        void onAgreementClicked();

    }
}
