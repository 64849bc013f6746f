/*
 * Connects a quality picker view to a player. The list of qualities comes from
 * setVideoQualityList. showQualityView opens the picker and marks the current quality in it. A
 * choice in the picker goes to the player's hub through onQualitySelect. updateVideoQulity records
 * the quality that is in use and updates the label.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;

import java.util.ArrayList;

public class QualitySelectLayout extends RelativeLayout implements TCVodQualityView.QualitySelectListener{
    private SuperPlayerView                 mSuperPlayerView;
    public TCVodQualityView mVodQualityView;
    public  TextView  clarityView;
    /**
     * Makes the picker's selection be set from mDefaultVideoQuality once per list;
     * setVideoQualityList clears it.
     */
    protected boolean                       mFirstShowQuality;
    protected VideoQuality mDefaultVideoQuality;
    protected ArrayList<VideoQuality> mVideoQualityList;

    public QualitySelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onQualitySelect(VideoQuality quality) {
        mDefaultVideoQuality = quality;
        // Requires setVodQualityView to have run first, since mSuperPlayerView is only set there.
        mSuperPlayerView.mController.playerHub.onQualitySelect(quality);
        if (mVodQualityView != null) {
            mVodQualityView.setVisibility(GONE);
        }
    }

    public void setVideoQualityList(ArrayList<VideoQuality> videoQualityList) {
        mVideoQualityList = videoQualityList;
        mFirstShowQuality = false;
    }

    public void setVodQualityView(TCVodQualityView vodQualityView, SuperPlayerView playerView) {
        mSuperPlayerView = playerView;
        mVodQualityView = vodQualityView;
        // Registers this layout as the picker's callback, so picks come back to onQualitySelect.
        mVodQualityView.setCallback(this);
    }

    public void showQualityView() {
        if (mVideoQualityList == null || mVideoQualityList.size() == 0)
            return;

        if(mVodQualityView!=null) {
            mVodQualityView.setVisibility(VISIBLE);
        }

        // Quality entries match by name, not by identity. For example, with names [a, b, c] and
        // current name b, index 1 is selected. This happens only the first time the picker is
        // shown after each new list.
        if (!mFirstShowQuality && mDefaultVideoQuality != null) {
            for (int i = 0; i < mVideoQualityList.size(); i++) {
                VideoQuality quality = mVideoQualityList.get(i);
                if (quality != null && quality.name != null && quality.name.equals(mDefaultVideoQuality.name)) {
                    if(mVodQualityView!=null) {
                        mVodQualityView.setDefaultSelectedQuality(i);
                    }
                    break;
                }
            }
            mFirstShowQuality = true;
        }
        if(mVodQualityView!=null) {
            // Passes the list to the picker on every show, even when no entry matched the current
            // quality.
            mVodQualityView.setVideoQualityList(mVideoQualityList);
        }
    }

    public void updateVideoQulity(VideoQuality videoQulity) {
        mDefaultVideoQuality = videoQulity;
        // Updates the label even when there is no list yet; the list match below is skipped in
        // that case.
        if (clarityView != null)
            clarityView.setText(videoQulity.title);
        if (mVideoQualityList == null || mVideoQualityList.size() == 0)
            return;

        // Unlike showQualityView, this re-marks the matching index on every call, so the picker
        // follows each quality change.
        for (int i = 0; i < mVideoQualityList.size(); i++) {
            VideoQuality quality = mVideoQualityList.get(i);
            if (quality != null && quality.name != null && quality.name.equals(mDefaultVideoQuality.name)) {
                if (mVodQualityView != null) {
                    mVodQualityView.setDefaultSelectedQuality(i);
                }
                break;
            }
        }
    }

}
