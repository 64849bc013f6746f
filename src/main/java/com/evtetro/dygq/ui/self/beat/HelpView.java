/*
 * Draws a help overlay: yellow outlines and Chinese captions placed over the regions of the
 * metronome screen, sized to match the screen's bitmaps. The constructor reads the dimension
 * resources and then measures seven drawables; only their widths and heights feed the layout. The
 * height stacks three bands: the display (sHeight), 2*margin, the beat-note strip (csHeight),
 * 2*margin, and the square control dial (cWidth) at the bottom. setMargin must be called with the
 * screen's real spacing, because margin starts at 0. onDraw calls twenty helpers that each build a
 * Paint and compute their coordinates from these fields.
 */
package com.evtetro.dygq.ui.self.beat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evtetro.dygq.R;

public class HelpView extends View {
    /**
     * Dimension resources converted to whole pixels; the number in each name is the resource it
     * was read from.
     */
    private int p12;
    private int p95;
    private int p40;
    private int p8;
    private int p6;
    private int p50;
    private int sWidth;
    private int sHeight;
    /**
     * Decoded only for their sizes: bgBitmap1 sets the display band, bgBitmap2 the beat-note
     * strip, bgBitmap3 the dial, and the rest the buttons and compass.
     */
    private Bitmap bgBitmap1;
    private Bitmap bgBitmap2;
    private Bitmap bgBitmap3;
    private Bitmap playBitmap;

    private int csWidth;
    private int csHeight;
    private int maxHeight;
    private int maxWidth;
    /**
     * Vertical spacing between bands; it stays 0 until setMargin is called.
     */
    private int margin;
    private int p79;
    private int p20;
    private Bitmap beatPlusBitmap;
    private int bWidth;
    private int p2;

    private Bitmap rotatBitmap;
    private int rWidth;
    private Bitmap plusBitmap;
    private int plusWidth;
    private int cWidth;
    private int pWidth;

