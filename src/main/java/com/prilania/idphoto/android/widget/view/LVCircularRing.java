/*
 * Both paints share one oval that onDraw computes from the current size. startAngle is the only
 * animated state: the ValueAnimator writes it and invalidates, and onDraw then draws a 100 degree
 * arc from that angle over the faint ring.
 */
package com.prilania.idphoto.android.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: a faint full ring with a brighter arc that turns once a second between
 * startAnim and stopAnim.
 */
public class LVCircularRing extends View {
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float startAngle = 0;
    private ValueAnimator animator;

    public LVCircularRing(Context context) {
        super(context);
        initPaints();
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        ringPaint.setStyle(Paint.Style.STROKE);
        // Alpha 100 of 255 makes the full ring a see-through white under the solid arc.
        ringPaint.setColor(Color.argb(100, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        // Round caps extend each end of the arc by half the stroke width.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fills the smaller side, its stroke a tenth of that side.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke because strokes are centred on the path. Example: a
        // 200 by 100 view gives size 100, stroke 10 and an oval from (55, 5) to (145, 95), so the
        // drawn ring spans exactly 50 to 150 by 0 to 100.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The arc is 100 degrees long, starting at startAngle measured clockwise from the three
        // o'clock position.
        canvas.drawArc(oval, startAngle, 100, false, arcPaint);
    }

    /**
     * Starts turning the arc; a running animation is restarted.
     */
    public void startAnim() {
        // Cancelling first keeps two animators from writing startAngle at once.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        // Repeats until stopAnim cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Stops the arc where it is; does nothing when not running.
     */
    public void stopAnim() {
        if (animator != null) {
            // cancel leaves startAngle at its last value, so the arc stays drawn at that angle.
            animator.cancel();
            animator = null;
        }
    }
}
