/*
 * Holds one sticker's drawing state and keeps its bitmap matrix, unrotated bounds, rotation and
 * button rectangles in step. A drag of the body calls updatePosition, which shifts everything by
 * the same offset. A drag of the rotate button calls updateRotateAndScale, which changes the
 * matrix about the bounds' centre, resizes bounds, adds to rotateAngle and rebuilds the buttons.
 * draw reads these same fields, so a change to any of them must go through these methods or the
 * frame, buttons and bitmap drift apart.
 */
package com.prilania.idphoto.android.widget.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.prilania.idphoto.android.util.GeometryUtils;

/**
 * One sticker of a StickerView, all in view coordinates: matrix draws bitmap, bounds is the
 * sticker's rectangle before its rotation of rotateAngle degrees (clockwise, about the bounds'
 * centre), and deleteRect and rotateRect are the buttons on its rotated top-left and bottom-right
 * corners.
 */
public class StickerItem {
    /**
     * Side of the square delete and rotate buttons, in px.
     */
    private static final int BUTTON_SIZE = 48;

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    /**
     * Left null here, so it must be set before any method runs. It stays axis-aligned; the turn is
     * kept apart in rotateAngle.
     */
    public RectF bounds;
    public RectF deleteRect = new RectF();
    public RectF rotateRect = new RectF();
    /**
     * Degrees summed over every gesture and never wrapped, so four quarter turns leave 360.
     */
    public float rotateAngle;
    public boolean isSelected;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Centres each button on its unrotated corner, then turns it about the bounds' centre by
     * rotateAngle through GeometryUtils.rotateRect. It must run after bounds and rotateAngle have
     * both been updated.
     */
    private void updateButtons() {
        float half = BUTTON_SIZE / 2f;
        deleteRect.set(bounds.left - half, bounds.top - half, bounds.left + half, bounds.top + half);
        rotateRect.set(bounds.right - half, bounds.bottom - half, bounds.right + half, bounds.bottom + half);
        GeometryUtils.rotateRect(deleteRect, bounds.centerX(), bounds.centerY(), rotateAngle);
        GeometryUtils.rotateRect(rotateRect, bounds.centerX(), bounds.centerY(), rotateAngle);
    }

    /**
     * Moves the sticker and its buttons by (dx, dy).
     */
    public void updatePosition(float dx, float dy) {
        // A pure translation changes neither size nor angle, so the buttons are shifted rather
        // than rebuilt.
        matrix.postTranslate(dx, dy);
        bounds.offset(dx, dy);
        deleteRect.offset(dx, dy);
        rotateRect.offset(dx, dy);
    }

    /**
     * The finger moved from (oldX, oldY) by (dx, dy): the sticker turns and scales about its
     * centre by the change in the finger's angle and distance from that centre.
     */
    public void updateRotateAndScale(float oldX, float oldY, float dx, float dy) {
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        float x1 = oldX - cx;
        float y1 = oldY - cy;
        float x2 = x1 + dx;
        float y2 = y1 + dy;
        float len1 = (float) Math.hypot(x1, y1);
        float len2 = (float) Math.hypot(x2, y2);
        // A point on the centre has no direction, and len1 of zero would make the scale divide by
        // zero, so such a move is skipped.
        if (len1 == 0 || len2 == 0) {
            return;
        }
        // Example: with centre (100, 100), a finger at (130, 100) moved by (30, 0) gives x1 = 30
        // and x2 = 60, so scale is 2 and angle is 0. From (150, 100) moved by (-50, 50), both
        // lengths are 50, so scale is 1 and angle is 90.
        float scale = len2 / len1;
        float angle = (float) Math.toDegrees(Math.atan2(y2, x2) - Math.atan2(y1, x1));
        // Both steps share one pivot and the scale is uniform, so their order does not change the
        // result.
        matrix.postScale(scale, scale, cx, cy);
        matrix.postRotate(angle, cx, cy);
        GeometryUtils.scaleRect(bounds, scale);
        rotateAngle += angle;
        updateButtons();
    }

    /**
     * Draws the bitmap; a selected sticker also gets its frame, a red delete and a white rotate
     * button.
     */
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (!isSelected) {
            return;
        }
        // The paint is shared by all three shapes, so style and colour are set anew before each
        // one.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.save();
        // bounds is kept unrotated, so the canvas is turned to draw the frame. restore comes
        // before the buttons because their rectangles already sit at rotated positions.
        canvas.rotate(rotateAngle, bounds.centerX(), bounds.centerY());
        canvas.drawRect(bounds, paint);
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(deleteRect.centerX(), deleteRect.centerY(), BUTTON_SIZE / 2f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(rotateRect.centerX(), rotateRect.centerY(), BUTTON_SIZE / 2f, paint);
    }
}
