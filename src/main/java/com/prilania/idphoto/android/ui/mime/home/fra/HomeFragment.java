/*
 * Shows the home screen: two three-column grids of photo-size cards and a row for a custom size.
 * Each grid's adapter and its click handler share one list, so a click position indexes the card
 * that was shown. Tapping a card opens a size-explanation screen with that card attached. One
 * marked card in the first grid opens a screen of other specifications instead. The custom row
 * opens the custom-size screen.
 */
package com.prilania.idphoto.android.ui.mime.home.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseFragment;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.data.CardData;
import com.prilania.idphoto.android.ui.adapter.CardAdapter;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.custom.CustomSizeActivity;
import com.prilania.idphoto.android.ui.mime.other.OtherSpecActivity;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;
import com.prilania.idphoto.android.widget.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.rv_hot_size)
    RecyclerView rvHotSize;

    private CardAdapter sizeAdapter;
    private List<Card> sizeCards;

    @Bind(R.id.rv_hot)
    RecyclerView rvHot;
    private CardAdapter hotAdapter;
    private List<Card> hotCards;

    @Bind(R.id.ll_custom)
    LinearLayout llCustom;

    /**
     * Takes no arguments, so the Bundle-free constructor is all setup needs.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_custom) {
            openActivity(CustomSizeActivity.class);
        }
    }

    /**
     * sizeAdapter and hotAdapter are created in initView, so this must run after it, or both
     * setOnItemClickListener calls hit null.
     */
    @Override
    public void initListener() {
        //自定义尺寸
        llCustom.setOnClickListener(this);
        //热门尺寸
        sizeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // id 10086 marks the entry for other specifications
                if(sizeCards.get(position).getId() == 10086){
                    openActivity(OtherSpecActivity.class);
                } else {
                    // Any other card in the first grid goes to the explanation screen like the
                    // second grid's cards.
                    openSizeExplain(sizeCards.get(position));
                }
            }
        });
        hotAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                openSizeExplain(hotCards.get(position));
            }
        });
    }

    /**
     * The card travels as a Serializable under the key "cardSize", so SizeExplainActivity must
     * read that same key.
     */
    private void openSizeExplain(Card card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardSize",card);
        openActivity(SizeExplainActivity.class,bundle);
    }

    @Override
    public void initView() {
        // Three columns, so for example seven cards fill three rows, the last holding one card.
        GridLayoutManager mLayoutManager = new GridLayoutManager(f(), 3);
        rvHotSize.setHasFixedSize(true);
        rvHotSize.setLayoutManager(mLayoutManager);
        rvHotSize.setNestedScrollingEnabled(false);
        rvHotSize.addItemDecoration(new SpaceItemDecoration(2));
        // A fresh list is filled and handed to the adapter, so the adapter and the click handler
        // in initListener read the same cards in the same order.
        sizeCards = new ArrayList<>();
        sizeCards.addAll(CardData.getHotSizeCards());
        sizeAdapter = new CardAdapter(mContext, sizeCards, R.layout.item_card);
        rvHotSize.setAdapter(sizeAdapter);


        rvHot.setHasFixedSize(true);
        GridLayoutManager mLayoutManagerHot = new GridLayoutManager(f(), 3);
        rvHot.setLayoutManager(mLayoutManagerHot);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.addItemDecoration(new SpaceItemDecoration(2));
        // Same setup as the first grid, but filled from the hot-card data and without the special
        // other-specifications entry.
        hotCards = new ArrayList<>();
        hotCards.addAll(CardData.getHotCards());
        hotAdapter = new CardAdapter(mContext, hotCards, R.layout.item_card);
        rvHot.setAdapter(hotAdapter);
    }

}
