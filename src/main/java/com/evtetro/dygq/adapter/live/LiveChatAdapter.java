/*
 * Binds live-room chat messages to rows of the item_livemg layout for a list view. getView reuses
 * a recycled row through the LiveChatHolder stored in its tag, fills in the text, avatar and an
 * HH:mm time, and puts a fixed label in place of the name on the host's messages. It then calls
 * applyStyle to color the row for the current style. The host uid, viewer uuid, teacher uid and
 * room id are fixed at construction. The host uid and viewer uuid together decide whether an
 * action link shows on other users' messages, and one ActionDialog field is shared by every row.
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

public class LiveChatAdapter extends BeanListAdapter<CustomMessageInfo> {
    public final static String STYLE_WHITE = "STYLE_WHITE";
    public final static String STYLE_TRANSBLACK = "STYLE_TRANSBLACK";

    /**
     * Read by applyStyle on every bind, so after setStyle the new colors reach each row only when
     * getView binds it again.
     */
    public String style = STYLE_WHITE;

    /**
     * adminUid marks the host's messages and is compared with uuid to tell whether the viewer is
     * the host; equals is called on adminUid, so it must not be null.
     */
    String adminUid, uuid;
    /**
     * Messages from this uid never get the action link; equals is called on it, so it must not be
     * null.
     */
    String teacherUid;
    String roomId;

    /**
     * Shared by all rows, so a click on any row first dismisses the dialog opened from an earlier
     * click before showing its own.
     */
    ActionDialog actionDialog;

    /**
     * Stored as the row's tag so the child lookups run once per inflated row, not on every bind.
     */
    public class LiveChatHolder {
        public TextView time;
        public TextView username;
        public TextView msg;
        public CircleImageView avatar;
        public View mainLayout;
        public View line;
        public View divider;
        public TextView action;
    }

    public LiveChatAdapter (Context context, ArrayList<CustomMessageInfo> beans, String admin_uid, String uuid, String teacher_uid, String
            roomid) {
        super(context, beans);
        this.adminUid = admin_uid;
        this.roomId = roomid;
        this.uuid = uuid;
        this.teacherUid = teacher_uid;
    }

    /**
     * A style other than the two constants changes nothing, so a recycled row keeps its earlier
     * colors. In the white style the host's row gets a white background and 0xffc90312 name text,
     * and other rows get light_gray1 and gray. In the translucent style the host differs only in
     * its background drawable.
     */
    private void applyStyle (View view, LiveChatHolder viewHolder, boolean isAdmin) {
        switch (style) {
            case STYLE_WHITE:
                viewHolder.username.setTextColor (isAdmin ? 0xffc90312 : 0xff666666);
                viewHolder.mainLayout.setBackgroundResource (isAdmin ? R.color.white : R.color.light_gray1);
                viewHolder.divider.setBackgroundResource (R.color.line);
                viewHolder.time.setTextColor (0xff666666);

                viewHolder.line.setBackgroundColor (0xffeeeeee);
                viewHolder.msg.setTextColor (0xff333333);
                break;

            case STYLE_TRANSBLACK:
                viewHolder.username.setTextColor (0xffffffff);
                viewHolder.mainLayout.setBackgroundResource (isAdmin ? R.drawable.bg_tr_b : R.drawable.bg_tr_b_10);
                viewHolder.divider.setBackgroundResource (R.color.translate);
                viewHolder.time.setTextColor (0x66ffffff);

                viewHolder.line.setBackgroundColor (0x19000000);
                viewHolder.msg.setTextColor (0xccffffff);
                break;
        }
    }

    public void setStyle (String s) {
        style = s;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {

        // A row is inflated and its holder built only when the list has no view to recycle;
        // otherwise the tag from the earlier inflation is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_livemg, null);
            LiveChatHolder viewHolder = new LiveChatHolder();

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
        LiveChatHolder viewHolder = (LiveChatHolder) convertView.getTag();
        final CustomMessageInfo message = beans.get (position);
        // A null message leaves the recycled row showing whatever it held before.
        if (message != null) {
            viewHolder.msg.setText(message.getContent());
            ImageLoader.load(context, message.getAvatar(), viewHolder.avatar);

            String time_format = "HH:mm";
            // The message time is taken as seconds and multiplied by 1000 for milliseconds, so
            // "90" becomes 90000 ms. It is shown as HH:mm in the device's default time zone.
            String timeText = new SimpleDateFormat(time_format).format(CommonUtil.parseLongSafe (message.getTime()) * 1000l);
            viewHolder.time.setText(timeText);

            final boolean isAdmin = adminUid.equals(beans.get(position).getUid());
            viewHolder.username.setText(isAdmin ? "主持人" : message.getUsername());

            // The viewer is the host when the uuid given at construction equals adminUid. For
            // example, if the viewer is the host and the message comes from an ordinary user, the
            // link is VISIBLE. If the message comes from the host or from the teacher, it is GONE.
            boolean adminEntry = adminUid.equals (uuid);
            boolean isTeacher = teacherUid.equals(beans.get(position).getUid());
            viewHolder.action.setVisibility (adminEntry && !isAdmin && !isTeacher ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind so that it holds this row's message rather
            // than the one a recycled row showed before.
            viewHolder.action.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    if (actionDialog != null) {
                        if (actionDialog.isShowing ()) {
                            actionDialog.dismiss ();
                        }
                        actionDialog = null;
                    }

                    // The context is cast to BaseActivity, so this adapter must be built with such
                    // an activity; the dialog gets the room id and the sender's uid.
                    actionDialog = new ActionDialog (((BaseActivity) context), roomId,message.getUid ());
                    actionDialog.show ();
                }
            });

            // Runs after isAdmin is known, because both the name color and the background depend
            // on it.
            applyStyle (convertView, viewHolder, isAdmin);
        }

        return convertView;
    }

}
