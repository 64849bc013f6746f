/*
 * Shows a grid of four count cells for one of three sections: score, song or TV, chosen by which
 * init method the caller uses. Each init method builds four label/count beans, records the section
 * type and installs a new adapter, which replaces any earlier one. The adapter shows each count,
 * or "--" when it parses to zero. On tap it routes by cell position and section type to downloads,
 * history, favourites, albums or orders. Login is checked when a cell is tapped. Cell 0 in every
 * mode and cell 1 in song mode open without it, and the other cells send a logged-out user to the
 * login screen.
 */
package com.evtetro.dygq.ui.self;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CollectAlbumActivity;
import com.evtetro.dygq.activity.DownloadActivity;
import com.evtetro.dygq.activity.FavoriteScoresActivity;
import com.evtetro.dygq.activity.FavoriteStatusActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.activity.MyScorelistsActivity;
import com.evtetro.dygq.activity.RecordlistActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.history.SongRecordManager;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.NoScrollGridView;

import java.util.ArrayList;

public class MyContentView extends LinearLayout {

    NoScrollGridView mTapListView;

    /**
     * The layout is added as a child before initView looks up the grid inside it.
     */
    public MyContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_mycontent, null);
        addView(view);
        initView(view);
    }

    private void initView(View view) {
        mTapListView = (NoScrollGridView) view.findViewById(R.id.mytaplist);
    }

    TapAdapter mTapAdapter;
    /**
     * Set by whichever init method ran last and handed to that call's adapter, which keeps its own
     * copy.
     */
    private String type;

    public void init(Activity activity, String scorenum, String albumnum, String collectnum) {
        // Score mode cells in order are downloads, scores, albums and collections. The download
        // count is read from DownloadDao here, while the other three counts arrive from the caller
        // as strings.
        type = TYPE_SCORE;
        ArrayList<TapBean> beans = new ArrayList<>();
        beans.add(new TapBean(activity.getString(R.string.mydownload), String.valueOf(DownloadDao.countRecords(activity, 3, "13"))));
        beans.add(new TapBean(activity.getString(R.string.myscore), scorenum));
        beans.add(new TapBean(activity.getString(R.string.myalbum), albumnum));
        beans.add(new TapBean(activity.getString(R.string.mycollect), collectnum));
        mTapAdapter = new TapAdapter(activity, beans, type);
        mTapListView.setAdapter(mTapAdapter);
    }

    /**
     * Section tags that each init method sets and the click handler compares with equals.
     */
    public static final String TYPE_SCORE = "SCORE";
    public static final String TYPE_SONG = "SONG";
    public static final String TYPE_TV = "TV";

    public void initHistory(Activity activity, String historyNum, String albumnum, String collectnum) {
        type = TYPE_SONG;
        ArrayList<TapBean> beans = new ArrayList<>();
        // With no logged-in user, the caller's historyNum is replaced by the locally recorded song
        // count.
        if (UserDao.loadCurrentUser(activity) == null) {
            historyNum = String.valueOf(SongRecordManager.getSongRecordCount(activity));
        }
        beans.add(new TapBean(activity.getString(R.string.mydownload), String.valueOf(DownloadDao.countRecords(activity, 3, "12"))));
        beans.add(new TapBean(activity.getString(R.string.myrecorde), historyNum));
        beans.add(new TapBean(activity.getString(R.string.mysalbum), albumnum));
        beans.add(new TapBean(activity.getString(R.string.mycollect), collectnum));
        mTapAdapter = new TapAdapter(activity, beans, type);
        mTapListView.setAdapter(mTapAdapter);
    }

    /**
     * TV mode has no download cell; its cells use the history, subscription, favourite and bought
     * labels. fthumb and uavator are stored only for the screen opened from cell 2.
     */
    public void inittv(Activity activity, String historyNum, String subnum, String collectnum, String boughtnum, String fthumb, String uavator) {
        type = TYPE_TV;
        ArrayList<TapBean> beans = new ArrayList<>();
        // With no logged-in user, the history count comes from the local program record store
        // instead of the caller.
        if (UserDao.loadCurrentUser(activity) == null) {
            historyNum = String.valueOf(ProgramRecordStore.getRecordCount(activity));
        }
        beans.add(new TapBean(activity.getString(R.string.myrecorde), historyNum));
        beans.add(new TapBean(activity.getString(R.string.mysub), subnum));
        beans.add(new TapBean(activity.getString(R.string.myfavorite), collectnum));
        beans.add(new TapBean(activity.getString(R.string.mybought), boughtnum));
        mTapAdapter = new TapAdapter(activity, beans, type, fthumb, uavator);
        mTapListView.setAdapter(mTapAdapter);
    }

    /**
     * num is kept as the string received and parsed only for the zero check when the cell is
     * drawn.
     */
    public class TapBean {
        public String tap;
        public String num;

        public TapBean(String tap, String num) {
            this.tap = tap;
            this.num = num;
        }
    }

    public class TapAdapter extends BaseAdapter {
        Context context;
        ArrayList<TapBean> beans;
        String type;
        /**
         * fthumb and uavator are set only by the five-argument constructor, which inittv uses;
         * they stay null in score and song mode, where they are not read.
         */
        String fthumb;
        String uavator;

        public TapAdapter(Context context, ArrayList<TapBean> beans, String type) {
            this.beans = beans;
            this.context = context;
            this.type = type;
        }

        public TapAdapter(Context context, ArrayList<TapBean> beans, String type, String fthumb, String uavator) {
            this.beans = beans;
            this.context = context;
            this.type = type;
            this.fthumb = fthumb;
            this.uavator = uavator;
        }

        @Override
        public int getCount() {
            if (beans != null) {
                return beans.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (beans != null) {
                return beans.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Child views are looked up once per inflated view and reused through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_my_tap, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.count = (TextView) convertView.findViewById(R.id.count);
                viewHolder.line = convertView.findViewById(R.id.line);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            TapBean bean = beans.get(position);
            if (bean != null && CommonUtil.isValidString(bean.tap)) {
                viewHolder.text.setText(bean.tap);
                // Example: num "12" shows 12, while num "0" parses to 0 and shows "--".
                int ycount = CommonUtil.parseIntSafe(bean.num);
                viewHolder.count.setText(ycount == 0 ? "--" : bean.num);
                // Hides the divider after position 3, the fourth and last cell that every init
                // method creates.
                viewHolder.line.setVisibility(position == 3 ? GONE : VISIBLE);
                // A new listener is attached on every bind so that it captures this call's
                // position, which keeps taps correct when a recycled view is rebound to another
                // cell.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user is loaded at tap time rather than bind time, so signing in
                        // takes effect without rebuilding the grid.
                        UserBean user = UserDao.loadCurrentUser(context);
                        boolean isLogin = user != null && CommonUtil.isValidString(user.getUid());
                        switch (position) {
                            case 0:
                                // type is never null here, because each init method passes one of
                                // the three constants to the adapter it creates.
                                if (type.equals(TYPE_SCORE)) {
                                    DownloadActivity.start(context,true);
                                } else if (type.equals(TYPE_SONG)) {
                                    DownloadActivity.start(context, false);
                                } else if (type.equals(TYPE_TV)) {
                                    // In TV mode cell 0 is the history cell, so it opens the
                                    // record list with true, whereas song mode's history cell 1
                                    // passes false.
                                    RecordlistActivity.start(context, true);
                                }
                                break;
                            case 1:
                                if (type.equals(TYPE_SCORE)) {
                                    if (isLogin) {
                                        // Casts context to BaseActivity, so the grid must be shown
                                        // inside a BaseActivity.
                                        FavoriteStatusActivity.startActivity((BaseActivity) context);
                                    } else {
                                        LoginActivityV1.start4((BaseActivity) context);
                                    }
                                } else if (type.equals(TYPE_SONG)) {
                                    RecordlistActivity.start(context, false);
                                } else if (type.equals(TYPE_TV)) {
                                    if (isLogin) {
                                        CollectAlbumActivity.startWithModel((BaseActivity) context, "31");
                                    } else {
                                        LoginActivityV1.start4((BaseActivity) context);
                                    }
                                }
                                break;
                            case 2:
                                // Cells 2 and 3 require login in every mode, so the check wraps
                                // the whole type switch.
                                if (isLogin) {
                                    if (type.equals(TYPE_SCORE)) {
                                        MyScorelistsActivity.startScorelists((BaseActivity) context, "47");
                                    } else if (type.equals(TYPE_SONG)) {
                                        MyScorelistsActivity.startScorelists((BaseActivity) context, "46");
                                    } else if (type.equals(TYPE_TV)) {
                                        // isLogin being true means user is non-null, so its uid
                                        // and username can be read here.
                                        FavoriteScoresActivity.launch(context, "31", fthumb, user.getUid(), uavator, user.getUsername(), true);
                                    }
                                } else {
                                    LoginActivityV1.start4((BaseActivity) context);
                                }
                                break;
                            case 3:
                                if (isLogin) {
                                    if (type.equals(TYPE_SCORE)) {
                                        CollectAlbumActivity.startWithModel((BaseActivity) context, "47");
                                    } else if (type.equals(TYPE_SONG)) {
                                        CollectAlbumActivity.startWithModel((BaseActivity) context, "46");
                                    } else if (type.equals(TYPE_TV)) {
                                        // In TV mode the bought cell lists equity orders filtered
                                        // to "video,live".
                                        MyEquityOrderActivity.startEquityOrdersWithFilters(context, "video,live");
                                    }
                                } else {
                                    LoginActivityV1.start4((BaseActivity) context);
                                }
                                break;
                        }
                    }
                });
            }
            return convertView;
        }
    }

    public class ViewHolder {
        public TextView text;
        public TextView count;
        public View line;
    }
}
