/*
 * Draws StickerItem objects kept in an insertion-ordered map and edits them with one pointer. On
 * ACTION_DOWN, each item is tested against its delete area, its rotate area and its rotated body,
 * which sets state and the selected item. ACTION_MOVE then drags or rotates and scales the
 * selected item by the movement since lastX/lastY, and UP or CANCEL returns to idle. getBank
 * returns the live map that onDraw iterates.
 */
package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilania.idphoto.android.util.GeometryUtils;

import java.util.LinkedHashMap;

public class StickerView extends View {
    /**
     * MOVE and ROTATE last until UP or CANCEL. DELETE is set during ACTION_DOWN and reset there
     * when the removal goes ahead.
     */
    private static int STATE_IDLE = 0;
    private static int STATE_MOVE = 1;
    private static int STATE_DELETE = 2;
    private static int STATE_ROTATE = 3;
    private int state;
    private Paint paint = new Paint();
    /**
     * Insertion order is the draw order, so later entries paint over earlier ones.
     */
    private LinkedHashMap<Integer, StickerItem> bank;


    public StickerView(Context context) {
        super(context);
        bank = new LinkedHashMap<>();
        touchPoint = new Point(0, 0);
        initView(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bank = new LinkedHashMap<>();
        touchPoint = new Point(0, 0);
        initView(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bank = new LinkedHashMap<>();
        touchPoint = new Point(0, 0);
        initView(context);
    }

    private void initView(Context context) {
        state = STATE_IDLE;
        paint.setColor(Color.RED);
        paint.setAlpha(100);
    }

    /**
     * Holds the pointer position from the last DOWN or MOVE, so each MOVE applies only the change
     * since then.
     */
    private float lastX;
    private float lastY;

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Integer key : bank.keySet()) {
            bank.get(key).draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }



    // 将触摸点按贴纸的旋转角度反向旋转后，再判断是否落在贴纸区域内
    private boolean containsTouch(StickerItem item, float x, float y) {
        // touchPoint is a shared scratch point overwritten on each call; the int cast drops
        // fractions before the inverse rotation.
        touchPoint.set((int) x, (int) y);
        GeometryUtils.rotatePoint(touchPoint, item.bounds.centerX(), item.bounds.centerY(), -item.rotateAngle);
        RectF bounds = item.bounds;
        return bounds.contains(touchPoint.x, touchPoint.y);
    }

    private Point touchPoint;

    /**
     * Holds the one item with isSelected true, or null; each new selection first clears the flag
     * on the old one.
     */
    private StickerItem selected;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        int deleteKey = -1;
        // Masking drops the pointer index bits, so only the action kind is switched on.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // There is no break, so every item is tested and, with overlaps, the last match in
                // map order decides selected and state. A delete hit on a later item overrides an
                // earlier move or rotate, and the reverse also holds.
                for (Integer key : bank.keySet()) {
                    StickerItem item = bank.get(key);
                    if (item.deleteRect.contains(x, y)) {
                        deleteKey = key;
                        state = STATE_DELETE;
                        continue;
                    }
                    if (item.rotateRect.contains(x, y)) {
                        if (selected != null) {
                            selected.isSelected = false;
                        }
                        selected = item;
                        selected.isSelected = true;

                        state = STATE_ROTATE;
                        lastX = x;
                        lastY = y;
                        res = true;
                        continue;
                    }
                    if (containsTouch(item, x, y)) {
                        if (selected != null) {
                            selected.isSelected = false;
                        }
                        selected = item;
                        selected.isSelected = true;

                        state = STATE_MOVE;
                        lastX = x;
                        lastY = y;
                        res = true;
                    }

                }

                // A DOWN that neither View nor any item handled clears the selection; state is
                // idle here because UP or CANCEL reset it.
                if (!res && selected != null && state == STATE_IDLE) {
                    selected.isSelected = false;
                    selected = null;
                    invalidate();
                }
                // Removal needs a positive key, since deleteKey starts at -1 and the test is > 0.
                if (deleteKey > 0 && state == STATE_DELETE) {
                    bank.remove(deleteKey);

                    state = STATE_IDLE;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_MOVE) {
                    float dX = x - lastX;
                    float dY = y - lastY;
                    if (selected != null) {
                        selected.updatePosition(dX, dY);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                } else if (state == STATE_ROTATE) {
                    float dX = x - lastX;
                    float dY = y - lastY;
                    if (selected != null) {
                        selected.updateRotateAndScale(lastX, lastY, dX, dY);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                }
                res = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selection survives the end of a gesture; only state is reset.
                state = STATE_IDLE;
                res = false;
                break;
        }
        return res;
    }
}
