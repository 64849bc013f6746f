/*
 * Lists the members of a live room's group, each row with a mute toggle and a remove action.
 * getView binds each GroupMemberBean's user and attaches a MuteClickListener and a
 * DeleteClickListener. Each listener calls RoomUserControl with the adapter's room id and the
 * user's uid and passes it a callback. The callbacks parse the JSON reply and count an "error"
 * value of "0" as success. On success they update the captured PersonBean or the shared beans list
 * and call notifyDataSetChanged so getView redraws the rows.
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
import com.evtetro.dygq.bean.gson.live.group.GroupMemberBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.module.live.RoomUserControl;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;

public class GroupMemberAdapter extends BeanListAdapter<GroupMemberBean> {

    /**
     * event is handed to RoomUserControl.kickOrMuteUser, roomId goes to both RoomUserControl
     * calls, and adminId and teacherId are compared with each member's uid in getView.
     */
    String event, roomId, adminId, teacherId;
    /**
     * Called after every successful removal without a null check, so it must not be null.
     */
    OnMemberRemovedListener listener;

    public GroupMemberAdapter(Context context, String event, ArrayList beans,
                              String roomid, String adminid, String teacherid, OnMemberRemovedListener listener) {
        super(context, beans);
        this.event = event;
        this.roomId = roomid;
        this.adminId = adminid;
        this.listener = listener;
        this.teacherId = teacherid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_groupmember, null);
            GroupMemberHolder holder = new GroupMemberHolder();
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.actionMsg = (TextView) convertView.findViewById(R.id.actionmsg);
            holder.actionRoom = (TextView) convertView.findViewById(R.id.actionroom);
            holder.vip = (VipView_New) convertView.findViewById(R.id.vip);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.mainLayout = convertView.findViewById(R.id.mainlayout);
            convertView.setTag(holder);
        }
        GroupMemberHolder holder = (GroupMemberHolder) convertView.getTag();
        final GroupMemberBean bean = beans.get(position);
        // A null bean is not bound, and the view is returned as received.
        if (bean != null) {
            final PersonBean user = bean.getUser();
            // A member whose user is missing or has no valid uid keeps its bean in the list, but
            // its whole row is hidden through mainLayout.
            if (user != null && CommonUtil.isValidString(user.getUid())) {
                holder.mainLayout.setVisibility(View.VISIBLE);
                holder.username.setText(user.getUsername());
                ImageLoader.loadWithListener(context, user.getAvatar(), holder.avatar,
                        R.drawable.default_avatar, null);
                holder.vip.init(user.getTagUrl());
                boolean shutUp = false;
                // Only a speech value of "1" sets shutUp. Null, empty or any other value leaves it
                // false, and both the selected state and the label text follow it.
                if (CommonUtil.isValidString(user.getSpeech()) && user.getSpeech().equals("1")) {
                    shutUp = true;
                } else {
                    shutUp = false;
                }
                holder.actionMsg.setSelected(shutUp);
                holder.actionMsg.setText(shutUp ? "已禁言" : "禁言");
                // The position is captured here. The mute callback later writes the new state
                // to the captured user.
                holder.actionMsg.setOnClickListener(new MuteClickListener(this, user, position));
                holder.actionRoom.setOnClickListener(new DeleteClickListener(this, user, bean));
                // The admin and the teacher get no mute or remove buttons and every other member
                // gets both. Setting VISIBLE here restores buttons that a reused row may have
                // hidden.
                if (user.getUid().equals(adminId)
                        || user.getUid().equals(teacherId)) {
                    holder.actionRoom.setVisibility(View.GONE);
                    holder.actionMsg.setVisibility(View.GONE);
                } else {
                    holder.actionRoom.setVisibility(View.VISIBLE);
                    holder.actionMsg.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mainLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public class GroupMemberHolder {
        public TextView username;
        public TextView actionMsg;
        public TextView actionRoom;
        public CircleImageView avatar;
        public VipView_New vip;
        public View mainLayout;
    }

    /**
     * Notified once per successful removal, after the bean has left the list and the rows were
     * redrawn.
     */
    public interface OnMemberRemovedListener {
        void onMemberRemoved();
    }

    /**
     * A new instance is made on each bind. It holds the adapter, for the context and room id, and
     * the PersonBean whose speech field the callback later flips.
     */
    static class MuteClickListener implements View.OnClickListener {
        final GroupMemberAdapter adapter;
        final PersonBean user;
        final int position;

        MuteClickListener(GroupMemberAdapter adapter, PersonBean user, int position) {
            this.adapter = adapter;
            this.user = user;
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            // The view stays unclickable until MuteCallback gets either a response or a failure,
            // so a second tap cannot send another request in the meantime.
            v.setClickable(false);
            // The flag sent is the opposite of the current state: false for a user whose speech is
            // "1", true for any other user.
            RoomUserControl.setUserShutup((BaseActivity) adapter.context, !(CommonUtil.isValidString(user.getSpeech()) && user.getSpeech().equals("1")),
                    adapter.roomId, user.getUid(), new MuteCallback(this, v));
        }

        static class MuteCallback extends FileDownloader.DownloadCallback {
            final MuteClickListener listener;
            final View clickedView;

            MuteCallback(final MuteClickListener listener, final View clickedView) {
                this.listener = listener;
                this.clickedView = clickedView;
            }

            @Override
            public void onFailure(Exception e) {
                clickedView.setClickable(true);
                CommonUtil.showShortToast(listener.adapter.context, "操作失败！");
            }

            @Override
            public void onResponse(String result) throws Exception {
                clickedView.setClickable(true);
                // The reply must be a JSON object, or the cast throws out of onResponse. optString
                // yields an empty string for a missing "error", which fails isValidString, so only
                // an explicit "0" counts as success.
                JSONObject jObj = (JSONObject) new JSONTokener(result).nextValue();
                boolean success = CommonUtil.isValidString(jObj.optString("error"))
                        && jObj.optString("error").equals("0");
                if (success) {
                    boolean shutUp = false;
                    if (CommonUtil.isValidString(listener.user.getSpeech()) && listener.user.getSpeech().equals("1")) {
                        shutUp = true;
                    } else {
                        shutUp = false;
                    }
                    // The local flag is flipped without re-reading it from the server: "1" becomes
                    // "0" and anything else becomes "1". notifyDataSetChanged then redraws the
                    // label and selected state from this value.
                    listener.user.setSpeech(shutUp ? "0" : "1");
                    listener.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    static class DeleteClickListener implements View.OnClickListener {
        final GroupMemberAdapter adapter;
        final PersonBean user;
        final GroupMemberBean bean;

        DeleteClickListener(GroupMemberAdapter adapter, PersonBean user, GroupMemberBean bean) {
            this.adapter = adapter;
            this.user = user;
            this.bean = bean;
        }

        @Override
        public void onClick(final View v) {
            // The clicked view and the true argument go to RoomUserControl.kickOrMuteUser, and
            // DeleteCallback makes that view clickable again whichever way the call ends.
            RoomUserControl.kickOrMuteUser(adapter.event, (BaseActivity) adapter.context, v, true,
                    adapter.roomId, user.getUid(), new DeleteCallback(this, v));
        }

        static class DeleteCallback extends FileDownloader.DownloadCallback {
            final DeleteClickListener listener;
            final View clickedView;

            DeleteCallback(final DeleteClickListener listener, final View clickedView) {
                this.listener = listener;
                this.clickedView = clickedView;
            }

            @Override
            public void onFailure(Exception e) {
                clickedView.setClickable(true);
                // A failure whose message equals the R.string.cancle text shows no toast. Any
                // other failure, including one with a null message, shows the failure toast.
                if (e.getMessage() != null && e.getMessage().equals(listener.adapter.context.getResources().getString(R.string.cancle))) {
                } else {
                    CommonUtil.showShortToast(listener.adapter.context, "操作失败！");
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                clickedView.setClickable(true);
                JSONObject jObj = (JSONObject) new JSONTokener(result).nextValue();
                boolean success = CommonUtil.isValidString(jObj.optString("error"))
                        && jObj.optString("error").equals("0");
                if (success) {
                    // The captured bean object is removed from the shared list whatever its
                    // current position is. The rows are then redrawn, a toast is shown and the
                    // listener is told.
                    listener.adapter.beans.remove(listener.bean);
                    listener.adapter.notifyDataSetChanged();
                    CommonUtil.showShortToast(listener.adapter.context, "操作成功！");
                    listener.adapter.listener.onMemberRemoved();
                }
            }
        }
    }
}
