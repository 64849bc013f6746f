/*
 * Tile showing how many downloads of one kind are stored locally; clicking it opens
 * DownloadActivity. The view starts hidden. Each call to setType rebuilds the tile from
 * item_scorelist_small and fills in a download icon, a title and a count from DownloadDao. It
 * shows itself only for TYPE_SCORE or TYPE_GUQIN.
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
import com.evtetro.dygq.activity.DownloadActivity;
import com.evtetro.dygq.module.download.DownloadDao;

public class DownloadView extends FrameLayout {

    Context context;
    /**
     * Type codes accepted by setType; TYPE_NONE or any other value hides the view.
     */
    public static final int TYPE_SCORE = 1;
    public static final int TYPE_GUQIN = 2;
    public static final int TYPE_NONE = 0;

    public DownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        this.setVisibility(GONE);
    }

    public TextView findCountView(View view){
        TextView textView =  view.findViewById(R.id.count);
        return textView;
    }

    public TextView findTitleView(View view){
        TextView textView =  view.findViewById(R.id.title);
        return textView;
    }

    public void setType(int type){
        // Old children are removed first so repeated setType calls do not stack tiles. inflate
        // with this as root attaches the new layout and returns this view itself, so later lookups
        // search inside it.
        this.removeAllViews();
        int count = 0;
        String title = "";
        View view = LayoutInflater.from(context).inflate(R.layout.item_scorelist_small,this);
        ImageView imageView = view.findViewById(R.id.thumb);
        imageView.setBackgroundResource(R.color.white);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.ic_user_fun_download);
        switch (type){
            case TYPE_SCORE:
                // Each branch counts records in DownloadDao with its own fixed arguments and opens
                // DownloadActivity with a different boolean flag. The count is shown as plain
                // decimal text.
                count = DownloadDao.countRecords(context,3,"12");
                title = "我下载的古琴曲";
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadActivity.start(context,false);

                    }
                });
                findTitleView(view).setText(title);
                findCountView(view).setText(String.valueOf(count));
                setVisibility(VISIBLE);
                break;
            case TYPE_GUQIN:
                count = DownloadDao.countRecords(context,3,"13");
                title = "我下载的曲谱";
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadActivity.start(context,true);
                    }
                });
                findTitleView(view).setText(title);
                findCountView(view).setText(String.valueOf(count));
                setVisibility(VISIBLE);
                break;
            // For unknown types the inflated tile stays attached but hidden.
            default:
                setVisibility(GONE);
                break;

        }



    }

}
