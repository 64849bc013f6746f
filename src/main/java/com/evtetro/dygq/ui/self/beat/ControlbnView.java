/*
 * Draws a grid of eight time-signature buttons (2/4 to 12/8) centered on a background bitmap, and
 * reports which one the user taps. The constructor reads the spacing dimensions, loads the
 * background and lays out the eight squares from the bitmap's size, in that order. onDraw paints
 * the background, then the square outlines with the selected one filled, then the labels. The
 * selection is held as a numerator (beat) and a power-of-two exponent (noteIndex). setBN sets it
 * from outside, and a completed tap within one square parses that square's label and sends it to
 * the OnChooseListener.
 */
package com.evtetro.dygq.ui.self.beat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evtetro.dygq.R;

public class ControlbnView extends View {
    private Bitmap bgBitmap;
    /**
     * Width and height of the background bitmap; they also become the view's measured size.
     */
    private double maxwidth;
    private double maxheight;
    /**
     * p8 is the gap between squares and p5 is the corner radius of each rounded square.
     */
    private int p8;
    private int p5;
    /**
     * Entry i is the hit and draw area for label bns[i]: the top row holds 2/4 to 5/4 and the
     * bottom row holds 3/8 to 12/8.
     */
    private RectF[] btns;
    /**
     * Square under the last ACTION_DOWN, or -1 when the press missed every square; ACTION_UP reads
     * it.
     */
    private int index;
    private String[] bns = {"2/4", "3/4", "4/4", "5/4", "3/8", "7/8", "6/8", "12/8"};
    /**
     * Exponent of the lower number: 2 means quarter notes ("/4") and 3 means eighths ("/8").
     */
    int noteIndex = 0;
    int beat = 0;

