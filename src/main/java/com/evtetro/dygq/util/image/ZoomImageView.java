/*
 * An image view that shows its drawable through one shared Matrix driven by pinch, rotation, drag,
 * fling and double-tap gestures. onTouchEvent feeds each event to three detectors, and their
 * callbacks post-concatenate changes onto the matrix and push it with setImageMatrix. On the first
 * global layout that has a drawable, the view fits and centres the image and derives the
 * double-tap, maximum and minimum scales from that fit. A pinch records a focus point that later
 * rotations reuse as their pivot. Flings step an OverScroller from a 500 ms animator, and scale
 * changes animate toward a target about a focus point.
 */
package com.evtetro.dygq.util.image;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtetro.dygq.util.LogUtils;

import gestures.detectors.multitouch.rotation.RotationGestureDetector;

public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * firstLayout stays true until onGlobalLayout has fitted a drawable; zoomingIn remembers the
     * direction so repeated double taps cycle through the scales.
     */
    private boolean firstLayout = true, zoomingIn = false; // 是否第一次布局，以及是否是双击放大
    /**
     * During a fling these hold the scroller's last absolute position in pixels, so each frame can
     * translate by only the difference.
     */
    private int lastTouchX,lastTouchY; // 最后触摸坐标
    private float initScale, doubleTapScale, minScale, maxScale;  // 初始缩放、双击缩放、最小缩放、最大缩放
    // 矩阵
    private Matrix matrix;
    private ScaleGestureDetector scaleDetector; /// 捏合手势检测器
    private GestureDetector gestureDetector; // 手势检测器
    private RotationGestureDetector rotationDetector; // 旋转手势检测器
    private OverScroller scroller; // 惯性滚动器
    private ValueAnimator flingAnimator, scaleAnimator; // 惯性动画、缩放动画
    /**
     * Set by scaleImage on each pinch step and read by rotate; both are 0 until the first pinch.
     */
    public float pivotX, pivotY; // 用于旋转的坐标点
    /**
     * Filled by the overridden setOnClickListener and fired only from onSingleTapConfirmed.
     */
    private View.OnClickListener clickListener; // 缓存点击监听器

    public ZoomImageView(Context context) { this(context,null); }
    public ZoomImageView(Context context, AttributeSet attrs) { this(context, attrs,0); }
    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scroller = new OverScroller(context); // 初始化惯性滚动器
        matrix = new Matrix(); // 初始化矩阵
        // 初始化旋转手势检测器
        rotationDetector = new RotationGestureDetector(context, new RotationGestureDetector.RotationGestureListener() {
            @Override public boolean onRotationBegin(RotationGestureDetector detector) {
                LogUtils.log("旋转监听：开始");
                return true;
            } // 旋转手势开始
            @Override public boolean onRotate(RotationGestureDetector detector) {
                LogUtils.log("旋转监听：旋转中");
                rotate(detector);
                return true;
            } // 旋转手势继续
            @Override public void onRotationEnd(RotationGestureDetector detector) {
                LogUtils.log("旋转监听：结束");
            } // 旋转手势结束
        });
        // 初始化捏合手势监听器
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector detector) {
                scaleImage(detector);
                return true;
            } // 缩放手势
            @Override public void onScaleEnd(ScaleGestureDetector detector) {
                finishScale(detector);
            } // 缩放手势结束
        });
        // 初始化手势监听器
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // A confirmed single tap is reported only once the detector rules out a double tap, so
            // a double-tap zoom never also fires a click.
            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) { clickListener.onClick(ZoomImageView.this); }
                return true;
            } // 点击手势
            @Override public boolean onDoubleTap(MotionEvent e) {
                doubleTapZoom(e.getX(), e.getY());
                return true;
            } // 双击手势
            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastTouchX = (int) e2.getX(); // 记录滑动时的坐标
                lastTouchY = (int) e2.getY();
                RectF rect = getMatrixRectF();
                if (rect == null) { return false; }
                // 获取图像边界
                final int startX = lastTouchX;
                final int startY = lastTouchY;
                // These hold the fling velocities and are passed to the scroller as its velocity
                // arguments.
                final int minX = Math.round(velocityX);
                final int minY = Math.round(velocityY);
                final int maxX = Math.round(rect.width());
                final int maxY = Math.round(rect.height());
                if (startX != maxX || startY != maxY) {
                    // 应用滚动范围
                    scroller.fling(startX, startY, minX, minY, 0, maxX, 0, maxY, maxX,maxY);
                }
                // 结束上一次的惯性动画
                if (flingAnimator != null && flingAnimator.isStarted()){
                    flingAnimator.end();
                }
                flingAnimator = ObjectAnimator.ofFloat(0f,1f); // 创建惯性动画 0-1
                flingAnimator.setDuration(500); // 设置持续时间 500毫秒
                // 添加监听器
                flingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame advances the scroller and turns its absolute position into a
                        // delta. For example, a move from 300 to 340 translates the image by 40.
                        if (scroller.computeScrollOffset()) { // 滚动的计算值
                                int newX = scroller.getCurrX(); // 当前滚动的x值
                                int dx = newX - lastTouchX; // 当前x位移
                                lastTouchX = newX; // 更新位移后的x

                                int newY = scroller.getCurrY(); // 当前滚动的y值
                                int dy = newY - lastTouchY; // 当前y位移
                                lastTouchY = newY; // 更新位移后的y
                                if (dx != 0 || dy != 0) { translate(dx,dy); }
                        }
                    }
                });
                flingAnimator.start();
                LogUtils.log("事件：onFling");
                return super.onFling(e1, e2, velocityX, velocityY);
            } // 惯性滑动手势 离手时调用一次
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports the distance as previous minus current position, so it is
                // negated to move the image with the finger.
                translate(-distanceX, -distanceY);
                return true;
            } // 滚动手势 滑动时多次调用
        });
    } // 手势监听

    // 获取执行双击时最佳的缩放比例
    private float getDoubleDrowScale() {
        // Values within 0.05 of a known scale snap to it, and later checks win if two known scales
        // are that close. With init 0.5, double 1.0, max 2.0 and min 0.4, taps go
        // 0.5→1.0→2.0→1.0→0.4→1.0, because zoomingIn is fixed on each step away from
        // doubleTapScale.
        float currentScale = getScale();
        float scale;
        // 处理浮点精度的问题，减少判断误差
        if (Math.abs(initScale - currentScale) < 0.05f) { currentScale = initScale; }
        if (Math.abs(doubleTapScale - currentScale) < 0.05f) { currentScale = doubleTapScale; }
        if (Math.abs(maxScale - currentScale) < 0.05f) { currentScale = maxScale; }
        if (Math.abs(minScale - currentScale) < 0.05f) { currentScale = minScale; }
        if (currentScale != doubleTapScale) {
            zoomingIn = currentScale < doubleTapScale; // 更新放大状态
            scale = doubleTapScale; // 先缩放到双击缩放值
        } else {
            scale = zoomingIn ? maxScale : minScale; // 根据放大状态确定使用的缩放值
        }
        return scale; // 返回最佳缩放值
    }

    // 双击放缩 参数事件坐标
    private void doubleTapZoom(float focusX,float focusY) {
        // A double tap during a running scale animation is dropped so that the two animations
        // cannot fight.
        if (scaleAnimator != null && scaleAnimator.isRunning()) { return; } // 动画执行时忽略双击事件
        animateScale(getDoubleDrowScale(),focusX,focusY); // 创建动画
        LogUtils.log("事件：onDoubleDrowScale");
    }

    // 获取映射矩阵的起到结束位置 RectF(left,top,right,bottom)
    private RectF getMatrixRectF() {
        Drawable drawable = getDrawable();
        if (drawable == null) { return null; }
        // Maps the drawable's bounds through the current image matrix, giving its on-screen rect
        // in view coordinates; this is null when there is no drawable.
        RectF rect = new RectF(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getImageMatrix().mapRect(rect); // 用图像矩阵映射矩形
        return rect;
    }

    // 获取矩阵的缩放值
    private float getScale() {
        // A 90° rotation at scale 2 leaves MSCALE_X at 0 and MSKEW_Y at 2, and the hypotenuse
        // still gives 2.
        float[] values = new float[9];
        matrix.getValues(values);
        // The X scale and Y skew entries hold scale × cos(angle) and scale × sin(angle), so their length is the scale.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    // 设置平移 参数为[位移]x、y
    private void translate(float x,float y) {
        // postTranslate applies after all earlier transforms, so the offset is in screen pixels
        // whatever the current scale or rotation.
        if (getDrawable() == null) { return; }

        RectF rect = getMatrixRectF(); // 获取矩形
        float dx = x, dy = y; // 初始化位移
        matrix.postTranslate(dx, dy);
        // 更新矩阵
        setImageMatrix(matrix);
    }

    // 中心平移 调用矩阵转换方法
    private void centerImage() {
        // On each axis, a gap on one side is closed when the image is larger than the view;
        // otherwise the image is centred. For example, with a 1000 px view, left 100 and width
        // 600, dx = 500 − 400 = 100, so the image spans 200..800.
        RectF rect = getMatrixRectF();
        if (rect == null) { return; }

        int viewWidth = getWidth(), viewHeight = getHeight();
        // 获取矩阵的参数
        float width = rect.width(), height = rect.height();
        float leftBorder = rect.left,rightBorder = rect.right,topBorder = rect.top,bottomBorder = rect.bottom;

        float dx = 0, dy = 0; // 初始化位移
        if (leftBorder > 0) {
            dx = width > viewWidth ? -leftBorder : viewWidth * 1.0f / 2 - (leftBorder + width * 1.0f / 2);
        } else if (rightBorder < viewWidth) {
            dx = width > viewWidth ? viewWidth - rightBorder : viewWidth * 1.0f / 2 - (leftBorder + width * 1.0f / 2);
        }

        if (topBorder > 0) {
            dy = height > viewHeight ? -topBorder : (viewHeight * 1.0f / 2) - (topBorder + height * 1.0f / 2);
        } else if (bottomBorder < viewHeight) {
            dy = height > viewHeight ? viewHeight - bottomBorder : (viewHeight * 1.0f / 2) - (topBorder + height * 1.0f / 2);
        }
        matrix.postTranslate(dx, dy);
        // 更新矩阵
        setImageMatrix(matrix);
        LogUtils.log("事件：removeBorderAndTranslationCenter");
    }

    // 缩放动画 参数 结束缩放率、动画中心坐标
    private void animateScale(final float finalScale,final float focusX,final float focusY) {
        if (scaleAnimator != null && scaleAnimator.isRunning()) { return; }
        // postScale multiplies, so each frame divides the animated target by the current scale to
        // get a step factor. For example, a frame at 1.2 from 1.0 gives 1.2, and the next frame at
        // 1.5 gives 1.5 / 1.2 = 1.25.
        scaleAnimator = ObjectAnimator.ofFloat(getScale(),finalScale); // 创建缩放动画 初始缩放到具体缩放
        scaleAnimator.setDuration(300); // 持续300毫秒
        // 设置插值器
        scaleAnimator.setInterpolator(new AccelerateInterpolator()); // 逐渐加速
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentScale = (float) animation.getAnimatedValue();
                float scale = currentScale / getScale(); // 计算缩放比例
                matrix.postScale(scale,scale,focusX,focusY);
                setImageMatrix(matrix);
            }
        });
        scaleAnimator.start(); // 执行动画
        LogUtils.log("事件：scaleAnimation");
    }

    @Override public boolean canScrollHorizontally(int direction) {
        RectF rect = getMatrixRectF();
        LogUtils.log("事件：canScrollHorizontally");
        if (rect == null || rect.isEmpty()) { return false; }
        // 判断滚动的方向
        if (direction > 0) {  // 手指从右向左滑动，图片内容向左移动，屏幕展示图示的右侧
            // The 1 px margin keeps rounding error from reporting that the image can scroll.
            // Parents that query this can leave the drag to the image.
            return rect.right >= getWidth() + 1;
        } else { // 手指从左向右滑动，图片内容向右移动，屏幕展示图示的左侧
            return rect.left <= -1;
        }
    }

    @Override public boolean canScrollVertically(int direction) {
        RectF rect = getMatrixRectF();
        LogUtils.log("事件：canScrollVertically");
        if (rect == null || rect.isEmpty()) { return false; } // 检查矩形是否为空或 null
        if (direction > 0) {  // 手指从下向上滑动，图片内容向上移动，屏幕展示图示的下方
            return rect.bottom >= getHeight() + 1;
        } else { // 手指从上向下滑动，图片内容向下移动，屏幕展示图示的上方
            return rect.top <= -1;
        }
    }


    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added while attached and removed on detach, so the observer holds no
        // reference to a detached view.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override public void onGlobalLayout() {
        // Global layout fires many times, and only the first pass with a drawable may set up the
        // matrix. If no drawable is present, firstLayout stays true so a later pass can retry.
        if (!firstLayout) { return; }
        int viewWidth = getWidth(), viewHeight = getHeight();
        Drawable drawable = getDrawable();
        if (drawable == null) { return; } // 没有图片时不初始化

        int drawW = drawable.getIntrinsicWidth(); // 图片宽度
        int drawH = drawable.getIntrinsicHeight(); // 图片高度

        float scaleXY = 1; // 初始化缩放值
        // If only one side overflows, the image fits that side. For example, a 2000×500 drawable
        // in a 1000×1000 view gives 0.5. If both sides fit or both overflow, the smaller ratio is
        // used, so a 500×400 drawable scales up by min(2, 2.5) = 2.
        if (drawW > viewWidth && drawH <= viewHeight) { // 仅宽度超出，按宽度缩放
            scaleXY = viewWidth * 1.0f / drawW;
        }
        if (drawW <= viewWidth && drawH > viewHeight) { // 仅高度超出，按高度缩放
            scaleXY = viewHeight * 1.0f / drawH;
        }
        if ((drawW <= viewWidth && drawH <= viewHeight) || (drawW >= viewWidth && drawH >= viewHeight)) { // 都小于/大于
            scaleXY = Math.min(viewWidth * 1.0f / drawW, viewHeight * 1.0f / drawH);
        }

        // 初始化缩放范围
        initScale = scaleXY;
        // The other scales derive from the fit: with a fit of 0.5, double tap is 1.0, maximum 2.0
        // and minimum 0.4.
        doubleTapScale = scaleXY * 2;
        maxScale = scaleXY * 4;
        minScale = scaleXY * 0.8f;
        // 初始化位移(图片放置在中心)
        float translateX = (viewWidth * 1.0f / 2) - drawW / 2;
        float translateY = (viewHeight * 1.0f / 2) - drawH / 2;

        matrix.postTranslate(translateX, translateY);
        matrix.postScale(initScale, initScale, viewWidth * 1.0f / 2, viewHeight * 1.0f / 2);

        setImageMatrix(matrix);
        firstLayout = false; // 初始化完毕
        LogUtils.log("事件：onGlobalLayout");
    }
    @Override public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches all three detectors. Returning true even for ACTION_DOWN makes the
        // view receive the rest of the gesture.
        scaleDetector.onTouchEvent(event); // 传递事件
        gestureDetector.onTouchEvent(event);
        rotationDetector.onTouchEvent(event);
        return true;
    }


    // 旋转图片，旋转中心为最近一次缩放的焦点
    public void rotate(RotationGestureDetector rotationDetector) {
        Drawable drawable = getDrawable(); // 获取图片
        if (drawable == null) { return; } // 为空直接返回

        // The image turns about the last pinch focus, which is the top-left corner until a pinch
        // has happened.
        float rotation = -rotationDetector.getRotationDegreesDelta(); // 取反后的旋转角度
        LogUtils.log("旋转手势操作值：" + rotation);
        matrix.postRotate(rotation, pivotX, pivotY); // 更新旋转属性
        // 更新显示
        setImageMatrix(matrix);
        LogUtils.log("事件：rotate");
    }

    // 缓存点击事件
    @Override public void setOnClickListener(View.OnClickListener l) {
        // super is not called, so clicks come only from the gesture detector's single-tap path.
        clickListener = l;
    }

    /**
     * The detector's factor is the ratio since the previous event, so applying it each step
     * compounds into the full pinch. Limits are not checked here; finishScale handles the range
     * afterwards.
     */
    public void scaleImage(ScaleGestureDetector detector) {
        Drawable drawable = getDrawable();
        if (drawable == null) { return; }

        // 获取缩放因子
        float scale = detector.getScaleFactor();
        pivotX = detector.getFocusX();
        pivotY = detector.getFocusY();
        // 更新缩放属性
        matrix.postScale(scale,scale,pivotX,pivotY);
        // 更新显示
        setImageMatrix(matrix);
        LogUtils.log("事件：scale");
    }

    /**
     * If the computed value is below minScale or above maxScale, the scale animates to that bound
     * about the view's centre; inside the range nothing changes. For example, with a minimum of
     * 0.4, a result of 0.3 animates back to 0.4.
     */
    public void finishScale(ScaleGestureDetector detector) {
        float currentScale = getScale(); // 获取当前图片缩放值
        float dstScale = currentScale * detector.getScaleFactor(); // 计算即将缩放到的缩放值
        if (dstScale < minScale) {
            // 传入目标缩放值的缩放动画
            animateScale(minScale,getWidth() / 2, getHeight() / 2);
        } else if (dstScale > maxScale) {
            // 传入目标缩放值的缩放动画
            animateScale(maxScale,getWidth() / 2, getHeight() / 2);
        }
        LogUtils.log("事件：scaleEnd");
    }
}
