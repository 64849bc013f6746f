/*
 * Builds a horizontal row of text tabs, each with an indicator line, styled from XML attributes
 * read in the constructor. One of the public init overloads must run before setTitle or update,
 * because init fills the TextView and line lists that those methods index into. update restyles
 * the chosen tab, stores c_index, and notifies the listener. A tab whose index is set through
 * setTabDisable ignores taps but can still be chosen through update.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

import java.util.ArrayList;

/**
 * 封装 选项卡
 */

public class ChooseTabView extends LinearLayout {

    /**
     * When false, only taps reach the listener. Calls to update from code, including the first one
     * made by init, stay silent.
     */
    private boolean isShowChoose = true;
    boolean isWeight = true;
    int c_index;
    Context context;
    int text_color_n;
    int text_color_f;
    int line_bg;
    int height;
    boolean hasLine;
    int line_width;
    int line_height;
    int text_size_f;
    int text_size_n;
    int text_padding;
    boolean isFocusBold;

    ArrayList<TextView> titleViews = new ArrayList<>();
    ArrayList<View> lineViews = new ArrayList<>();

    OnItemChooseListener mOnItemChooseListener;
    /**
     * Index of the one tab whose taps are ignored; -1 matches no tab.
     */
    public int disableIndex = -1;

    public interface OnItemChooseListener {
        void onChoose(int index);
    }

