/*
 * Binds each Card into a grid cell that shows its name and two size lines, one in millimetres and
 * one in pixels.
 */
package com.prilania.idphoto.android.adapter;

import android.content.Context;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecyclerAdapter;
import com.prilania.idphoto.android.base.BaseViewHolder;
import com.prilania.idphoto.android.entitys.Card;

import java.util.List;

public class CardGridAdapter extends BaseRecyclerAdapter<Card> {

    public CardGridAdapter(Context context, List<Card> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        Card card = data.get(position);
        holder.setText(R.id.card_type_view, card.getName());
        // A card with id 10086 gets no dimensions: the mm line is blanked and the px line shows a
        // fixed list of uses. Both lines are set in each branch, so a recycled cell never keeps
        // text from the card it showed before.
        if (card.getId() == 10086) {
            holder.setText(R.id.card_size_mm_view, "");
            holder.setText(R.id.card_size_px_view, "签证,考试,学生证...");
        } else {
            holder.setText(R.id.card_size_mm_view,
                    String.format("%s*%s%s", card.getW(), card.getH(), "mm"));
            holder.setText(R.id.card_size_px_view,
                    String.format("%s*%s%s", card.getwPx(), card.gethPx(), "px"));
        }
    }
}