    /**
     *  初始化
     */
    public HelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParam();
        initSize();
        postInvalidate();
    }



    /**
     * 初始化参数
     */
    private void initParam() {
        p8 = (int) getContext().getResources().getDimension(R.dimen.p8);
        p6 =  (int) getContext().getResources().getDimension(R.dimen.p6);
        p40 =  (int) getContext().getResources().getDimension(R.dimen.p40);
        p95 = (int) getContext().getResources().getDimension(R.dimen.p95);
        p50 = (int) getContext().getResources().getDimension(R.dimen.p50);
        p79 = (int) getResources().getDimension(R.dimen.p79);
        p12 = (int) getResources().getDimension(R.dimen.p12);
        p20 = (int) getResources().getDimension(R.dimen.p20);
        p2 = (int) getResources().getDimension(R.dimen.p2);
    }

    /**
     * 初始化长宽
     */
    private void initSize() {
        //初始化bitmap
        bgBitmap1 = ((BitmapDrawable) (getContext().getResources()).getDrawable(R.drawable.bg_show)).getBitmap();
        bgBitmap2 = ((BitmapDrawable) (getContext().getResources()).getDrawable(R.drawable.bg_beat_note)).getBitmap();
        bgBitmap3 = ((BitmapDrawable) (getContext().getResources()).getDrawable(R.drawable.bg_control)).getBitmap();
        beatPlusBitmap = ((BitmapDrawable) (getContext().getResources()).getDrawable(R.drawable.img_beat_plus)).getBitmap();
        rotatBitmap = ((BitmapDrawable) (getContext().getResources()).getDrawable(R.drawable.bg_compass)).getBitmap();
        playBitmap = ((BitmapDrawable) (getContext().getResources()).getDrawable(R.drawable.control_play)).getBitmap();
        plusBitmap = ((BitmapDrawable) (getContext().getResources()).getDrawable(R.drawable.control_plus)).getBitmap();

        //初始化长宽
        sWidth = bgBitmap1.getWidth();
        sHeight = bgBitmap1.getHeight();
        csWidth= bgBitmap2.getWidth();
        csHeight= bgBitmap2.getHeight();
        cWidth = bgBitmap3.getWidth();
        maxWidth = sWidth;
        // With margin still 0, this is the plain sum of the three bands; for example 400 + 60 +
        // 300 gives 760. setMargin recomputes it with the real spacing.
        maxHeight = sHeight + margin * 4 + csHeight + cWidth;

        //初始化bitmap长宽
        bWidth = beatPlusBitmap.getWidth();
        rWidth = rotatBitmap.getWidth();
        pWidth = playBitmap.getWidth();
        plusWidth = plusBitmap.getWidth();
    }

    //设置maxheight
    public void setMargin(int margin){
        this.margin = margin;
        // maxHeight is recomputed, then the view is measured again and redrawn.
        maxHeight = sHeight + margin * 4 + csHeight + cWidth;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawS1(canvas);
        drawT1(canvas);
        drawT2(canvas);
        drawS2(canvas);
        drawS3(canvas);
        drawT3(canvas);
        drawS4(canvas);
        drawT4(canvas);
        drawS5(canvas);
        drawT5(canvas);
        drawS6(canvas);
        drawT6(canvas);
        drawCicle1(canvas);
        drawCT1(canvas);
        drawCicle2(canvas);
        drawCT2(canvas);
        drawCicle3(canvas);
        drawCT3(canvas);
        drawCicle4(canvas);
        drawCT4(canvas);
    }

    /**
     * 播放圆
     */
    private void drawCicle1(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        //这里是画笔得颜色
        paint.setColor( Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        // maxWidth / 2 and cWidth / 2 are integer divisions, so an odd width of 375 centers at
        // 187, not 187.5. The dial's center sits half a dial width above the bottom edge.
        float rx = maxWidth / 2;
        float ry = maxHeight - cWidth / 2;
        // Half the diagonal of a pWidth square, so the circle passes through the play icon's
        // corners; pWidth 60 gives about 42.4.
        float radius = (float) (Math.sqrt(2)*pWidth/2);
        canvas.drawCircle(rx,ry,radius,paint);
    }

    private void drawCicle2(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor( Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        float rx = maxWidth / 2;
        float ry = maxHeight - cWidth / 2;
        // Circle around the compass image, which shares the dial's center.
        float radius = (rWidth / 2);
        canvas.drawCircle(rx,ry,radius,paint);
    }

    private void drawCicle3(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        // Midpoint of the left ring between the compass edge and the dial edge. With cWidth 300
        // and rWidth 200 the ring is 50 wide, so the center is 125 left of the middle.
        float cenx = maxWidth/2 - cWidth/2 + (cWidth/2 - rWidth/2)/2;
        float ceny = maxHeight - cWidth / 2;
        // Half the ring width, shrunk by p6 so the circle stays clear of both edges; 25 - p6 in
        // the example above.
        float radius = (float) ((cWidth/2 - rWidth/2)/2 - p6);
        canvas.drawCircle(cenx,ceny,radius,paint);
    }

    private void drawCicle4(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        float cenx = maxWidth/2 + cWidth/2 - (cWidth/2 - rWidth/2)/2;
        float ceny = maxHeight - cWidth / 2;
        float radius = (float) ((cWidth/2 - rWidth/2)/2 - p6);
        canvas.drawCircle(cenx,ceny,radius,paint);
    }




    private void drawCT1(Canvas canvas){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        String s = "播放暂停";
        float basex = maxWidth/2 - paint.measureText(s)/2;
        // The baseline lies p12 below the bottom of the play circle drawn by drawCicle1.
        float basey = (float) (maxHeight - cWidth/2 + Math.sqrt(2)*pWidth/2 + p12);
        canvas.drawText(s,basex,basey,paint);
    }

    private void drawCT2(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        String s = "速度转盘";
        float basex = maxWidth/2 - paint.measureText(s)/2;
        // The caption sits above the play circle by its radius plus 2*margin, so it moves up when
        // the margin grows.
        float basey = (float) (maxHeight - cWidth/2 - Math.sqrt(2)*pWidth/2 - margin*2);
        canvas.drawText(s,basex,basey,paint);
    }

    private void drawCT3(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        String s = "加速";
        // Centered on the left ring circle from drawCicle3, using the same midpoint formula.
        float basex = maxWidth/2 - cWidth / 2 + (cWidth /2 - rWidth/2)/2 - paint.measureText(s)/2;
        // The baseline is plusWidth/2 + p20 below the dial's center line, the same height as the
        // "减速" caption.
        float basey = maxHeight - cWidth / 2 + plusWidth/2 + p20;
        canvas.drawText(s,basex,basey,paint);
    }

    private void drawCT4(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        String s = "减速";
        // Mirror of drawCT3 on the right ring circle from drawCicle4.
        float basex = maxWidth/2 + cWidth / 2 - (cWidth /2 - rWidth/2)/2 - paint.measureText(s)/2;
        float basey = maxHeight - cWidth / 2 + plusWidth/2 + p20;
        canvas.drawText(s,basex,basey,paint);
    }




    /**
     * 绘制方框
     */
    private void drawS1(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        // Box at the display's top-left corner, p95 by p40, inset p8 from the left and p6 from the
        // top.
        float baseX = p8;
        float baseY = p6;
        canvas.drawRect(baseX, baseY, baseX + p95, baseY + p40, paint);

    }

    private void drawS2(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        // Box p50 wide whose right side is p8 from the right edge, level with the drawS1 box.
        float baseX = maxWidth - p8 - p50;
        float baseY = p6;
        canvas.drawRect(baseX, baseY, baseX + p50, baseY + p40, paint);
    }

    private void drawS3(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        float baseX = p8;
        // A full-width box at the bottom of the display band: its bottom edge is p6 above sHeight
        // and it is p12 + p79 tall.
        float baseY = sHeight - p12 - p79 - p6;
        canvas.drawRect(baseX, baseY, maxWidth - baseX, sHeight - p6, paint);
    }

    private void drawS4(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        // Outlines two bWidth buttons with a p20 gap, padded by p2. The inner right edge ends p20
        // left of the beat-note strip.
        float baseX = maxWidth / 2 - csWidth / 2 - p20 * 2 - bWidth * 2 - p2;
        // Vertically centered on the beat-note strip, which starts 2*margin below the display
        // band.
        float baseY = sHeight + margin * 2 + csHeight / 2 - bWidth / 2 - p2;
        canvas.drawRect(baseX, baseY, baseX + bWidth * 2 + p2 * 2 + p20, baseY + bWidth + p2 * 2, paint);
    }

    private void drawS5(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        // Outlines the beat-note strip itself, centered horizontally and enlarged by p2 on every
        // side.
        float baseX = maxWidth / 2 - csWidth / 2 - p2;
        float baseY = sHeight + margin * 2 - p2;
        canvas.drawRect(baseX, baseY, baseX + csWidth + p2 * 2, baseY + csHeight + p2 * 2, paint);
    }

    private void drawS6(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffd003"));
        paint.setStyle(Paint.Style.STROKE);
        // Mirror of drawS4: the inner left edge starts p20 right of the beat-note strip.
        float baseX = maxWidth / 2 + csWidth / 2 + p20 - p2;
        float baseY = sHeight + margin * 2 + csHeight / 2 - bWidth / 2 - p2;
        canvas.drawRect(baseX, baseY, baseX + bWidth * 2 + p2 * 2 + p20, baseY + bWidth + p2 * 2, paint);
    }





    /**
     * 绘制方框文字
     */
    private void drawT1(Canvas canvas) {
        //画笔设置
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        //绘制
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baseX = p8 + p95 + p6;
        // Centers the text vertically inside the p40-tall box of drawS1, the same way
        // ControlbnView centers labels in its squares; the text begins p6 right of that box.
        float baseY = p6 + (p40 - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText("当前速度", baseX, baseY, paint);
    }

    private void drawT2(Canvas canvas) {
        //画笔设置
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        //绘制
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        String s = "当前拍号";
        // Right-aligns the caption so it ends p6 before the drawS2 box.
        float baseX = maxWidth - p8 - p50 - p6 - paint.measureText(s);
        float baseY = p6 + (p40 - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(s, baseX, baseY, paint);
    }

    private void drawT3(Canvas canvas) {
        //画笔设置
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        //绘制
        String s = "当前节奏";
        float baseX = maxWidth / 2 - paint.measureText(s) / 2;
        // The drawS3 box top is at sHeight - p12 - p79 - p6, so this baseline is p12 + p8 below
        // that top edge, inside the box.
        float baseY = sHeight - p79 - p6 + p8;
        canvas.drawText(s, baseX, baseY, paint);
    }

    private void drawT4(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        String s = "换节拍";
        // Reduces to the drawS4 inner left edge plus bWidth + p20/2, the middle of its two-button
        // row.
        float baseX = maxWidth / 2 - csWidth / 2 - p20 * 2 - bWidth * 2 + bWidth + p20 / 2 - paint.measureText(s) / 2;
        // The baseline is p12 below the bottom edge of the drawS4 box.
        float baseY = sHeight + margin * 2 + csHeight / 2 + bWidth / 2 + p2 + p12;
        canvas.drawText(s, baseX, baseY, paint);
    }

    private void drawT5(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        String s = "拍号";
        float baseX = maxWidth / 2 - paint.measureText(s) / 2;
        // The baseline is p12 below the bottom of the padded drawS5 outline.
        float baseY = sHeight + margin * 2 + p2 + csHeight + p12;
        canvas.drawText(s, baseX, baseY, paint);
    }


    private void drawT6(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fdcd00"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(R.dimen.sp10));

        String s = "换音符";
        // Reduces to the drawS6 inner left edge plus bWidth + p20/2. p20 * 3 / 2 uses integer
        // math, so an odd p20 loses half a pixel.
        float baseX = maxWidth / 2 + csWidth / 2 + p20 * 3 / 2 + bWidth - paint.measureText(s) / 2;
        float baseY = sHeight + margin * 2 + csHeight / 2 + bWidth / 2 + p2 + p12;
        canvas.drawText(s, baseX, baseY, paint);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's specs; the height follows margin, so setMargin's requestLayout
        // changes the measured size.
        setMeasuredDimension(maxWidth, maxHeight);
    }
}
