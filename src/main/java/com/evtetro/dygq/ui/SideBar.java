/*
 * Splits its height into equal cells, one per string from setDataResource, draws each centred in
 * its cell and maps touch Y back to a cell index. selected is the highlighted cell, red while the
 * finger is down and reset to -1 on release; the callback fires only when the finger enters a new
 * cell.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index: draws the given section titles top to bottom and reports the one under
 * the finger.
 */
public class SideBar extends View {

    public interface OnStrSelectCallBack {
        void onStrSelect(int index, String selectStr);
    }

    private String[] letters = new String[0];
    private OnStrSelectCallBack callBack;
    private int selected = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataResource(String[] data) {
        // A null array becomes empty, which onDraw and onTouchEvent treat as nothing to draw or
        // touch.
        letters = data == null ? new String[0] : data;
        selected = -1;
        invalidate();
    }

    public void setOnStrSelectCallBack(OnStrSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0)
            return;
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selected ? Color.RED : Color.GRAY);
            // Subtracting the mean of ascent and descent moves the baseline so glyphs sit centred
            // on the cell middle: with height 260 and 26 strings, cell 3 is centred at y 35.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0 || getHeight() == 0)
            return super.onTouchEvent(event);
        // Clamping keeps drags past either end on the end cells: y 137 on a 260-tall bar of 26
        // gives 13.7, so index 13; y -20 gives -2, clamped to 0.
        int index = Math.max(0, Math.min(letters.length - 1, (int) (event.getY() / getHeight() * letters.length)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (callBack != null)
                        callBack.onStrSelect(index, letters[index]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
        }
        return true;
    }
}
