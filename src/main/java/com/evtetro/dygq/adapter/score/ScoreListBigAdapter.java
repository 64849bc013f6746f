/*
 * Binds content entries to large list rows. It uses one of two layouts, picked by the isScore flag
 * set in the constructor: a score layout whose count ends in "首谱", or a song layout whose count
 * ends in "首曲". setItems replaces the shared items list and redraws the list. getView inflates or
 * recycles a row, fills the thumb, title, count and user fields, and wires a row click that opens
 * ScorelistActivity or SonglistActivity with modelId, the title and the id. When a user is
 * present, getView also caps the username width from the screen width so the name cannot crowd out
 * the count beside it.
 */
package com.evtetro.dygq.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ScoreListBigAdapter extends BaseAdapter {

    ArrayList<ContentBean> items;
    Context context;
    /**
     * Set once at construction. It decides the row layout, where the count comes from, the count
     * suffix, the click target and the width sums in getView.
     */
    boolean isScore;
    /**
     * Passed unchanged to whichever list activity a row click opens.
     */
    String modelId;



    public ScoreListBigAdapter(Context context, ArrayList<ContentBean> items, String modelId, boolean isScore) {
        this.context = context;
        this.items = items;
        this.modelId = modelId;
        this.isScore = isScore;
    }

    /**
     * The context must be an Activity, or the cast throws. The list swap and notify
     * both run on the UI thread, so callers may hand over a new list from any thread.
     */
    public void setItems(final ArrayList<ContentBean> items) {
        ((Activity) (this.context)).runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ScoreListBigAdapter.this.items = items;
                ScoreListBigAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override // android.widget.Adapter
    public int getCount() {
        ArrayList<ContentBean> arrayList = items;
        // A null list counts as empty, so the list view shows no rows instead of failing.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        ArrayList<ContentBean> arrayList = items;
        // With a null list there is no item to return, so null comes back for any position.
        if (arrayList != null) {
            return arrayList.get(i);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The id is just the position, so an id follows the row slot, not the entry, after
        // setItems swaps the list.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        BigViewHolder bigViewHolder;
        // A row is inflated only when there is no recycled view. The holder stored as its tag
        // saves the findViewById lookups on later binds.
        if (view == null) {
            if (this.isScore) {
                view = LayoutInflater.from(this.context).inflate(R.layout.item_scorelist_big, (ViewGroup) null);
            } else {
                view = LayoutInflater.from(this.context).inflate(R.layout.item_songlist_big, (ViewGroup) null);
            }
            bigViewHolder = new BigViewHolder();
            bigViewHolder.thumb = (ImageView) view.findViewById(R.id.thumb);
            bigViewHolder.title = (TextView) view.findViewById(R.id.title);
            bigViewHolder.avatar = (CircleImageView) view.findViewById(R.id.avator);
            bigViewHolder.username = (TextView) view.findViewById(R.id.username);
            bigViewHolder.vip = (VipView_New) view.findViewById(R.id.vip);
            bigViewHolder.count = (TextView) view.findViewById(R.id.count);
            bigViewHolder.userLayout = view.findViewById(R.id.userlayout);
            view.setTag(bigViewHolder);
        } else {
            bigViewHolder = (BigViewHolder) view.getTag();
        }
        final BigViewHolder holder = bigViewHolder;
        final ContentBean contentBean = this.items.get(i);
        // Entries that are null or have no valid title are skipped, so a recycled row keeps
        // whatever it last showed.
        if (contentBean != null && CommonUtil.isValidString(contentBean.getTitle())) {
            ImageLoader.load(this.context, contentBean.getThumb(), holder.thumb);
            holder.title.setText(contentBean.getTitle());
            if (this.isScore) {
                // When getQupus() parses to 0, the count is taken from getCharts() instead. For
                // example, qupus "0" with charts "7" shows "7首谱", while qupus "12" shows "12首谱"
                // whatever charts holds.
                int scoreCount = CommonUtil.parseIntSafe(CommonUtil.parseIntSafe(contentBean.getQupus()) == 0 ? contentBean.getCharts() : contentBean.getQupus());
                holder.count.setText(scoreCount + "首谱");
            } else {
                // Songs use the same fallback: getZhengqus() first, then getSongs() when it parses
                // to 0.
                int songCount = CommonUtil.parseIntSafe(CommonUtil.parseIntSafe(contentBean.getZhengqus()) == 0 ? contentBean.getSongs() : contentBean.getZhengqus());
                holder.count.setText(songCount + "首曲");
            }
            final PersonBean user = contentBean.getUser();
            if (user != null) {
                ImageLoader.load(this.context, user.getAvatar(), holder.avatar);
                holder.username.setText(user.getUsername());
                holder.vip.init(user.getTagUrl());
            } else {
                // With no user, the avatar, name and VIP view are reset so a recycled row does not
                // keep the previous entry's user.
                ImageLoader.load(this.context, null, holder.avatar);
                holder.username.setText("");
                holder.vip.init(null);
            }
            // The listener is replaced on every bind, so it always captures the contentBean of the
            // position just bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (ScoreListBigAdapter.this.isScore) {
                        ScorelistActivity.launch(ScoreListBigAdapter.this.context, ScoreListBigAdapter.this.modelId, contentBean.getTitle(), contentBean.getId());
                    } else {
                        SonglistActivity.start(ScoreListBigAdapter.this.context, ScoreListBigAdapter.this.modelId, contentBean.getTitle(), contentBean.getId());
                    }
                }
            });
            // The width cap is only recomputed when a user is shown. The context must be an
            // Activity here, because the screen width call casts it.
            if (user != null) {
                int screenWidth = DisplayUtils.getScreenWidth((Activity) this.context);
                // Fixed width to the left of the name. In the score layout it is two p10 margins
                // plus 75dp; in the song layout it is p12 plus p6 plus 85dp.
                int leftWidth = this.isScore ? (this.context.getResources().getDimensionPixelOffset(R.dimen.p10) * 2) + DisplayUtils.dpToPx(this.context, 75.0d) : this.context.getResources().getDimensionPixelOffset(R.dimen.p12) + this.context.getResources().getDimensionPixelOffset(R.dimen.p6) + DisplayUtils.dpToPx(this.context, 85.0d);
                // the username may only take the width left beside the thumb, the count text and the margins
                int maxWidth = (int) (screenWidth - leftWidth - this.context.getResources().getDimensionPixelOffset(R.dimen.p10)
                        - this.context.getResources().getDimensionPixelOffset(R.dimen.p15)
                        - holder.count.getPaint().measureText(this.isScore ? contentBean.getQupus() + "首谱" : contentBean.getZhengqus() + "首曲")
                        - this.context.getResources().getDimensionPixelOffset(R.dimen.p20)
                        - this.context.getResources().getDimensionPixelOffset(R.dimen.p3)
                        - this.context.getResources().getDimensionPixelOffset(R.dimen.p8)
                        - this.context.getResources().getDimensionPixelOffset(R.dimen.p12));
                int nameWidth = (int) holder.username.getPaint().measureText(user.getUsername());
                // Short names keep their measured width and longer ones are capped at maxWidth.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.min(maxWidth, nameWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
                // The p8 left and p3 right margins are also subtracted in maxWidth, so the name
                // and its margins stay within the same budget.
                layoutParams.setMargins(this.context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, this.context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                holder.username.setLayoutParams(layoutParams);
            }
        }
        return view;
    }

    /**
     * Caches a row's child views; getView stores it as the row tag.
     */
    public class BigViewHolder {
        public CircleImageView avatar;
        public TextView count;
        public TextView title;
        public ImageView thumb;
        public TextView username;
        public VipView_New vip;
        public View userLayout;

        public BigViewHolder() {
        }
    }
}
