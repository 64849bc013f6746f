/*
 * Lays out a text block with a small image tag at its top-left, indenting the text so it starts
 * beside the tag. Both child views are built in init from styled attributes, and setTagUrl loads
 * the tag image. Each time the tag view's layout changes, initDate rebuilds the text with a
 * leading-margin span sized to the tag's measured width. With around true only the first line is
 * indented, so later lines wrap beneath the tag; with it false every current line keeps the
 * indent.
 */
package com.evtetro.dygq.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class TagTitleView extends RelativeLayout {

    private String text;
    private float textSize;
    private int textColor;
    private int maxLines;

    private float tagMargin;
    private float tagHeight;
    /**
     * Last measured width of the tag in pixels; the span reads it each time the text is laid out.
     */
    private int tagWidth = 0;

    /**
     * When true only the first line is indented so the text flows under the tag; the attribute
     * defaults it to true.
     */
    private boolean around;

    private ImageView tagView;
    private TextView titleView;

    private Context context;


    public TagTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TagTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;

        //获取属性自定义相关设置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagTitleView);
        // The 13 default is in pixels.
        tagHeight = typedArray.getDimension(R.styleable.TagTitleView_tt3_tagHeight, 13);
        // -1 marks an unset size or line count, which leaves the TextView's own default in place.
        textSize = typedArray.getDimension(R.styleable.TagTitleView_tt8_textSize, -1);
        textColor = typedArray.getColor(R.styleable.TagTitleView_tt7_textColor, 0xFF333333);
        text = typedArray.getString(R.styleable.TagTitleView_tt6_text);
        maxLines = typedArray.getInteger(R.styleable.TagTitleView_tt2_maxLines, -1);
        tagMargin = typedArray.getDimension(R.styleable.TagTitleView_tt4_tagMargin, 0);
        around = typedArray.getBoolean(R.styleable.TagTitleView_tt0_around, true);

        //初始化控件，标签控件和纯文本控件，根据属性对控件进行设置
        titleView = new TextView(context);
        if (textSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        titleView.setTextColor(textColor);
        if (CommonUtil.isValidString(text)) {
            titleView.setText(text);
        }
        if (maxLines > 0) {
            titleView.setMaxLines(maxLines);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        }
        LayoutParams titleViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.addRule(ALIGN_PARENT_TOP);
        titleViewLayoutParams.addRule(ALIGN_PARENT_LEFT);
        // Drops the extra font padding above the first line, keeping the text top flush with the
        // top edge that the tag is also aligned to.
        titleView.setIncludeFontPadding(false);
        addView(titleView, titleViewLayoutParams);

        tagView = new ImageView(context);
        LayoutParams tagViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) tagHeight);
        tagViewLayoutParams.addRule(ALIGN_PARENT_TOP);
        tagViewLayoutParams.addRule(ALIGN_PARENT_LEFT);
        //标签和文字上下居中，tag位于文字上面所需的偏移量
        float offX = ((titleView.getPaint().getFontSpacing() - tagHeight) / 2);
        if (offX > 0) {
            tagViewLayoutParams.topMargin = (int) offX;
        }
        // A max height with adjustViewBounds keeps the image's aspect ratio at the fixed height,
        // so its width follows from the loaded image.
        tagView.setMaxHeight((int) tagHeight);
        tagView.setAdjustViewBounds(true);
        addView(tagView, tagViewLayoutParams);
        //因为标签是网络图片，异步加载，得到的是基于指定高度的宽度，
        //所以在标签布局改变时重新设置文字
        tagView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int
                    oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on every layout change of the tag, so the indent tracks the image's width
                // once asynchronous loading finishes.
                initDate();
            }
        });
    }

    /**
     * Rebuilds the title text. With a measured tag width and non-null text it applies a span
     * covering the whole string; otherwise the plain text is set without any indent. It is called
     * from the layout listener and from setText.
     */
    private void initDate() {
        int width = tagView.getWidth();
        if (width > 0 && text != null) {
            tagWidth = width;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
                @Override
                public int getLeadingMargin(boolean first) {
                    if (first) {
                        // Indented lines start after the tag plus tagMargin; for example, a 40 px
                        // tag and an 8 px margin start the text 48 px in.
                        return (int) (tagWidth + tagMargin);
                    }
                    return 0;
                }

                @Override
                public int getLeadingMarginLineCount() {
                    // Sets how many lines receive the first-line margin: one line when wrapping
                    // around, or else as many lines as the TextView currently reports.
                    if (!around) {
                        return titleView.getLineCount();
                    } else {
                        return 1;
                    }
                }

                @Override
                public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

                }
            }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableString);
        } else {
            titleView.setText(text);
        }
    }

    /**
     * The span reads this field when the text is laid out; nothing is re-applied here.
     */
    public void setAround(boolean aroud) {
        this.around = aroud;
    }

    /**
     * A valid URL is loaded into the tag asynchronously and the tag is shown; otherwise the tag is
     * hidden.
     */
    public void setTagUrl(String url) {
        if (CommonUtil.isValidString(url)) {
            Glide.with(context).load(url).into(tagView);
            tagView.setVisibility(VISIBLE);
        } else {
            tagView.setVisibility(GONE);
        }
    }

    /**
     * Before the tag has a width the text is set without an indent, and the layout listener
     * applies the indent later.
     */
    public void setText(String text) {
        this.text = text;
        initDate();
    }

    public void setTextColor(@ColorInt int color){
        titleView.setTextColor(color);
    }
}
