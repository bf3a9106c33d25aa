/*
 * Home screen with two three-column grids of preset photo cards, a custom-size entry and, unless
 * the config's reviewing flag is set, a banner plus a loaded ad. initData builds each grid's list
 * from a CardPresets call and wraps it in its own adapter. initView then attaches click handlers
 * to those adapter instances, so it relies on initData having created them. A tap on a card either
 * opens the other-spec page or hands the Card to the size explanation screen. onDestroy releases
 * the ad and banner under the same keys used to create them.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdManager;
import com.lorvadex.module_common.c.ConfigManager;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseFragment;
import com.prilania.idphoto.android.adapter.CardGridAdapter;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.exception.CardPresets;
import com.prilania.idphoto.android.ui.mime.custom.CustomSizeActivity;
import com.prilania.idphoto.android.ui.mime.other.OtherSpecActivity;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;
import com.prilania.idphoto.android.widget.view.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.rv_hot_size)
    RecyclerView rvHotSize;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;

    @BindView(R.id.layout_ad)
    FrameLayout layoutAd;

    /**
     * Each adapter is built on the list field of matching name below, and positions from its click
     * callback index into that same list.
     */
    private CardGridAdapter sizeAdapter;
    private CardGridAdapter hotAdapter;

    private List<Card> sizeCards;
    private List<Card> hotCards;

    /**
     * Holds the simple class name, which serves as the lookup key for the ad key when loading and
     * as the key passed to releaseAd in onDestroy.
     */
    private String tag = HomeFragment.class.getSimpleName();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        llCustom.setOnClickListener(this);

        // sizeAdapter is only assigned in initData, so this line needs initData to have run first;
        // position indexes sizeCards, the exact list object the adapter was built on.
        sizeAdapter.setOnItemClickListener((itemView, position) -> {
            // Card id 10086 stands for "other specifications" and opens its own page
            if (sizeCards.get(position).getId() == 10086) {
                navigateTo(OtherSpecActivity.class);
            } else {
                openSizeExplain(sizeCards.get(position));
            }
        });

        // Every hot card goes straight to the size explanation screen, with no special id check.
        hotAdapter.setOnItemClickListener((itemView, position) -> openSizeExplain(hotCards.get(position)));
    }

    @Override
    public void initData() {
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3);
        rvHotSize.setHasFixedSize(true);
        rvHotSize.setLayoutManager(gridLayoutManager1);
        rvHotSize.setNestedScrollingEnabled(false);
        // Each grid is fixed at three columns with spacing 2, so for example seven preset cards
        // lay out as two full rows and one card on a third.
        rvHotSize.addItemDecoration(new SpacingDecoration(2));
        sizeCards = new ArrayList<>();
        // The presets are copied into a new list that the adapter and click handler then share.
        sizeCards.addAll(CardPresets.commonSizeList());
        sizeAdapter = new CardGridAdapter(activity, sizeCards, R.layout.item_card_grid);
        rvHotSize.setAdapter(sizeAdapter);

        rvHot.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
        rvHot.setLayoutManager(gridLayoutManager2);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.addItemDecoration(new SpacingDecoration(2));
        hotCards = new ArrayList<>();
        hotCards.addAll(CardPresets.personalCardList());
        hotAdapter = new CardGridAdapter(activity, hotCards, R.layout.item_card_grid);
        rvHot.setAdapter(hotAdapter);

        // Both the banner and the extra ad load are skipped entirely while the reviewing flag is
        // true.
        if(!ConfigManager.getInstance().reviewing) {
            AdManager.getInstance().showBanner(getActivity(), "HomeFragmentBanner", layoutAd);
            // The ad key comes from this fragment's tag, not from the banner name used on the line
            // above.
            String adKey = AdManager.getInstance().getAdKey(tag);
            AdManager.getInstance().loadAd(getActivity(), adKey);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_custom) {
            navigateTo(CustomSizeActivity.class);
        }
    }

    /**
     * The Card travels as a Serializable extra under "cardSize", so the receiving screen must read
     * that exact key.
     */
    private void openSizeExplain(Card card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardSize", card);
        navigateTo(SizeExplainActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs whether or not initData showed any ads; the tag and banner name must match the ones
        // used there.
        AdManager.getInstance().releaseAd(tag);
        AdManager.getInstance().destroyBanner("HomeFragmentBanner");
    }
}
