/*
 * Holds a beat count and a note index and draws them as the signature beat/2^note, between two
 * pairs of minus and plus labels. A tap counts only when the finger goes down and comes up in the
 * same fifth of the width. onCell then applies a clamped step through the setters, which redraw
 * the view, and reports the new value to the listener. Taps do nothing until a listener is set,
 * and values passed to the setters from outside are not clamped.
 */
package com.evtetro.dygq.ui.self.beat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evtetro.dygq.R;

/**
 * Beat and note stepper drawn over bg_beat_note, in five equal cells: note −, note +, the
 * signature (tap to open the picker), beat −, beat +. The view takes the bitmap's size.
 */
public class CandSView extends View {
    /**
     * The note index runs from 0 to 5, so the shown denominator runs from 1 to 32. The beat runs
     * from 1 to 12.
     */
    private static final int MAX_NOTE = 5, MIN_BEAT = 1, MAX_BEAT = 12;
    private final Bitmap bgBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Package-private state that starts as 4/4, since 2^2 = 4.
     */
    int beat = 4, noteIndex = 2;
    /**
     * The cell pressed on ACTION_DOWN, or -1 when no press is pending.
     */
    private int downCell = -1;
    private ControlListener listener;

    public CandSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_beat_note)).getBitmap();
        paint.setColor(Color.parseColor("#231815"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.sp20));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bgBitmap.getWidth(), bgBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        // Example: beat 3 and noteIndex 3 give the label 3/8.
        String[] labels = {"-", "+", beat + "/" + (int) Math.pow(2, noteIndex), "-", "+"};
        float cell = getWidth() / 5f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline by half of ascent plus descent so the glyphs sit vertically centred
        // in the view.
        float baseY = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < labels.length; i++) {
            canvas.drawText(labels[i], cell * i + cell / 2, baseY, paint);
        }
    }

    private int cellAt(float x) {
        int cell = (int) (x / (getWidth() / 5f));
        // A touch at or past the right edge gives 5 or more and maps to -1, so it never matches a
        // cell.
        return cell < 0 || cell > 4 ? -1 : cell;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downCell = cellAt(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // Example: on a view 200 px wide each cell is 40 px. A down at x 10 and an up at x
                // 30 both fall in cell 0, so the note is lowered. Releasing in a different cell
                // cancels the tap.
                if (downCell >= 0 && downCell == cellAt(event.getX()) && listener != null) {
                    onCell(downCell);
                }
                downCell = -1;
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the gesture coming to this view, so
        // ACTION_UP arrives.
        return true;
    }

    private void onCell(int cell) {
        switch (cell) {
            case 0:
                if (noteIndex > 0) {
                    setNoteIndex(noteIndex - 1);
                    // The listener gets the value after the change, read back from the field the
                    // setter just wrote.
                    listener.onNoteMinus(noteIndex);
                }
                break;
            case 1:
                if (noteIndex < MAX_NOTE) {
                    setNoteIndex(noteIndex + 1);
                    listener.onNotePlus(noteIndex);
                }
                break;
            case 2:
                listener.onChoose(beat, noteIndex);
                break;
            case 3:
                if (beat > MIN_BEAT) {
                    setBeat(beat - 1);
                    listener.onBeatMinus(beat);
                }
                break;
            case 4:
                if (beat < MAX_BEAT) {
                    setBeat(beat + 1);
                    listener.onBeatPlus(beat);
                }
                break;
        }
    }

    public void setBeat(int beat) {
        this.beat = beat;
        invalidate();
    }

    public void setNoteIndex(int noteIndex) {
        this.noteIndex = noteIndex;
        invalidate();
    }

    public void setControlListener(ControlListener listener) {
        this.listener = listener;
    }

    public interface ControlListener {
        void onNoteMinus(int note);

        void onNotePlus(int note);

        void onBeatMinus(int beat);

        void onBeatPlus(int beat);

        void onChoose(int beat, int note);
    }
}
