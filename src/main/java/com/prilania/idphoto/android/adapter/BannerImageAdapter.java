/*
 * Supplies the pages of a banner carousel, one DataBean per page, each shown as the drawable named
 * by its imageRes. onCreateHolder builds the view in code with no layout file, and onBindView only
 * swaps the image resource, so any holder can be reused for any item.
 */
package com.prilania.idphoto.android.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.idphoto.android.entitys.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<DataBean, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT both ways makes the image fill the banner page, and CENTER_CROP scales it
        // to cover the page and trims the overflow instead of leaving empty bands.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }


    @Override
    public void onBindView(BannerViewHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        /**
         * The ImageView is itself the item view, so binding needs no findViewById lookup.
         */
        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
