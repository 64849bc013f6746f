/*
 * Binds live-room messages to rows of the item_livemg layout for a list view. getView reuses a
 * recycled row through the LiveMessageHolder stored in its tag and fills in the message text, an
 * HH:mm time and the avatar. It replaces the sender's name with a fixed label for the host or the
 * teacher. applyStyle highlights both of those senders in the chosen color set. The event, host
 * uid, teacher id and room id given at construction are passed to the ActionDialog that the row's
 * action view opens; one dialog field is shared by all rows.
 */
package com.evtetro.dygq.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageInfo;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.live.ActionDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LiveMessageAdapter extends BeanListAdapter<CustomMessageInfo> {
    public final static String STYLE_WHITE = "STYLE_WHITE";
    public final static String STYLE_TRANSBLACK = "STYLE_TRANSBLACK";

    /**
     * Read by applyStyle on each bind, so a setStyle call reaches each row only when getView binds
     * it again.
     */
    public String style = STYLE_WHITE;

    /**
     * Compared with each message's uid to decide the label and the highlight; equals is called on
     * it, so it must not be null.
     */
    String adminUid;
    /**
     * Compared the same way as adminUid, so it must not be null either.
     */
    String teacherId;
    String roomId;
    String event;

    /**
     * Shared by every row, so a new click dismisses any dialog still showing before it opens its
     * own.
     */
    ActionDialog actionDialog;
    private String state;

    public class LiveMessageHolder {
        public TextView time;
        public TextView username;
        public TextView msg;
        public CircleImageView avatar;
        public View mainLayout;
        public View line;
        public View divider;
        public TextView action;
    }

    public LiveMessageAdapter (Context context, String event, ArrayList<CustomMessageInfo> beans, String admin_uid, String teacherId, String roomid) {
        super(context, beans);
        this.adminUid = admin_uid;
        this.teacherId = teacherId;
        this.roomId = roomid;
        this.event = event;
    }

    /**
     * A host or teacher message gets the highlighted name color and background, and other messages
     * get the plain ones. A style string other than the two constants sets nothing, so a recycled
     * row keeps its earlier colors.
     */
    private void applyStyle (LiveMessageHolder viewHolder, boolean isAdmin, boolean isTeacher) {
        switch (style) {
            case STYLE_WHITE:
                viewHolder.username.setTextColor (isAdmin || isTeacher ? 0xffc90312 : 0xff666666);
                viewHolder.mainLayout.setBackgroundResource (isAdmin || isTeacher ? R.color.white : R.color.light_gray1);
                viewHolder.divider.setBackgroundResource (R.color.line);
                viewHolder.time.setTextColor (0xff666666);
                viewHolder.line.setBackgroundColor (0xffeeeeee);
                viewHolder.msg.setTextColor (0xff333333);
                break;

            case STYLE_TRANSBLACK:
                viewHolder.username.setTextColor (0xffffffff);
                viewHolder.mainLayout.setBackgroundResource (isAdmin || isTeacher ? R.drawable.bg_tr_b : R.drawable.bg_tr_b_10);
                viewHolder.divider.setBackgroundResource (R.color.translate);
                viewHolder.time.setTextColor (0x66ffffff);
                viewHolder.line.setBackgroundColor (0x19000000);
                viewHolder.msg.setTextColor (0xccffffff);
                break;
        }
    }

    public void setState (String state) {
        this.state = state;
    }

    public void setStyle (String s) {
        style = s;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {

        // Child lookups happen only when a row is first inflated; after that, the holder is read
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_livemg, null);
            LiveMessageHolder viewHolder = new LiveMessageHolder();

            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.username = (TextView) convertView.findViewById(R.id.username);
            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            viewHolder.msg = (TextView) convertView.findViewById(R.id.msg);
            viewHolder.action = (TextView) convertView.findViewById(R.id.action);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.mainLayout = convertView.findViewById(R.id.mainlayout);
            viewHolder.divider = convertView.findViewById(R.id.divider);

            convertView.setTag(viewHolder);
        }
        LiveMessageHolder viewHolder = (LiveMessageHolder) convertView.getTag();


        final CustomMessageInfo message = beans.get (position);
        // A null message leaves the recycled row's old content on screen.
        if (message != null) {
            viewHolder.msg.setText(message.getContent());

            String time_format = "HH:mm";
            // The message time is seconds scaled to milliseconds, so "90" becomes 90000 ms, then
            // formatted as HH:mm in the default time zone.
            String timeText = new SimpleDateFormat(time_format).format(CommonUtil.parseLongSafe (message.getTime()) * 1000l);

            viewHolder.time.setText(timeText);

            // 是否为管理员
            final boolean isAdmin = adminUid.equals(beans.get(position).getUid());
            final boolean isTeacher = teacherId.equals(beans.get(position).getUid());

            // The listener is set again on each bind so it holds this row's message, not the
            // message a recycled row showed earlier.
            viewHolder.action.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    if (actionDialog != null) {
                        if (actionDialog.isShowing ()) {
                            actionDialog.dismiss ();
                        }
                        actionDialog = null;
                    }

                    // Unlike the room-only dialog, this one also gets the event given at
                    // construction. The cast means the context must be a BaseActivity.
                    actionDialog = new ActionDialog (((BaseActivity) context), event, roomId,message.getUid ());
                    actionDialog.show ();
                }
            });

            applyStyle (viewHolder, isAdmin, isTeacher);

            // The host label wins when a uid matches both adminUid and teacherId; only a sender
            // who matches neither keeps their own username.
            if (isAdmin) {
                viewHolder.username.setText("主持人");
            } else if (isTeacher) {
                viewHolder.username.setText("主讲人");
            } else {
                viewHolder.username.setText(message.getUsername());
            }
            ImageLoader.load(context, message.getAvatar(), viewHolder.avatar);
        }

        return convertView;
    }

}
