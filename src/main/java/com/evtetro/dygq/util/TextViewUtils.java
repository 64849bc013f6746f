/*
 * TextView text helpers. Two methods indent text so that it starts after a label drawn over it,
 * one with leading spaces and one with a leading-margin span. Others mask emails and phone
 * numbers, remove a character through its URL-encoded form, or color part of a string with a
 * foreground span.
 */
package com.evtetro.dygq.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class TextViewUtils {
    public static void alignTextAfterTag(Context context, TextView textViewTag, TextView textView, String sourceText) {
        if (CommonUtil.isValidString(sourceText)) {

            int extraGap = context.getResources().getDimensionPixelOffset(R.dimen.p6);
            // labelWidth3 is the label's text width plus its left and right padding plus the p6
            // gap, in pixels.
            int labelWidth = (int) textViewTag.getPaint().measureText(textViewTag.getText().toString());
            int labelWidth3 = labelWidth + textViewTag.getPaddingLeft() + textViewTag.getPaddingRight() + extraGap;
            int spaceWidth = (int) textView.getPaint().measureText(" ");
            int model = labelWidth3 % spaceWidth;
            // Rounds up so the text clears the label: a width of 50 with spaces 12 pixels wide
            // gives 4 remainder 2, so 5 spaces are added in front.
            int emptyCharsCount = (labelWidth3 / spaceWidth);
            if (model != 0) {
                emptyCharsCount += 1;
            }
            for (int i = 0; i < emptyCharsCount; i++) {
                sourceText = " " + sourceText;
            }
            textView.setText(sourceText);
        }
    }

    /**
     * 适配悬挂缩进
     *
     * @param textView 需要填入悬挂缩进内容的TextView
     * @param text     悬挂缩进内容
     */
    public static void setHangingIndent(final TextView textViewTag, final TextView textView, final String text) {
        // Runs once, just before the next draw, when the label has its laid-out width, and then
        // removes itself.
        textViewTag.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString spannableString = new SpannableString(text);
                int width = textViewTag.getWidth();
                // A width of 0 (not laid out yet) gives no indent and skips the margin lookup. The
                // label's params must be RelativeLayout.LayoutParams.
                if (width > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewTag.getLayoutParams();
                    width += layoutParams.rightMargin;
                }
                // LeadingMarginSpan.Standard(width, 0) indents only the first line, so later lines
                // wrap back to the left edge below the label.
                spannableString.setSpan(new LeadingMarginSpan.Standard(width, 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
                textViewTag.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this frame's draw, so the text is drawn with its new
                // span on the next pass.
                return false;
            }
        });
    }


    public static String stripIdeographicSpaces(String value) {
        try {
            // URL-encoding turns the target character into a fixed percent sequence that
            // replaceAll can remove. Decoding then restores everything else, including spaces that
            // the encoder wrote as "+". On any error the input is returned unchanged.
            return URLDecoder.decode(URLEncoder.encode(value,"utf-8").replaceAll("%E3%80%80",""),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // 出错时返回原文本
        }
        return value;
    }

    public static String maskEmail(String email) {
        if (email != null && email.length() > 3) {
            int atIndex = email.indexOf("@");
            if (atIndex > 0) {
                email = email.substring(0, 1) + "****" + email.substring(atIndex - 1, email.length());
            }
        }
        return email;
    }


    public static String maskMobile(String mobile) {
        if (mobile != null && mobile.length() > 7) {
            // Keeps the first 3 and last 4 characters: "12345678901" becomes "123****8901".
            // Strings of 7 characters or fewer are returned unchanged.
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());

        }
        return mobile;
    }

    public static void setMarginColoredText(TextView tv, String prefix, String data) {
        if (CommonUtil.isValidString(prefix)) {
            SpannableStringBuilder spanText = new SpannableStringBuilder(prefix + data);
            // Only the prefix gets a ForegroundColorSpan, with color value 0. Without a valid
            // prefix, data is set as plain text.
            spanText.setSpan(new ForegroundColorSpan(0), 0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tv.setText(spanText);
        } else {
            tv.setText(data);
        }
    }

    public static void setColorSpan(TextView bodyContent, String content, int start, int end, int color) {
        // A negative start, an empty or reversed range, or an end past the text falls back to
        // plain text instead of throwing.
        if (start >= 0 && start < end && end <= content.length()) {
            SpannableStringBuilder spanText = new SpannableStringBuilder(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spanText.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bodyContent.setText(spanText);
        } else {
            bodyContent.setText(content);
        }
    }
}
