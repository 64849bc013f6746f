/*
 * Builds the waiting screen shown before a live class starts. initViews inflates the layout, looks
 * up the views and wires click handlers. Those handlers read fields filled in later by
 * bindLiveData and the setters: goodsId, roomId, liveData, welfareTitle, realName, realNameDialog
 * and backListener. bindLiveData fills the title, thumbnail, teacher, start time, real name,
 * courseware, recommend and sign-up count. It also attaches the share, teacher-panel and follow
 * handlers. The real name is edited in a separate dialog whose callback feeds setRealNameInfo. The
 * message list switches with an empty foreground view.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecommendProductListActivity;
import com.evtetro.dygq.activity.SharePicActivity;
import com.evtetro.dygq.adapter.live.LiveInteractMessageAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.share.ShareDialog;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.live.TeacherInfoDialog;
import com.evtetro.dygq.module.live.interaction.CourseWareActivity;
import com.evtetro.dygq.module.live.interaction.LiveInteractWebDialog;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.live.LiveIntroDialog;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InteractLiveWaitStartView extends FrameLayout {
    private TextView title;
    private TextView startTime;
    private TextView teacherName;
    private ImageView thumb;
    private CircleImageView teacherAvatar;
    private CircleImageView userAvatar;
    private TextView userName;

    private TextView realNameSetBtn;
    private TextView realNameSetTip;
    private TextView realNameView;
    private TextView realNameUpdateBtn;

    private TeacherInfoDialog followDialog;
    private TextView followBtn;
    private ViewGroup teacherFollowPanel;

    private ScrollView contentScroll;
    private NoScrollListView messageList;
    private LiveInteractMessageAdapter messageAdapter;
    private ViewGroup messagesHead;
    private TextView messageCount;

    private LiveIntroDialog introDialog;
    private ImageView expandImage;
    private ImageView shareImage;

    private ViewGroup recommendBtn;
    private ViewGroup courseWareBtn;
    private View courseWarePanel;
    private View courseWareLine;

    private LiveClassDataBean liveData;
    private TextView courseInfoBtn;
    private TextView boughtNum;
    private VipView_New teacherVip;
    private String roomId;
    private String goodsId;

    /**
     * The constructing context, used for image loads and the share dialog. Several handlers cast
     * the context to BaseActivity, so the view must be created in one.
     */
    private Context viewContext;

    private BackListener backListener;
    private RealNameEditDialogView realNameDialog;
    /**
     * From the bound data, passed on to the recommended product list.
     */
    private String welfareTitle;

    /**
     * The value last given to setRealNameInfo, prefilled into the dialog when the user updates the
     * name.
     */
    private String realName;

    /**
     * Passed to the teacher dialog so it opens in the right follow state.
     */
    private boolean isFollowed = false;
    private boolean hasCourseWare = false;

    public InteractLiveWaitStartView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public InteractLiveWaitStartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InteractLiveWaitStartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {

        viewContext = context;
        // The root is inflated with a null parent, so its layout params come from the explicit
        // MATCH_PARENT pair when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_interact_live_wait, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        contentScroll = view.findViewById(R.id.wait_content);
        messageList = view.findViewById(R.id.wait_messages);
        // Starts empty and is refilled by setWaitStatusMessages.
        messageAdapter = new LiveInteractMessageAdapter(context, new ArrayList<>());
        messageList.setAdapter(messageAdapter);
        messagesHead = view.findViewById(R.id.wait_messages_head);
        messageCount = view.findViewById(R.id.wait_message_count);
        title = view.findViewById(R.id.wait_title);
        startTime = view.findViewById(R.id.wait_start_time);

        teacherName = view.findViewById(R.id.wait_teacher_name);
        thumb = view.findViewById(R.id.wait_thumb);
        teacherAvatar = view.findViewById(R.id.wait_teacher_avatar);
        userName = view.findViewById(R.id.wait_user_name);
        userAvatar = view.findViewById(R.id.wait_user_avatar);

        realNameSetBtn = view.findViewById(R.id.wait_real_name_set_btn);
        realNameSetTip = view.findViewById(R.id.wait_real_name_set_tip);
        realNameView = view.findViewById(R.id.wait_real_name);
        realNameUpdateBtn = view.findViewById(R.id.wait_real_name_update_btn);

        followBtn = view.findViewById(R.id.wait_follow_btn);
        teacherFollowPanel = view.findViewById(R.id.wait_teacher_follow);

        expandImage = view.findViewById(R.id.wait_expandlayout);
        shareImage = view.findViewById(R.id.wait_share);

        courseWareBtn = view.findViewById(R.id.wait_course_ware_btn);
        recommendBtn = view.findViewById(R.id.wait_recommend_btn);
        courseInfoBtn = view.findViewById(R.id.wait_course_info_btn);
        boughtNum = view.findViewById(R.id.wait_bought_num);
        courseWarePanel = view.findViewById(R.id.wait_course_ware_panel);
        courseWareLine = view.findViewById(R.id.wait_course_ware_line);
        teacherVip = view.findViewById(R.id.wait_teacher_vip);

        courseInfoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until bindLiveData has set goodsId.
                if(goodsId != null)
                    CourseWareActivity.start((BaseActivity) context, goodsId);
            }
        });
        recommendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeat taps. The status 0 and the "4" are passed on as
                // they stand.
                if(!CommonUtil.isFastClick()) {
                    int status = 0;
                    RecommendProductListActivity.start((BaseActivity) context, roomId, status, welfareTitle, "4");
                }
            }
        });
        courseWareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CommonUtil.isFastClick()) {
                    // Reads liveData, so bindLiveData must have run before this button is tapped.
                    ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(liveData.getUrl(), liveData.getThumb(), liveData.getTitle(), liveData.getDescription());
                    String url = ApiUrls.coursewareUrl();
                    url = ApiUrls.appendUserParams(getContext(), url);
                    // roomId is whatever setRoomid last stored.
                    url += "&id=" + roomId;
                    LiveInteractWebDialog.startOrShare(getContext(), url, "课件", shareBean);
                }
            }
        });
        realNameSetBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(realNameDialog != null) {
                    // Setting a new name opens the dialog blank, while updating prefills the
                    // current realName.
                    realNameDialog.setRealNameDefault("");
                    realNameDialog.show();
                }
            }
        });
        realNameUpdateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(realNameDialog != null) {
                    realNameDialog.setRealNameDefault(realName);
                    realNameDialog.show();
                }
            }
        });
        findViewById(R.id.wait_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, back taps are ignored.
                if(backListener != null) {
                    backListener.onBack();
                }
            }
        });
    }

    public void hideBoughtNum() {
        boughtNum.setVisibility(GONE);
    }

    public void hideEmptyView() {
        findViewById(R.id.empty_foreground_view).setVisibility(GONE);
    }

    public void hideRealNameInfo() {
        findViewById(R.id.real_name_info_group).setVisibility(GONE);
    }

    /**
     * data must be non-null, since its getters are called at once. Each call replaces the click
     * handlers set by any earlier call.
     */
    public void bindLiveData(LiveClassDataBean data, boolean isInteract) {
        this.liveData = data;
        welfareTitle = data.getWelfare_title();
        goodsId = data.getGoodsid();
        title.setText(data.getTitle());

        ImageLoader.loadWithListener(viewContext,
                data.getThumb(), thumb, R.drawable.default_live_thumb, null);
        PersonBean teacher = data.getTeacher();
        if(teacher != null) {
            ImageLoader.loadWithListener(viewContext, teacher.getAvatar(),
                    teacherAvatar, R.drawable.default_avatar, null);
            teacherName.setText(teacher.getUsername());
            teacherVip.init(teacher.getModelid());
        }

        // The start time string is shown as received, after a fixed prefix.
        startTime.setText("即将开始·" + data.getStart_time());

        setRealNameInfo(data.getUserRealname());

        // The expand image shows only when goods and their promotion are both present. Its click
        // handler is set either way.
        if(data.getGoods() != null && data.getGoods().getPromotion() != null) {
            expandImage.setVisibility(VISIBLE);
        } else {
            expandImage.setVisibility(GONE);
        }
        expandImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePicActivity.start((BaseActivity) getContext(), data.getGoods());
            }
        });
        // Courseware counts only if it is non-blank after trimming. This method only ever hides
        // the panel and line.
        hasCourseWare = data.getCourseware() != null && data.getCourseware().trim().length() > 0;
        if(!hasCourseWare) {
            courseWarePanel.setVisibility(GONE);
            courseWareLine.setVisibility(GONE);
        }
        final ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(data.getUrl(), data.getThumb(), data.getTitle(), data.getDescription());

        if(data.getGoods_recommend_count() > 0) {
            recommendBtn.setVisibility(VISIBLE);
        } else {
            recommendBtn.setVisibility(GONE);
        }

        // Example: threshold 10, bought 5, max 100 shows 15/100. With bought 95, 95 + 10 is not
        // below 100, so it stays 95/100.
        int minNum = CommonUtil.parseIntSafe(data.getThreshold());
        int maxNum = CommonUtil.parseIntSafe(data.getMax_number());
        int boughtTotal = CommonUtil.parseIntSafe(data.getBought_total());
        // the threshold is only added while the sum stays below the maximum
        if(boughtTotal + minNum < maxNum) {
            boughtTotal += (minNum);
        }

        // Only the suffix differs: sign-ups for interactive classes, bookings otherwise.
        if(isInteract) {
            boughtNum.setText( boughtTotal + "/" + maxNum + "人报名");
        } else {
            boughtNum.setText( boughtTotal + "/" + maxNum + "人预约");
        }

        shareImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shareBean != null) {
                    ShareHelper.showShareDialogWithOrientation(viewContext, shareBean, ShareDialog.Orientation.HORIZONTAL);
                }
            }
        });

        // isFollowed is set true here only when the teacher's is_follow is exactly 1.
        if(data.getTeacher() != null && 1 == data.getTeacher().getIs_follow()) {
            isFollowed = true;
            this.followBtn.setVisibility(GONE);
        } else {
            this.followBtn.setVisibility(VISIBLE);
        }
        teacherFollowPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one teacher dialog stays open. isFollowed is set from is_follow above, and
                // changes through this dialog's callback or a successful follow below.
                if(followDialog != null) {
                    followDialog.dismiss();
                    followDialog = null;
                }
                followDialog = new TeacherInfoDialog((BaseActivity) getContext(), new TeacherInfoDialog.FollowCallback() {
                    @Override
                    public void onFollow(boolean followed) {
                        isFollowed = followed;
                    }
                });
                // The dialog opens with the current isFollowed, which may already reflect a follow
                // made from the button below.
                followDialog.showTeacher(data.getTeacher(), isFollowed, data.getTitle());
            }
        });
        followBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled during the request so repeated taps send no duplicate follows, then
                // re-enabled on both outcomes. Does nothing without a teacher, since it reads the
                // teacher's uid.
                if(data.getTeacher() == null) {
                    return;
                }
                followBtn.setClickable(false);
                FollowCollectApi.addFollow((BaseActivity) getContext(), data.getTeacher().getUid(), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        followBtn.setClickable(true);
                        CommonUtil.showShortToast(getContext(), "关注失败!");
                    }

                    @Override
                    public void onResponse(String json) throws Exception {
                        // Re-enabled before parsing, so the button is usable again even if parsing
                        // throws.
                        followBtn.setClickable(true);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                        // A non-empty fans field counts as success. The ADD_FOLLOW broadcast
                        // carries the teacher's uid for any receivers elsewhere, and the follow
                        // button is then hidden.
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                            CommonUtil.showShortToast(getContext(), "关注成功");
                            Intent intent = new Intent("ADD_FOLLOW");
                            intent.putExtra("uid", data.getTeacher().getUid());
                            getContext().sendBroadcast(intent);
                            isFollowed = true;
                            followBtn.setVisibility(GONE);
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(getContext(), resultBean.getMsg());
                        }
                    }
                });
            }
        });
    }

    public void setUserInfo(String url, String userName) {
        // The default avatar is given as the placeholder for this load.
        ImageLoader.loadWithListener(viewContext, url, userAvatar, R.drawable.default_avatar, null);
        this.userName.setText(userName);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Until this is called, the set and update buttons do nothing. The registered callback keeps
     * the shown name and stored realName in step with the dialog.
     */
    public void setRealNameEditDialogView(RealNameEditDialogView realNameEditDialogView) {
        this.realNameDialog = realNameEditDialogView;
        realNameEditDialogView.setWaitStatusRealNameSettingListener(new RealNameEditDialogView.RealNameSettingListener() {
            @Override
            public void onRealNameSet(String realName) {
                setRealNameInfo(realName);
            }
        });
    }

    public void setRealNameInfo(String realName) {
        this.realName = realName;
        // A null or all-whitespace name counts as unset, showing the set button and tip. Any other
        // name shows the name and the update button.
        if (realName == null || realName.trim().length() <= 0) {
            realNameView.setVisibility(GONE);
            realNameUpdateBtn.setVisibility(GONE);
            realNameSetBtn.setVisibility(VISIBLE);
            realNameSetTip.setVisibility(VISIBLE);
        } else {
            realNameView.setText(realName);
            realNameView.setVisibility(VISIBLE);
            realNameUpdateBtn.setVisibility(VISIBLE);
            realNameSetBtn.setVisibility(GONE);
            realNameSetTip.setVisibility(GONE);
        }
    }

    public void setRoomid(String roomid) {
        this.roomId = roomid;
    }

    public void setWaitStatusMessages(ArrayList<CustomMessageBean> messages) {
        // For a null or empty list, only the list and its header are hidden and the empty view is
        // shown. The adapter keeps its previous items.
        if(messages != null && messages.size() > 0) {
            messageAdapter.notifyDataSetChanged(messages);
            messagesHead.setVisibility(VISIBLE);
            messageList.setVisibility(VISIBLE);
            messageCount.setText(messages.size() + "条消息");
            hideEmptyView();
        } else {
            messagesHead.setVisibility(GONE);
            messageList.setVisibility(GONE);
            showEmptyView();
        }
    }

    public void showEmptyView() {
        findViewById(R.id.empty_foreground_view).setVisibility(VISIBLE);
    }

    /**
     * Receives taps on the back control wired in initViews.
     */
    public interface BackListener {
        void onBack();
    }
}
