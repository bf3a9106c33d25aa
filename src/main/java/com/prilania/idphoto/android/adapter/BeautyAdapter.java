/*
 * Binds a list of BeautyEntity items into rows inflated from the layout id passed in. For each
 * position it writes the entity's name into one text view and its bg resource into an image view,
 * using the cached lookups of BaseViewHolder.
 */
package com.prilania.idphoto.android.adapter;

import android.content.Context;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.base.BaseViewHolder;
import com.prilania.idphoto.android.entitys.BeautyEntity;

import java.util.List;

public class BeautyAdapter extends BaseRecyclerAdapter<BeautyEntity> {

    public BeautyAdapter(Context context, List<BeautyEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        holder.setText(R.id.beauty_type_name_view, data.get(position).getName());
        holder.setImageResourceById(R.id.beauty_bg_view, data.get(position).getBg());
    }
}
