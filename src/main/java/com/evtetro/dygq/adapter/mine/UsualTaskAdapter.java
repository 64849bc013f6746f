/*
 * Shows task rows in a BaseQuickAdapter: an icon, a title with a red, smaller " ＋N积分" suffix, a
 * status button, an optional HTML hint and a divider. convert reads the login state from UserDao
 * twice: once to mark the "login" task as done on the bean itself, and once to decide whether the
 * button is visible. Button taps go through handleTaskClick, which debounces and then opens the
 * login screen, does nothing, or opens the task URL in a web view, depending on the task's name
 * and status.
 */
package com.evtetro.dygq.adapter.mine;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.mine.TaskBean;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class UsualTaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    /**
     * Held so that image loading, UserDao lookups and screen launches all use this activity as
     * their context.
     */
    public BaseActivity activity;

    public UsualTaskAdapter(BaseActivity mContext) {
        super(R.layout.adapter_usual_task);
        this.activity = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final TaskBean mineTaskBean) {
        ImageView icon = (ImageView) helper.getView(R.id.icon);
        TextView title = (TextView) helper.getView(R.id.title);
        TextView desc = (TextView) helper.getView(R.id.desc);
        TextView go_to_complate = (TextView) helper.getView(R.id.go_to_complate);
        //下载图标
        ImageLoader.load(activity, mineTaskBean.getThumb(), icon);
        // This is the position as of this bind; it is captured by the click listener below and
        // also used for the divider check.
        final int adapterPosition = helper.getBindingAdapterPosition();

        String tv = "";
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(mineTaskBean.getTitle());
        // The signin task never shows points, and other tasks show them only when points are
        // positive. For title "观看视频" with 5 points, the text becomes "观看视频 ＋5积分"; both spans run
        // from index 4 to 9, so only the suffix is recoloured and shrunk to 75%.
        if (!"signin".equals(mineTaskBean.getName())) {
            if (mineTaskBean.getPoint() > 0) {
                tv = " ＋" + mineTaskBean.getPoint() + "积分";
                spannableString.append(tv);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffa21f24);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
                spannableString.setSpan(colorSpan, mineTaskBean.getTitle().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(sizeSpan, mineTaskBean.getTitle().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        //任务标题
        title.setText(spannableString);
        // Writing status 2 onto the bean makes a logged-in user's login task show as done, and it
        // also stops handleTaskClick from opening the login page for that task.
        if ("login".equals(mineTaskBean.getName())) {
            if (CommonUtil.isValidString(UserDao.getUserId(activity))) {
                mineTaskBean.setUser_status(2);
            }
        }

        //按钮的状态显示(去完成/已完成)
        switch (mineTaskBean.getUser_status()) {
            // The label depends on the task name. app3min gets the grey in-progress style, and
            // every other pending task gets the white to-do style.
            case 0:
                if ("signin".equals(mineTaskBean.getName())) {
                    go_to_complate.setText("签到");
                } else if ("login".equals(mineTaskBean.getName())) {
                    go_to_complate.setText("未登录");
                } else if ("app3min".equals(mineTaskBean.getName())) {
                    go_to_complate.setText("进行中");
                } else {
                    go_to_complate.setText("去完成");
                }
                if ("app3min".equals(mineTaskBean.getName())) {
                    go_to_complate.setTextColor(0xffbbbbbb);
                    go_to_complate.setBackgroundResource(R.drawable.btn_task_doing);
                } else {
                    go_to_complate.setTextColor(0xffffffff);
                    go_to_complate.setBackgroundResource(R.drawable.btn_task_to_do);
                }
                title.setTextColor(0xff333333);
                break;
            // Statuses other than 0 and 2 match no case, so the button keeps the text and colours
            // it already had on this view.
            case 2:
                //完成
                go_to_complate.setText("已完成");
                go_to_complate.setBackgroundResource(R.drawable.btn_task_complate);
                title.setTextColor(0xff999999);
                go_to_complate.setTextColor(0xffbbbbbb);
                break;
        }

        // The login task's button stays visible so a logged-out user can reach login; every other
        // task's button is hidden until a user id is stored.
        if ("login".equals(mineTaskBean.getName())) {
            go_to_complate.setVisibility(View.VISIBLE);
        } else {
            if (CommonUtil.isValidString(UserDao.getUserId(activity))) {
                go_to_complate.setVisibility(View.VISIBLE);
            } else {
                go_to_complate.setVisibility(View.GONE);
            }
        }

        //任务提示说明（替代描述）
        if (CommonUtil.isValidString(mineTaskBean.getDescription())) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(Html.fromHtml(mineTaskBean.getDescription()));
        } else {
            //如果什么都获取不到，就直接隐藏
            desc.setVisibility(View.GONE);
        }
        // Passing true to setGone hides the divider, so the divider shows only on the row whose
        // position is the last index of the data.
        helper.setGone(R.id.sp_line, adapterPosition != getData().size() - 1 ? true : false);

        //按钮的点击事件
        go_to_complate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTaskClick(mineTaskBean, adapterPosition);
            }
        });
    }

    private void handleTaskClick(TaskBean mineTaskBean, int adapterPosition) {

        // Taps that isFastClick reports as too quick are dropped before any screen opens.
        if(CommonUtil.isFastClick()){
            return;
        }
        // Only a pending login task opens the login screen. app3min ignores taps, and any other
        // task opens its URL titled with the task title, or does nothing when the URL is not
        // valid.
        if ("login".equals(mineTaskBean.getName()) && mineTaskBean.getUser_status() == 0) {
            //进入登录页
            LoginActivityV1.start4(activity);
        } else if ("app3min".equals(mineTaskBean.getName())) {
            //进行中的时间任务，点击无响应
        } else {
            if (CommonUtil.isValidString(mineTaskBean.getUrl())) {
                WebViewActivity.start6(activity, mineTaskBean.getUrl(), mineTaskBean.getTitle());
            }
        }
    }
}
