/*
 * Shows a video label with a user's name and avatar in one of two slots: a right-hand name and
 * avatar pair, or a left-hand user container. Label texts and user info are only stored by their
 * setters. Nothing on screen changes until updateUserPanel or showFreeLabel runs. updateUserPanel
 * picks one of three states. With no user name, only the free label shows. With showLeft, the free
 * label shows with the left container. Otherwise the main label shows with the right name and
 * avatar. setMarginTop moves the label container down by an offset.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContentLabelView extends FrameLayout {
    private TextView videoLabel;
    private TextView rightUserName;
    private CircleImageView rightAvatar;
    private TextView leftUserName;
    private CircleImageView leftAvatar;
    private ViewGroup labelContainer;
    private ViewGroup userContainer;
    /**
     * Text for the label when the right-hand user slot is shown. Applied only by updateUserPanel.
     */
    private String label;
    /**
     * Text shown when there is no user name or the left container is used.
     */
    private String freeLabel;
    private String userName;

    private String avatarUrl;
    private String uid;
    private int extraTopMargin = 0;
    /**
     * In dp. setMarginTop converts it to pixels for both the base top margin and the right margin.
     */
    private float marginOffset = 2.5f;

    private boolean visible = false;

    public ContentLabelView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ContentLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContentLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        // Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT params
        // are supplied explicitly when adding the view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_interact_live_video_label, null);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        videoLabel = (TextView) findViewById(R.id.video_label);
        rightUserName = findViewById(R.id.username);
        rightAvatar = findViewById(R.id.avatar);
        leftUserName = findViewById(R.id.username1);
        leftAvatar = findViewById(R.id.avatar1);
        labelContainer = findViewById(R.id.content_label);
        userContainer = findViewById(R.id.content_user);

        leftAvatar.setAlpha(0.8f);
    }

    /**
     * Clears only the name and URL, and uid is kept. Nothing is redrawn here, but the next
     * updateUserPanel falls through to showFreeLabel because userName is now null.
     */
    public void clearUserInfo() {
        this.userName = null;
        this.avatarUrl = null;
    }

    /**
     * Hides both user slots. If setLabelTexts was never called, freeLabel is still null.
     */
    public void showFreeLabel() {
        videoLabel.setText(freeLabel);
        rightUserName.setVisibility(GONE);
        rightAvatar.setVisibility(GONE);
        userContainer.setVisibility(GONE);
    }

    /**
     * Only stores the texts. Call updateUserPanel or showFreeLabel to display them.
     */
    public void setLabelTexts(String label, String freeLabel) {
        this.label = label;
        this.freeLabel = freeLabel;
    }

    public void setUserInfo(String uid, String url, String userName) {
        this.avatarUrl = url;
        this.userName = userName;
        this.uid = uid;
    }

    public void updateUserPanel(boolean showLeft) {
        // The choice rests on userName alone, so a set avatar URL without a name still gives the
        // free-label state.
        if (userName != null) {
            if (showLeft) {
                videoLabel.setText(freeLabel);
                rightUserName.setVisibility(GONE);
                rightAvatar.setVisibility(GONE);
                userContainer.setVisibility(VISIBLE);
                leftUserName.setText(userName);
                ImageLoader.loadWithListener(getContext(), avatarUrl, leftAvatar, R.drawable.default_avatar, null);
            } else {
                userContainer.setVisibility(GONE);
                videoLabel.setText(label);
                rightUserName.setVisibility(VISIBLE);
                rightAvatar.setVisibility(VISIBLE);
                rightUserName.setText(userName);
                ImageLoader.loadWithListener(getContext(), avatarUrl, rightAvatar, R.drawable.default_avatar, null);
            }
        } else {
            showFreeLabel();
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getExtraTopMargin() {
        return extraTopMargin;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLabel(String label) {
        // Sets the shown text without touching the stored label, so the next updateUserPanel or
        // showFreeLabel overwrites it.
        videoLabel.setText(label);
    }

    public void setMarginTop(int top) {
        // Stores the raw offset, not the adjusted one, for getExtraTopMargin.
        extraTopMargin = top;
        // only the part of the offset beyond 28dp is added to the label's top margin
        int diff = DensityUtils.dp2px(getContext(), 28f);
        // Example at a density where 28dp is 84px: a top of 100 gives 16, while a top of 50 is not
        // above 84 and stays 50.
        int adjustTop = top;
        if(top > diff) {
            adjustTop = top - diff;
        }

        // The cast requires labelContainer's parent in the layout to be a RelativeLayout. The top
        // margin is 2.5dp plus adjustTop, the right margin is 2.5dp, and the left and bottom
        // margins are zero.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) labelContainer.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dp2px(getContext(), marginOffset) + adjustTop,
                DensityUtils.dp2px(getContext(), marginOffset), 0);
        labelContainer.setLayoutParams(layoutParams);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
