/*
 * An alert dialog in the loading_dialog style that shows the text passed to its constructor. Views
 * are bound in onCreate, after setContentView, because they do not exist before the layout is set.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;

/**
 * Tells the user the reward a shared poster earns; the confirm button closes it.
 */
public class PosterRewardDialog extends BaseAlertDialog {
    private final String rewardText;

    public PosterRewardDialog(Context context, String rewardText) {
        super(context, R.style.loading_dialog);
        this.rewardText = rewardText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poster_reward);
        ((TextView) findViewById(R.id.tv_reward_content)).setText(rewardText);
        findViewById(R.id.tv_reward_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
