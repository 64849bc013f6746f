/*
 * Renders recommended ContentBean items with the item_score_dcloud layout, using the context,
 * beans list and item listener inherited from ContentListAdapter and replacing its getView. Each
 * call reuses a RecommendScoreHolder from the row's tag or inflates and fills one, then binds
 * title, numbering, difficulty, tone, artist and media badges. The action icon forwards the row
 * position to the listener, and the triangle value decides whether that icon or a lock icon is
 * shown in its place.
 */
package com.evtetro.dygq.adapter.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.ContentListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class RecommendScoreAdapter extends ContentListAdapter {

    public RecommendScoreAdapter(Context context, ArrayList<ContentBean> contentBeans,ItemSelectListener listener) {
        super(context, contentBeans,listener);
    }

    /**
     * Same numbering as the other score adapters: 0 gives "01.", 11 gives "12.".
     */
    public static String formatIndex(int index) {
        index++;
        return index < 10 ? "0" + index + "." : index + ".";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendScoreHolder holder = null;
        // Inflation and all lookups, including the lock icon, run once per fresh row; recycled
        // rows pull the holder from the tag.
        if (convertView == null) {
            holder = new RecommendScoreHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score_dcloud, null);
            holder.indexText = (TextView) convertView.findViewById(R.id.index);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.artistText = (TextView) convertView.findViewById(R.id.artist);
            holder.hardUnknownText = (TextView) convertView.findViewById(R.id.hardunknow);
            holder.starView = (StarView) convertView.findViewById(R.id.star);
            holder.todoButton = (ImageView) convertView.findViewById(R.id.todo);
            holder.scoreText = (TextView) convertView.findViewById(R.id.score);
            holder.musicText = (TextView) convertView.findViewById(R.id.music);
            holder.videoButton = (ImageView) convertView.findViewById(R.id.video);
            holder.toneText = (TextView) convertView.findViewById(R.id.tone);
            holder.toneLine = convertView.findViewById(R.id.tone_line);
            holder.jzpText = (TextView) convertView.findViewById(R.id.jzp);
            holder.jzpLine = convertView.findViewById(R.id.jzp_line);
            holder.downloadIcon = (ImageView) convertView.findViewById(R.id.isdownload);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.info);
            holder.nanduLayout = (LinearLayout) convertView.findViewById(R.id.nandu_layout);
            holder.toneLayout = (LinearLayout) convertView.findViewById(R.id.tone_layout);
            holder.jzpLayout = (LinearLayout) convertView.findViewById(R.id.jzp_layout);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.lock);

            convertView.setTag(holder);
        } else {
            holder = (RecommendScoreHolder) convertView.getTag();
        }


        // A null bean or invalid title returns the view without rebinding any field or listener.
        ContentBean bean = beans.get(position);

        if (bean == null || !CommonUtil.isValidString(bean.getTitle()))
            return convertView;

        holder.titleText.setText(bean.getTitle());
        holder.indexText.setText(formatIndex(position));

        // A difficulty of 0 shows the unknown text in place of stars and hides the difficulty
        // block along with the tone line view.
        int nandu = CommonUtil.parseIntSafe(bean.getNandu());
        holder.starView.setStar(nandu);

        holder.todoButton.setVisibility(View.VISIBLE);

        if (nandu == 0){
            holder.starView.setVisibility(View.GONE);
            holder.hardUnknownText.setVisibility(View.VISIBLE);
        }else{
            holder.starView.setVisibility(View.VISIBLE);
            holder.hardUnknownText.setVisibility(View.GONE);
        }


        holder.toneText.setText(bean.getDiaoshi());

        // An invalid artist string falls back to a fixed placeholder label.
        holder.artistText.setText(CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "未知");

        // The picture count label shows only for a non-empty list, e.g. two pictures give a label
        // containing 2.
        if (bean.getPicture() == null || bean.getPicture().size() == 0) {
            holder.scoreText.setVisibility(View.GONE);
        } else {
            holder.scoreText.setVisibility(View.VISIBLE);
            holder.scoreText.setText("共" + bean.getPicture().size() + "张曲谱");
        }

        holder.musicText.setVisibility(CommonUtil.parseIntSafe(bean.getSongid()) > 0 ? View.VISIBLE : View.GONE);

        // The video badge only changes visibility here; this adapter sets no click listener on it.
        holder.videoButton.setVisibility(CommonUtil.parseIntSafe(bean.getVideoid()) > 0 ? View.VISIBLE : View.GONE);

        // This list never shows the downloaded icon, whatever the bean holds.
        holder.downloadIcon.setVisibility(View.GONE);

        // The click passes the adapter position rather than the bean, so the listener must read
        // the item from the same list; nothing happens when no listener was given.
        holder.todoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.onItemSelected(position);
            }
        });

        // triangle == 2: show the lock instead of the action button
        boolean isYourself = CommonUtil.parseIntSafe(bean.getTriangle()) == 2 ;
        // Exactly one of the lock and the action icon ends up visible, so a locked row has no
        // reachable action click even though its listener is set.
        holder.lockIcon.setVisibility(isYourself ? View.VISIBLE : View.GONE);
        holder.todoButton.setVisibility(isYourself ? View.GONE : View.VISIBLE);

        // The jzp line view appears only when a tone or a difficulty also shows.
        if (!"1".equals(bean.getIs_jianzi())) {
            holder.jzpLayout.setVisibility(View.GONE);
        } else {
            holder.jzpLayout.setVisibility(View.VISIBLE);
            holder.jzpLine.setVisibility(!CommonUtil.isValidString(bean.getDiaoshi()) && nandu == 0 ? View.GONE : View.VISIBLE);
        }

        if (!CommonUtil.isValidString(bean.getDiaoshi())) {
            holder.toneLayout.setVisibility(View.GONE);
        } else {
            holder.toneLayout.setVisibility(View.VISIBLE);
            holder.toneLine.setVisibility(nandu == 0 ? View.GONE : View.VISIBLE);
        }

        if (nandu == 0) {
            holder.nanduLayout.setVisibility(View.GONE);
        } else {
            holder.nanduLayout.setVisibility(View.VISIBLE);
        }

        // The info strip hides only with no difficulty, no valid tone and is_jianzi not "1"; e.g.
        // difficulty 0 with a valid tone keeps it, showing the tone block without its line.
        if (nandu == 0 && !CommonUtil.isValidString(bean.getDiaoshi()) && !"1".equals(bean.getIs_jianzi())) {
            holder.infoLayout.setVisibility(View.GONE);
        } else {
            holder.infoLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Per-row cache of child views kept as the row's tag; jzpText is looked up but never written
     * here.
     */
    public class RecommendScoreHolder {
        public TextView indexText;
        public TextView titleText;
        public TextView artistText;
        public TextView hardUnknownText;
        public StarView starView;
        public ImageView todoButton;
        public TextView scoreText;
        public TextView musicText;
        public ImageView videoButton;
        public TextView toneText;
        public View toneLine;
        public TextView jzpText;
        public View jzpLine;
        public ImageView downloadIcon;
        public LinearLayout infoLayout;
        public LinearLayout nanduLayout;
        public LinearLayout toneLayout;
        public LinearLayout jzpLayout;
        public ImageView lockIcon;
    }
}
