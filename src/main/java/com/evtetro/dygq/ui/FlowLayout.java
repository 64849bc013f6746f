/*
 * Lays children out left to right and wraps to a new row when the next child, margins included,
 * would overflow the available width. onMeasure measures each child and sums row heights and the
 * widest row to size the container, unless a spec is EXACTLY. onLayout repeats the same wrapping
 * against the final width, groups the children into lines and places each row below the previous
 * one. Both passes cast child params to MarginLayoutParams, which the generate methods supply for
 * children added without params or inflated from XML.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evtetro.dygq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * LayoutParams --》》 setLayoutParams
 * generateDefaultLayoutParams  添加到一个容器中的时候会调用这个函数
 */
public class FlowLayout extends ViewGroup {
    /**
     * Rows of children and their heights, rebuilt from scratch on every onLayout call.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();

    private final static String TAG = "FlowLayout";

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * （1）childView 手动addChild -- onMeasure --onLayout
     */
    public void addChildView(View childView, LayoutParams params){
        addView(childView,params);
    }

    /**
     * (2) 没有指定布局参数时使用的默认参数
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default params fill the parent in both directions, so such a child is measured as wide
        // as the container.
        return new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    }

    //(3) 在xml中调用 -- 构造方法，里面调用generateLayoutParams ,
    //    返回父容器的参数，View --》》 onMeasure --》onLayout
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(),attrs);
    }

    //(4) 复制一份布局参数
    protected LayoutParams copyLayoutParams(LayoutParams p) {
        return new LayoutParams(p);
    }

    //目的：给每一个子View布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();

        int width = getWidth();
        List<View> lineViews = new ArrayList<>();
        int usedWidth = 0;

        int childCount = getChildCount();

        int lineHeight = 0;
        /**
         * 1.确定每行的行高
         * 2.把每一个childView存放走一个集合 ,需要换行 开辟一个新集合
         */
        for (int i=0;i<childCount;i++){
            View childView = this.getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            //childView占用的宽高
            int childWidthUsed = lp.leftMargin + childWidth + lp.rightMargin;
            int childHeightUsed = lp.topMargin + childHeight + lp.bottomMargin;

            //当前行放不下该childView
            if(childWidthUsed + usedWidth>width){
                //换行
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                lineViews= new ArrayList<>();
                usedWidth = 0;
                lineHeight = 0;
            }

            // Example: with width 300, children using 120 and 150 share a row (270). A third child
            // using 50 would make 320, so it starts the next row and lineHeight restarts from that
            // child's height. If the first child is wider than the row, an empty row of height 0
            // is closed first and adds no space.
            lineHeight = Math.max(lineHeight,childHeightUsed);
            usedWidth = usedWidth + childWidthUsed;
            lineViews.add(childView);
        }

        // The last row is never closed inside the loop, so it is added here. With no children this
        // adds one empty row of height 0.
        lines.add(lineViews);
        lineHeights.add(lineHeight);

        int top = 0;
        int lineCount = lines.size();
        for (int i=0;i<lineCount;i++){
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);

            int left = 0;
            for (int j=0;j<lineViews.size();j++){
                View childView = lineViews.get(j);

                // GONE children get no position and do not advance left.
                if (childView.getVisibility() == View.GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

                //childView的位置
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + childView.getMeasuredWidth();
                int bc = tc + childView.getMeasuredHeight();

                childView.layout(lc,tc,rc,bc);
                left += childView.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            // Rows stack by the tallest child of each row, margins included.
            top += lineHeight;
        }
    }

    /**
     * 目的：测量每个子View，计算自身的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //FlowLayout 的实际宽度和高度
        int width = 0;
        int height = 0;

        //每一行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        for (int i=0;i<childCount;i++){
            View childView = getChildAt(i);
            // measureChild gives each child the parent's spec minus padding; margins are added by
            // hand below to get the space each child uses.
            measureChild(childView,widthMeasureSpec,heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //行不满足装载当前childView
            if(lineWidth + childWidth>widthSize){
                //每超过一行，需要对宽度进行判断
                width = Math.max(width,Math.max(lineWidth,childWidth));
                // On a wrap, the finished row's height is added and the new row starts with only
                // this child. The max with childWidth covers a child wider than widthSize.
                height =  height + lineHeight;

                lineHeight = childHeight;
                lineWidth = childWidth;
            }else{//当前行
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight,childHeight);
            }


            // The last row is closed here because no later child triggers the wrap. With no
            // children, width and height stay 0.
            if(i==childCount - 1){//最后的一格子
                width = Math.max(width,lineWidth);
                height = height + lineHeight;
            }

        }
        // Under EXACTLY the spec size wins; otherwise the computed content size is used as is.
        setMeasuredDimension(
                (widthModel == MeasureSpec.EXACTLY) ? widthSize : width,
                (heightModel == MeasureSpec.EXACTLY) ? heightSize : height
        );

    }


    /**
     * Margin-aware params for children. gravity is read from the fl0_gravity XML attribute and
     * stays -1 when it is absent.
     */
    public static class LayoutParams extends MarginLayoutParams{
        public int gravity=-1;
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs,R.styleable.FlowLayout_Layout);
            try {
                gravity = a.getInt(R.styleable.FlowLayout_Layout_fl0_gravity,-1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
