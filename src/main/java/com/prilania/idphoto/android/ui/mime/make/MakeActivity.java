/*
 * Edits an ID photo: it sends the picked image for processing, then applies beauty, background
 * colour, clothing and stickers before saving a copy. initView reads the card and path extras and
 * calls uploadImage, which rotates, compresses and Base64-encodes the image on an io thread and
 * passes the request to presenter.requestIdPhoto. The presenter calls back showPkData, which loads
 * the result into mainImage and sets originalBitmap and currentBitmap; applyBeautify later
 * replaces currentBitmap, always working from originalBitmap. A title-bar save runs trySave, an
 * optional ad, saveWithStickers and saveBitmapForShare, then opens PrepareViewActivity.
 */
package com.prilania.idphoto.android.ui.mime.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenghuajueli.lib_ad.AdManager;
import com.lorvadex.module_common.c.ConfigManager;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.entitys.ColorEntity;
import com.prilania.idphoto.android.entitys.request.IdPhotoParameter;
import com.prilania.idphoto.android.entitys.result.PKDataBean;
import com.prilania.idphoto.android.ui.mime.prepare.PrepareViewActivity;
import com.prilania.idphoto.android.util.BitmapFileWriter;
import com.prilania.idphoto.android.util.FileUtils;
import com.prilania.idphoto.android.util.ImageUtils;
import com.prilania.idphoto.android.util.Matrix3;
import com.prilania.idphoto.android.util.ToastUtils2;
import com.prilania.idphoto.android.widget.view.ImageViewTouch;
import com.prilania.idphoto.android.widget.view.ImageViewTouchBase;
import com.prilania.idphoto.android.widget.view.MakeBottom;
import com.prilania.idphoto.android.widget.view.PhotoFrame;
import com.prilania.idphoto.android.widget.view.StickerItem;
import com.prilania.idphoto.android.widget.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;
import com.zs.easy.imgcompress.EasyImgCompress;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MakeActivity extends WrapperBaseActivity<MakePresenter> implements MakeView, MakeBottom.EditListener {
    public static final String saveDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "证件照";

    @BindView(R.id.iv_main_image)
    ImageViewTouch mainImage;

    @BindView(R.id.idph)
    PhotoFrame mPf;

    @BindView(R.id.make_bottom)
    MakeBottom makeBottom;

    @BindView(R.id.sticker_view)
    StickerView mStickerView;

    /**
     * Background colour sent with every request; onColorSelected replaces it and re-uploads, and
     * the chosen value is also forwarded to PrepareViewActivity after a save.
     */
    private ColorEntity selectedColor = ColorEntity.getDefault();

    /**
     * Card read from the makeCard extra in initView; its mm width and height go into every
     * request, and its px sizes are only shown as labels when a mm size is 0.
     */
    private Card card;
    /**
     * Path of the picked image from the path extra; every colour or clothing change rebuilds the
     * request from this file, not from the server result.
     */
    private String imagePath;

    /**
     * Also the AdManager key: the same value selects the ad id in trySave and showPkData and names
     * the ad destroyed in onDestroy.
     */
    private String tag=MakeActivity.class.getSimpleName();
    /**
     * 原始照片
     */
    private Bitmap originalBitmap;

    /**
     * 当前确认照片
     */
    private Bitmap currentBitmap;

    /**
     * Last chosen clothing; null until onClothesSelected runs, and only a non-empty value is added
     * to requests built by uploadImage.
     */
    private String dress;

    /**
     * Last successful result; trySave refuses to save while it is null, and it is forwarded to
     * PrepareViewActivity with the saved file.
     */
    private PKDataBean pkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fhjl_activity_make);
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar right text, labelled for saving in initView, starts a save.
        if(v.getId()== R.id.title_bar_right){
            trySave();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad held under tag, the same key used when ads were shown from this screen.
        AdManager.getInstance().destroyAd(tag);
    }

    /**
     * Result of saveBitmapForShare, delivered on the main thread with the written file's absolute
     * path, or as onFailure when nothing was written.
     */
    public interface SaveCallback{
        void onSuccess(String path);
        void onFailure();
    }

    /**
     * Passed to PrepareViewActivity; drawing any sticker, a finished beauty pass or a clothing
     * request sets it, and no code here sets it back to false.
     */
    private boolean edited = false;

    /**
     * Draws the stickers onto a copy of currentBitmap and saves that copy. It runs only after
     * trySave has checked pkData and currentBitmap.
     */
    private void saveWithStickers() {

        // Used as the bitmap-to-view mapping, including the zoom applied in onImageReady; its
        // inverse takes sticker positions back into bitmap pixels.
        final Matrix matrix = mainImage.getImageViewMatrix();

        // Canvas needs a mutable bitmap, so the copy is made with isMutable true in ARGB_8888,
        // whatever config the source has.
        Bitmap bitmap = Bitmap.createBitmap(currentBitmap).copy(
                Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);

        // Matrix.getValues fills nine floats in row-major order, and setValues below reads the
        // inverted values back in that same order.
        float[] f = new float[9];
        matrix.getValues(f);

        // Example: if the view matrix scales by 0.5 and shifts by (100, 40), the inverse maps a
        // sticker point shown at view (150, 90) back to bitmap pixel (100, 100).
        Matrix3 m33 = new Matrix3(f).invert();// 复制图片当前matrix并求逆

        Matrix m = new Matrix();
        m.setValues(m33.getValues());

        // 把贴纸换算到图片坐标后画到图片上
        LinkedHashMap<Integer, StickerItem> bank = mStickerView.getBank();
        // Walks a copy of the keys in the map's iteration order, so a sticker later in the bank is
        // painted over earlier ones.
        Integer[] keys = bank.keySet().toArray(new Integer[0]);
        for (Integer key : keys) {
            StickerItem item = bank.get(key);
            // Sticker matrices are in view coordinates; concatenating the inverse to a copy puts
            // them in bitmap coordinates and leaves the sticker where the view shows it.
            Matrix itemMatrix = new Matrix(item.matrix);
            itemMatrix.postConcat(m);
            canvas.drawBitmap(item.bitmap, itemMatrix, null);
            edited = true;
        }
        // currentBitmap keeps no stickers, so a later save draws them once; the file written below
        // is this copy with them.

        SaveCallback callback = new SaveCallback() {

            @Override
            public void onSuccess(String path) {
                // Opens the next screen with the saved file path plus the current result, card,
                // colour and edited flag.
                PrepareViewActivity.start(context, path, pkData, card, selectedColor,edited,PrepareViewActivity.class);
            }

            @Override
            public void onFailure() {
                ToastUtils2.show("保存失败");
            }
        };
        // The file is written on an io thread, so this method returns before either callback runs.
        saveBitmapForShare(context,bitmap,callback);
    }

    /**
     * Read by applyBeautify from its io-thread work, so each beauty pass starts from the
     * unprocessed result image.
     */
    private Bitmap getOriginalBitmap(){
        return originalBitmap;
    }

    /**
     * Entry point for the save tap; both checks stop a save before any ad is requested.
     */
    private void trySave() {
        if(pkData==null){
            ToastUtils2.show("没有选择照片无法进行保存");
            return;
        }

        // currentBitmap is only set in onImageReady, so a tap before the result image is on screen
        // returns without any message.
        if(currentBitmap==null)
            return;
        // Outside review, the save continues from onAdClose, or from onAdError when no ad can be
        // shown; the other ad callbacks do nothing.
        if(!ConfigManager.getInstance().reviewing){
            // Looked up with the same tag key that showPkData uses for its ad.
            String adId = AdManager.getInstance().getAdId(tag);
            AdManager.getInstance().showAdWithCallback(this, adId,new AdManager.AdCallback() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdError() {
                    saveWithStickers();
                }

                @Override
                public void onAdClose() {
                    saveWithStickers();
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onSkippedVideo() {

                }
            });
        }else {
            // While reviewing, no ad is shown and the save starts at once.
            saveWithStickers();
        }

    }

    /**
     * Writes bitmap as JPEG_down<millis>.jpg in the app cache dir. The callback gets the
     * absolute path, or onFailure when the directory cannot be made.
     */
    private void saveBitmapForShare(Context context,Bitmap bitmap,SaveCallback callback) {
        // The emitted item is ignored; the single emission only makes the map below run on the io
        // scheduler, keeping file work off the main thread.
        Observable.just("").map(s -> {
            // The current milliseconds in the name give saves made at different moments different
            // files in the same directory.
            String fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";

            File direct = getCacheDir();

            // An existing directory counts as success; otherwise success is whatever mkdirs
            // returns, and false leads to no file being written.
            boolean created = !direct.exists() ? direct.mkdirs() : true;

            if (created) {
                File file = new File(direct, fileName);
                BitmapFileWriter.write(bitmap, file);
                return file;
            }
            // A null result reaches call below, which turns it into onFailure.
            return null;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                if(file!=null){
                    callback.onSuccess(file.getAbsolutePath());
                }else {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        setRightClickListener();
    }

    @Override
    public void initView() {

        initToolbar("编辑");
        setRightText("保存");
        getRightTextView().setTextColor(context.getResources().getColor(R.color.red));

        initTitleBar();


        // The presenter must exist before uploadImage runs, since its onNext calls
        // presenter.requestIdPhoto.
        setPresenter(new MakePresenterImpl(this));

        // initView depends on the makeCard extra: card is dereferenced right below and in every
        // request built later.
        card = (Card) getIntent().getSerializableExtra("makeCard");
        imagePath = getIntent().getStringExtra("path");

        // Each label uses mm unless that mm value is 0, then pixels: W 25 and H 35 give 25mm twice
        // and 35mm twice, while W 0 with wPx 295 gives 295px.
        mPf.setTexts(card.getW()==0?card.getwPx()+"px":card.getW()+"mm", card.getW()==0?card.getwPx()+"px":card.getW()+"mm",
                card.getH()==0?card.gethPx()+"px":card.getH()+"mm", card.getH()==0?card.gethPx()+"px":card.getH()+"mm");
        makeBottom.setEvent(this);
        uploadImage(imagePath);
    }

    /**
     * Builds the request off the main thread and hands it to the presenter on the main thread; an
     * image failure only dismisses loading, logs and shows a toast.
     */
    private void uploadImage(String path) {

        showLoading();

        Subscriber<IdPhotoParameter> subscriber = new Subscriber<IdPhotoParameter>() {

            @Override
            public void onError(Throwable e) {
                onLoadFinish();
                Log.d(tag,"requestImgBg error:"+(e != null ? e.getMessage() : null));
                ToastUtils2.show("图片异常（建议更换图片）");
            }

            @Override
            public void onNext(IdPhotoParameter idPhotoParameter) {
                onLoadFinish();
                // Dismisses this screen's loading before the presenter starts its own loading for
                // the network call.
                presenter.requestIdPhoto(idPhotoParameter);
            }

            @Override
            public void onCompleted() {

            }
        };
        // call runs on the io scheduler set at the end of the chain, and observeOn delivers onNext
        // and onError to the subscriber above on the main thread.
        Observable.create(new Observable.OnSubscribe<IdPhotoParameter>() {
            @Override
            public void call(Subscriber<? super IdPhotoParameter> subscriber) {

                IdPhotoParameter parameter = new IdPhotoParameter();

                // The colour is sent without its hash, so #FF0000 becomes FF0000, and the same
                // value is used as the print background.
                String bgColor = selectedColor.getColor().replace("#", "");
                parameter.setBgColor(bgColor);
                // Only the card size, colour and clothing vary between requests; dpi and the print
                // sizes are fixed here.
                parameter.setDpi(300);
                parameter.setMmHeight(card.getH());
                parameter.setMmWidth(card.getW());
                parameter.setPrintMmHeight(210);
                parameter.setPrintMmWidth(150);
                parameter.setPrintBgColor(bgColor);
                // Clothing is added only once onClothesSelected has set it, so a later colour
                // change keeps the chosen clothing.
                if(!TextUtils.isEmpty(dress)){
                    parameter.setDress(dress);
                }

                String imagePath = path;

                int degree = ImageUtils.readPictureDegree(imagePath);

                //返回的degree是图片旋转的角度，0表示未旋转
                if(degree !=0) {
                    // A rotated picture is decoded, turned by the read degree and saved under the
                    // cache CompressCache folder, and that upright copy replaces imagePath; the
                    // picked file itself is not changed.
                    try {
                        //生成本地图片
                        Bitmap currentBmp = BitmapFactory.decodeFile(path);
                        Bitmap rotateBitmap = ImageUtils.rotateBitmap(degree, currentBmp);
                        //设置生成文件夹
                        File mPic = new File(MakeActivity.this.context.getCacheDir().getPath() + File.separator +"CompressCache");
                        //若无则新建
                        if (!mPic.exists()) {
                            mPic.mkdir();
                        }
                        //保存图片,此处保存后图片不会进入相册
                        File iconFile = new File(mPic.getAbsolutePath(),
                                File.separator + System.currentTimeMillis() + ".jpg");
                        imagePath = iconFile.getAbsolutePath();
                        FileUtils.saveBitmap(rotateBitmap, imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A decode or save failure ends the stream here, and the return keeps the
                        // compressor from starting.
                        subscriber.onError(e);
                        return;
                    }
                }

                // The compressor reads imagePath, which is the rotated cache copy when a rotation
                // was needed and the picked file otherwise.
                final EasyImgCompress.SinglePicBuilder compressor = EasyImgCompress.withSinglePic(MakeActivity.this.context, imagePath);
                // Fixed limits handed to the compressor; the compressed output file, not the
                // picked one, is what gets encoded into the request.
                compressor.maxPx(4000);
                compressor.maxSize(10240);

                compressor.setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                    @Override
                    public void onSuccess(File file) {
                        // One array of the compressed file's length, filled by a single read
                        // before the stream is closed.
                        byte[] buffer = new byte[(int) file.length()];
                        FileInputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(file);
                            inputStream.read(buffer);
                            inputStream.close();
                            // NO_WRAP keeps the Base64 text on a single line with no inserted line
                            // breaks.
                            String base64 = new String(Base64.encode(buffer, Base64.NO_WRAP));
                            parameter.setBase64(base64);
                            // onNext then onCompleted ends the stream after exactly one parameter.
                            subscriber.onNext(parameter);
                            subscriber.onCompleted();
                        } catch (IOException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(String msg) {
                        // A compression failure is reported with the compressor's message.
                        subscriber.onError(new IOException(msg));
                    }
                });
                // The parameter is emitted from the compressor's listener, not from call itself,
                // so call returns before the request is ready.
                compressor.start();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void onLoadFinish() {
        dismissLoading();
    }

    @Override
    public void showPkData(PKDataBean data) {

        // Stored at once, so trySave's first check passes even before the image below has loaded,
        // though it still waits on currentBitmap.
        this.pkData = data;

        String idPhotoImage = data.getIdPhotoImage();
        // Glide decodes the returned image into a Bitmap and hands it to this target on the main
        // thread.
        Glide.with(context).asBitmap().load(idPhotoImage).placeholder(2131558498).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                mainImage.setImageBitmap(resource, new ImageViewTouchBase.OnImageReadyListener() {
                    @Override
                    public void onImageReady() {
                        // Each new result is shown at the view's minimum zoom, animated with the
                        // 500f duration argument.
                        final float scale = mainImage.getMinScale();
                        mainImage.setVisibility(View.VISIBLE);
                        mainImage.zoomTo(scale, 500f);
                        // Both bitmaps are reset to the new result, so earlier beauty output is
                        // dropped until it is reapplied below.
                        originalBitmap = resource;
                        currentBitmap = originalBitmap;
                        // Levels other than smooth 0 and white 1 are reapplied, so a colour or
                        // clothing change keeps the chosen beauty settings.
                        if (smoothLevel != 0 || whiteLevel != 1)
                            applyBeautify(smoothLevel, whiteLevel);
                    }
                });
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        // Outside review, an ad is shown each time a result arrives, under the same tag key used
        // by trySave.
        if(!ConfigManager.getInstance().reviewing){
            String adId = AdManager.getInstance().getAdId(tag);
            AdManager.getInstance().showAd(this,adId);
        }
    }

    @Override
    public void onClothesSelected(String dress, int position) {
        // Stored before the request so later colour changes, which go through uploadImage, keep
        // this clothing.
        this.dress = dress;
        requestWithDress(imagePath, dress);
    }

    @Override
    public boolean onColorSelected(ColorEntity color, int position) {
        // Re-runs the full request from the picked file with the new colour; the returned true
        // goes back to MakeBottom, which called this listener.
        selectedColor = color;
        uploadImage(imagePath);
        return true;
    }

    /**
     * Defaults 0 and 1 are the pair that showPkData treats as no beauty to reapply.
     */
    private int smoothLevel = 0;
    private int whiteLevel = 1;

    /**
     * 应用美化效果
     */
    private void applyBeautify(final int smoothLevel, final int whiteLevel) {
        // Always processes originalBitmap, not currentBitmap, so moving a slider replaces the
        // previous effect instead of stacking on it.
        showLoading();
        Subscriber<Bitmap> subscriber = new Subscriber<Bitmap>() {

            @Override
            public void onError(Throwable e) {
                onLoadFinish();
                ToastUtils2.show("图片异常（建议更换图片）");
            }

            @Override
            public void onNext(Bitmap bitmap) {
                onLoadFinish();
                mainImage.setImageBitmap(bitmap, new ImageViewTouchBase.OnImageReadyListener() {
                    @Override
                    public void onImageReady() {
                        final float scale = mainImage.getMinScale();
                        mainImage.setVisibility(View.VISIBLE);
                        mainImage.zoomTo(scale, 500f);
                        // currentBitmap changes only once the view has shown the new bitmap, so a
                        // save uses what is on screen.
                        currentBitmap = bitmap;
                        edited = true;
                    }
                });
            }

            @Override
            public void onCompleted() {

            }
        };
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {

                // Null until the first result image is ready, in which case the stream ends in
                // onError with a toast.
                Bitmap originalBitmap = getOriginalBitmap();
                if (originalBitmap == null) {
                    subscriber.onError(new NullPointerException("图片为空"));
                    return;
                }

                // Levels 0 and 0 pass the original through unchanged; every other pair is
                // processed on a copy.
                if (smoothLevel == 0 && whiteLevel == 0) {
                    subscriber.onNext(originalBitmap);
                    return;
                }

                // handleSmoothAndWhiteSkin is given a mutable ARGB_8888 copy and that copy is
                // emitted, so originalBitmap stays unchanged for the next pass.
                Bitmap copy = Bitmap.createBitmap(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.handleSmoothAndWhiteSkin(copy, smoothLevel, whiteLevel);
                subscriber.onNext(copy);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 更换服装后重新请求证件照
     */
    private void requestWithDress(final String path, final String dress) {
        // Same pipeline as uploadImage, except clothing is always sent and a successful build
        // marks the photo edited.
        showLoading();

        Subscriber<IdPhotoParameter> subscriber = new Subscriber<IdPhotoParameter>() {

            @Override
            public void onError(Throwable e) {
                onLoadFinish();
                ToastUtils2.show("图片异常（建议更换图片）");
            }

            @Override
            public void onNext(IdPhotoParameter idPhotoParameter) {
                onLoadFinish();
                presenter.requestIdPhoto(idPhotoParameter);
                edited = true;
            }

            @Override
            public void onCompleted() {

            }
        };
        Observable.create(new Observable.OnSubscribe<IdPhotoParameter>() {
            @Override
            public void call(Subscriber<? super IdPhotoParameter> subscriber) {

                IdPhotoParameter parameter = new IdPhotoParameter();

                String bgColor = selectedColor.getColor().replace("#", "");
                parameter.setBgColor(bgColor);
                parameter.setDpi(300);
                parameter.setMmHeight(card.getH());
                parameter.setMmWidth(card.getW());
                parameter.setPrintMmHeight(210);
                parameter.setPrintMmWidth(150);
                parameter.setPrintBgColor(bgColor);
                parameter.setDress(dress);
                //返回的degree是图片旋转的角度，0表示未旋转
                int degree = ImageUtils.readPictureDegree(path);
                String imagePath = path;
                // Same rotation step as in uploadImage: a turned picture is replaced by an upright
                // cache copy before compressing.
                if(degree !=0) {
                    try {
                        //生成本地图片
                        Bitmap currentBmp = BitmapFactory.decodeFile(path);
                        Bitmap rotateBitmap = ImageUtils.rotateBitmap(degree, currentBmp);
                        //设置生成文件夹
                        File mPic = new File(MakeActivity.this.context.getCacheDir().getPath() + File.separator +"CompressCache");
                        //若无则新建
                        if (!mPic.exists()) {
                            mPic.mkdir();
                        }
                        //保存图片,此处保存后图片不会进入相册
                        File iconFile = new File(mPic.getAbsolutePath(),
                                File.separator + System.currentTimeMillis() + ".jpg");
                        imagePath = iconFile.getAbsolutePath();
                        FileUtils.saveBitmap(rotateBitmap, imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                        return;
                    }
                }

                // Same compressor limits as uploadImage, so both request paths encode images the
                // same way.
                final EasyImgCompress.SinglePicBuilder compressor = EasyImgCompress.withSinglePic(MakeActivity.this.context, imagePath);
                compressor.maxPx(4000);
                compressor.maxSize(10240);

                compressor.setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                    @Override
                    public void onSuccess(File file) {
                        byte[] buffer = new byte[(int) file.length()];
                        FileInputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(file);
                            inputStream.read(buffer);
                            inputStream.close();
                            String base64 = new String(Base64.encode(buffer, Base64.NO_WRAP));
                            parameter.setBase64(base64);
                            subscriber.onNext(parameter);
                            subscriber.onCompleted();
                        } catch (IOException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(String msg) {
                        subscriber.onError(new IOException(msg));
                    }
                });
                compressor.start();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Keeps the levels so showPkData can reapply them to later results, then redraws from the
     * original at once.
     */
    @Override
    public void onBeautyChanged(int smoothLevel, int whiteLevel) {
        this.smoothLevel = smoothLevel;
        this.whiteLevel = whiteLevel;
        applyBeautify(smoothLevel, whiteLevel);
    }

}
