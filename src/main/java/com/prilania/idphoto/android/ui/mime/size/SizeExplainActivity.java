/*
 * Shows the details of one photo size received as the "cardSize" intent extra: an image banner,
 * its size in millimetres and in pixels, and two ways to get a photo. The camera entry checks the
 * camera and storage permissions, and the album entry checks storage only. Unless ConfigManager
 * reports reviewing, each entry then shows a video ad and continues from the close or error
 * callback; otherwise it continues at once. The camera path hands the card to
 * HeadPortraitCameraActivity. The album path opens a Matisse picker, and its result in
 * onActivityResult goes with the card to MakeActivity. The banner is started, stopped and
 * destroyed along with the activity.
 */
package com.prilania.idphoto.android.ui.mime.size;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdManager;
import com.lorvadex.module_common.c.ConfigManager;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.entitys.DataBean;
import com.prilania.idphoto.android.ui.mime.camera.HeadPortraitCameraActivity;
import com.prilania.idphoto.android.ui.mime.make.MakeActivity;
import com.prilania.idphoto.android.util.MatisseHelper;
import com.prilania.idphoto.android.util.PermissionUtils;
import com.prilania.idphoto.android.adapter.BannerImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class SizeExplainActivity extends WrapperBaseActivity {

    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Filled in initData from the intent and forwarded by openCamera and openMakeActivity.
     */
    private Card card;
    @BindView(2131231398)
    TextView tvMm;
    @BindView(R.id.tv_px)
    TextView tvPx;

    /**
     * Serves as log tag, as the lookup key for ad keys, and as the key for releasing ads in
     * onDestroy.
     */
    private String tag = SizeExplainActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_explain);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Started here and stopped in onStop, so the banner only runs while the activity is
        // visible.
        banner.start();
    }


    /**
     * 开启相机
     */
    private void openCamera() {
        // The key here is "card", unlike "makeCard" in openMakeActivity, so each key must match
        // what its receiving screen expects.
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", card);
        startActivity(HeadPortraitCameraActivity.class, bundle);
    }

    public void onImageSelected(String path) {
        // The selection is dropped when no card is loaded or the path is empty.
        if (card != null && !TextUtils.isEmpty(path)) {
            openMakeActivity(path);
        }
    }

    protected void openMakeActivity(String path) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("makeCard", card);
        bundle.putString("path", path);
        startActivity(MakeActivity.class, bundle);
    }

    @Override
    public void initView() {
        llAlbum.setOnClickListener(this);
        llCamera.setOnClickListener(this);


    }

    @Override
    public void initData() {
        // Four fixed banner entries built from literal resource ids.
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(2131558499,"",1));
        list.add(new DataBean(2131558500,"",3));
        list.add(new DataBean(2131558501,"",3));
        list.add(new DataBean(2131558502,"",3));
        // The lifecycle observer ties the banner to this activity.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter(list))
                .setIndicator(new CircleIndicator(this));
        Intent intent = getIntent();
        // The lines below read card without a null check, so the "cardSize" extra must be present.
        if (intent != null) {
            card = (Card) intent.getSerializableExtra("cardSize");
        }
        initToolbar(card.getName());
        // For example, a card with w 25 and h 35 shows "25×35mm"; the pixel label is built the
        // same way from wPx and hPx.
        tvMm.setText(card.getW()+"×"+card.getH()+"mm");
        tvPx.setText(card.getwPx()+"×"+card.gethPx()+"px");

        // On entry, an ad is shown only when not reviewing.
        if (!ConfigManager.getInstance().reviewing) {
            String adKey = AdManager.getInstance().getAdKey(tag);
            AdManager.getInstance().showAd(this, adKey);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 23 is handled; any other result is ignored
        // here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 23) {
                List<String> paths = Matisse.obtainPathResult(data);
                // Only the first picked path is used; a null or empty list or an empty first path
                // does nothing.
                if (paths != null && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    onImageSelected(paths.get(0));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_camera:
                // Both permission checks must return true; if either returns false, this click
                // ends without opening anything.
                if (PermissionUtils.requestCameraPermission(mContext)){
                    if (PermissionUtils.requestStoragePermissions(mContext)) {

                        if (!ConfigManager.getInstance().reviewing) {
                            String adKey = AdManager.getInstance().getAdKey(tag);
                            Log.d(tag, "HomeViewAdapter onClickItem Ad_key:" + adKey);
                            // With an ad shown, the camera opens from onAdClose, or from onAdError
                            // when no ad can be shown. The other callbacks open nothing.
                            AdManager.getInstance().showVideoAd(this, adKey, new AdManager.VideoAdCallback() {


                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onAdClose() {
                                    openCamera();
                                }

                                @Override
                                public void onSkippedVideo() {

                                }

                                @Override
                                public void onAdError() {
                                    openCamera();
                                }

                            });
                            // Returning here stops the direct openCamera below, so the camera
                            // opens once, from an ad callback.
                            return;
                        }
                        openCamera();
                    }
                }
                break;
            case R.id.ll_album:
                // The album path needs only the storage permission.
                if (PermissionUtils.requestStoragePermissions(mContext)) {
                    if (!ConfigManager.getInstance().reviewing) {
                        String adKey = AdManager.getInstance().getAdKey(tag);
                        Log.d(tag, "HomeViewAdapter onClickItem Ad_key:" + adKey);
                        AdManager.getInstance().showVideoAd(this, adKey, new AdManager.VideoAdCallback() {


                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onAdClose() {
                                // Inside the callback, the outer activity's context is reached
                                // through SizeExplainActivity.this, and one image is requested.
                                MatisseHelper.openPicker(SizeExplainActivity.this.mContext, 1, false);
                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                            @Override
                            public void onAdError() {
                                MatisseHelper.openPicker(SizeExplainActivity.this.mContext, 1, false);
                            }

                        });
                        // As on the camera path, the return leaves the picker to the ad callbacks
                        // alone.
                        return;
                    }
                    // This direct call runs only while reviewing.
                    MatisseHelper.openPicker(mContext, 1, false);

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner and any ads registered under this activity's tag.
        banner.destroy();
        AdManager.getInstance().destroyAds(tag);
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stop();
    }
}
