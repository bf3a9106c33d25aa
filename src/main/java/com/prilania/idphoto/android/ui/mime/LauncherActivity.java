/*
 * Startup screen that requires the privacy agreement and storage permissions, then shows a splash
 * ad and moves on to MainActivity. onCreate calls checkPolicyAndPermissions, which shows the
 * privacy dialog, requests permissions, or schedules the ad. Each path that continues reaches
 * scheduleAd, either directly or through onRequestPermissionsResult. After one second scheduleAd
 * calls showAd, whose finish callback opens MainActivity and finishes this activity. The
 * adContainer field is shared by showAd and startMainActivity.
 */
package com.prilania.idphoto.android.ui.mime;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdManager;
import com.lorvadex.module_common.activity.UserPrivacyOrAgreementActivity;
import com.lorvadex.module_common.permission.PrivacyDialog;
import com.lorvadex.module_common.c.PrivacyStore;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseActivity;
import com.prilania.idphoto.android.base.PMAApplication;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.util.PermissionUtils;
import com.prilania.idphoto.android.util.ToastUtils2;

public class LauncherActivity extends BaseActivity {
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427360);
        adContainer = findViewById(R.id.adContainer);
        // tv_launcher_title is assigned by LauncherActivity_ViewBinding, so it must already be
        // bound at this point or it is still null.
        tv_launcher_title.setText("LOOX变装");
        checkPolicyAndPermissions();
    }

    private void checkPolicyAndPermissions() {
        if (!PrivacyStore.isPrivacyAgreed(this)) {
            showPrivacyDialog();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                proceedToAd();
            } else {
                checkPermissions();
            }
        } else {
            // Below API 23 permissions are granted at install time, so the ad is scheduled
            // directly.
            proceedToAd();
        }
    }

    private void showPrivacyDialog() {
        PrivacyDialog.Callback callback = new PrivacyDialog.Callback() {
            @Override
            public void onAgreementClicked() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PolicyType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "LOOX变装");
                startActivity(intent);
            }

            @Override
            public void onRefused() {
                // Refusing the policy ends the process at once.
                System.exit(0);
            }

            @Override
            public void onPrivacyClicked() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PolicyType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "LOOX变装");
                startActivity(intent);
            }

            @Override
            public void onAgreed() {
                // The stored flag is written after the permission request starts, and once written
                // checkPolicyAndPermissions skips the dialog on later launches.
                PMAApplication.getInstance().onPrivacyAgreed();
                checkPermissions();
                PrivacyStore.setPrivacyAgreed(LauncherActivity.this, true);
            }
        };
        PrivacyDialog privacyDialog = new PrivacyDialog(LauncherActivity.this, callback);
        privacyDialog.show();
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

    @BindView(R.id.tv_launcher_title)
    TextView tv_launcher_title;

    private void checkPermissions() {
        // When this returns true the ad is scheduled at once; otherwise scheduling is left to
        // onRequestPermissionsResult.
        if (PermissionUtils.requestStorageAndPhonePermissions(this)) {
            scheduleAd();
        }
    }

    private void scheduleAd() {
        // A Handler built with no arguments uses the calling thread's looper, which is the main
        // thread here, so showAd runs on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    showAd();
                } catch (Exception e) {
                    // A failure in showAd is only printed, and startMainActivity is then never
                    // reached from this path.
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    private void proceedToAd() {
        scheduleAd();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here; other codes go only to the superclass.
        if (requestCode == 1) {
            // The app continues whether or not the permissions were granted
            if (PermissionUtils.allGranted(grantResults)) {
                scheduleAd();
            } else {
                ToastUtils2.show("请手动授权.");
                scheduleAd();
            }
        }
    }

    public void showAd() {
        // The callback's onFinish is this activity's only route to MainActivity.
        AdManager.getInstance().showSplashAd(this, adContainer, new AdManager.SplashCallback() {
            @Override
            public void onFinish() {
                startMainActivity();
            }
        });
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        // finish() removes the launcher from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
