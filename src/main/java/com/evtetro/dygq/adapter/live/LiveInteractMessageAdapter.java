/*
 * Renders live-room chat messages as list rows. getView inflates a row or reuses a recycled one
 * through a holder kept in the view's tag, then fills it from the CustomMessageBean at that
 * position. For host, teacher and system messages it adds a label drawable in front of the
 * nickname, gives system text its own color and narrows the divider's left padding when a label is
 * present. It finishes by handing both text views and the message to
 * TextViewUtils.setHangingIndent.
 */
package com.evtetro.dygq.adapter.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.player.video.DensityUtils;

import java.util.ArrayList;

public class LiveInteractMessageAdapter extends BeanListAdapter<CustomMessageBean> {
    private LayoutInflater inflater;

    public LiveInteractMessageAdapter(Context context, ArrayList<CustomMessageBean> beans) {
        super(context, beans);
        // Created once from the construction context, so getView does not look up an inflater for
        // every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        View view;
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder is stored as the tag. Otherwise the holder is read back from the recycled view's
        // tag.
        if (convertView == null) {
            holder = new MessageViewHolder();
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // and leaves attaching it to the ListView.
            view = inflater.inflate(R.layout.item_live_interact_message,parent,false);
            holder.username = (TextView) view.findViewById(R.id.username);
            holder.message = (TextView) view.findViewById(R.id.message);
            holder.divider = view.findViewById(R.id.message_line);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MessageViewHolder) convertView.getTag();
        }

        CustomMessageBean bean = beans.get(position);

        // A null entry skips all binding, so the returned view keeps its layout defaults or a
        // recycled row's previous content.
        if (bean != null) {
            holder.username.setText(bean.getNickName() +"：");
            holder.message.setText(bean.getMsg());

            // Stays null for any other message type, so those rows get no label.
            Drawable drawable = null;
            switch (bean.getType()) {
                case hosts:
                    drawable = context.getResources().getDrawable(R.drawable.label_hosts_message);
                    break;
                case teacher:
                    drawable = context.getResources().getDrawable(R.drawable.label_teacher_message);
                    break;
                case system:
                    drawable = context.getResources().getDrawable(R.drawable.label_system_message);
                    break;
                default:
                    break;
            }

            // Both branches set a color, so a recycled row never keeps the previous message's
            // color. System messages get their own ARGB value; all others get opaque white.
            if (CustomMessageBean.MessageType.system == bean.getType()) {
                holder.message.setTextColor(0xFF8FD6F8);
            } else {
                holder.message.setTextColor(0xFFFFFFFF);
            }

            // Called even with a null drawable so that a recycled row drops its old label.
            holder.username.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            // Without a label the left padding is 10dp; with a label it is 6dp. Top and bottom are
            // always 4dp and right is always 10dp.
            if (drawable == null) {
                holder.divider.setPadding(DensityUtils.dpToPx(context,10.0F),DensityUtils.dpToPx(context,4.0F),
                        DensityUtils.dpToPx(context,10.0F),DensityUtils.dpToPx(context,4.0F));
            } else {
                holder.divider.setPadding(DensityUtils.dpToPx(context,6.0F),DensityUtils.dpToPx(context,4.0F),
                        DensityUtils.dpToPx(context,10.0F),DensityUtils.dpToPx(context,4.0F));
            }

            // Runs after the label and both texts are set, with the raw message passed again
            // beside the two views.
            TextViewUtils.setHangingIndent(holder.username,holder.message,bean.getMsg());
        }

        return view;
    }

    class MessageViewHolder {
        TextView username;
        TextView message;
        View divider;
    }
}
