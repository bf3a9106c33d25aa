/*
 * Adds only the two standard view constructors; the one taking AttributeSet is what layout
 * inflation uses. All fitting, matrix and zoom behaviour comes from ImageViewTouchBase.
 */
package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The editing screen's photo view (id iv_main_image). It adds no touch handling to
 * ImageViewTouchBase, as nothing in the app zooms by gesture.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
