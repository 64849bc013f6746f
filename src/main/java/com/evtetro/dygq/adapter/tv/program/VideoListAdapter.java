package com.evtetro.dygq.adapter.tv.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {
    public static final int MAX_VISIBLE_COUNT = 5;
    Context context;
    ArrayList<ContentBean> contents;
    String selectedId;
    OnItemSelectListener listener;

    public VideoListAdapter(Context context, OnItemSelectListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    /**
     * The call does nothing unless data is non-empty and CommonUtil accepts the id, so the
     * previous contents and selection stay in place.
     */
    public void setData(String id, ArrayList<ContentBean> data) {
        if (data != null && data.size() > 0 && CommonUtil.isValidString(id)) {
            selectedId = id;
            if (data.size() > MAX_VISIBLE_COUNT) {
                // keep a window of MAX_VISIBLE_COUNT items ending at or after the selected one
                ArrayList<ContentBean> contentBeans = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId().equals(id)) {
                        // max clamps the window end to the last index, and the window starts
                        // MAX_VISIBLE_COUNT-1 before it. The selected item therefore comes first
                        // unless it is near the end, where the window slides back. With 8 items
                        // and the id at index 1, max is 5 and items 1–5 are kept; with the id at
                        // index 6, max is 7 and items 3–7 are kept.
                        int max = Math.min(data.size() - 1, i + MAX_VISIBLE_COUNT - 1);
                        for (int j = max - (MAX_VISIBLE_COUNT - 1); j <= max; j++) {
                            contentBeans.add(data.get(j));
                        }
                        break;
                    }
                }
                // If no item has the id, contentBeans is still empty here and the list shows
                // nothing.
                contents = contentBeans;
            } else {
                contents = data;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (contents == null) {
            return 0;
        } else {
            return contents.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (contents == null) {
            return null;
        } else {
            return contents.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        if (contents != null) {
            // The row position serves as the id; 0 is returned when no data has been set.
            return position;
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.item_tv, null);
            VideoViewHolder holder = new VideoViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.desc = (TextView) convertView.findViewById(R.id.des);
            holder.thumb = convertView.findViewById(R.id.thumb);
            holder.todoButton = convertView.findViewById(R.id.todo);
            holder.shadow = convertView.findViewById(R.id.shadow);
            holder.vip = convertView.findViewById(R.id.tv_vip);
            holder.preLabel = convertView.findViewById(R.id.label_pre);
            holder.buyTag = convertView.findViewById(R.id.buy_single_course_tag);
            convertView.setTag(holder);
        }
        VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
        // getView is only asked for positions below getCount, so contents is non-null whenever
        // this runs.
        final ContentBean bean = contents.get(position);
        if (bean != null && CommonUtil.isValidString(bean.getId())) {
            holder.title.setText(bean.getTitle());
            // The description joins the chapter count from getFiles and the play count from
            // getHits into one Chinese sentence.
            holder.desc.setText("共" + bean.getFiles() + "章节，" + bean.getHits() + "次播放");
            ImageLoader.load(context, bean.getThumb(), holder.thumb);
            holder.todoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to BaseActivity, so the adapter must be built with a
                    // BaseActivity or this click throws ClassCastException. The dialog's onPlay
                    // forwards to the same listener a row tap uses.
                    new DoProgramDialog((BaseActivity) context, 5).show(bean, new DoProgramDialog.OnPlayListener() {
                        @Override
                        public void onPlay() {
                            if (listener != null) {
                                listener.onItemSelected(position, contents);
                            }
                        }
                    });
                }
            });
            // Every bind sets both the shadow and the VIP tag, so a recycled row does not keep an
            // earlier row's selected look.
            boolean isSelected = bean.getId().equals(selectedId);
            holder.shadow.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            if (isSelected) {
                holder.vip.setVisibility(View.GONE);
            } else {
                holder.vip.showRemoteTap(bean.getGoods_tags());
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, contents);
                    }
                }
            });
            // When getFilenum is the string "0", the pre label shows, the description hides and
            // the title turns grey; otherwise the reverse is applied.
            if ("0".equals(bean.getFilenum())) {
                holder.preLabel.setVisibility(View.VISIBLE);
                holder.desc.setVisibility(View.GONE);
                holder.title.setTextColor(0xff999999);
            } else {
                holder.preLabel.setVisibility(View.GONE);
                holder.desc.setVisibility(View.VISIBLE);
                holder.title.setTextColor(0xff333333);
            }
            // The buy tag is shown only when parseIntSafe turns s_goodsid into a value above 0.
            if (CommonUtil.parseIntSafe(bean.getS_goodsid()) > 0) {
                holder.buyTag.setVisibility(View.VISIBLE);
            } else {
                holder.buyTag.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, ArrayList<ContentBean> contents);
    }

    /**
     * Holds the child views found once per inflated row and is stored as its tag, so recycled rows
     * skip findViewById.
     */
    public class VideoViewHolder {
        public TextView title, desc;
        public SelectableRoundedImageView thumb;
        public View shadow;
        public ImageView todoButton;
        public TvVipTapView vip;
        public TextView preLabel;
        public TextView buyTag;
    }

}
