/*
 * Wraps one item view and caches child lookups. findView searches the view tree once per id and
 * keeps the result in a SparseArray keyed by that id. setText and setImageResourceById build on it
 * and return the holder so calls can be chained.
 */
package com.prilania.idphoto.android.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder 的实现
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private View convertView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    public View getItemView() {
        return convertView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A miss is stored as null, so an id with no view is searched again on every call.
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    public ImageView findImageView(int imageViewId) {
        return findView(imageViewId);
    }

    public BaseViewHolder setText(int viewId, String content) {
        TextView textView = findView(viewId);
        textView.setText(content);
        return this;
    }

    public BaseViewHolder setImageResourceById(int imageViewId, int resourceId) {
        ImageView imageView = findView(imageViewId);
        imageView.setImageResource(resourceId);
        return this;
    }
}
