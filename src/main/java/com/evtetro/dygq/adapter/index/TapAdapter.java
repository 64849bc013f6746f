/*
 * Turns TapBean entries into grid cells with a label and an icon, and makes each cell a shortcut.
 * A click first reports an analytics event with the entry's label. It then switches on the entry's
 * action string to open a matching activity, play a song by id or open a web page. The constructor
 * can swap an empty input list for four blank entries, and getView binds only entries whose action
 * passes CommonUtil.isValidString. The "live" and "more" actions need the adapter's context to be
 * a BaseActivity.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.BeatActivity;
import com.evtetro.dygq.activity.LiveIndexActivity;
import com.evtetro.dygq.activity.MoreTapsActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TunerActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvVipListActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.activity.ZhengrenIndexActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.index.TapBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 通用入口列表适配器
 */
public class TapAdapter extends BeanListAdapter<TapBean>{



    /**
     * super receives the caller's list first. When that list is null or empty, the beans field is
     * then replaced by a new list of four fresh TapBean objects, so the adapter no longer reads
     * the caller's list.
     */
    public TapAdapter(Context context,  ArrayList<TapBean> beans) {
        super(context, beans);
        if(beans == null || beans.size() == 0){
            ArrayList<TapBean> _beans = new ArrayList<>();
            for (int i=0 ;i<4 ;i++) {
                _beans.add(new TapBean());
            }
            this.beans = _beans;
        }
    }

    /**
     * The holder is built once per inflated view and kept in its tag, so recycled views skip
     * findViewById. When the entry is null or its action is rejected, nothing is bound, and a
     * recycled view keeps the text, icon and click listener of whatever it showed before.
     */
    @Override
    public View getView( int position,  View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_index_tap, null);
            TapHolder holder = new TapHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }
        TapHolder holder = (TapHolder) convertView.getTag();
        final TapBean tap = beans.get(position);
        if (tap != null && CommonUtil.isValidString(tap.getAction())) {
            holder.title.setText(tap.getLabel());
            // The "more" entry uses a bundled drawable; every other entry loads its icon URL, with
            // default_squre passed as the default image.
            if("more".equals(tap.getAction())){
                holder.icon.setImageResource(R.drawable.icon_more_tap);
            }else {
                ImageLoader.loadWithListener(context, tap.getIcon(), holder.icon, R.drawable.default_squre, null);
            }
            // A new listener is attached on each bind, replacing the one a recycled view had and
            // capturing this position's entry.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The event is sent before the switch, so it is logged for every click,
                    // including actions that no case matches, which then do nothing more.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", tap.getLabel());
                    MobclickAgent.onEvent(context, "gq_index_menu", map);

                    switch (tap.getAction()) {
                        case "jiemu":
                            TvActivity.launch(context, tap.getId());
                            break;
                        case "tv":
                            TvcolumnActivity.start(context, tap.getLabel(), tap.getId());
                            break;
                        case "music":
                            SongPlaybackController.playSongById(context, tap.getId());
                            break;
                        case "pudan":
                            ScorelistActivity.launch(context, tap.getModelid(), tap.getLabel(), tap.getId());
                            break;
                        case "qupu":
                            ScoreActivity.launchWithId(context, tap.getId());
                            break;
                        case "qudan":
                            SonglistActivity.start(context, tap.getModelid(), tap.getLabel(), tap.getId());
                            break;
                        case "live":
                            // The cast throws ClassCastException if the adapter was created with a
                            // context that is not a BaseActivity; the same holds for "more".
                            LiveIndexActivity.start((BaseActivity) context);
                            break;
                        case "vip":
                            TvVipListActivity.start(context);
                            break;
                        case "url":
                            // The share bean gets the URL first, the icon URL in the next two
                            // places and an empty string last; the label is passed to the web view
                            // along with the URL.
                            ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(tap.getUrl(), tap.getIcon(), tap.getIcon(), "");
                            WebViewActivity.startWithShare(context, tap.getUrl(), tap.getLabel(), shareBean);
                            break;
                        case "tuner":
                            TunerActivity.start(context);
                            break;
                        case "zhengren":
                            ZhengrenIndexActivity.start(context);
                            break;
                        case "metronome":
                            BeatActivity.start(context);
                            break;
                        // These two cases repeat the calls made for "pudan" and "qudan"
                        // respectively.
                        case "zhuanlan":
                            ScorelistActivity.launch(context, tap.getModelid(), tap.getLabel(), tap.getId());
                            break;
                        case "diantai":
                            SonglistActivity.start(context, tap.getModelid(), tap.getLabel(), tap.getId());
                            break;
                        case "more":
                            MoreTapsActivity.start((BaseActivity) (context));
                            break;
                    }

                }
            });
        }
        return convertView;
    }


    public class TapHolder {
        public TextView title;
        public ImageView icon;
    }
}
