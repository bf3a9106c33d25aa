/*
 * setImageBitmap stores the bitmap and computes the fit, deferring through layoutRunnable while
 * the view has no size. onLayout either replays that deferred call or refits after a size change.
 * zoomTo changes only suppMatrix, and every change ends with setImageMatrix of getImageViewMatrix,
 * the product of the two matrices.
 */
package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn through a matrix: a base matrix fits the bitmap into the view (centred, whole
 * bitmap visible), and a zoom matrix on top of it scales about the view centre. Scale 1 is the
 * fitted size.
 */
public class ImageViewTouchBase extends ImageView {

    public interface OnImageReadyListener {
        void onImageReady();
    }

    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only the zoom. Its MSCALE_X is read back as the current scale, so it must always scale
     * x and y alike.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Easing easing = new CubicEasing();
    private Bitmap bitmap;
    /**
     * Set while a bitmap waits for the view's first layout; onLayout posts it.
     */
    private Runnable layoutRunnable;

    public ImageViewTouchBase(Context context) {
        super(context);
        // The MATRIX scale type makes ImageView draw through setImageMatrix instead of its own
        // scaling.
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap fitted into the view at scale 1. The listener runs once the fit is applied:
     * at once when the view has a size, else after its next layout. The view must not be GONE
     * until then, or it never gets a size.
     */
    public void setImageBitmap(final Bitmap bitmap, final OnImageReadyListener listener) {
        this.bitmap = bitmap;
        // The drawable is set at once, even while the fit waits for layout.
        super.setImageBitmap(bitmap);
        // There is no size before the first layout, so the call is stored and replayed from
        // onLayout with the same bitmap and listener.
        if (getWidth() <= 0 || getHeight() <= 0) {
            layoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // Re-entering this method runs the size check again; a bitmap set before
                    // layout replaces any earlier pending call.
                    setImageBitmap(bitmap, listener);
                }
            };
            return;
        }
        // Clearing the pending call keeps an older deferred bitmap from overwriting this one after
        // layout.
        layoutRunnable = null;
        fitBitmap();
        // A new bitmap always starts unzoomed.
        suppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
        if (listener != null) {
            listener.onImageReady();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable r = layoutRunnable;
        if (r != null) {
            layoutRunnable = null;
            // Posted rather than run directly, so the replay happens after the current layout pass
            // has finished.
            post(r);
        } else if (changed && bitmap != null) {
            // A new view size refits the bitmap and keeps the zoom.
            fitBitmap();
            setImageMatrix(getImageViewMatrix());
        }
    }

    private void fitBitmap() {
        // Example: a 600 by 400 bitmap in a 300 by 300 view scales by min(300/600, 300/400) = 0.5
        // to 300 by 200, and moves down 50 to centre it.
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    /**
     * Smallest zoom: the whole bitmap fitted into the view.
     */
    public float getMinScale() {
        // A constant: nothing here computes another lower bound, and zoomTo does not clamp to it.
        return 1f;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Valid because zoomTo only applies equal x and y factors and reset gives 1.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Zooms about the view centre from the current scale to scale over durationMs, eased with
     * CubicEasing; one step every 16 ms on the UI thread.
     */
    public void zoomTo(float scale, final float durationMs) {
        final float centerX = getWidth() / 2f;
        final float centerY = getHeight() / 2f;
        // A duration of zero or less applies the target scale in one step.
        if (durationMs <= 0) {
            zoomTo(scale, centerX, centerY);
            return;
        }
        final float oldScale = getScale();
        // The start scale and the delta are taken once, so the animation runs from the scale at
        // call time.
        final float deltaScale = scale - oldScale;
        final long startTime = SystemClock.uptimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                // Clamped so that the final frame is computed at exactly durationMs.
                float currentMs = Math.min(durationMs, SystemClock.uptimeMillis() - startTime);
                float step = (float) easing.easeOut(currentMs, 0, deltaScale, durationMs);
                zoomTo(oldScale + step, centerX, centerY);
                if (currentMs < durationMs) {
                    // Steps are re-posted every 16 ms until the full duration has passed.
                    postDelayed(this, 16);
                }
            }
        });
    }

    private void zoomTo(float scale, float centerX, float centerY) {
        // Turns the absolute target into a relative factor applied about the centre. Example:
        // going from scale 1.5 to 3 gives delta 2.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * A new matrix mapping bitmap pixels to view coordinates (fit, then zoom).
     */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        // postConcat applies the zoom after the fit, so it scales fitted view coordinates around
        // the view centre.
        matrix.postConcat(suppMatrix);
        return matrix;
    }
}
