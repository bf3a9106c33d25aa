/*
 * Shows clothing choices as a selectable list, each with a picture and a name. The picture comes
 * from an app asset when the item has a source path, otherwise from a drawable resource. The
 * caller records the chosen row through setSelectedPosition, and the highlight appears only when
 * rows are bound again, because that setter does not trigger a rebind itself.
 */
package com.prilania.idphoto.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.base.BaseViewHolder;
import com.prilania.idphoto.android.entitys.ClothesEntity;

import java.util.List;

public class ClothesAdapter extends BaseRecyclerAdapter<ClothesEntity> {

    /**
     * -1 matches no adapter position, so nothing is highlighted until a choice is set.
     */
    private int selectedPosition = -1;
    private Context context;

    public ClothesAdapter(Context context, List<ClothesEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        String url = data.get(position).getSrcId();
        if(!TextUtils.isEmpty(url)) {
            Glide.with(context).load(Uri.parse("file:///android_asset/" + data.get(position).getSrcId())).into((ImageView) holder.findView(R.id.clothes_image_view));
        } else {
            holder.setImageResourceById(R.id.clothes_image_view, data.get(position).getBg());
        }
        holder.setText(R.id.card_name_view, data.get(position).getName());

        // Both branches set the icon visibility and the background, so a recycled row drops the
        // highlight of the item it showed before.
        if(selectedPosition == holder.getAdapterPosition()) {
            holder.findImageView(R.id.clothes_select_icon_view).setVisibility(View.VISIBLE);
            holder.findView(R.id.clothes_item_layout).setBackgroundResource(R.drawable.clothes_shape_bg_item_select);
        } else {
            holder.findImageView(R.id.clothes_select_icon_view).setVisibility(View.GONE);
            holder.findView(R.id.clothes_item_layout).setBackgroundResource(R.drawable.clothes_shape_bg_item_normal);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
