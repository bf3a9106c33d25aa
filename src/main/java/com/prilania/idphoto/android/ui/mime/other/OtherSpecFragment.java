/*
 * One page of the other-spec pager: a vertical list of card presets chosen by an integer type,
 * where tapping a row opens SizeExplainActivity with that Card. The type goes into the fragment
 * arguments at construction and is read back by loadCards, which initData calls before building
 * the adapter over the cards list. Types 0 to 3 each pick their own preset list, and any other
 * value gets the certificate list.
 */
package com.prilania.idphoto.android.ui.mime.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseFragment;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.adapter.CardDetailAdapter;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.exception.CardPresets;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;

import java.util.ArrayList;
import java.util.List;

public class OtherSpecFragment extends BaseFragment {
    @BindView(R.id.mRv)
    RecyclerView mRv;

    /**
     * The adapter reads this list and the click handler indexes it, so an adapter position maps
     * straight to a Card here.
     */
    protected List<Card> cards = new ArrayList<>();
    private int type;

    /**
     * The lint suppression covers the constructor with an argument; a page rebuilt through the
     * no-argument constructor keeps type at 0 until loadCards reads the arguments.
     */
    @SuppressLint("ValidFragment")
    public OtherSpecFragment(int type) {
        this.type = type;
        // Kept in the arguments, which the system hands back when it recreates the page.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /** Used by the system to recreate the page; the type comes back from the arguments. */
    public OtherSpecFragment() {
    }

    public static OtherSpecFragment newInstance(int index) {
        return new OtherSpecFragment(index);
    }

    // Loads the card presets that belong to this page's tab
    private void loadCards() {
        // Read from the arguments rather than trusting the field, because after recreation only
        // the arguments still hold the type.
        type = getArguments().getInt("type");
        // Replaces the list, since initData runs again each time the page's view is made anew.
        cards.clear();
        if (type == 0) {
            cards.addAll(CardPresets.idCardList());
        }else if(type==1){
            cards.addAll(CardPresets.examCardList());
        } else if (type == 2) {
            cards.addAll(CardPresets.photoSizeList());
        } else if(type==3){
            cards.addAll(CardPresets.visaCardList());
        }else{
            cards.addAll(CardPresets.certificateList());
        }
    }

    CardDetailAdapter adapter;

    @Override
    public void initData() {
        loadCards();
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(llm);
        adapter = new CardDetailAdapter(mContext, cards, R.layout.item_card_other);
        mRv.setAdapter(adapter);
        // The tapped Card travels as a Serializable under the "cardSize" key.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("cardSize",cards.get(position));
                navigateTo(SizeExplainActivity.class,bundle);
            }

        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain the RecyclerView with id mRv that the binding class looks up.
        return R.layout.layout_rv;
    }
}
