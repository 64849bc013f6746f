/*
 * Builds the entry row on demand in setType: it inflates the small row layout, labels it for
 * videos or songs, fills the count from the server through a callback or from local storage, and
 * opens RecordlistActivity on tap. The view stays GONE until setType gets one of the two known
 * types, and each call rebuilds the row from scratch.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecordlistActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.record.OnRecordCountListener;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.history.SongRecordManager;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;

/**
 * Play-history entry row of the Me tab, beside DownloadView: videos on tab 0, songs on tab 1,
 * hidden on any other tab. Signed-in users see the server's count, guests the local one.
 */
public class RecordeView extends FrameLayout {

    Context context;
    public static final int TYPE_TV = 0;
    public static final int TYPE_SONG = 1;

    public RecordeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Hidden by default so nothing shows before setType chooses a type.
        this.setVisibility(GONE);
    }

    public void setType(int type) {
        // Clearing first keeps repeated calls from stacking rows, and an unknown type leaves the
        // view both empty and hidden.
        this.removeAllViews();
        if (type != TYPE_TV && type != TYPE_SONG) {
            setVisibility(GONE);
            return;
        }
        final boolean isTv = type == TYPE_TV;
        View view = LayoutInflater.from(context).inflate(R.layout.item_scorelist_small, this);
        ImageView imageView = view.findViewById(R.id.thumb);
        imageView.setBackgroundResource(R.color.white);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.icon_playback);
        ((TextView) view.findViewById(R.id.title)).setText(isTv ? "我看过的视频" : "我听过的古琴曲");
        final TextView countView = view.findViewById(R.id.count);
        // The server path needs a non-empty user id and a BaseActivity context; otherwise the
        // count comes synchronously from local storage.
        if (CommonUtil.isValidString(UserDao.getUserId(context)) && context instanceof BaseActivity) {
            OnRecordCountListener listener = new OnRecordCountListener() {
                @Override
                public void onRecordCount(String count) {
                    // Runs whenever the fetch reports back; until then the count view shows
                    // whatever text the layout holds.
                    countView.setText(count);
                }
            };
            if (isTv) {
                ProgramRecordStore.fetchRecordCount(context, listener);
            } else {
                SongRecordManager.fetchRecordCount(context, listener);
            }
        } else {
            int count = isTv ? ProgramRecordStore.getRecordCount(context) : SongRecordManager.getSongRecordCount(context);
            countView.setText(String.valueOf(count));
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordlistActivity.start(context, isTv);
            }
        });
        setVisibility(VISIBLE);
    }
}