    /**
     * 初始化
     */
    public ControlbnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initSize reads p8 and bgBitmap, so it must run after both initParams and initBitmap.
        initParams();
        initBitmap();
        initSize();
        postInvalidate();
    }

    /**
     * 初始化尺寸
     */
    private void initSize() {
        maxwidth = bgBitmap.getWidth();
        maxheight = bgBitmap.getHeight();
        // Each square's side is the bitmap width divided by 5.5; a 550-pixel-wide bitmap gives
        // 100-pixel squares.
        int width = (int) (maxwidth / 5.5);
        double cx = maxwidth / 2 - p8 / 2;
        double cy = maxheight / 2 - p8 / 2;
        // Four columns span 4*width + 3*p8, and starting two widths plus one gap left of cx
        // centers them. With width 100, p8 10 and a width of 550, x1..x4 are 60, 170, 280, 390 and
        // the right edge is 490, centered on 275.
        int x1 = (int) (cx - width - p8 - width);
        int x2 = x1 + width + p8;
        int x3 = x2 + width + p8;
        int x4 = x3 + width + p8;
        // Two rows span 2*width + p8, and starting one width above cy centers them on maxheight/2.
        int y1 = (int) (cy - width);
        int y2 = y1 + width + p8;
        btns = new RectF[]{
                getRect(x1, y1, width),
                getRect(x2, y1, width),
                getRect(x3, y1, width),
                getRect(x4, y1, width),
                getRect(x1, y2, width),
                getRect(x2, y2, width),
                getRect(x3, y2, width),
                getRect(x4, y2, width),
        };

    }

    /**
     * 根据左上角的点和宽度获取Rect
     */
    private RectF getRect(int left, int top, int width) {
        RectF rect = new RectF();
        rect.left = left;
        rect.right = left + width;
        rect.top = top;
        rect.bottom = top + width;
        return rect;
    }

    /**
     * 初始化bitmap
     */
    private void initBitmap() {
        bgBitmap = ((BitmapDrawable) (getContext().getResources()).getDrawable(R.drawable.bg_show)).getBitmap();
    }

    /**
     * 初始化一些数据
     */
    private void initParams() {
        p8 = (int) getResources().getDimension(R.dimen.p8);
        p5 = (int) getResources().getDimension(R.dimen.p5);
    }

    /**
     * 绘制背景
     */
    private void drawBg(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        Matrix bgmatrix = new Matrix();
        canvas.drawBitmap(bgBitmap, bgmatrix, paint);
    }

    /**
     * 绘制数字方块
     */
    private void drawsqure(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#1c171a"));
        for(int i = 0;i<8;i++){
            RectF rectF = btns[i];
            canvas.drawRoundRect(rectF,p5,p5,paint);


            // The selected square is the one whose label matches beat/2^noteIndex; for example
            // beat 3 with noteIndex 3 builds "3/8", which is index 4. The fill is drawn after the
            // outline, so it covers it.
            if(bns[i].equals(beat+"/"+(int) Math.pow(2,noteIndex))){
                Paint paint1 = new Paint();
                paint1.setStrokeWidth(3);
                paint1.setStyle(Paint.Style.FILL);
                paint1.setAntiAlias(true);
                paint1.setDither(true);
                paint1.setColor(Color.parseColor("#392f2b"));
                rectF = new RectF(btns[i].left,btns[i].top,btns[i].right,btns[i].bottom);
                canvas.drawRoundRect(rectF,p5,p5,paint1);
            }
        }
    }

    /**
     * 绘制节拍文字
     */
    private void drawBeatNote(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#1c171a"));
        paint.setTextSize(getResources().getDimension(R.dimen.sp25));

        for (int i = 0; i < 8; i++) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Horizontal center of the square minus half the measured label width.
            float baseX = btns[i].left / 2 + btns[i].right / 2 - paint.measureText(bns[i]) / 2;
            // fontMetrics.top is negative, so this places the text box, with height bottom - top,
            // in the middle of the square and then shifts down to the baseline.
            float baseY = btns[i].top + (btns[i].bottom - btns[i].top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            //判断选中的
            if (bns[i].equals(beat+"/"+(int) Math.pow(2,noteIndex))) {
                Paint paint1 = new Paint();
                paint1.setStrokeWidth(4);
                paint1.setStyle(Paint.Style.FILL);
                paint1.setAntiAlias(true);
                paint1.setDither(true);
                paint1.setColor(Color.parseColor("#d2d5d5"));
                paint1.setTextSize(getResources().getDimension(R.dimen.sp25));
                canvas.drawText(bns[i],baseX,baseY,paint1);
            }else{
                canvas.drawText(bns[i], baseX, baseY, paint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBg(canvas);
        drawsqure(canvas);
        drawBeatNote(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always takes the background bitmap's pixel size.
        setMeasuredDimension((int) maxwidth, (int) maxheight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remember which square the press started on, or -1 when none.
                index = getOnIndex(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the release is inside the same square as the press, so
                // sliding off cancels it. isOn rejects -1 before it indexes btns.
                if (isOn(index, event.getX(), event.getY())) {
                    if (listener != null) {
                        String bsName = bns[index];
                        String[] st = bsName.split("/");
                        // The label is parsed only when a listener is set, and beat and noteIndex
                        // change here without a redraw.
                        beat = Integer.valueOf(st[0]);
                        // The denominator becomes its exponent: 4 gives 2 and 8 gives 3, both
                        // within the 0..5 range checked next.
                        noteIndex = changeNindex(Integer.valueOf(st[1]));
                        if(noteIndex<0||noteIndex>5){
                            break;
                        }else{
                            listener.onChoose(beat,noteIndex);
                        }
                    }

                }
                break;
        }
        // Returning true for every event keeps ACTION_DOWN consumed, so the matching ACTION_UP
        // reaches this view.
        return true;
    }


    /**
     * Returns the exponent i in 0..5 with 2^i equal to noteName (for example 8 gives 3), or -1
     * when noteName is not a power of two up to 32.
     */
    private int changeNindex(int noteName) {
        for (int i = 0; i <= 5; i++) {
            int nName = (int) Math.pow(2, i);
            if (noteName == nName) {
                return i;
            }
        }
        return -1;
    }

    public interface OnChooseListener {
        void onChoose(int beat, int noteIndex);
    }

    OnChooseListener listener;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.listener = onChooseListener;
    }

    /**
     * 通过点判断id
     */
    private int getOnIndex(float x, float y) {
        for (int i = 0; i < 8; i++) {
            // The edges are inclusive and the first match wins; with a positive p8 gap the squares
            // do not overlap.
            if (x >= btns[i].left &&
                    x <= btns[i].right &&
                    y >= btns[i].top &&
                    y <= btns[i].bottom) {
                return i;

            }
        }
        return -1;
    }

    /**
     * 通过点和索引判断
     */
    private boolean isOn(int index, float x, float y) {
        boolean isOn;
        // The range check comes before the btns access because index may be -1 from a press that
        // missed every square.
        isOn = index >= 0 &&
                index < 8 &&
                x >= btns[index].left &&
                x <= btns[index].right &&
                y >= btns[index].top &&
                y <= btns[index].bottom;
        return isOn;
    }

    /**
     * noteIndex is the exponent, not the denominator: setBN(6, 3) highlights "6/8". invalidate
     * redraws on the next frame.
     */
    public void setBN(int beat, int noteIndex) {
        this.beat = beat;
        this.noteIndex = noteIndex;
        invalidate();
    }

}
