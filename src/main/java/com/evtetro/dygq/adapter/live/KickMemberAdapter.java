/*
 * Shows room members in a list and, when a row is tapped, passes that member's uid, the room id
 * and the adapter's event string to RoomUserControl.kickOrMuteUser, with a false flag. Each row
 * binds one PersonBean into a recycled holder. The click listener keeps the adapter and the bean.
 * Its nested callback makes the tapped row clickable again. On a response whose "error" field is
 * "0", it removes that bean from the shared list and refreshes the list.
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
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.module.live.RoomUserControl;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;

import org.json.JSONObject;
import org.json.JSONTokener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class KickMemberAdapter extends BeanListAdapter<PersonBean> {
	String roomId;
	String event;

	public KickMemberAdapter(Context context, String event, ArrayList beans, String roomId) {
		super(context, beans);
		this.roomId = roomId;
		this.event = event;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KickMemberViewHolder holder;
		View view = convertView;
		// A null convertView means a fresh row, which is inflated and gets its holder cached in
		// the tag; recycled rows reuse the cached holder.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_kickmember, null);
			holder = new KickMemberViewHolder();
			holder.usernameView = (TextView) view.findViewById(R.id.username);
			holder.actionView = (TextView) view.findViewById(R.id.actionroom);
			holder.vipView = (VipView_New) view.findViewById(R.id.vip);
			holder.avatarView = (CircleImageView) view.findViewById(R.id.avatar);
			view.setTag(holder);
		}
		holder = (KickMemberViewHolder) view.getTag();
		// 为view填充数据
		final PersonBean bean = beans.get(position);
		if (bean != null) {
			holder.usernameView.setText(bean.getUsername());
			ImageLoader.load(context, bean.getAvatar(), holder.avatarView);
			holder.vipView.init(bean.getTagUrl());
			holder.actionView.setSelected(true);

			// A new listener is attached on every bind, so a recycled row always acts on the bean
			// at its current position.
			view.setOnClickListener(new KickClickListener(this, bean));
		}
		return view;
	}

	public class KickMemberViewHolder {
		public TextView usernameView;//用户名
		public TextView actionView;
		public CircleImageView avatarView;
		public VipView_New vipView;
	}
	class KickClickListener implements View.OnClickListener{
		final KickMemberAdapter adapter;
		final PersonBean bean;

		KickClickListener(KickMemberAdapter adapter, PersonBean bean) {
			this.adapter = adapter;
			this.bean = bean;
		}

		@Override
		public void onClick(final View v) {
			RoomUserControl.kickOrMuteUser(adapter.event, (BaseActivity) adapter.context, v, false, adapter.roomId, bean.getUid(),
					new KickResponseCallback(this, v));
		}

		class KickResponseCallback extends FileDownloader.DownloadCallback{
			final KickClickListener listener;
			final View view;

			KickResponseCallback(KickClickListener listener, View view) {
				this.listener = listener;
				this.view = view;
			}

			@Override
			public void onFailure(Exception e) {
				// Both callbacks restore clickability on the tapped view before anything else.
				view.setClickable(true);
				// A failure whose message equals the R.string.cancle text returns with no toast. A
				// null message skips the comparison and falls through to the toast.
				if (e.getMessage()!=null&&e.getMessage().equals(listener.adapter.context.getResources().getString(R.string.cancle))){
					return;
				}
				CommonUtil.showShortToast(listener.adapter.context, "操作失败！");
			}

			@Override
			public void onResponse(String response) throws Exception{
				view.setClickable(true);
				JSONTokener jsonTokener = new JSONTokener(response);
				// The cast expects the response to be a top-level JSON object; any exception
				// raised here leaves onResponse, which declares throws Exception.
				JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
				String error = jsonObject.optString("error");
				boolean isSuccess = false;
				// Success requires "error" to be exactly "0". optString returns an empty string
				// for a missing key, so that case counts as failure and shows nothing.
				if (CommonUtil.isValidString(error) && error.equals("0")) {
					isSuccess = true;
				}
				if (isSuccess) {
					// Removal uses the bean captured at click time, not a position, so the list
					// can change between the click and the response.
					listener.adapter.beans.remove(listener.bean);
					listener.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
