/*
 * Previews a finished ID photo with its print sheet and saves them to shared storage. initData
 * reads the extras that start writes, decodes the local photo on an io thread, lets
 * makePrintLayout build a sheet from it, then on the main thread shows the photo and either the
 * local sheet (hadMake true) or the remote sheet loaded by Glide (hadMake false). The tab toggles
 * between the photo container and the sheet container. Saving copies the local file and sheet, or
 * downloads remote images through saveRemoteImage; failCount carries download failures from the
 * background work to the result callback that picks the message.
 */
package com.prilania.idphoto.android.ui.mime.prepare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.tabs.TabLayout;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.adapter.PhotoResultAdapter;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.entitys.ColorEntity;
import com.prilania.idphoto.android.entitys.result.PKDataBean;
import com.prilania.idphoto.android.ui.mime.make.MakeActivity;
import com.prilania.idphoto.android.util.BitmapFileWriter;
import com.prilania.idphoto.android.util.FileUtils;
import com.prilania.idphoto.android.util.GridImageMaker;
import com.prilania.idphoto.android.widget.view.TextWatermarkDrawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrepareViewActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_main)
    ImageView iv_main;
    @BindView(R.id.iv_paiban)
    ImageView iv_paiban;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.container_multi)
    ViewGroup container_multi;
    @BindView(R.id.container_simple)
    ViewGroup container_simple;
    @BindView(R.id.container_paiban)
    ViewGroup container_paiban;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    /**
     * Shows pkDataList in a horizontal list; set up in initRecyclerView.
     */
    PhotoResultAdapter cardAdapter;
    /**
     * Protected so subclasses can switch it; it decides which photo container tab 0 shows and
     * whether saving goes through saveAllToAlbum.
     */
    protected boolean isMultiMode = false;

    /**
     * Set by makePrintLayout on an io thread and read in the main-thread onNext of initData; null
     * there means no sheet was built.
     */
    Bitmap printBitmap;

    /**
     * Local photo path from the "makedFilePath" extra, used for display and for the single-photo
     * save.
     */
    String filePath;
    Card card;
    /**
     * True means the sheet is built locally from filePath; false means it comes from pkData's
     * print-layout URL.
     */
    protected boolean hadMake;



    private void initTab(){
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the photo container chosen by isMultiMode; any other position
                // shows only the sheet.
                if(tab.getPosition()==0){
                    container_paiban.setVisibility(View.GONE);
                    if(isMultiMode){
                        container_multi.setVisibility(View.VISIBLE);
                        container_simple.setVisibility(View.GONE);
                    }else {
                        container_multi.setVisibility(View.GONE);
                        container_simple.setVisibility(View.VISIBLE);
                    }
                }else{
                    container_simple.setVisibility(View.GONE);
                    container_multi.setVisibility(View.GONE);
                    container_paiban.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void onSaveClick() {
        saveToAlbum();
    }

    protected void saveToAlbum() {
        if(isMultiMode){
            saveAllToAlbum();
        }else{
            // saveRemoteImage records its failures in failCount, which onNext reads.
            failCount=0;
            showLoading();
            Observable.<String>create(emitter -> {
                try {
                    // Without a photo path the stream errors at once, and onError shows the
                    // failure toast.
                    if (filePath == null) {
                        emitter.onError(new FileNotFoundException("no photo file"));
                        return;
                    }
                    // The millisecond timestamp keeps names apart across saves.
                    String fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
                    File externalDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!externalDirectory.exists())
                        externalDirectory.mkdirs();
                    File file = new File(externalDirectory, fileName);
                    if (!file.exists())
                        file.createNewFile();
                    FileUtils.copyFile(filePath,file.getAbsolutePath());
                    scanMediaFile(this, file.getAbsolutePath());
                    // The sheet is saved only when one is on screen and needPrint holds; a local
                    // sheet is rebuilt from the saved photo and written to Pictures, a remote one
                    // is downloaded.
                    if(paibanReady&&needPrint){
                        if(hadMake){
                            Bitmap picBitmap=BitmapFactory.decodeFile(filePath);
                            makePrintLayout(picBitmap,true);
                        }else{
                            try {
                                saveRemoteImage(pkData.getPrintLayoutImage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        }
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                emitter.onNext("success");
            })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onError(Throwable e) {
                    showMakeFailed();
                    e.printStackTrace();
                    hideLoading();
                }

                @Override
                public void onNext(String value) {
                    hideLoading();
                    // saveRemoteImage counts failures instead of throwing, so a failed sheet
                    // download still reaches onNext and is reported here.
                    if(failCount>0){
                        showMakeFailed();
                    }else{
                        showSaveSuccess();
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
        }



    }

    /**
     * Written on the io thread and read in the main-thread onNext.
     */
    int failCount=0;
    /**
     * failCount is reset on each run (here and in saveToAlbum) because saveRemoteImage records its
     * failures there instead of throwing. onNext reads it to choose the message.
     */
    protected void saveAllToAlbum() {
        failCount=0;
        // With nothing to save, the toast appears and the loading view is never shown.
        if(pkDataList.isEmpty()){
            Toast.makeText(this,"证件照获取失败",Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        Observable.<Boolean>create(emitter -> {
            try {
                for(PKDataBean bean:pkDataList){
                    // Each bean yields its photo and, when needPrint holds, its sheet; for
                    // example, three beans give six downloads, and one failed download leaves
                    // failCount at 1 so onNext shows the failure toast.
                    saveRemoteImage(bean.getIdPhotoImage());
                    if(needPrint)
                        saveRemoteImage(bean.getPrintLayoutImage());
                }

            } catch (Exception e) {
                e.printStackTrace();
                failCount++;
                emitter.onError(e);
            }
            emitter.onNext(true);
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMakeFailed();
            }

            @Override
            public void onNext(Boolean value) {
                if(failCount>0||!value){
                    showMakeFailed();
                }else{
                    showSaveSuccess();
                }
                hideLoading();
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    protected void showMakeFailed() {
        Toast.makeText(this,"证件照制作失败", Toast.LENGTH_LONG).show();
    }

    protected void showSaveSuccess() {
        Toast.makeText(this,"保存成功到相册", Toast.LENGTH_LONG).show();
    }

    private void onVipClick() {

    }

    /**
     * View.setForeground needs API 23, which is why callers check for M before adding the overlay;
     * the text lies over the image as a foreground drawable.
     */
    private void addWatermark() {
        List<String> list = new ArrayList<>();
        list.add("支付后不显示此文字");
        iv_main.setForeground(new TextWatermarkDrawable(this, list, 0,13));
    }
    private void addPaibanWatermark() {
        List<String> list = new ArrayList<>();
        list.add("支付后不显示此文字");
        iv_paiban.setForeground(new TextWatermarkDrawable(this, list, 0,13));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare);
    }

    /**
     * paibanReady turns true once a sheet is shown; saveToAlbum writes the sheet only when it and
     * needPrint both hold.
     */
    protected Boolean paibanReady = false;
    protected Boolean needPrint = true;

    private void readIntentData() {
        Intent intent = getIntent();
        filePath = intent.getStringExtra("makedFilePath");
        card = (Card) intent.getSerializableExtra("card");
        // A missing flag counts as made on the device.
        hadMake = intent.getBooleanExtra("hadMake", true);
        pkData = (PKDataBean) intent.getSerializableExtra("result");

    }

    protected PKDataBean pkData;

    /**
     * Passed by reference to cardAdapter, and read by saveAllToAlbum for the multi-photo save.
     */
    private List<PKDataBean> pkDataList = new ArrayList<>();

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_all.setLayoutManager(llm);
        cardAdapter = new PhotoResultAdapter(mContext, pkDataList, R.layout.item_multi_make_result_then);
        rv_all.setAdapter(cardAdapter);
    }

    @Override
    public void initView() {
        llSave.setOnClickListener(this);
        llVip.setOnClickListener(this);
        initTab();
    }

    @Override
    public void initData() {
        setToolbarTitle("预览证件照");
        readIntentData();
        initRecyclerView();
        // Decoding and grid building stay off the main thread; with isSave false, makePrintLayout
        // only fills printBitmap.
        Observable.<Bitmap>create(emitter -> {
            Bitmap picBitmap = BitmapFactory.decodeFile(filePath);
            makePrintLayout(picBitmap,false);
            emitter.onNext(picBitmap);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        iv_main.setImageBitmap(bitmap);
                        // For a remote sheet, paibanReady is set as soon as Glide is asked to
                        // load, not when the image arrives.
                        if(!hadMake){
                            Glide.with(PrepareViewActivity.this)
                                    .load(pkData.getPrintLayoutImage())
                                    .into(iv_paiban);
                            paibanReady=true;
                        }else{
                            // printBitmap stays null when the card has a zero side or the build
                            // threw, and the placeholder text then replaces the sheet.
                            if(printBitmap!=null){
                                iv_paiban.setImageBitmap(printBitmap);
                                paibanReady=true;
                                tv_no_paiban.setVisibility(View.GONE);
                            }else{
                                paibanReady=false;
                                tv_no_paiban.setVisibility(View.VISIBLE);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                addWatermark();
                            }
                        }



                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_save:
                onSaveClick();
                break;

            case R.id.ll_vip:
                onVipClick();
                break;

        }

    }

    /**
     * The activity parameter chooses the class launched, so the same extras can open this class or
     * another; the keys match those readIntentData reads.
     */
    public static void start(Context context, String filePath, PKDataBean pkData,Card card, ColorEntity colorEntity, boolean hadMake, Class activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("makedFilePath", filePath);
        intent.putExtra("card", card);
        intent.putExtra("hadMake", hadMake);
        intent.putExtra("curColor", colorEntity);
        intent.putExtra("result", pkData);
        context.startActivity(intent);

    }

    @BindView(R.id.tv_no_paiban)
    TextView tv_no_paiban;

    /**
     * Blocks on Glide's FutureTarget.get, which Glide refuses on the main thread, so both callers
     * run it on the io thread. Download and write failures are counted in failCount rather than
     * thrown, and callers read the count afterwards.
     */
    private void saveRemoteImage(String imageUrl) {
        try {
            FutureTarget<Bitmap> target = Glide
                    .with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .submit();
            Bitmap picBit = target.get();
            String fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
            File saveDICM = new File(MakeActivity.saveDir);
            boolean suc = saveDICM.exists();
            if (!saveDICM.exists()) {
                suc = saveDICM.mkdirs();
            }
            if (suc) {
                File saveFile = new File(saveDICM, fileName);
                BitmapFileWriter.save(picBit, saveFile);
                // A missing file, or one of two bytes or fewer, counts as a failed write.
                if (!saveFile.exists() || saveFile.length() <= 2) {
                    failCount++;
                }
                scanMediaFile(this, saveFile.getAbsolutePath());
            }
            // The bitmap is written, so Glide may have it back.
            Glide.with(this).clear(target);

        } catch (ExecutionException e) {
            failCount++;
            e.printStackTrace();
        } catch (InterruptedException e) {
            failCount++;
            e.printStackTrace();
        }
    }

    // Builds the print sheet from the photo and optionally saves it to Pictures
    private void makePrintLayout(Bitmap picBitmap,boolean isSave) {
        try {
            // A card with zero width or height returns early, leaving printBitmap as it was.
            if(card.getH()==0||card.getW()==0)
                return;
            GridImageMaker imageMaker = new GridImageMaker();
            imageMaker.setTile(picBitmap);
            // Scale is photo pixel height divided by a tenth of the card height; for example, a
            // 500-pixel photo and a card height of 350 give 500 / 35 ≈ 14.29, with gaps of a tenth
            // of each card side.
            imageMaker.setScale(1f* picBitmap.getHeight() / ((float)card.getH()/10f));
            imageMaker.setColGap((float) card.getW() / 10);
            imageMaker.setRowGap((float) card.getH() / 10);
            printBitmap = imageMaker.createGrid(2, 4);
            if (printBitmap == null) {
                paibanReady = true;
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Runs on the io thread here; the view may only be touched on the main thread.
                runOnUiThread(this::addPaibanWatermark);
            }
            // Only saveToAlbum passes true; the preview build in initData just keeps the bitmap.
            if(isSave){
                String fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
                File saveDICM = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File afile = new File(saveDICM, fileName);
                BitmapFileWriter.save(printBitmap, afile);
                scanMediaFile(this, afile.getAbsolutePath());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void scanMediaFile(Context context, String fileName) {
        File file = new File(fileName);
        // From KitKat on, the single file is scanned and the returned uri is broadcast as well;
        // older versions broadcast a media-mounted event for the file's parent folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, (path, uri) -> {
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                context.sendBroadcast(intent);
            });
        } else {
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }
    }
}
