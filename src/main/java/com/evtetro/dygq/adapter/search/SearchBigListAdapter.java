/*
 * Binds search results as large cards, one ContentBean per row, using either a score-list or a
 * song-list layout chosen by the isScore flag fixed at construction. getView inflates a row only
 * when no recycled view is passed in, caches the row's child views in a BigItemHolder stored as
 * the view tag, then fills the thumbnail, title, type label, item count and the owner's avatar,
 * name and VIP tag. Tapping a row opens the score-list or song-list screen for that item. When the
 * item has an owner, the name view's pixel width is capped so the name fits beside the row's other
 * fixed-size parts.
 */
package com.evtetro.dygq.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.ui.self.VipView_New;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SearchBigListAdapter extends BeanListAdapter<ContentBean> {

    public SearchBigListAdapter(Context context, ArrayList<ContentBean> los, boolean isScore) {
        super(context, los);
        this.isScore = isScore;
    }

    /**
     * Assigned in the constructor; the false initializer runs before the constructor body, so the
     * constructor argument always wins. It never changes afterwards, so every recycled row was
     * inflated from the same layout this adapter would pick now.
     */
    boolean isScore = false;

    @Override
    public int getCount() {
        // A null inherited list gives an empty list instead of a NullPointerException.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans == null ? null : beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups; one instance
     * is made per inflated row and attached as its tag.
     */
    public class BigItemHolder {
        public ImageView thumbView;
        public TextView titleView;
        public CircleImageView avatarView;
        public VipView_New vipView;
        public TextView usernameView;
        public TextView countView;
        public View userLayoutView;
        public TextView tipView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and given a holder; a recycled convertView already carries
        // its holder in its tag, which the cast below relies on.
        if (convertView == null) {
            if (isScore) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_s_scorelist_big, null);

            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_s_songlist_big, null);
            }
            BigItemHolder holder = new BigItemHolder();
            holder.thumbView = (ImageView) convertView.findViewById(R.id.thumb);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avator);
            holder.usernameView = (TextView) convertView.findViewById(R.id.username);
            holder.vipView = (VipView_New) convertView.findViewById(R.id.vip);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.tipView = (TextView) convertView.findViewById(R.id.tip);
            holder.userLayoutView = convertView.findViewById(R.id.userlayout);
            convertView.setTag(holder);

        }

        BigItemHolder holder = (BigItemHolder) convertView.getTag();
        final ContentBean item = beans.get(position);
        // A null item or one without a valid title is returned without rebinding any child view.
        if (item != null && CommonUtil.isValidString(item.getTitle())) {
            ImageLoader.load(context, item.getThumb(), holder.thumbView);
            holder.titleView.setText(item.getTitle());

            // The four model-id checks are independent; ids 48 and 49 mark the label selected and
            // 46 and 47 clear it, so the selected state follows the current item whenever its id
            // is one of these four.
            if (item.getModelid().equals("46")) {//曲单
                holder.tipView.setText("曲单");
                holder.tipView.setSelected(false);
            }
            if (item.getModelid().equals("48")) {//电台
                holder.tipView.setText("电台");
                holder.tipView.setSelected(true);
            }
            if (item.getModelid().equals("47")) {//谱单
                holder.tipView.setText("谱单");
                holder.tipView.setSelected(false);
            }
            if (item.getModelid().equals("49")) {//专栏
                holder.tipView.setText("专栏");
                holder.tipView.setSelected(true);
            }

            // The count falls back to a second field when the first parses to 0, then the chosen
            // string is parsed again. For example, qupus "0" with charts "12" shows 12, while
            // qupus "7" shows 7 whatever charts holds; the song branch does the same with zhengqus
            // and songs.
            if (isScore) {
                int songCount = CommonUtil
                        .parseIntSafe((CommonUtil
                                .parseIntSafe(item.getQupus()) == 0 ? item.getCharts() : item.getQupus()));
                holder.countView.setText(songCount + "首谱");
            } else {
                int songCount = CommonUtil
                        .parseIntSafe((CommonUtil
                                .parseIntSafe(item.getZhengqus()) == 0 ? item.getSongs() : item.getZhengqus()));
                holder.countView.setText(songCount + "首曲");
            }
            // Without a user, the avatar, name and vip tag are cleared and the name width is not
            // recomputed.
            PersonBean user = item.getUser();
            if (user != null) {
                ImageLoader.load(context, user.getAvatar(), holder.avatarView);
                holder.usernameView.setText(user.getUsername());
                String tagUrl = user.getTagUrl();
                holder.vipView.init(tagUrl);
            } else {
                ImageLoader.load(context, null, holder.avatarView);
                holder.usernameView.setText("");
                holder.vipView.init(null);
            }

            // A new listener is set on every bind so a recycled row opens the item it now shows;
            // the final item captured here is what the click uses, and isScore picks the
            // destination screen.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (isScore) {
                        ScorelistActivity.launch(context, item.getModelid(),  item.getTitle(), item.getId());
                    } else {
                        SonglistActivity.start(context,item.getModelid(), item.getTitle(), item.getId());
                    }
                }
            });
            // The cast requires the adapter's context to be an Activity whenever an item has a
            // user.
            if (user != null) {
                int screenWidth = DisplayUtils.getScreenWidth((Activity) context);
                int nameWidth = (int) holder.usernameView.getPaint().measureText(user.getUsername());
                // Width taken by everything in the row except the user name
                float widthOutName;
                // Sums the row's fixed dimensions, the measured label and count text, and the
                // margins around the name. The two branches differ only in their leading terms:
                // p10 twice plus 75dp, versus p12 plus p6 plus 85dp.
                if (isScore) {
                    widthOutName = context.getResources().getDimensionPixelOffset(R.dimen.p10) * 2 + DisplayUtils.dpToPx(context, 75.0) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p10) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p2) * 2 +
                            holder.tipView.getPaint().measureText("曲单") +
                            context.getResources().getDimensionPixelOffset(R.dimen.p14) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p15) +
                            holder.countView.getPaint().measureText( isScore ? item.getQupus() + "首谱" : item.getZhengqus() + "首曲") +
                            context.getResources().getDimensionPixelOffset(R.dimen.p20) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p3) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p8) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p12);
                } else {
                    widthOutName = context.getResources().getDimensionPixelOffset(R.dimen.p12) + context.getResources().getDimensionPixelOffset(R.dimen.p6)
                            + DisplayUtils.dpToPx(context, 85.0) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p10) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p2) * 2 +
                            holder.tipView.getPaint().measureText("曲单") +
                            context.getResources().getDimensionPixelOffset(R.dimen.p14) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p15) +
                            holder.countView.getPaint().measureText( isScore ? item.getQupus() + "首谱" : item.getZhengqus() + "首曲") +
                            context.getResources().getDimensionPixelOffset(R.dimen.p20) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p3) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p8) +
                            context.getResources().getDimensionPixelOffset(R.dimen.p12);
                }
                // The name gets the smaller of the space left and its own measured width. For
                // example, on a 1080 px screen with 780 px taken elsewhere, 300 px remain: a 420
                // px name is clipped to 300 px, while a 200 px name keeps 200 px.
                int availableNameWidth = (int) (screenWidth - widthOutName);
                LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(Math.min(availableNameWidth, nameWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margins are set on the new params because setLayoutParams replaces any
                // margins the XML gave the name view.
                nameLp.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                holder.usernameView.setLayoutParams(nameLp);
            }
        }
        return convertView;
    }
}
