/*
 * A RelativeLayout that adds four margins (marginDp passed through DisplayUtils.dpToPx) to both
 * its width and height and centres every visible child. After the children are drawn, it paints
 * grey line segments near each corner, centred labels on the top and bottom edges, and a rotated
 * label along the left edge. onMeasure stores the final size in frameWidth and frameHeight, which
 * onLayout and the draw methods read, so measuring must come first. setTexts swaps the labels and
 * redraws.
 */
package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilania.idphoto.android.util.DisplayUtils;

public class PhotoFrame extends RelativeLayout {

    private Paint linePaint, textPaint;

    private String topText = "",bottomText = "",leftText = "",rightText = "";

    /**
     * frameWidth and frameHeight hold the whole view size set in onMeasure. frameMargin is the
     * inset of the frame lines, the same pixel value onMeasure computes.
     */
    private int frameWidth,frameHeight,frameMargin = 0;
    private int marginDp = 20;
    private int lineWidth = 0;
    private Context context;

    public PhotoFrame(Context context) {
        super(context);

        initPaints(context);
    }
    /**
     * Draws two segments at y = frameMargin: one from the left margin to a fifth of the width, and
     * one from the right margin inward. With width 500, margin 40 and lineWidth 4, they span 40 to
     * 100 and 460 to 396. The baseline puts the text's vertical centre on y = frameMargin +
     * lineWidth, and startX centres it horizontally.
     */
    private void drawTopFrame(Canvas canvas)
    {

        canvas.drawLine(frameMargin, frameMargin, frameWidth /5, frameMargin, linePaint);
        canvas.drawLine(frameWidth - frameMargin, frameMargin, frameWidth -lineWidth- (frameWidth /5), frameMargin, linePaint);

        float txtWidthTop = textPaint.measureText(topText);
        Paint.FontMetrics fmTop = textPaint.getFontMetrics();
        float startX = (frameWidth -txtWidthTop)/2;
        float baseLine = (frameMargin*2 + lineWidth*2)/2 +((fmTop.bottom-fmTop.top)/2 - fmTop.bottom);
        canvas.drawText(topText,startX,baseLine,textPaint);
    }
    /**
     * Mirrors the top edge at y = frameHeight - frameMargin, with the text centred vertically on
     * that line.
     */
    private void drawBottomFrame(Canvas canvas)
    {

        canvas.drawLine(frameMargin, frameHeight - frameMargin, frameWidth /5, frameHeight - frameMargin, linePaint);
        canvas.drawLine(frameWidth - frameMargin, frameHeight - frameMargin, frameWidth -lineWidth- (frameWidth /5), frameHeight - frameMargin, linePaint);

        float txtWidthBottom = textPaint.measureText(bottomText);
        Paint.FontMetrics fmBottom = textPaint.getFontMetrics();
        float startX = (frameWidth - txtWidthBottom)/2;
        float baseLine = (frameHeight*2 - frameMargin*2)/2 +((fmBottom.bottom-fmBottom.top)/2 - fmBottom.bottom);
        canvas.drawText(bottomText,startX,baseLine,textPaint);
        Log.d("PhotoFrame","baseLine："+baseLine);
        Log.d("PhotoFrame",startX+"");
    }
    private void drawLeftFrame(Canvas canvas)
    {
        canvas.drawLine(frameMargin, frameMargin, frameMargin, frameHeight /4, linePaint);
        canvas.drawLine(frameMargin, frameHeight - frameMargin, frameMargin, frameHeight - frameMargin - (frameHeight /4), linePaint);

        float txtWidthLeft = textPaint.measureText(leftText);
        Paint.FontMetrics fmLeft = textPaint.getFontMetrics();

        // 旋转画布以竖向绘制左侧文字
        canvas.rotate(-90);
        // After rotate(-90), this translate makes drawing x run from the bottom of the view to the
        // top and turns drawing y into screen x. The label therefore reads upward, centred along
        // the left edge.
        canvas.translate(-frameHeight,0);
        float baseLine = (frameMargin*2 + lineWidth*2)/2 +((fmLeft.bottom-fmLeft.top)/2 - fmLeft.bottom);
        canvas.drawText(leftText,(frameHeight - txtWidthLeft)/2,baseLine,textPaint);
        // Undoes the translate and then the rotation, in reverse order, so drawRightFrame draws in
        // normal coordinates.
        canvas.translate(frameHeight,0);
        canvas.rotate(90);
    }
    private void drawRightFrame(Canvas canvas)
    {

        canvas.drawLine(frameWidth - frameMargin, frameMargin, frameWidth - frameMargin, frameHeight /4, linePaint);
        canvas.drawLine(frameWidth - frameMargin, frameHeight - frameMargin, frameWidth - frameMargin, frameHeight - frameMargin - (frameHeight /4), linePaint);

        float txtWidthRight = textPaint.measureText(rightText);
        Paint.FontMetrics fmRight = textPaint.getFontMetrics();
    }

    /**
     * super draws the children first, so the frame and labels paint over them.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawTopFrame(canvas);
        drawBottomFrame(canvas);
        drawLeftFrame(canvas);
        drawRightFrame(canvas);
    }

    /**
     * Ignores l, t, r, b and the children's layout rules, and centres each visible child in
     * frameWidth × frameHeight. A 200 × 300 child in a 400 × 500 frame gets left 100, top 100,
     * right 300 and bottom 400.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;

            int cWidth = frameWidth- child.getMeasuredWidth();
            int cHeight = frameHeight - child.getMeasuredHeight();


            child.layout(cWidth / 2, cHeight / 2, frameWidth / 2+ child.getMeasuredWidth() / 2,
                    frameHeight / 2+child.getMeasuredHeight() / 2);
        }
    }

    /**
     * The RelativeLayout is measured first, then 4 × marginPx is added to width and height. Under
     * an AT_MOST height, the height comes from the first child alone, so at least one child must
     * exist. With marginPx 40 and a 300 px child, frameHeight is 460.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int marginPx = DisplayUtils.dpToPx(context, marginDp);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
        {
            View child = getChildAt(0);
            System.out.println("getChildCount" + getChildCount());
            int height = child.getMeasuredHeight();
            System.out.println("heightheight"+height);
            System.out.println("widthwidth"+child.getMeasuredWidth());
            setMeasuredDimension(frameWidth = marginPx * 4 + getMeasuredWidth(),
                    frameHeight = marginPx * 4 + height);
        } else
        {
            frameWidth = marginPx * 4 + getMeasuredWidth();
            frameHeight = marginPx * 4 + getMeasuredHeight();
            setMeasuredDimension(frameWidth, frameHeight);

            frameWidth = getMeasuredWidth();
            frameHeight = getMeasuredHeight();
        }
    }

    public PhotoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints(context);
    }

    /**
     * Both constructors call this, and the context is kept for onMeasure. textPaint gets no
     * colour, so labels use Paint's default black.
     */
    private void initPaints(Context context)
    {
        this.context = context;
        lineWidth = DisplayUtils.dpToPx(context, 2);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#7f7f7f"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setTextSize(16);
        linePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(DisplayUtils.dpToPx(context, 16));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);

        frameMargin = DisplayUtils.dpToPx(context, marginDp);
    }

    /**
     * Only invalidates, without requestLayout, because the measured size does not depend on the
     * labels.
     */
    public void setTexts(String topStr, String bottomStr, String leftStr, String rightStr)
    {
        topText = topStr;
        bottomText = bottomStr;
        leftText = leftStr;
        rightText = rightStr;
        invalidate();
    }
}
