/*
 * Binds each Card into a row showing its name, its icon and a one-line size summary that joins the
 * millimetre and pixel dimensions.
 */
package com.prilania.idphoto.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.base.BaseViewHolder;
import com.prilania.idphoto.android.entitys.Card;

import java.util.List;

public class CardDetailAdapter extends BaseRecyclerAdapter<Card> {

    public CardDetailAdapter(Context context, List<Card> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        Card card = data.get(position);
        // For example, w 35, h 45, wPx 413 and hPx 531 give "35*45mm | 413*531px"; %s prints each
        // getter value as text.
        final String sizeMM = String.format("%s*%s%s", card.getW(), card.getH(), "mm");
        final String sizePX = String.format("%s*%s%s", card.getwPx(), card.gethPx(), "px");
        final String cardInfo = sizeMM + " | " + sizePX;

        TextView nameView = holder.findView(R.id.card_name_view);
        // Horizontal scrolling plus the selected state lets a long name scroll sideways when the
        // text view is set up for marquee, rather than wrapping onto more lines.
        nameView.setHorizontallyScrolling(true);
        nameView.setSelected(true);
        holder.setText(R.id.card_name_view, card.getName());
        holder.setText(R.id.card_size_view, cardInfo);
        holder.setImageResourceById(R.id.card_icon_view, card.getResIcon());
    }
}
