/*
 * Lists the statuses an item with the given id can be set to, and marks the one equal to the
 * current status. Tapping an unmarked row sends the new status through ScoreUrls.submitStatus. On
 * a response with error "0" it shows a toast and broadcasts CHANGE_FAVORITE_STATUS with the status
 * and id. Every outcome dismisses the owning SignasDialog; updateData replaces the rows and
 * current status and redraws.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.request.ScoreUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.SignBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.dialog.score.SignasDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SignasAdapter extends BeanListAdapter {

    /**
     * The current status value; the row whose status equals it is drawn as selected.
     */
    String status;
    /**
     * Id of the item whose status is being set; sent with the request and put in the success
     * broadcast.
     */
    String id;
    SignasDialog dialog;

    public SignasAdapter(Context context, SignasDialog dg, ArrayList<SignBean> beans, String status, String id) {
        super(context, beans);
        this.status = status;
        this.id = id;
        this.dialog = dg;
    }

    /**
     * Replaces both the row list and the current status, then redraws, so the selection mark moves
     * to the row matching the new status.
     */
    public void updateData(ArrayList<SignBean> beans, String status) {
        this.beans = beans;
        this.status = status;
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_signas, null);
            SignHolder signHolder = new SignHolder();
            signHolder.count = view.findViewById(R.id.count);
            signHolder.title = view.findViewById(R.id.title);
            signHolder.thumb = view.findViewById(R.id.thumb);
            signHolder.shadow = view.findViewById(R.id.shadow);
            signHolder.signas = view.findViewById(R.id.signas);

            view.setTag(signHolder);
        }
        SignHolder signHolder = (SignHolder) view.getTag();
        final SignBean sign = (SignBean) beans.get(position);
        // Rows with no valid status are skipped, because the selection test and the request both
        // depend on it.
        if (sign == null || !CommonUtil.isValidString(sign.getStatus())) {
            return view;
        }
        signHolder.title.setText(sign.getTitle());
        // The number is parsed with parseIntSafe before the suffix is added, so the count text
        // always shows an integer.
        signHolder.count.setText(CommonUtil.parseIntSafe(sign.getNum()) + "首谱");
        ImageLoader.load(context, sign.getIcon(), signHolder.thumb);
        // Both markers below follow this flag: shadow and signas are visible only on the selected
        // row.
        final boolean selected = sign.getStatus().equals(status);
        signHolder.shadow.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        signHolder.signas.setVisibility(!selected ? View.INVISIBLE : View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected sends nothing.
                if (!selected) {
                    final String status = sign.getStatus();
                    // Casts context to BaseActivity, so the adapter must be built with one.
                    ScoreUrls.submitStatus((BaseActivity) context, id, sign.getStatus(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            CommonUtil.showShortToast(context, "设为失败~");
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(String t) throws Exception {
                            Gson gson = new Gson();
                            ResultBean fd = gson.fromJson(t, ResultBean.class);
                            // Success means a non-empty error field equal to "0". Receivers of the
                            // broadcast get the new status and the item id as extras.
                            if (fd != null && CommonUtil.isValidString(fd.getError()) && fd.getError().equals("0")) {
                                CommonUtil.showShortToast(context, "设为成功~");
                                Intent intent = new Intent();
                                intent.setAction("CHANGE_FAVORITE_STATUS");
                                intent.putExtra("status", status);
                                intent.putExtra("id", id);
                                context.sendBroadcast(intent);
                            } else if (fd != null && CommonUtil.isValidString(fd.getMsg())) {
                                CommonUtil.showShortToast(context, "设为失败:" + fd.getMsg());
                            }
                            // The dialog is dismissed after every response, as in onFailure,
                            // whatever the result.
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

        return view;
    }

    public class SignHolder {
        public TextView title, count;
        private ImageView thumb;
        private View shadow;
        private View signas;
    }
}
