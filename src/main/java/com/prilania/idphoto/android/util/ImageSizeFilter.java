package com.prilania.idphoto.android.util;

import android.content.Context;
import android.graphics.Point;

import com.prilania.idphoto.android.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class ImageSizeFilter extends Filter {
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
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {
            {
                // The returned set holds only GIF.
                add(MimeType.GIF);
            }
        };
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            // Returns null without measuring when needFiltering(context, item) is false.
            return null;
        }

        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Null when both dimensions reach the minimums and item.size is within maxSize; equal values
        // pass.
        if (size.x >= minWidth && size.y >= minHeight && item.size<=maxSize) {
            return null;
        }

        // Otherwise a new IncapableCause with 1 and the formatted error_gif string is returned.
        return new IncapableCause(1,
                context.getString(R.string.error_gif, minWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
    }
}