    public ChooseTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The second argument of each getter is the default used when the attribute is not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChooseTabView);
        // Colour and drawable attributes are kept as resource ids and resolved later in update, so
        // they must name resources, not raw colours.
        text_color_n = typedArray.getResourceId(R.styleable.ChooseTabView_ct07_normalColor, R.color.textgray1);
        text_color_f = typedArray.getResourceId(R.styleable.ChooseTabView_ct06_focusColor, R.color.red);
        line_bg = typedArray.getResourceId(R.styleable.ChooseTabView_ct03_lineDrawable, R.drawable.bg_line_selector);
        height = typedArray.getDimensionPixelOffset(R.styleable.ChooseTabView_ct11_tabHeight, getResources().getDimensionPixelOffset(R.dimen.p44));
        line_width = typedArray.getDimensionPixelOffset(R.styleable.ChooseTabView_ct05_lineWidth, 0);
        line_height = typedArray.getDimensionPixelOffset(R.styleable.ChooseTabView_ct04_lineHeight, 0);
        hasLine = typedArray.getBoolean(R.styleable.ChooseTabView_ct00_hasLine, false);
        isWeight = typedArray.getBoolean(R.styleable.ChooseTabView_ct02_weight, true);

        // The sizes are plain integers passed to TextView.setTextSize, which reads them as sp;
        // both default to 16.
        text_size_f = typedArray.getInt(R.styleable.ChooseTabView_ct09_focusSize, 16);
        text_size_n = typedArray.getInt(R.styleable.ChooseTabView_ct10_normalSize, 16);
        text_padding = typedArray.getDimensionPixelOffset(R.styleable.ChooseTabView_ct08_textPadding, getResources().getDimensionPixelOffset(R.dimen.p8));

        isFocusBold = typedArray.getBoolean(R.styleable.ChooseTabView_ct01_focusBold, false);

        typedArray.recycle();
        this.context = context;
    }

    public int getC_index() {
        return c_index;
    }

    /**
     * isShowChoose keeps whatever an earlier call set, true by default, so the listener normally
     * hears tab 0 as soon as init finishes.
     */
    public void init(String[] titles, OnItemChooseListener onItemChooseListener) {
        mOnItemChooseListener = onItemChooseListener;
        init(titles, 0);
    }

    /**
     * With isShowChoose false, the first selection of tab 0 does not reach the listener.
     */
    public void init(String[] titles, final OnItemChooseListener onItemChooseListener, boolean isShowChoose) {
        mOnItemChooseListener = onItemChooseListener;
        this.isShowChoose = isShowChoose;
        init(titles, 0);
    }

    /**
     * A negative index is clamped to 0, so -3 selects tab 0.
     */
    public void init(String[] titles, final OnItemChooseListener onItemChooseListener, int chooseIndex) {
        mOnItemChooseListener = onItemChooseListener;
        if (chooseIndex < 0)
            chooseIndex = 0;

        init(titles, chooseIndex);
    }

    /**
     * The height is forced to the tab height attribute (default R.dimen.p44) whatever the parent
     * asks for, so the XML height value has no effect.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Applies only when the array length equals the tab count; otherwise nothing changes.
     */
    public void setTitle(String[] titles) {
        if (titles.length == titleViews.size()) {
            for (int i = 0; i < titles.length; i++) {
                titleViews.get(i).setText(titles[i]);
            }
        }
    }

    /**
     * An index that is not below the tab count is ignored.
     */
    public void setTitle(int index, String title) {
        if (index < titleViews.size()) {
            TextView textView = titleViews.get(index);
            textView.setText(title);
        }
    }

    /**
     * color is an actual colour value, not a resource id, and it lasts until the next update
     * recolours every tab.
     */
    public void setTitle(int index, String title, int color) {
        if (index < titleViews.size()) {
            TextView textView = titleViews.get(index);
            textView.setText(title);
            textView.setTextColor(color);
        }
    }

    public void setTabDisable(int disableIndex) {
        this.disableIndex = disableIndex;
    }

    /**
     * The strip sits in a RelativeLayout so the optional divider can be pinned under it. initItem
     * fills titleViews and lineViews in tab order, so index i refers to the same tab in both
     * lists.
     */
    private void init(String[] names, int chooseIndex) {
        RelativeLayout rootLayout = new RelativeLayout(context);

        if (hasLine) {
            View line = new View(getContext());
            line.setBackgroundResource(R.color.line);
            RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p05));
            lineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootLayout.addView(line, lineLp);
        }

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(linearLayout);

        for (int i = 0; i < names.length; i++) {
            View itemView = initItem(names[i], i);
            RelativeLayout parent = new RelativeLayout(context);
            LinearLayout.LayoutParams linearLp = null;
            RelativeLayout.LayoutParams rlLp = null;
            // Weighted tabs share the width equally (with 4 tabs, each takes a quarter). Otherwise
            // each tab is as wide as its text plus padding.
            if (isWeight) {
                linearLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                rlLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                linearLp.weight = 1f;
            } else {
                linearLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rlLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            parent.addView(itemView, rlLp);
            linearLayout.addView(parent, linearLp);
        }
        addView(rootLayout);
        // The starting tab is selected only after every tab exists, because update walks both
        // lists.
        update(chooseIndex);
    }


    private View initItem(String name, final int index) {
        RelativeLayout rootLayout = new RelativeLayout(context);

        TextView textView = new TextView(context);
        textView.setText(name);
        textView.setId(R.id.text);
        textView.setTextSize(16);
        textView.setIncludeFontPadding(false);
        // Equal-width tabs centre their text. Content-width tabs put the text at the bottom, with
        // extra bottom padding above the indicator.
        textView.setGravity(isWeight ? Gravity.CENTER : Gravity.BOTTOM);

        textView.setPadding(text_padding, 0, text_padding, isWeight ? 0 : getResources().getDimensionPixelOffset(R.dimen.p5));
        RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height);
        textLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleViews.add(textView);
        rootLayout.addView(textView, textLp);

        final View lineView = new View(context);
        lineView.setBackgroundResource(line_bg);
        RelativeLayout.LayoutParams lp = null;
        // If both lineWidth and lineHeight are set, the indicator has that fixed size, centred
        // under the text. Otherwise it is R.dimen.p3 tall and spans the text's left and right
        // edges.
        if (line_height != 0 && line_width != 0) {
            lp = new RelativeLayout.LayoutParams(line_width, line_height);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.p3));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.text);
            lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text);
        }
        lineViews.add(lineView);
        rootLayout.addView(lineView, lp);

        // Taps call update with isTouch true, so the listener hears them even when isShowChoose is
        // false. A tap on the disabled index returns before that.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (disableIndex == index) {
                    return;
                }
                update(index, true);
            }
        });
        return rootLayout;
    }

    public void update(int index) {
        update(index, false);
    }

    /**
     * The chosen tab gets the focus colour, the focus size, optional bold and a selected line, so
     * a state-aware line drawable can react. Every other tab gets the normal style.
     */
    public void update(int index, boolean isTouch) {
        c_index = index;
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(getResources().getColor(i == index ? text_color_f : text_color_n));
            lineViews.get(i).setSelected(i == index);
            titleViews.get(i).setTextSize(i == index ? text_size_f : text_size_n);
            titleViews.get(i).setTypeface(isFocusBold && i == index ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (isShowChoose || isTouch) {
            if (mOnItemChooseListener != null) {
                mOnItemChooseListener.onChoose(index);
            }
        }
    }
}
