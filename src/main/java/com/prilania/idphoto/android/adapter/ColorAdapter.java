/*
 * Lists background colour swatches as drawables and marks the selected one with a check icon. The
 * highlight follows selectedPosition, which callers change through setSelectedPosition before rows
 * are bound again.
 */
package com.prilania.idphoto.android.adapter;

import android.content.Context;
import android.view.View;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.base.BaseViewHolder;
import com.prilania.idphoto.android.entitys.ColorEntity;

import java.util.List;

public class ColorAdapter extends BaseRecyclerAdapter<ColorEntity> {

    /**
     * Starts at 0, so the first swatch shows as selected before any choice is made.
     */
    private int selectedPosition = 0;

    public ColorAdapter(Context context, List<ColorEntity> colorList, int layoutId) {
        super(context, colorList, layoutId);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        holder.setImageResourceById(R.id.bg_color_view, data.get(position).getBg());
        if(selectedPosition == holder.getAdapterPosition()) {
            holder.findImageView(R.id.item_select_view).setVisibility(View.VISIBLE);
            // Position 2 gets the white check image and every other selected position gets the
            // black one. The choice is tied to the index, not to the colour data, so reordering
            // the list moves it.
            if(selectedPosition == 2) {
                holder.setImageResourceById(R.id.item_select_view, R.mipmap.color_check_item_white);
            } else {
                holder.setImageResourceById(R.id.item_select_view, R.mipmap.color_check_item_black);
            }
        } else {
            holder.findImageView(R.id.item_select_view).setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
