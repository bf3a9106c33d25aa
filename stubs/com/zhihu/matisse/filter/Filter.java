// Stand-in for the Matisse picker library (com.zhihu.matisse): a check applied to each picture.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The types this filter judges. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null when the item is accepted, else the reason for refusing it. */
    public abstract IncapableCause filter(Context context, Item item);

    /** True when the item's mime type is one of constraintTypes(). */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            // Matches the exact type string, while the library checks the type against the item's
            // content Uri.
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
