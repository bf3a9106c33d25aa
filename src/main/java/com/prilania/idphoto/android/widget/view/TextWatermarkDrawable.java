/*
 * Draws a tiled watermark. Each draw measures the labels, works out a grid step from the widest
 * line and the line spacing, and fills a square that covers the bounds at any rotation with copies
 * of the block. Changing alpha or the colour filter alters the shared paint and asks for a redraw.
 */
package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

/**
 * Transparent drawable that repeats its text lines, as one block, in a grid over its bounds,
 * turned by degrees about the bounds' centre. Meant as a view's foreground.
 */
public class TextWatermarkDrawable extends Drawable {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> labels;
    private int degrees;

    /**
     * @param labels   lines of one block, top to bottom
     * @param degrees  clockwise rotation of the grid
     * @param fontSize text size in sp
     */
    public TextWatermarkDrawable(Context context, List<String> labels, int degrees, int fontSize) {
        this.labels = labels;
        this.degrees = degrees;
        // Fixed translucent grey; a later setAlpha replaces the 120.
        paint.setColor(Color.argb(120, 160, 160, 160));
        // fontSize is taken as sp and turned into pixels with the display metrics, so the text
        // follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float lineHeight = paint.getFontSpacing();
        float maxWidth = 0;
        for (String label : labels) {
            maxWidth = Math.max(maxWidth, paint.measureText(label));
        }
        // Blocks are a text width plus two lines apart across, their height plus two lines down.
        float stepX = maxWidth + lineHeight * 2;
        // Example: a widest line of 100 px and spacing of 20 px give stepX = 140, and two labels
        // give stepY = 20 × 4 = 80.
        float stepY = lineHeight * (labels.size() + 2);
        // A square as wide as the diagonal still covers the bounds once rotated.
        float side = (float) Math.hypot(b.width(), b.height());
        // Example: bounds of 300 × 400 give side 500, so the square runs 250 px each way from the
        // centre and overhangs the bounds.
        float startX = b.centerX() - side / 2;
        float startY = b.centerY() - side / 2;
        canvas.save();
        // The clip is set before rotating, so it stays the unrotated bounds and the overhang is
        // cut off.
        canvas.clipRect(b);
        canvas.rotate(degrees, b.centerX(), b.centerY());
        for (float y = startY; y < startY + side; y += stepY) {
            for (float x = startX; x < startX + side; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    // drawText takes a baseline, so line i sits (i + 1) line heights below y and
                    // the first line hangs below the cell's top.
                    canvas.drawText(labels.get(i), x, y + lineHeight * (i + 1), paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
