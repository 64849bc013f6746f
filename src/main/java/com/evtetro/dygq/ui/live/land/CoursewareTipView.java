/*
 * Shows the teacher's avatar, name and follow button next to a courseware button, and makes the
 * server calls behind them. setData must run first: it stores the room id, teacher and class name,
 * asks for the follow state, and attaches the follow and courseware listeners. The teacher-area
 * listener is attached only once that follow reply parses. isFollowed is shared by the follow
 * request, the teacher dialog's callback and follow_view, while hasCourseware lets later
 * courseware clicks skip the server check.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.live.TeacherInfoDialog;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.ui.live.LiveIntroDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoursewareTipView extends RelativeLayout {

    private TextView coursewareView;
    public CircleImageView avatarView;
    private TextView usernameView;
    private TextView followView;
    private String classsname;

    public CoursewareTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with a null root drops the layout's root params, so addView gives it
        // RelativeLayout's default wrap-content params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursetip, null);
        addView(view);
        coursewareView = (TextView) view.findViewById(R.id.courseware);
        avatarView = (CircleImageView) view.findViewById(R.id.avatar);
        usernameView = (TextView) view.findViewById(R.id.username);
        followView = (TextView) view.findViewById(R.id.follow);
        // The teacher area gets no click listener here; setData attaches it after the follow state
        // loads.
        teacherlayout = view.findViewById(R.id.teacherlayout);
    }

    public PersonBean teacherBean;
    public String roomid;
    LiveIntroDialog mIntroDialog;
    /**
     * True when the current user follows the teacher; it is set from the check reply, a successful
     * follow, or the teacher dialog.
     */
    public boolean isFollowed;
    TeacherInfoDialog mLiveTeacherDialog;
    private View teacherlayout;

    private View.OnClickListener followListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //关注
            followView.setClickable(false);
            FollowCollectApi.addFollow((BaseActivity) getContext(), teacherBean.getUid(), new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    followView.setClickable(true);
                    CommonUtil.showShortToast(getContext(), "关注失败!");
                }

                @Override
                public void onResponse(String data) throws Exception {
                    followView.setClickable(true);
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(data, ResultBean.class);
                    // A non-empty fans field means success; otherwise any server message is shown
                    // and the follow state is left unchanged.
                    if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                        CommonUtil.showShortToast(getContext(), "关注成功");
                        //发通知
                        Intent intent = new Intent("ADD_FOLLOW");
                        intent.putExtra("uid", teacherBean.getUid());
                        getContext().sendBroadcast(intent);
                        isFollowed = true;
                        follow_view();
                    } else if(resultBean != null && CommonUtil.isValidString(resultBean.getMsg())){
                        CommonUtil.showShortToast(getContext(), resultBean.getMsg());
                    }
                }
            });
        }
    };

    private void follow_view() {
        followView.setVisibility(isFollowed ? GONE : VISIBLE);
    }

    private View.OnClickListener teacherListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any earlier dialog is dismissed first, so only one teacher dialog is open at a time.
            if (mLiveTeacherDialog != null) {
                mLiveTeacherDialog.dismiss();
                mLiveTeacherDialog = null;
            }
            mLiveTeacherDialog = new TeacherInfoDialog((BaseActivity) getContext(), new TeacherInfoDialog.FollowCallback() {
                @Override
                public void onFollow(boolean isFollow) {
                    // Keeps this view's follow state and button in step with follows or unfollows
                    // made in the dialog.
                    isFollowed = isFollow;
                    follow_view();
                }
            });
            mLiveTeacherDialog.showTeacher(teacherBean, isFollowed, classsname);
        }
    };

    private View.OnClickListener coursewareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that CommonUtil.isFastClick reports as too quick are ignored.
            if(!CommonUtil.isFastClick()){
                // Known courseware opens the intro dialog straight away; otherwise the server is
                // asked first.
                if(hasCourseware){
                    if(mIntroDialog != null){
                        mIntroDialog.dismiss();
                        mIntroDialog = null;
                    }
                    mIntroDialog = new LiveIntroDialog((BaseActivity) getContext());
                    mIntroDialog.show(roomid);
                }else{
                    String url = ApiUrls.checkCoursewareUrl();
                    url = ApiUrls.appendUserParams(getContext(), url);
                    url = url + "&id=" + roomid;
                    LogUtils.log("url:" + url);
                    OkgoUtils.requestGet(getContext(), url, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                        }

                        @Override
                        public void onResponse(String data) throws Exception {
                            LogUtils.log("result:" + data);
                            Gson gson = new Gson();
                            ResultBean resultBean = gson.fromJson(data, ResultBean.class);
                            // Error "0" means courseware exists, and caching true skips the
                            // request on later clicks; any other value shows a no-courseware
                            // toast, and each later click asks again.
                            if ("0".equals(resultBean.getError())) {
                                hasCourseware = true;
                                if (mIntroDialog != null) {
                                    mIntroDialog.dismiss();
                                    mIntroDialog = null;
                                }
                                mIntroDialog = new LiveIntroDialog((BaseActivity) getContext());
                                mIntroDialog.show(roomid);
                            } else {
                                hasCourseware = false;
                                CommonUtil.showShortToast(getContext(), "暂无课件");
                            }
                        }
                    }, CacheMode.NO_CACHE, null);
                }
            }
        }
    };

    public boolean hasCourseware;

    public void setData(String courseware, final String rid, PersonBean params, String classsname) {
        this.roomid = rid;
        this.teacherBean = params;
        this.classsname = classsname;
        if(params != null){
            ImageLoader.load(getContext(),params.getAvatar(),avatarView);
            usernameView.setText(params.getUsername());
            FollowCollectApi.checkFollow((BaseActivity) getContext(), params.getUid(), new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.showShortToast(getContext(), "获取关注状态失败~");
                }

                @Override
                public void onResponse(String data) throws Exception {
                    // Expects a bracketed list. "[1]" strips to "1", which is one element, so
                    // isFollowed becomes true. "[0]" gives false. "[]" splits into one empty
                    // element, which also gives false. "[1,0]" has two elements and is ignored,
                    // leaving the teacher area without a listener.
                    if (CommonUtil.isValidString(data) && data.startsWith("[") && data.endsWith("]")) {
                        data = data.substring(1, data.length() - 1);
                        String[] res = data.split(",");
                        if (res.length == 1) {
                            isFollowed = res[0].equals("1");
                            follow_view();
                            teacherlayout.setOnClickListener(teacherListener);
                        }

                    }

                }
            });
            // The follow listener is attached immediately, so a follow can be sent before the
            // follow state has loaded.
            followView.setOnClickListener(followListener);
        }else{
            // With no teacher, the teacher area and follow button are hidden and no follow-state
            // request is made.
            teacherlayout.setVisibility(GONE);
            followView.setVisibility(GONE);
        }

        // A courseware string that CommonUtil.isValidString rejects leaves hasCourseware false, so
        // the first click queries the server.
        hasCourseware = CommonUtil.isValidString(courseware);
        coursewareView.setOnClickListener(coursewareListener);
        setVisibility(VISIBLE);
    }
}
