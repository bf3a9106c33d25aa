package com.prilania.idphoto.android.util;

import android.content.Context;
import android.graphics.Point;

import com.prilania.idphoto.android.R;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;

public class ImageSizeFilter extends com.zhihu.matisse.e.a {
    private int minWidth;
    private int minHeight;
    private int maxSize;

    /**
     * Constructor
     *
     * @param minWidth Min width of the image.
     * @param minHeight Min height of the image.
     * @param maxSizeInBytes Max size in bytes of the image.
     */
    public ImageSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        // Kept in bytes; the picker passes 5 * 1024 * 1024 = 5242880.
        maxSize = maxSizeInBytes;
    }

    @Override
    public Set<com.zhihu.matisse.b> a() {
        return new HashSet<com.zhihu.matisse.b>() {
            {
                // The returned set holds only GIF.
                add(com.zhihu.matisse.b.GIF);
            }
        };
    }

    @Override
    public com.zhihu.matisse.internal.entity.b a(Context context, Item item) {
        if (!b(context, item)) {
            // Returns null without measuring when b(context, item) is false.
            return null;
        }

        Point size = com.zhihu.matisse.f.c.d_2.a(context.getContentResolver(), item.a());
        // Null when both dimensions reach the minimums and item.d is within maxSize; equal values
        // pass.
        if (size.x >= minWidth && size.y >= minHeight && item.d<=maxSize) {
            return null;
        }

        // Otherwise a new entity.b with 1 and the formatted error_gif string is returned.
        return new com.zhihu.matisse.internal.entity.b(1,
                context.getString(R.string.error_gif, minWidth, String.valueOf(com.zhihu.matisse.f.c.d_2.a(maxSize))));
    }
}
