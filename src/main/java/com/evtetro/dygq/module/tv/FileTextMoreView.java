/*
 * Shows a chapter introduction with a fixed label in front, and hides the whole view when
 * CommonUtil.isValidString rejects the text. When the measured text runs past about four lines, it
 * cuts the text with a binary search on pixel width and adds "...". It then shows a "more" view
 * that opens the full text in an IntroduceDialog. The constructor inflates the layout and finds
 * both child views before setData can use them.
 */
package com.evtetro.dygq.module.tv;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;

public class FileTextMoreView extends RelativeLayout {
    TextView textView;
    TextView moreView;

    public FileTextMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_filetext_more, this);

        initViews();
    }

    private void initViews() {
        this.moreView = findViewById(R.id.file_more);
        this.textView = findViewById(R.id.file_text);
    }


    public void setData(String text) {
        if (CommonUtil.isValidString(text)) {
            setVisibility(VISIBLE);
            final String introduction;
            moreView.setVisibility(INVISIBLE);
            introduction = "章节简介：" + text;
            text = "章节简介：" + text;
            //根据文本textView控件的width和内容的字符串长度来确定文本显示内容
            int text_length = (int) textView.getPaint().measureText(text);
            // The available width is the screen width minus the text view's padding, so this
            // assumes the text spans the screen. getContext() must be an Activity or the cast
            // throws ClassCastException.
            int line_width = DisplayUtils.getScreenWidth((Activity) getContext()) - textView.getPaddingLeft() - textView.getPaddingRight();
            int more_width = DisplayUtils.getViewSize(moreView)[0];
            LogUtils.log("text_length:" + text_length + "line_width:" + line_width + "more_width:" + more_width);

            int dp_25 = getResources().getDimensionPixelOffset(R.dimen.p25);
            int length = text.length();
            int index;
            int end = length - 1;
            int start = 0;
            index = end;//做一个保底
            boolean showMore = false;
            //字符串四行,最后textview中显示...
            int maxWidth = line_width * 4 - more_width - dp_25;
            // Integer division means truncation only starts once the text is at least four full
            // line widths. Example: 3900 / 1000 = 3, so 3900 px is shown whole even though it
            // exceeds maxWidth 3805.
            if (text_length / line_width > 3) {
                if (text_length > maxWidth) {
                    showMore = true;
                }
            }
            if (showMore) {
                moreView.setVisibility(VISIBLE);
                moreView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // introduction is captured before truncation, so the dialog always shows
                        // the full labelled text; getContext() must be a BaseActivity.
                        new IntroduceDialog((BaseActivity) getContext()).show("视频章节简介", introduction);
                    }
                });
                // Binary search for the character count whose prefix fits maxWidth while one more
                // character does not. start and end narrow around the measured width.
                while (start < end) {
                    index = (start + end) / 2;
                    int a = (int) textView.getPaint().measureText(text.substring(0, index));
                    int b = (int) textView.getPaint().measureText(text.substring(0, index + 1));
                    if (a <= maxWidth && b > maxWidth) {
                        break;
                    }
                    if (a <= maxWidth) {
                        start = index;
                    } else {
                        end = index;
                    }
                }
                LogUtils.log("index:" + index);
                // index is the number of characters kept; the ellipsis is appended after them.
                text = text.substring(0, index) + "...";
            }
            textView.setText(text);
        } else {
            setVisibility(GONE);
        }
    }

}
