/*
 * Draws a fixed-size metronome panel with a background bitmap, a note image, a tempo label beside
 * it, a time-signature label at the right, and a bottom row of beat bars with one bar lit. The
 * constructor reads dimensions first, then loads the bitmaps, then takes the view and note sizes
 * from those bitmaps. Each public setter stores one value and calls invalidate, so onDraw repaints
 * every layer from the fields on the next pass.
 */
package com.evtetro.dygq.ui.self.beat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evtetro.dygq.R;

/**
 * 节拍尺规
 *
 */
public class ShowView extends View {
    private Bitmap bgBitmap;
    private Bitmap noteBitmaps[];
    /**
     * noteIndex picks one of the six note bitmaps and sets the denominator 2^noteIndex, so it must
     * stay in 0..5. Any other value makes drawNote throw ArrayIndexOutOfBoundsException. cBeat
     * starts at -1, which matches no bar index, so no bar is lit until setCbeat is called.
     */
    int noteIndex = 2, speed = 120, beat = 4, cBeat = -1;//几分音符,速度,打几拍子,闪烁第几拍子
    private double maxwidth, maxheight, notewidth, noteheight;
    /**
     * All four are pixel sizes read from dimension resources in initParams. firstRowOffset is the
     * height of the first bar and rowOffset is the height of every other bar.
     */
    private int margin, gap,rowOffset,firstRowOffset;//边距,拍子间距,其余拍子高度,第一拍高度

    /**
     * The order matters: initSize reads bgBitmap and noteBitmaps[0], so initBitmap must have
     * loaded them first.
     */
    public ShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams();
        initBitmap();
        initSize();
        postInvalidate();
    }

    private void drawBeatNote(Canvas canvas) {
        // Builds the time-signature text, e.g. beat 3 and noteIndex 3 give "3/8".
        String s= beat +"/"+ (int)Math.pow(2,noteIndex);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#231815"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDimension(R.dimen.sp20));
        Paint.FontMetrics fontMetrics=paint.getFontMetrics();
        // x right-aligns the text one margin from the right edge. y centres the text box on the
        // note image: baseline = margin + (noteheight - (bottom - top))/2 - top. Because top is
        // negative, the -top term moves the baseline down by the ascent.
        canvas.drawText(s, (float) (maxwidth - margin-paint.measureText(s)), (float)(margin+((noteheight-fontMetrics.bottom)+fontMetrics.top)/2.0-fontMetrics.top), paint);
    }

    private void drawBg(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bgBitmap, matrix, paint);
    }

    private void drawNote(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.save();
        Matrix matrix = new Matrix();
        matrix.postTranslate(margin, margin);
        Bitmap bitmap = noteBitmaps[noteIndex];
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    private void drawRec(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#1c1618"));
        Paint cPaint = new Paint();
        cPaint.setAntiAlias(true);
        cPaint.setColor(Color.parseColor("#ff9600"));
        float left = 0, top = 0, right = 0, bottom = 0;
        for (int i = 0; i < beat; i++) {
            // The bars share the width left after both margins and beat-1 gaps, e.g. maxwidth 600,
            // margin 12, gap 10 and beat 4 give (600 - 24 - 30) / 4 = 136.5 per bar. A beat of 0
            // or less skips the loop, so no bars are drawn.
            float rec_Width = (float) ((maxwidth - margin * 2 - (beat-1) * gap) / beat);
            left = margin + i * (gap + rec_Width);
            right = left + rec_Width;
            // All bars are bottom-aligned at maxheight - margin. Bar 0 rises firstRowOffset above
            // that line and every later bar rises rowOffset.
            top =(float) (maxheight-margin -firstRowOffset);
            if(i!=0){
                top=(float) (maxheight-margin -rowOffset);
            }
            bottom= (float) (maxheight-margin);
            // Only the bar whose index equals cBeat gets the orange paint, so a cBeat outside
            // 0..beat-1 leaves every bar dark.
            if (i == cBeat) {
                canvas.drawRect(left, top, right, bottom, cPaint);
            } else {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawSpeed(Canvas canvas) {
        String s= "= "+ speed;
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#231815"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDimension(R.dimen.sp20));
        Paint.FontMetrics fontMetrics=paint.getFontMetrics();
        // The tempo label starts one gap to the right of the note image and uses the same vertical
        // centring as drawBeatNote. Its x always uses the width of noteBitmaps[0], whichever note
        // is shown.
        canvas.drawText(s, (float) (margin+notewidth+gap), (float)(margin+((noteheight-fontMetrics.bottom)+fontMetrics.top)/2.0-fontMetrics.top), paint);
    }

    private void initBitmap() {
        bgBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.bg_show)).getBitmap();
        noteBitmaps = new Bitmap[]{((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.b_n1)).getBitmap(),
                ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.b_n2)).getBitmap(),
                ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.b_n4)).getBitmap(),
                ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.b_n8)).getBitmap(),
                ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.b_n16)).getBitmap(),
                ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.b_n32)).getBitmap()};
    }

    private void initParams() {
        margin = (int) getResources().getDimension(R.dimen.p12);
        gap = (int) getResources().getDimension(R.dimen.p10);
        firstRowOffset= (int)getResources().getDimension(R.dimen.p79);
        rowOffset= (int)getResources().getDimension(R.dimen.p50);
    }

    private void initSize() {
        maxwidth = bgBitmap.getWidth();
        maxheight = bgBitmap.getHeight();
        notewidth = noteBitmaps[0].getWidth();
        noteheight = noteBitmaps[0].getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawBg(canvas);
        drawNote(canvas);
        drawSpeed(canvas);
        drawBeatNote(canvas);
        drawRec(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view reports the background bitmap's pixel size and ignores the parent's specs.
        // UNSPECIFIED has zero mode bits, so each packed value equals the plain size.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) maxwidth, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec((int) maxheight, MeasureSpec.UNSPECIFIED));
    }

    public void setBeat(int beat) {
        this.beat = beat;
        invalidate();
    }

    public void setCbeat(int cbeat) {
        this.cBeat = cbeat;
        invalidate();
    }
    public void setNoteIndex(int index) {
        noteIndex = index;
        invalidate();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        invalidate();
    }
}
