/*
 * A bottom editing panel inflated from layout_make_bottom. Three photo-type buttons switch which
 * sub-panels show. Horizontal rows list background colours, clothes and beauty presets, and two
 * seek bars set whitening and smoothing. Clothes come from the asset folders man, woman or child,
 * sorted by the number each file name starts with. Colour picks, clothes picks and seek bar
 * releases go to the EditListener given through setEvent. initView wires everything in a fixed
 * order, because loadClothes needs clothesAdapter to exist before it is first called.
 */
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
 * The view is its own click and seek bar listener, so onClick tells sources apart by view id, and
 * the SeekBar callbacks compare against skbWhite and skbSmooth.
 */
public class MakeBottom extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private View rootView;

    private LinearLayout manPhoto, womanPhoto, childPhoto;
    private LinearLayout manBtn, childBtn;
    private TextView manTxt, womanTxt, childTxt;
    private ImageView manImgCamera, womanImgCamera, childImgCamera;
    private ImageView imgOpenBeauty;
    private LinearLayout beautyChoose, beautyData;
    private RecyclerView rvColor, rvClothes, rvBeauty;
    private TextView txtManCloth,  txtWomanCloth;
    private TextView txtBeautyName;
    private SeekBar skbWhite, skbSmooth;
    private TextView txtWhitePlus, txtSmoothPlus;
    private ColorAdapter colorAdapter;
    private List<ColorEntity> colors;
    private ClothesAdapter clothesAdapter;
    private BeautyAdapter beautyAdapter;
    private List<BeautyEntity> beauties;
    private Context context;
    /**
     * One list instance is handed to clothesAdapter in setClothData. loadClothes clears and
     * refills it in place and then notifies the adapter, so the adapter shows the current folder's
     * items.
     */
    private List<ClothesEntity> clotheLists = new ArrayList<>();
    /**
     * Holds the asset folder of the clothes last loaded: "man", "woman" or "child". It is also the
     * prefix of each ClothesEntity id, as in "man1".
     */
    private String clothesFolder = "";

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
     * Builds the colour adapter once over the colors list, so loadColors must have run first; the
     * click listener is set again on every call. A click stores the position as selected, reports
     * the colour and its position to the listener when one is set, and then refreshes every row.
     */
    private ColorAdapter getColorAdapter() {

        if(colorAdapter == null) {
            colorAdapter = new ColorAdapter(context, colors, R.layout.item_color_makephoto);
        }
        colorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                colorAdapter.setSelectedPosition(pos);
                if (listener != null) {
                    listener.onColorSelected(colors.get(pos),pos);
                }
                colorAdapter.notifyDataSetChanged();
            }

        });
        return colorAdapter;
    }

    @Override
    public void onClick(View view) {
        // Every click source registered in initView arrives here. The three photo-type buttons map
        // to tabs 1, 2 and 3 for selectTab, and the two clothes labels act as a two-way toggle
        // that reloads the clothes list.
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
                txtManCloth.setSelected(true);
                txtWomanCloth.setSelected(false);
                // Index 0 loads the "man" asset folder; index 1, below, loads "woman".
                loadClothes(0);
                break;
            case R.id.btnWoManCloth:
                txtManCloth.setSelected(false);
                txtWomanCloth.setSelected(true);
                loadClothes(1);
                break;
            // Opens the beauty preset chooser and hides the panel with the chosen preset's name;
            // picking a preset in setBeautyData reverses this.
            case R.id.imgOpenCloth:
                beautyChoose.setVisibility(VISIBLE);
                beautyData.setVisibility(GONE);
                break;
            // The plus button for whitening adds 5 and caps the result at 100, so 97 becomes 100
            // rather than 102.
            case R.id.txtGenderColorW:
                int white = skbWhite.getProgress()+5;
                if (white<=100){
                    skbWhite.setProgress(white);
                }else{
                    skbWhite.setProgress(100);
                }
                break;
            // Same 5-step rule for the smoothing bar, also capped at 100.
            case R.id.txtGenderColorW_Child:
                int smooth = skbSmooth.getProgress()+5;
                if (smooth<=100){
                    skbSmooth.setProgress(smooth);
                }else{
                    skbSmooth.setProgress(100);
                }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // Only skbWhite is kept at 1 or more. Calling setProgress(1) here fires this callback
        // once more with 1, which passes, so there is no loop. The smoothing bar has no lower
        // bound here.
        if (seekBar == skbWhite){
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
        // Both values are sent on release of either bar: smoothing first, then whitening.
        if (listener != null && (seekBar == skbWhite || seekBar == skbSmooth)){
            listener.onBeautyChanged(skbSmooth.getProgress(),skbWhite.getProgress());
        }

    }
    /**
     * May be null. The colour and clothes clicks and the seek bars check it before use.
     */
    EditListener listener;
    /**
     * Replaces any earlier listener. It can be set after construction, because the handlers read
     * the field when an event fires, not when they were created.
     */
    public void setEvent(EditListener listener){
        this.listener = listener;
    }
    /**
     * All three constructors call this, and attrs is not read. Views are looked up before any
     * listener or adapter is attached. setClothData must run before setBeautyData, because both
     * call loadClothes, which uses clothesAdapter.
     */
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
        txtManCloth = rootView.findViewById(R.id.btnManCloth);

        beautyChoose = rootView.findViewById(R.id.llBeautyChoose);
        beautyData = rootView.findViewById(R.id.llBeauty);
        rvColor = rootView.findViewById(R.id.rv_clothColor);
        rvClothes = rootView.findViewById(R.id.rv_clothBuy);
        rvBeauty = rootView.findViewById(R.id.rv_clothBuy_child);
        txtWomanCloth = rootView.findViewById(R.id.btnWoManCloth);
        imgOpenBeauty = rootView.findViewById(R.id.imgOpenCloth);
        skbWhite = rootView.findViewById(R.id.skbAutoWH);
        skbSmooth = rootView.findViewById(R.id.skbAutoWH_child);

        txtWhitePlus = rootView.findViewById(R.id.txtGenderColorW);
        txtBeautyName = rootView.findViewById(2131231014);
        txtSmoothPlus = rootView.findViewById(R.id.txtGenderColorW_Child);

        manPhoto.setOnClickListener(this);
        womanPhoto.setOnClickListener(this);
        childPhoto.setOnClickListener(this);
        // The man clothes label starts selected, matching the man folder that setClothData loads.
        txtManCloth.setSelected(true);
        txtManCloth.setOnClickListener(this);
        txtWomanCloth.setOnClickListener(this);
        imgOpenBeauty.setOnClickListener(this);

        txtWhitePlus.setOnClickListener(this);
        txtSmoothPlus.setOnClickListener(this);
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

        // Each tab colours its own label with color_E9BA00 and shows the yellow version of its
        // icon, while the other two go white with plain icons. Tab 1 shows manBtn, tab 3 shows
        // childBtn, and tab 2 hides both and shows beautyData, leaving beautyChoose as it was. Any
        // other number changes nothing.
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
        // Beauty presets share rvBeauty as a horizontal row. Picking one closes the chooser
        // and shows the preset name in beautyData.
        beauties = CardPresets.beautyList();
        beautyAdapter = new BeautyAdapter(context, beauties,R.layout.item_beauty_makephoto);
        rvBeauty.setAdapter(beautyAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBeauty.setLayoutManager(linearLayoutManager);
        // Loads the man folder again after setClothData already did; this works only because
        // clothesAdapter already exists at this point.
        loadClothes(0);
        beautyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                beautyChoose.setVisibility(GONE);
                beautyData.setVisibility(VISIBLE);
                // pos indexes beauties, the same list the adapter was built from, so the name
                // matches the tapped row.
                txtBeautyName.setText(beauties.get(pos).getName());

            }
        });
    }
    /**
     * Whitening starts at 1, the lowest value onProgressChanged allows. The progress is set before
     * the listeners are attached, so this starting value triggers no callback.
     */
    private void setSeekBar(){
        skbWhite.setProgress(1);
        skbWhite.setOnSeekBarChangeListener(this);
        skbSmooth.setOnSeekBarChangeListener(this);
    }

    /**
     * loadColors runs first because getColorAdapter builds its adapter over the colors field.
     */
    private void setColorData() {
        loadColors();
        rvColor.setAdapter(getColorAdapter());
        LinearLayoutManager layoutManagerColor = new LinearLayoutManager(context);
        layoutManagerColor.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvColor.setLayoutManager(layoutManagerColor);
    }

    /**
     * 加载衣服数据
     */
    private void setClothData() {

        // clotheLists is still empty here; the loadClothes(0) call below fills it and notifies
        // this adapter.
        clothesAdapter = new ClothesAdapter(context, clotheLists,R.layout.item_clothes_makephoto);
        rvClothes.setAdapter(clothesAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClothes.setLayoutManager(linearLayoutManager);
        loadClothes(0);
        // Sends the entity id (such as "man3" for the third sorted file) and its row position. The
        // row is marked and redrawn whether or not a listener is set.
        clothesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                clothesAdapter.setSelectedPosition(pos);
                clothesAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onClothesSelected(clotheLists.get(pos).getId(), pos);
                }
            }
        });
    }

    /**
     * Loads the preset colours only once; later calls keep the same list, which the colour adapter
     * also holds.
     */
    private void loadColors() {
        if (colors == null) {
            colors = CardPresets.colorList();
        }
    }

    // 按类型从 assets 目录加载服装列表
    private void loadClothes(int index) {

        // Index 0 picks "man", 1 picks "woman", and any other value picks "child". The selection
        // is cleared first so an old position cannot point into the new, possibly shorter, list.
        clothesAdapter.setSelectedPosition(-1);
        String type = "";
        if (index == 0) {
            clothesFolder = "man";
            type = "男装";
        } else if (index == 1) {
            clothesFolder = "woman";
            type = "女装";
        } else {
            clothesFolder = "child";
            type = "童装";
        }
        if (clotheLists == null) {
            clotheLists = new ArrayList<>();
        } else {
            clotheLists.clear();
        }
        // The list is already cleared, so if listing the folder throws IOException it stays empty
        // and the adapter is not notified. For man files "10.png", "2.png" and "1.png", the sorted
        // order is 1, 2, 10, giving ids man1 to man3 and srcId values "man/1.png", "man/2.png" and
        // "man/10.png".
        try {
            String[] fileNames = context.getAssets().list(clothesFolder);
            sortByLeadingNumber(fileNames);
            for (int i = 0; i < fileNames.length; i++) {

                ClothesEntity clothesEntity = new ClothesEntity();
                clothesEntity.setId(clothesFolder + (i + 1));
                clothesEntity.setName(type + (i + 1));
                clothesEntity.setCheck(false);
                clothesEntity.setSrcId(clothesFolder + File.separator + fileNames[i]);
                clotheLists.add(clothesEntity);
            }
            clothesAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the names in place, in ascending order of parseLeadingNumber, using a bubble sort. It
     * swaps only when the left number is strictly greater, so names with equal numbers keep their
     * order. Names without leading digits count as 0 and move to the front. An empty or
     * one-element array is left unchanged.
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
        // Counts the leading digits. A run too long for an int, as in "99999999999.png", makes
        // Integer.parseInt throw NumberFormatException.
        int end = 0;
        while (end < str.length() && Character.isDigit(str.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(str.substring(0, end));
    }

    /**
     * Callbacks from the panel. The boolean returned by onColorSelected is not read in this class.
     * onBeautyChanged receives the smoothing bar's progress and the whitening bar's progress.
     */
    public interface EditListener {

        boolean onColorSelected(ColorEntity colorEntity, int pos);

        /**
         * id is the ClothesEntity id built in loadClothes, such as "woman2"; pos is its row in the
         * current list.
         */
        void onClothesSelected(String id, int pos);
        void onBeautyChanged(int smoothLevel, int whiteLevel);
    }
}
