package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.entitys.BeautyEntity;
import com.prilania.idphoto.android.entitys.ClothesEntity;
import com.prilania.idphoto.android.entitys.ColorEntity;
import com.prilania.idphoto.android.exception.CardPresets;
import com.prilania.idphoto.android.adapter.BeautyAdapter;
import com.prilania.idphoto.android.adapter.ClothesAdapter;
import com.prilania.idphoto.android.adapter.ColorAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom panel of the photo editor: three tabs chosen through selectTab 1 to 3, a background
 * colour row, a clothes row filled from asset folders, a beauty preset row and two seek bars.
 * Choices are reported through the EditListener given to setEvent.
 */
public class MakeBottom extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private View rootView;

    private LinearLayout manPhoto, womanPhoto, childPhoto;
    private LinearLayout manBtn, childBtn;
    private TextView manTxt, womanTxt, childTxt;
    private ImageView manImgCamera, womanImgCamera, childImgCamera;
    private ImageView imgWomanBeauty;
    private LinearLayout beautyChoose, beautyData;
    private RecyclerView clothColorBg, clothBuy, clothBuyChild;
    private TextView textWoman,  textBeauty;
    private TextView txtBeautyName;
    private SeekBar skbAutoWH, skbAutoWHchild;
    private TextView txtMinusW, txtPlusW;
    private ColorAdapter colorAdapter;
    private List<ColorEntity> colors;
    private ClothesAdapter clothesAdapter;
    private BeautyAdapter beautyAdapter;
    private List<BeautyEntity> beauties;
    private Context context;
    private List<ClothesEntity> clotheLists = new ArrayList<>();
    private String archivesType = "";

    public MakeBottom(Context context) {
        super(context);

        initView(context, null);
    }

    public MakeBottom(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public MakeBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }
    /**
     * The adapter is built once, but the click listener is attached again on every call. On a
     * click the selection is marked before the listener is told, and the row is redrawn
     * afterwards.
     */
    private ColorAdapter getmColorBgAdapter() {

        if(colorAdapter == null) {
            colorAdapter = new ColorAdapter(context, colors, R.layout.item_color_makephoto);
        }
        colorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                colorAdapter.setSelectedPosition(pos);
                if (listener != null) {
                    // pos indexes the same colors list that was handed to the adapter.
                    listener.onColorSelected(colors.get(pos),pos);
                }
                colorAdapter.notifyDataSetChanged();
            }

        });
        return colorAdapter;
    }

    @Override
    public void onClick(View view) {
        // The three tab ids map to selectTab 1, 2 and 3. btnManCloth and btnWoManCloth switch
        // which label is selected and reload the clothes row with set 0 or set 1.
        switch (view.getId()) {
            case R.id.manPhoto:
                selectTab(1);
                break;
            case R.id.woManPhoto:
                selectTab(2);
                break;
            case R.id.childPhoto:
                selectTab(3);
                break;
            case R.id.btnManCloth:
                textWoman.setSelected(true);
                textBeauty.setSelected(false);
                loadClothes(0);
                break;
            case R.id.btnWoManCloth:
                textWoman.setSelected(false);
                textBeauty.setSelected(true);
                loadClothes(1);
                break;
            case R.id.imgOpenCloth:
                beautyChoose.setVisibility(VISIBLE);
                beautyData.setVisibility(GONE);
                break;
            case R.id.txtGenderColorW:
                // Steps the bar up by 5 and stops at 100. For example, 97 gives 102, so 100 is set
                // instead.
                int iSkbW = skbAutoWH.getProgress()+5;
                if (iSkbW<=100){
                    skbAutoWH.setProgress(iSkbW);
                }else{
                    skbAutoWH.setProgress(100);
                }
                break;
            // Same 5-step rule for the child bar, also capped at 100.
            case R.id.txtGenderColorW_Child:
                int iSkbHchild = skbAutoWHchild.getProgress()+5;
                if (iSkbHchild<=100){
                    skbAutoWHchild.setProgress(iSkbHchild);
                }else{
                    skbAutoWHchild.setProgress(100);
                }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // Only skbAutoWH is kept at 1 or more. Calling setProgress(1) here fires this callback
        // once more with 1, which passes, so there is no loop. The child bar has no lower bound
        // here.
        if (seekBar == skbAutoWH){
            if (i < 1){
                seekBar.setProgress(1);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Both values are sent on release of either bar: the child bar first, then the main bar.
        if (listener != null && (seekBar == skbAutoWH || seekBar == skbAutoWHchild)){
            listener.onSizeSelected(skbAutoWHchild.getProgress(),skbAutoWH.getProgress());
        }

    }
    /**
     * May be null. The colour and clothes clicks and the seek bars check it before use.
     */
    EditListener listener;
    public void setEvent(EditListener listener){
        this.listener = listener;
    }
    private void initView(Context context,AttributeSet attrs) {
        this.context = context;
        rootView = inflate(context, R.layout.layout_make_bottom, this);
        manPhoto = rootView.findViewById(R.id.manPhoto);
        manTxt = rootView.findViewById(R.id.manTxt);
        manImgCamera = rootView.findViewById(R.id.imgaeMan);
        manBtn = rootView.findViewById(R.id.man);

        childPhoto = rootView.findViewById(R.id.childPhoto);
        childBtn = rootView.findViewById(R.id.children);
        childTxt = rootView.findViewById(R.id.childTxt);
        childImgCamera = rootView.findViewById(R.id.imgaeChild);

        womanPhoto = rootView.findViewById(R.id.woManPhoto);
        womanTxt = rootView.findViewById(R.id.womanTxt);
        womanImgCamera = rootView.findViewById(R.id.imgaeWomen);
        textWoman = rootView.findViewById(R.id.btnManCloth);

        beautyChoose = rootView.findViewById(R.id.llBeautyChoose);
        beautyData = rootView.findViewById(R.id.llBeauty);
        clothColorBg = rootView.findViewById(R.id.rv_clothColor);
        clothBuy = rootView.findViewById(R.id.rv_clothBuy);
        clothBuyChild = rootView.findViewById(R.id.rv_clothBuy_child);
        textBeauty = rootView.findViewById(R.id.btnWoManCloth);
        imgWomanBeauty = rootView.findViewById(R.id.imgOpenCloth);
        skbAutoWH = rootView.findViewById(R.id.skbAutoWH);
        skbAutoWHchild = rootView.findViewById(R.id.skbAutoWH_child);

        txtMinusW = rootView.findViewById(R.id.txtGenderColorW);
        txtBeautyName = rootView.findViewById(2131231014);
        txtPlusW = rootView.findViewById(R.id.txtGenderColorW_Child);

        manPhoto.setOnClickListener(this);
        womanPhoto.setOnClickListener(this);
        childPhoto.setOnClickListener(this);
        // btnManCloth starts selected to match clothes set 0, which setClothData loads below.
        textWoman.setSelected(true);
        textWoman.setOnClickListener(this);
        textBeauty.setOnClickListener(this);
        imgWomanBeauty.setOnClickListener(this);

        txtMinusW.setOnClickListener(this);
        txtPlusW.setOnClickListener(this);
        // Order matters. setClothData creates clothesAdapter, and setBeautyData calls loadClothes,
        // which uses that adapter. Swapping the two calls would hit a null adapter.
        setColorData();
        setClothData();
        setBeautyData();
        setSeekBar();
    }

    /**
     * 切换主tab
     *
     */
    private void selectTab(int tab) {

        switch (tab) {
            case 1:

                manTxt.setTextColor(getResources().getColor(R.color.color_E9BA00));
                childTxt.setTextColor(getResources().getColor(R.color.white));
                womanTxt.setTextColor(getResources().getColor(R.color.white));

                manImgCamera.setImageResource(R.drawable.phototools_icon_man_yellow);
                childImgCamera.setImageResource(R.drawable.phototools_icon_child);
                womanImgCamera.setImageResource(R.drawable.phototools_icon_woman);

                manBtn.setVisibility(VISIBLE);
                childBtn.setVisibility(GONE);
                beautyChoose.setVisibility(GONE);
                beautyData.setVisibility(GONE);
                break;
            case 2:

                manTxt.setTextColor(getResources().getColor(R.color.white));
                childTxt.setTextColor(getResources().getColor(R.color.white));
                womanTxt.setTextColor(getResources().getColor(R.color.color_E9BA00));

                manImgCamera.setImageResource(R.drawable.phototools_icon_man);
                childImgCamera.setImageResource(R.drawable.phototools_icon_child);
                womanImgCamera.setImageResource(R.drawable.phototools_icon_woman_yellow);

                manBtn.setVisibility(GONE);
                childBtn.setVisibility(GONE);
                beautyData.setVisibility(VISIBLE);
                break;
            case 3:
                // 点击儿童证件照
                manTxt.setTextColor(getResources().getColor(R.color.white));
                childTxt.setTextColor(getResources().getColor(R.color.color_E9BA00));
                womanTxt.setTextColor(getResources().getColor(R.color.white));

                manImgCamera.setImageResource(R.drawable.phototools_icon_man);
                childImgCamera.setImageResource(R.drawable.phototools_icon_child_yellow);
                womanImgCamera.setImageResource(R.drawable.phototools_icon_woman);

                manBtn.setVisibility(GONE);
                childBtn.setVisibility(VISIBLE);
                beautyChoose.setVisibility(GONE);
                beautyData.setVisibility(GONE);
                break;
        }
    }


    /**
     * 加载美颜数据
     */
    private void setBeautyData() {
        // Beauty presets share clothBuyChild as a horizontal row. Picking one closes the chooser
        // and shows the preset name in beautyData.
        beauties = CardPresets.beautyList();
        beautyAdapter = new BeautyAdapter(context, beauties,R.layout.item_beauty_makephoto);
        clothBuyChild.setAdapter(beautyAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        clothBuyChild.setLayoutManager(linearLayoutManager);
        // Refills the clothes list with set 0, which clears any clothes selection. This needs
        // clothesAdapter to exist already.
        loadClothes(0);
        beautyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                beautyChoose.setVisibility(GONE);
                beautyData.setVisibility(VISIBLE);
                txtBeautyName.setText(beauties.get(pos).getName());

            }
        });
    }
    private void setSeekBar(){
        // Starts at the same floor of 1 that onProgressChanged enforces. It is set before the
        // listener is attached, so no callback fires for it.
        skbAutoWH.setProgress(1);
        skbAutoWH.setOnSeekBarChangeListener(this);
        skbAutoWHchild.setOnSeekBarChangeListener(this);
    }

    /**
     * loadColors must run first so the adapter is built with a non-null list.
     */
    private void setColorData() {
        loadColors();
        clothColorBg.setAdapter(getmColorBgAdapter());
        LinearLayoutManager layoutManagerColor = new LinearLayoutManager(context);
        layoutManagerColor.setOrientation(LinearLayoutManager.HORIZONTAL);
        clothColorBg.setLayoutManager(layoutManagerColor);
    }

    /**
     * 加载衣服数据
     */
    private void setClothData() {

        // The adapter keeps this list instance. loadClothes clears and refills it in place, so the
        // adapter always sees the current set.
        clothesAdapter = new ClothesAdapter(context, clotheLists,R.layout.item_clothes_makephoto);
        clothBuy.setAdapter(clothesAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        clothBuy.setLayoutManager(linearLayoutManager);
        loadClothes(0);
        clothesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The selection is marked before the redraw so the row shows it. The listener gets
                // ids such as "man3".
                clothesAdapter.setSelectedPosition(pos);
                clothesAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onClothesSelected(clotheLists.get(pos).getId(), pos);
                }
            }
        });
    }

    /**
     * The preset list is fetched only once. Later calls keep the existing list.
     */
    private void loadColors() {
        if (colors == null) {
            colors = CardPresets.colorList();
        }
    }

    // 按类型从 assets 目录加载服装列表
    private void loadClothes(int index) {

        // Set 0 is "man", set 1 is "woman", and any other index is "child". The selection resets
        // to -1, meaning none.
        clothesAdapter.setSelectedPosition(-1);
        String type = "";
        if (index == 0) {
            archivesType = "man";
            type = "男装";
        } else if (index == 1) {
            archivesType = "woman";
            type = "女装";
        } else {
            archivesType = "child";
            type = "童装";
        }
        if (clotheLists == null) {
            clotheLists = new ArrayList<>();
        } else {
            clotheLists.clear();
        }
        try {
            String[] fileNames = context.getAssets().list(archivesType);
            // Sorting makes the ids follow the numbers in the file names rather than the order the
            // assets are listed in.
            sortByLeadingNumber(fileNames);
            for (int i = 0; i < fileNames.length; i++) {

                ClothesEntity clothesEntity = new ClothesEntity();
                clothesEntity.setId(archivesType + (i + 1));
                String typeNew = type;
                clothesEntity.setName(typeNew + (i + 1));
                clothesEntity.setCheck(false);
                clothesEntity.setSrcId(archivesType + File.separator + fileNames[i]);
                clotheLists.add(clothesEntity);
            }
            clothesAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * In-place ascending bubble sort on parseLeadingNumber. Equal keys keep their order because
     * only strictly greater keys are swapped. Arrays of length 0 or 1 are left unchanged.
     */
    public static void sortByLeadingNumber(String[] strs) {

        for (int i = 0; i < strs.length - 1; i++) {

            for (int j = 0; j < strs.length - i - 1; j++) {

                int number1 = parseLeadingNumber(strs[j]);
                int number2 = parseLeadingNumber(strs[j + 1]);

                if (number1 > number2) {

                    String temp = strs[j];
                    strs[j] = strs[j + 1];
                    strs[j + 1] = temp;
                }
            }
        }
    }

    /**
     * The number the name starts with: "3.png" gives 3, and "12.png" gives 12. A name that does not
     * start with a digit gives 0.
     */
    public static int parseLeadingNumber(String str) {
        int end = 0;
        while (end < str.length() && Character.isDigit(str.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(str.substring(0, end));
    }

    /**
     * Callbacks from the panel. The boolean returned by onColorSelected is not read in this class.
     * onSizeSelected receives the child bar's progress as size and the main bar's progress as
     * identify.
     */
    public interface EditListener {

        boolean onColorSelected(ColorEntity colorEntity, int pos);

        void onClothesSelected(String id, int pos);
        void onSizeSelected(int size, int identify);
    }
}
