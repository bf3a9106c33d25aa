/*
 * Lets the user enter a custom photo size in pixels, keeps the width and height fields at a 1.4
 * height-to-width ratio while typing, and on submit turns the pixel size into a Card that is
 * handed to SizeExplainActivity. Two tabs switch between a millimetre panel and a pixel panel, and
 * small icons clear single fields. When ConfigManager does not report reviewing, initData shows a
 * banner and loads a video ad, submit goes through that ad first, and onDestroy releases both by
 * the same names.
 */
package com.prilania.idphoto.android.ui.mime.custom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdManager;
import com.lorvadex.module_common.c.ConfigManager;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.util.MathUtils;
import com.prilania.idphoto.android.util.ToastUtils2;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;

public class CustomSizeActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.v_mm)
    View vMm;
    @BindView(R.id.tv_px)
    TextView tvPx;
    @BindView(R.id.v_px)
    View vPx;
    @BindView(R.id.ll_mm)
    LinearLayout llMm;
    @BindView(R.id.ll_px)
    LinearLayout llPx;
    @BindView(R.id.iv_mm_width)
    ImageView ivMmWidth;
    @BindView(R.id.iv_mm_height)
    ImageView ivMmHeight;
    @BindView(R.id.iv_px_width)
    ImageView ivPxWidth;
    @BindView(R.id.iv_px_height)
    ImageView ivPxHeight;
    @BindView(R.id.et_mm_width)
    EditText etMmWidth;
    @BindView(R.id.et_mm_height)
    EditText etMmHeight;
    @BindView(R.id.et_px_width)
    EditText etPxWidth;
    @BindView(R.id.et_px_height)
    EditText etPxHeight;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    /**
     * Serves both as the log tag and as the name given to AdManager to look up and release this
     * screen's video ad key, so initData, onClick and onDestroy all depend on the same value.
     */
    private String logTag = CustomSizeActivity.class.getSimpleName();

    /**
     * Shared by both text watchers so they do not keep rewriting each other. The watcher that sees
     * a user edit sets it to false and rewrites the other field, and that setText re-enters the
     * other watcher, which only sets it back to true. Starting at true means the first edit in
     * either field is treated as a user edit.
     */
    private boolean suppressTextWatch = true;


    /**
     * Turns an empty height field into "0", so Integer.valueOf in validateAndSubmit gets a number
     * and the zero check rejects it instead of the parse failing.
     */
    private String getPxHeightText() {
        if (TextUtils.isEmpty(etPxHeight.getText().toString())) {
            return "0";
        }
        return etPxHeight.getText().toString();
    }

    /**
     * Uses the same empty-to-"0" rule as getPxHeightText, for the width field.
     */
    private String getPxWidthText() {
        String pxWidth=etPxWidth.getText().toString();
        if (TextUtils.isEmpty(pxWidth)) {
            return "0";
        }
        return pxWidth;
    }


    /**
     * 验证标准照大小是否标准正确
     */
    private void validateAndSubmit() {
        // Reads both pixel fields as ints and runs three checks in order: zero, ratio, then
        // minimum millimetre width. Each failure shows a toast and returns without navigating.
        int width = Integer.valueOf(getPxWidthText());
        int height = Integer.valueOf(getPxHeightText());
        if (width == 0 || height == 0) {
            ToastUtils2.show("宽高不能为0");
            return;
        }

        // The height must equal width times 1.4 as MathUtils.multiply computes it at scale 0; for
        // example, width 200 needs height 280.
        if (MathUtils.multiply(width, 1.4, 0) != height) {
            ToastUtils2.show("像素高度应该是宽度的1.4倍");
            return;
        }
        // The millimetre width comes from the pixel width divided by 11.8 (300 dpi). For example,
        // width 295 gives 25, and with 1.4 the card height becomes 35.
        int mmWidth = MathUtils.divide(width, 11.8, 0);
        // Rejects sizes under 25 mm wide. Width 200 with height 280 passes the ratio check, but
        // 200 / 11.8 is about 16.9, so it stops here.
        if (mmWidth < 25){
            ToastUtils2.show("当前宽高小于一寸照宽高,请重新输入正确的宽高");
            return;
        }
        Card card = new Card();
        card.setName("自定义尺寸");
        card.setId(10010);
        card.setW(mmWidth);
        // The card's millimetre height comes from the millimetre width, not from the pixel height,
        // so both millimetre dimensions keep the 1.4 ratio.
        card.setH(MathUtils.multiply(mmWidth, 1.4, 0));
        card.setwPx(width);
        card.sethPx(height);
        card.setResIcon(R.mipmap.ic_card_custom_size);

        Bundle bundle = new Bundle();
        // The card reaches SizeExplainActivity in the bundle under the key "cardSize".
        bundle.putSerializable("cardSize", card);
        navigateTo(SizeExplainActivity.class,bundle);
    }

    /**
     * 初始化View和事件
     */
    @Override
    public void initView() {
        // The activity itself handles every click; onClick sorts out the tab, clear and submit
        // cases.
        tvMm.setOnClickListener(this);
        tvPx.setOnClickListener(this);
        ivPxWidth.setOnClickListener(this);
        ivPxHeight.setOnClickListener(this);
        ivMmWidth.setOnClickListener(this);
        ivMmHeight.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        // Typing a width fills the height with width times 1.4, so 200 gives 280. The height
        // watcher then fires on that setText and only resets the flag.
        etPxWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, such as a clear icon leaves, changes neither the other field nor the
                // flag.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (suppressTextWatch) {
                        suppressTextWatch = false;
                        etPxHeight.setText(MathUtils.multiply(Double.valueOf(s.toString()), 1.4, 0) + "");
                    } else {
                        suppressTextWatch = true;
                    }
                }
            }
        });

        // Mirrors the width watcher: typing a height fills the width with height divided by 1.4,
        // so 280 gives 200.
        etPxHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (suppressTextWatch) {
                        suppressTextWatch = false;
                        etPxWidth.setText(MathUtils.divide(Double.valueOf(s.toString()), 1.4, 0) + "");
                    } else {
                        suppressTextWatch = true;
                    }

                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        /*标题头*/
        initToolbar("自定义尺寸");
        // 横幅广告
        if (!ConfigManager.getInstance().reviewing) {
            // The banner name must match the one passed to destroyBanner in onDestroy. The video
            // ad is loaded here so it is ready when submit calls showAd with the same key.
            AdManager.getInstance().showBannerAd(this, "CustomSizeActivityBanner", layout_ad);
            String adKey = AdManager.getInstance().getAdKey(logTag);
            // 激励视频广告
            AdManager.getInstance().loadAd(this, adKey);
        }
    }



    /**
     * Handles the two tab headers, the four clear icons and submit. The chosen tab gets
     * colorDefault for its text and underline, the other tab the orange pair, and only the
     * matching panel stays visible.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mm:
                tvMm.setTextColor(getResources().getColor(R.color.colorDefault));
                vMm.setBackgroundColor(getResources().getColor(R.color.colorDefault));
                tvPx.setTextColor(getResources().getColor(R.color.colorOring));
                vPx.setBackgroundColor(getResources().getColor(R.color.colorOringGridXian));
                llMm.setVisibility(View.VISIBLE);
                llPx.setVisibility(View.GONE);
                break;
            case R.id.tv_px:
                tvMm.setTextColor(getResources().getColor(R.color.colorOring));
                vMm.setBackgroundColor(getResources().getColor(R.color.colorOringGridXian));
                tvPx.setTextColor(getResources().getColor(R.color.colorDefault));
                vPx.setBackgroundColor(getResources().getColor(R.color.colorDefault));
                llMm.setVisibility(View.GONE);
                llPx.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_mm_width:
                etMmWidth.setText("");
                break;
            case R.id.iv_mm_height:
                etMmHeight.setText("");
                break;
            case R.id.iv_px_width:
                // Clearing one pixel field leaves the other unchanged, because the watchers ignore
                // empty text.
                etPxWidth.setText("");
                break;
            case R.id.iv_px_height:
                etPxHeight.setText("");
                break;
            case R.id.ll_submit:
                // When not reviewing, validation runs from onAdClose, after the ad is dismissed,
                // or from onAdError when no ad can be shown. The other callbacks do nothing.
                if (!ConfigManager.getInstance().reviewing) {
                    String adKey = AdManager.getInstance().getAdKey(logTag);
                    Log.d(logTag, "HomeViewAdapter onClickItem Ad_key:" + adKey);
                    AdManager.getInstance().showAd(this, adKey, new AdManager.AdCallback() {
                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onAdError() {
                            validateAndSubmit();
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClose() {
                            validateAndSubmit();
                        }
                    });
                } else {
                    // While reviewing, no ad is shown and validation runs at once.
                    validateAndSubmit();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id that CustomSizeActivity_ViewBinding looks up, because
        // its required lookups throw when one is absent.
        setContentView(R.layout.activity_custom_size);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whether or not reviewing was set. It releases the ad registered under logTag and
        // then the banner named in initData.
        AdManager.getInstance().releaseAd(logTag);
        // 销毁横幅广告
        AdManager.getInstance().destroyBanner("CustomSizeActivityBanner");
    }
}
