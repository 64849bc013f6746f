// Stand-in for Android-PickerView's WheelView (not served by Maven Central): a column of items showing the selected one between its neighbours; a tap above or below moves the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import wheel.picker.data.PickerViewData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class WheelView extends View {
    private final List<Object> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private IntConsumer listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setItems(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        current = Math.max(0, Math.min(current, items.size() - 1));
        invalidate();
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(IntConsumer listener) {
        this.listener = listener;
    }

    private String text(int index) {
        if (index < 0 || index >= items.size()) return "";
        Object item = items.get(index);
        return item instanceof PickerViewData ? ((PickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / 3f, x = getWidth() / 2f;
        for (int row = 0; row < 3; row++) {
            paint.setColor(row == 1 ? 0xff333333 : 0xffaaaaaa);
            canvas.drawText(text(current + row - 1), x, rowHeight * row + rowHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /**
     * Only a tap moves the selection, one row up or down; dragging and flinging do nothing here,
     * unlike the library's wheel, which scrolls with the finger and settles on the nearest item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !items.isEmpty()) {
            int step = event.getY() < getHeight() / 3f ? -1 : event.getY() > getHeight() * 2 / 3f ? 1 : 0;
            int next = Math.max(0, Math.min(current + step, items.size() - 1));
            if (next != current) {
                current = next;
                invalidate();
                if (listener != null) listener.accept(current);
            }
        }
        return true;
    }
}
