/*
 * Shows result photos, with Glide loading each PKDataBean's idPhotoImage path into the item's
 * image view.
 */
package com.prilania.idphoto.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.base.BaseViewHolder;
import com.prilania.idphoto.android.entitys.result.PKDataBean;

import java.util.List;

public class PhotoResultAdapter extends BaseRecyclerAdapter<PKDataBean> {


    private Context context;

    public PhotoResultAdapter(Context context, List<PKDataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        String imagePath = data.get(position).getIdPhotoImage();
        ImageView imageView = (ImageView) holder.findView(R.id.clothes_image_view);
        // skipMemoryCache(true) keeps these images out of Glide's in-memory cache, so each bind
        // loads from the path or the disk cache rather than from a bitmap held in memory.
        Glide.with(context).load(imagePath).skipMemoryCache(true).into(imageView);
    }
}
