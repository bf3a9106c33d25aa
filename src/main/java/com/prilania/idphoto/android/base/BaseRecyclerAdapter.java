/*
 * Gives the list adapters one shared frame: a subclass passes a context, its item list and a
 * layout id, and supplies only onBindItem. onCreateViewHolder inflates that layout into a
 * BaseViewHolder and attaches this adapter as click handler when listeners exist. onBindViewHolder
 * stores the position as the item view's tag before calling onBindItem, and onClick and
 * onLongClick read that tag back to report which item was touched. Listeners must be set before
 * views are created, since only views inflated afterwards get the handlers.
 */
package com.prilania.idphoto.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements View.OnLongClickListener, View.OnClickListener {

    private OnItemClickListener itemClickListener; // item点击事件
    private OnItemLongClickListener longClickListener; // item长按事件
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * The constructor keeps this list by reference, so subclasses and the caller share it; a null
     * list yields zero items.
     */
    protected List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
    }

    /**
     * 设置item点击监听事件
     *
     * @param listener 点击监听事件对象
     */
    public BaseRecyclerAdapter<T> setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The tag is rewritten each time a recycled view is bound, so the position that onClick
        // and onLongClick read back names the item now shown.
        holder.getItemView().setTag(position);
        onBindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = (int) v.getTag();
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, position);
            // Returning true consumes the long press; with no listener, false lets the event pass
            // on.
            return true;
        }
        return false;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent still
        // supplies layout params for the layout's root.
        View view = inflater.inflate(layoutId, viewGroup, false);
        if (itemClickListener != null) view.setOnClickListener(this);
        if (longClickListener != null) view.setOnLongClickListener(this);
        return new BaseViewHolder(view);
    }

    /**
     * 绑定item视图
     */
    public abstract void onBindItem(BaseViewHolder holder, int position);

    /**
     * 点击事件监听器
     */
    public interface OnItemClickListener {

        /**
         * item点击回调
         */
        void onItemClick(View view, int position);
    }

    /**
     * 长按监听器
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(View view, int position);
    }
}
