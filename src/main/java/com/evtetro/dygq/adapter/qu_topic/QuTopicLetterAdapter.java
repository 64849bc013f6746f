/*
 * Lists letters and highlights the one equal to selectedLetter by swapping the text and
 * shadow-background colours. Callers change the highlight through setSelectedLetter, which redraws
 * every row, and letter-box taps arrive as child clicks.
 */
package com.evtetro.dygq.adapter.qu_topic;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.lihang.ShadowLayout;

public class QuTopicLetterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * A null value highlights no letter, since convert checks for null before comparing with
     * equals.
     */
    private String selectedLetter;

    public QuTopicLetterAdapter() {
        super(R.layout.adapter_qu_topic_letter);
    }

    public void setSelectedLetter(String selectedLetter) {
        this.selectedLetter = selectedLetter;
        // Rebinding every row resets the old highlighted letter to the plain colours as well as
        // highlighting the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView letterText = helper.getView(R.id.letter);
        ShadowLayout letterBox = helper.getView(R.id.letter_box);
        letterText.setText(item);
        if (selectedLetter != null && selectedLetter.equals(item)) {
            letterText.setTextColor(0xFFFFFFFF);
            letterBox.setLayoutBackground(0xFFA21F24);
        } else {
            letterText.setTextColor(0xFF666666);
            letterBox.setLayoutBackground(0xFFFFFFFF);
        }
        helper.addOnClickListener(R.id.letter_box);
    }
}
