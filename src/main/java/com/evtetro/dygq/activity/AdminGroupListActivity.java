/*
 * Shows an admin panel for a live room with two collapsible lists: current group members and
 * members who have been kicked out. onCreate reads the room, teacher and admin ids from the
 * intent, builds the views and adapters, then fires two uncached requests whose callbacks replace
 * memberList and outMemberList and push them into the adapters. The search box filters those two
 * stored lists locally, and cancelling restores them. Removing a member through the inner adapter
 * reloads the kicked list so both stay in step. The close button or a touch left of the panel
 * finishes the page with a slide-down animation.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.GroupMemberAdapter;
import com.evtetro.dygq.adapter.live.KickMemberAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.live.group.GroupListBean;
import com.evtetro.dygq.bean.gson.live.group.GroupListDataBean;
import com.evtetro.dygq.bean.gson.live.group.GroupListoutBean;
import com.evtetro.dygq.bean.gson.live.group.GroupMemberBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.live.LiveMemberSearcher;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;

/**
 * 群用户列表(管理组)
 */
public class AdminGroupListActivity extends ImmesionTransActivity{
	AdminGroupListActivity activity;
	private String title;
	String event;
	int type=0; //0-普通 1-Tic
	NoScrollListView outList,inList;
	View outLayout,inLayout;
	View mainLayout;
	ImageView arrowIn,arrowOut;
	View closeButton;
	GroupMemberAdapter innerAdapter;
	KickMemberAdapter outerAdapter;
	LiveMemberSearcher searcher;
	ArrayList<GroupMemberBean> memberList=new ArrayList<>();
	ArrayList<PersonBean> outMemberList=new ArrayList<>();
	String roomId;
	String teacherId;
	String adminId;
	/**
	 * The intent keys must match those written by start; type falls back to 0, the landscape
	 * side-panel mode, when absent.
	 */
	private void readIntent(){
		event=getIntent().getStringExtra("event");
		type=getIntent().getIntExtra("type",0);
		roomId=getIntent().getStringExtra("roomid");
		teacherId=getIntent().getStringExtra("teacherid");
		adminId=getIntent().getStringExtra("adminid");
	}
	private void initViews(){
		mainLayout=findViewById(R.id.mainlayout);
		// Making the panel clickable lets it consume its own taps, so they do not fall through to
		// onTouchEvent, which closes the page.
		mainLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		// Type 1 forces portrait and lets the panel fill the screen; any other type forces
		// landscape and uses a square panel pinned to the right edge.
		if (type==1){
			if (getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
			mainLayout.setLayoutParams(params);
		}else {
			if (getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			// The square's side is getScreenSize(activity)[1]; for example, with 1080 there, the
			// panel is 1080 by 1080 against the right edge.
			int width=DisplayUtils.getScreenSize(activity)[1];
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,width);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mainLayout.setLayoutParams(params);
		}
		outLayout=findViewById(R.id.outlayout);
		inLayout=findViewById(R.id.inlayout);
		outList=findViewById(R.id.outlist);
		inList=findViewById(R.id.inlist);
		arrowIn=findViewById(R.id.arrow_in);
		arrowOut=findViewById(R.id.arrow_out);
		arrowIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each arrow toggles only its own list: a visible list is hidden and its arrow
				// turned 180 degrees, while a hidden list is shown and its arrow reset to 0.
				boolean hide=inList.getVisibility()==View.VISIBLE;
				arrowIn.setRotation(hide?180:0);
				inList.setVisibility(hide?View.GONE:View.VISIBLE);
			}
		});
		arrowOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean hide=outList.getVisibility()==View.VISIBLE;
				arrowOut.setRotation(hide?180:0);
				outList.setVisibility(hide?View.GONE:View.VISIBLE);
			}
		});
		// Both adapters start with null data and are filled when the requests from onCreate
		// return; removing someone here refetches the kicked list, so they appear in the outer
		// list.
		innerAdapter=new GroupMemberAdapter(activity, event, null, roomId, adminId, teacherId, new GroupMemberAdapter.OnMemberRemovedListener() {
			@Override
			public void onMemberRemoved() {
				loadOutMemberList();
			}
		});
		inList.setAdapter(innerAdapter);
		outerAdapter=new KickMemberAdapter(activity,event,null,roomId);
		outList.setAdapter(outerAdapter);
		closeButton=findViewById(R.id.close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		/**
		 * 查找模块
		 */
		searcher=findViewById(R.id.searcher);
		// The searcher is initialised after both adapters exist, because its listener calls into
		// both of them.
		searcher.init(activity,searcherListener);
	}

	private LiveMemberSearcher.OnSearcherListener searcherListener=new LiveMemberSearcher.OnSearcherListener() {
		@Override
		public void onSearch(String keyword) {
			// Kicked members are matched by a case-sensitive substring test on the username; for
			// example, keyword "an" matches "Dan" but not "DAN".
			if (outMemberList!=null&&outMemberList.size()>0){
				ArrayList<PersonBean>list=new ArrayList<>();
				for (PersonBean bean:outMemberList){
					if (bean.getUsername().contains(keyword)){
						list.add(bean);
					}
				}
				outerAdapter.notifyDataSetChanged(list);
				//如果搜索到的结果为空，则隐藏展示区域
				outLayout.setVisibility(list.size()>0?View.VISIBLE:View.GONE);
			}
			if (memberList!=null&&memberList.size()>0){
				ArrayList<GroupMemberBean>list=new ArrayList<>();
				for (GroupMemberBean bean:memberList){
					// Members with no user object are left out of the results, and unlike the
					// kicked section, the member list stays visible even when nothing matches.
					if (bean.getUser()!=null&&bean.getUser().getUsername().contains(keyword)){
						list.add(bean);
					}
				}
				innerAdapter.notifyDataSetChanged(list);
			}
		}

		@Override
		public void onCancle() {
			// Cancelling restores the full stored lists from the last responses without
			// refetching.
			if (outMemberList!=null&&outMemberList.size()>0){
				outLayout.setVisibility(View.VISIBLE);
				outerAdapter.notifyDataSetChanged(outMemberList);
			}else {
				outLayout.setVisibility(View.GONE);
			}
			innerAdapter.notifyDataSetChanged(memberList);
		}
	};

	/**
	 * The caller must be a BaseActivity because the launch goes through its startActivityWithAnim
	 * with a slide-in from the bottom.
	 */
	public static void start(BaseActivity context,String event,int type,String roomid,String adminid,String teacherid){
		Intent intent=new Intent(context,AdminGroupListActivity.class);
		intent.putExtra("event",event);
		intent.putExtra("type",type);
		intent.putExtra("roomid",roomid);
		intent.putExtra("teacherid",teacherid);
		intent.putExtra("adminid",adminid);
        context.startActivityWithAnim(intent,R.anim.in_from_bottom);
	}
	public static void startTic(BaseActivity context,String roomid,String adminid,String teacherid){
		// Tic launches always use the fixed event "EVENT_TIC" and type 1, the portrait full-screen
		// layout.
		start(context,"EVENT_TIC",1,roomid,adminid,teacherid);
	}
	public static void startWithEvent(BaseActivity context,String event,String roomid,String adminid,String teacherid){
		start(context,event,0,roomid,adminid,teacherid);
	}
	private void loadMemberList(){
		// Room id and auth token are appended with "&", so the URL from ApiUrls has to carry a
		// query string already.
		String baseUrl=ApiUrls.speechStateUrl()+"&id="+roomId;
		String url=baseUrl+"&auth="+UserDao.getAuthToken(activity);
		// the auth token is kept out of the log
		LogUtils.log("获取用户列表url:"+baseUrl);
		activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception e) {
				CommonUtil.showShortToast(activity,"获取用户列表失败！");
			}

			@Override
			public void onResponse(String response) throws Exception {
				GroupListBean bean=new Gson().fromJson(response,GroupListBean.class);
				// An error field equal to "0" marks success; otherwise the server's msg is shown
				// when valid, else a generic failure toast.
				if (bean!=null&&bean.getError()!=null&&bean.getError().equals("0")){
					GroupListDataBean dataBean=bean.getData();
					if (dataBean!=null){
						// The list is replaced rather than merged, so later searches and cancels
						// work on the latest response.
						memberList=dataBean.getMemberList();
						if (memberList!=null)
							innerAdapter.notifyDataSetChanged(memberList);
					}
				}else if (bean!=null&&CommonUtil.isValidString(bean.getMsg())){
					CommonUtil.showShortToast(activity,"获取用户列表失败:"+bean.getMsg());
				}else {
					CommonUtil.showShortToast(activity,"获取用户列表失败");
				}
			}
		},null, CacheMode.NO_CACHE);
	}
	private void loadOutMemberList(){
		String baseUrl=ApiUrls.liveKillListsUrl()+"&id="+roomId;
		String url=baseUrl+"&auth="+ UserDao.getAuthToken(activity);
		// the auth token is kept out of the log
		LogUtils.log("获取已踢出用户列表url:"+baseUrl);
		activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception e) {
				CommonUtil.showShortToast(activity,"获取已踢出用户列表失败！");
			}

			@Override
			public void onResponse(String response) throws Exception {
				GroupListoutBean bean=new Gson().fromJson(response,GroupListoutBean.class);
				if (bean!=null&&bean.getError()!=null&&bean.getError().equals("0")){
					// A null or empty kicked list hides the whole kicked section instead of
					// showing an empty list.
					outMemberList=bean.getData();
					if (outMemberList!=null&&outMemberList.size()>0) {
						outLayout.setVisibility(View.VISIBLE);
						outerAdapter.notifyDataSetChanged(outMemberList);
					}else {
						outLayout.setVisibility(View.GONE);
					}
				}else if (bean!=null&& CommonUtil.isValidString(bean.getMsg())){
					CommonUtil.showShortToast(activity,"获取已踢出用户列表:"+bean.getMsg());
				}else {
					CommonUtil.showShortToast(activity,"获取已踢出用户列表");
				}
			}
		},null,CacheMode.NO_CACHE);
	}
	@Override
	public void finish() {
		// Routing finish through finishWithAnim gives every close path, the close button and an
		// outside touch, the same slide-down exit.
		super.finishWithAnim(R.anim.out_from_bottom);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.logStub("dy","onCreate");
		title="管理员操作页 ";
		logCurrentPage(title);
		setScreenMode(1);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The window runs full screen, turns the screen on and keeps it on, and FLAG_SECURE keeps
		// its content out of screenshots and non-secure displays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		// The layout must be set and activity assigned before initViews, which looks up views and
		// passes activity to the adapters.
		setContentView(R.layout.dialog_grouplist);
		activity=this;
		readIntent();
		initViews();
		// Both requests are asynchronous, so their responses may arrive in either order; each
		// callback touches only its own list and adapter.
		loadOutMemberList();
		loadMemberList();
		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			float x = event.getX();
			float y = event.getY();
			// The boundary is getScreenSize[0] minus getScreenSize[1]; for example, 1920 and 1080
			// give 840, so a touch at x=500 finishes while one at x=900 falls through to the
			// default handling.
			float x1=DisplayUtils.getScreenSize(activity)[0]-DisplayUtils.getScreenSize(activity)[1];
			// a touch left of the side panel closes the page
			if (x < x1) {
				finish();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
