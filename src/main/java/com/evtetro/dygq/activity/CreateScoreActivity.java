/*
 * Runs the screen that creates or edits a guqin score: an ordered grid of images plus a title, an
 * intro, an author, an original/not-original choice and a chosen column (zlId). onCreate reads the
 * intent extras into the image lists and mode flags, then builds the views. The image lists always
 * end with a "+" entry, and a background ImageProcessTask plus mainHandler refreshes the grid and
 * its height. Saving validates the input and uploads each local image in turn through
 * uploadHandler, writing the returned URL back into images. submitScore then calls the publish or
 * edit API, and on success broadcasts an action and finishes.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.request.PublishApi;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseUploadActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.k.imageedit.ImageAdapter;
import com.evtetro.dygq.k.imageedit.DragCallback;
import com.evtetro.dygq.appcontext.ImageSizeUtil;
import com.evtetro.dygq.appcontext.ImageUtils;
import com.evtetro.dygq.appcontext.RecyclerItemTouchListener;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.storage.cache.CacheCleaner;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.common.SoftKeyBoardListener;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.FileUtils2;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.score.AddToScorelistDialog;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

//新增古琴谱
public class CreateScoreActivity extends BaseUploadActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    //显示顶部topbar
    CreateScoreActivity activity;
    /**
     * Save button host; its clickability is turned off in prepareUploads and turned back on by
     * every failure path and every API response.
     */
    private BackTitleSaveTopbar topbar;
    /**
     * pickImages asks for MAX_IMAGES - images.size() + 1 images, the +1 offsetting the "+" entry;
     * e.g. 3 real images make size 4, so 50 - 4 + 1 = 47 more may be picked.
     */
    public static final int MAX_IMAGES = 50;//限制最多上传50张图片
    //添加到曲谱专栏
    private View chooseColumnView;
    private ImageView columnThumbView;
    private TextView columnTitleView;
    //存放图片相关变量
    public static final String APP_PACKAGE = "com.evtetro.dygq";//创建的图片存放路径
    public static final String IMAGES_DIR = "images";
    /**
     * Matched in onActivityResult to hand the picked paths to ImageProcessTask.
     */
    private static final int REQUEST_PICK_IMAGES = 1002;
    /**
     * Holds local paths or URLs with the "+" entry last; an entry is the "+" when it contains
     * glide_plus_icon_string. During upload, local entries are replaced in place by their returned
     * URLs.
     */
    private ArrayList<String> images;//存放图片路径集合
    /**
     * The list given to ImageAdapter and DragCallback; onActivityResult and ImageProcessTask
     * change it together with images so both keep the same length and order.
     */
    private ArrayList<String> adapterImages;//显示的图片集合
    private ImageAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;
    private TextView deleteView;
    private LinearLayout contentView;

    View originalLayout;
    View originalView;
    View unoriginalView;
    EditText nameEdit;
    EditText introEdit;
    EditText authorEdit;
    View titleLayout;
    ViewGroup.LayoutParams titleLayoutParams;
    View contentLayout;
    View authorLayout;
    TextView limitView;
    ImageView yesImage;
    ImageView noImage;
    //状态变量
    boolean isCreate;//是否是创建
    /**
     * Sent to the server as "1" or "0"; only a bean value of exactly "1" makes it true.
     */
    boolean isOriginal;//是否是原创
    //API变量
    ScoreBean scoreBean;//原版本古琴谱对象
    ScrollView scrollView;
    /**
     * Column id required by save; set from the intent, from AddToScorelistDialog or from request
     * code 20.
     */
    String zlId;
    String zlTitle;
    String zlThumb;
    //其他变量
    String addImageUrl;//添加图片
    String pendingText;
    //常量
    public static final String ACTION_UPLOAD_SCORE="UPLOAD_SCORE";
    public static final String ACTION_MODIFY_SCORE="MODIFY_SCORE";

    /**
     * Created with the no-argument constructor during activity construction, so it posts to that
     * thread's looper; scrollDownBy uses it.
     */
    private Handler uiHandler = new Handler();

    /**
     * Holds the activity only weakly, so a queued message does not keep a destroyed screen in
     * memory; a cleared reference simply drops the message. Message 1 reloads the adapter and
     * recomputes the grid and content heights.
     */
    private static class MainHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public MainHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CreateScoreActivity activity = (CreateScoreActivity) activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        activity.adapter.notifyDataSetChanged();
                        activity.adjustImageListHeight();
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * Passed to each ImageProcessTask as the thread its list changes and refresh message run on;
     * onDestroy clears its queue.
     */
    private MainHandler mainHandler = new MainHandler(this);

    /**
     * Shows how many of the 1000 intro characters are left, matching setMaxLength(introEdit,
     * 1000); e.g. 12 typed characters show "988", and an empty field shows the hint text instead
     * of "1000".
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                limitView.setText("1000字以内");
            } else {
                limitView.setText(String.valueOf(1000 - s.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    };

    /**
     * 设置添加图片列表点击接口
     */
    private void setupRecyclerView() {
        // Four columns share the screen width minus six paddings, plus one padding each; e.g.
        // width 1080 and p10 = 30 give (1080 - 180) / 4 + 30 = 255. adjustImageListHeight uses
        // itemWidth as row height and divisor, so this must run before any height adjustment.
        int itemPadding = activity.getResources().getDimensionPixelOffset(R.dimen.p10);
        int width = (DisplayUtils.getScreenWidth(activity) - (6 * itemPadding));
        width = width / 4 + itemPadding;
        itemWidth = width;
        // The adapter and DragCallback are given the same two list objects that the rest of the
        // activity edits in place.
        adapter = new ImageAdapter(activity, adapterImages, images, width, MAX_IMAGES, R.layout.item_post_activity, true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        DragCallback imageDragCallback = new DragCallback(adapter, adapterImages, images);
        itemTouchHelper = new ItemTouchHelper(imageDragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(recyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // images is indexed by adapter position. A tap on the "+" entry opens the picker;
                // any other tap opens the preview at that position over the list without "+".
                if (images.get(viewHolder.getAdapterPosition()).contains(getString(R.string.glide_plus_icon_string))) {//点击“+”选择图片
                    pickImages();
                } else {
                    PreviewActivity.start(activity, viewHolder.getAdapterPosition(), getUploadableImages());
                }
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
                // The last position is always the "+" entry, so it is never dragged.
                if (viewHolder.getLayoutPosition() != adapterImages.size() - 1) {//+号不能拖动
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

        });
        // While dragging, the delete bar shows and turns dark red with the delete-ready text over
        // the zone; clearView recomputes heights because a drop or deletion can change the row
        // count.
        imageDragCallback.setDragListener(new DragCallback.DragListener() {

            @Override
            public void setDragging(boolean isDragging) {
                if (isDragging) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }
            }

            @Override
            public void setOverDelete(boolean inDeleteZone) {
                if (inDeleteZone) {
                    deleteView.setBackgroundResource(R.color.holo_red_dark);
                    deleteView.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    deleteView.setText(getResources().getString(R.string.post_delete_tv_d));
                    deleteView.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void clearView() {
                adjustImageListHeight();

            }

        });
    }

    /**
     * Copies images without "+" entries, keeping order; with only the "+" present it returns an
     * empty list, which save rejects. Used for preview, validation and both API calls.
     */
    private ArrayList<String> getUploadableImages() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (!images.get(i).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                list.add(images.get(i));
            }
        }
        return list;
    }


    /**
     * Row count is the ceiling of itemCount / 4; e.g. 6 items give 6 / 4 = 1 with remainder 2, so
     * 2 rows. contentView is then pushed below R.id.line by rows * itemWidth + p120 + p8 + p5.
     */
    private void adjustImageListHeight() {
        int rowCount = adapter.getItemCount() / 4;
        if (adapter.getItemCount() % 4 != 0) {
            rowCount++;
        }
        int imageListHeight = itemWidth * rowCount;
        int leftMargin = (int) getResources().getDimension(R.dimen.p5);
        int titleHeight = (int) getResources().getDimension(R.dimen.p120);
        int p8 = getResources().getDimensionPixelOffset(R.dimen.p8);
        int paddingHeight = titleHeight + p8;

        imageListHeight += paddingHeight;
        imageListHeight += leftMargin;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.setMargins(0, imageListHeight, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.line);
        contentView.setLayoutParams(layoutParams);
        // Bottom reserve is p45, plus the status bar height on API 21 and up; totalHeight is the
        // space left for the grid under the title area.
        int endHeight = (int) (getResources().getDimension(R.dimen.p45));
        int statusHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusHeight = getStatusBarHeight();
            endHeight += statusHeight;
        }
        int screenHeight = DisplayUtils.getScreenSize(activity)[1];
        int totalHeight = screenHeight - endHeight - paddingHeight;
        // When the rows reach the number that fit, e.g. (1200 - 15) / 255 = 4 rows, the grid wraps
        // its content; with fewer rows it gets the fixed totalHeight. Both layouts keep the grid
        // under R.id.line with the same top margin.
        if (rowCount >= ((totalHeight - leftMargin) / itemWidth)) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.BELOW, R.id.line);
            layoutParams2.setMargins(0, paddingHeight, 0, 0);
            recyclerView.setLayoutParams(layoutParams2);
        } else {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
            layoutParams2.addRule(RelativeLayout.BELOW, R.id.line);
            layoutParams2.setMargins(0, paddingHeight, 0, 0);
            recyclerView.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Must run before initViews, which reads isCreate, scoreBean and zlTitle and builds the
     * adapter over images and adapterImages.
     */
    private void loadIntentData() {
        zlId = getIntent().getStringExtra("zlid");
        zlTitle = getIntent().getStringExtra("zltitle");
        zlThumb = getIntent().getStringExtra("zlthumb");
        scoreBean = (ScoreBean) getIntent().getSerializableExtra("bean");
        if (scoreBean != null && CommonUtil.isValidString(scoreBean.getIs_original())) {
            isOriginal = scoreBean.getIs_original().equals("1");
        }
        isCreate = scoreBean == null;
        if (!isCreate) {
            // In edit mode images start as the stored picture URLs; a null picture list gives null
            // here and becomes an empty list below.
            images = toUrlList(scoreBean.getPicture());
        }
        // Only the glide_plus_icon_string prefix is what other methods test for, through contains.
        addImageUrl = getString(R.string.glide_plus_icon_string) + "com.evtetro.dygq/drawable-xhdpi/2131166385";//“+”添加图片按钮的路径

        //由scoreBean的图片路径集合初始化adapterImages
        adapterImages = new ArrayList<String>();
        if (images == null) {
            images = new ArrayList<>();
        }
        // The "+" entry is appended after any stored URLs, and adapterImages starts as an
        // identical copy.
        images.add(addImageUrl);
        adapterImages.addAll(images);
        // With add false the task's posted step inserts nothing, so the lists are left as they
        // are; it ends by sending message 1. That message is processed only after onCreate
        // returns, when initViews has set adapter and contentView.
        new Thread(new ImageProcessTask(adapterImages, images, adapterImages, mainHandler, false)).start();
    }

    /**
     * Maps each PicBean to its URL in order; a null input gives null rather than an empty list.
     */
    private ArrayList<String> toUrlList(ArrayList<PicBean> picture) { //Bean转StringList
        if (picture != null) {
            ArrayList<String> urlList = new ArrayList<>();
            for (PicBean picBean : picture) {
                urlList.add(picBean.getUrl());
            }
            return urlList;
        } else {
            return null;
        }
    }

    //新建编辑古琴谱start方法
    public static void start(Context context, ScoreBean bean, String zlid, String zltitle, String zlthumb) {
        // A null bean opens the screen in create mode; the three zl extras preselect the column
        // shown and sent on save.
        Intent intent=new Intent(context, CreateScoreActivity.class);
        intent.putExtra("bean", bean);//编辑传入scoreBean,创建传入null
        intent.putExtra("zlid", zlid);
        intent.putExtra("zltitle", zltitle);
        intent.putExtra("zlthumb", zlthumb);
        context.startActivity(intent);
    }

    //保存按钮监听器
    BackTitleSaveTopbar.SaveListener saveListener = new BackTitleSaveTopbar.SaveListener() {
        // Reads the three fields at click time, then checks images, column and title in that
        // order, stopping at the first failure with a toast. Intro and author may be empty.
        @Override
        public void save() {
            nameText = nameEdit.getText().toString();//点击保存时读取输入内容
            introText = introEdit.getText().toString();
            authorText = authorEdit.getText().toString();
            ArrayList<String> uploadableImages = getUploadableImages();
            if (uploadableImages == null || uploadableImages.size() == 0) {//检验图片
                CommonUtil.showShortToast(activity, "请选择古琴谱~");
                return;
            }
            if (!CommonUtil.isValidString(zlId)) {//检验专栏
                CommonUtil.showShortToast(activity, "请选择曲谱专栏");
                return;
            }
            if (!CommonUtil.isValidString(nameText)) {
                CommonUtil.showShortToast(activity, "请填写古琴谱标题");
                return;
            }

           // The upload starts from saveHandler's message, on a later turn of this thread's
           // message loop, not inside the click callback.
           requestImageUpload();
        }

    };

    /**
     * Set to 2 by openCamera; doOpen opens the settings screen only when it is 2.
     */
    private int pendingPermissionRequest;

    /**
     * Message 1 starts prepareUploads; other message codes are ignored.
     */
    Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    prepareUploads();
                    break;
            }
        }
    };

    private void requestImageUpload() {
        Message message = Message.obtain();
        message.what = 1;
        saveHandler.sendMessage(message);
    }

    /**
     * 添加到古琴谱专栏点击事件
     */
    @Override
    public void onClick(View v) {
        // Only the column row is handled; the dialog reports the chosen column back through
        // chooseListener.
        int id = v.getId();
        switch (id) {
            case R.id.chooseColumn:
                AddToScorelistDialog dialog = new AddToScorelistDialog(activity, "13", chooseListener);
                dialog.show();
                break;
        }
    }
    /**
     * Both branches send the same fields, with isOriginal as "1"/"0" and the uploadable list,
     * which by now holds URLs for uploaded images. Every response re-enables saving and the grid
     * and hides the loading view. Success is an error field of exactly "0": toast, broadcast,
     * finish. Otherwise the server message is shown if present, or a generic failure toast.
     */
    private void submitScore() {
        if (isCreate) {//创建
            PublishApi.publishColumnArticle(activity, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    topbar.setSaveClickable(true);
                    recyclerView.setEnabled(true);
                    hideUploadLoading();
                    CommonUtil.showShortToast(activity, "古琴谱上传失败~");
                }

                @Override
                public void onResponse(String result) throws Exception {
                    LogUtils.log("result:" + result);
                    topbar.setSaveClickable(true);
                    recyclerView.setEnabled(true);
                    hideUploadLoading();
                    // If parsing gives null, or the error field is missing, the generic failure
                    // toast is shown.
                    ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                    if (bean != null && CommonUtil.isValidString(bean.getError())&&bean.getError().equals("0")) {
                        CommonUtil.showShortToast(activity, "古琴谱上传成功");
                        Intent intent=new Intent(ACTION_UPLOAD_SCORE);
                        sendBroadcast(intent);
                        finish();
                    } else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                        CommonUtil.showShortToast(activity, "古琴谱上传失败:" + bean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "古琴谱上传失败~");
                    }
                }
            }, nameText, introText, isOriginal ? "1" : "0", authorText, zlId,getUploadableImages());
        } else {//编辑
            // scoreBean is non-null here because isCreate is false only when a bean was passed.
            PublishApi.editColumnArticle(activity, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    topbar.setSaveClickable(true);
                    recyclerView.setEnabled(true);
                    hideUploadLoading();
                    CommonUtil.showShortToast(activity, "古琴谱修改失败~");
                }
                @Override
                public void onResponse(String result) throws Exception {
                    topbar.setSaveClickable(true);
                    recyclerView.setEnabled(true);
                    hideUploadLoading();
                    ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                    if (bean != null && CommonUtil.isValidString(bean.getError())&&bean.getError().equals("0")) {
                        CommonUtil.showShortToast(activity, "古琴谱修改成功");
                        sendBroadcast(new Intent(ACTION_MODIFY_SCORE));
                        finish();
                    } else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                        CommonUtil.showShortToast(activity, "古琴谱修改失败:" + bean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "古琴谱修改失败~");
                    }
                }
            }, scoreBean.getId(), nameText, introText, isOriginal ? "1" : "0", authorText, zlId,getUploadableImages());
        }
        // Runs right after the request is issued, before either callback.
        recyclerView.setEnabled(true);//恢复图片拖拽排序
    }

    /**
     * Posted so the scroll runs on a later loop turn, after the margin set by the caller has been
     * applied.
     */
    private void scrollDownBy(final int y) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollBy(0, y);
            }
        });

    }

    //软键盘推动逻辑
    private void scrollForKeyboardLinear(int keyBoardHeight, View targetView) {
        // endPos is the target's bottom on screen and editPos the keyboard's top; e.g. screen
        // 2000, keyboard 800, view top 1100 and height 300 give 1400 > 1200, an overlap of 200.
        // The view then gets a bottom margin and the scroll view scrolls by the overlap.
        int screenHeight = DisplayUtils.getScreenSize(activity)[1];
        int location[] = new int[2];
        targetView.getLocationOnScreen(location);
        int endPos = location[1] + targetView.getHeight();
        int editPos = screenHeight - keyBoardHeight;
        if (endPos > editPos) {//上移
            int p8 = getResources().getDimensionPixelOffset(R.dimen.p8);
            int offset = (location[1] + targetView.getHeight()) - editPos;
            int totalHeight = screenHeight - topbar.getHeight() - p8 - measureContentHeight();
            // When topbar, p8 and the content height leave spare screen, the margin is enlarged so
            // the scroll view has room; e.g. 2000 + 200 - 150 - 24 - 1000 = 1026 instead of 200.
            if (totalHeight > 0) {
                offset = screenHeight + offset - topbar.getHeight() - p8 - measureContentHeight();
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, offset);
            targetView.setLayoutParams(layoutParams);
            scrollDownBy(endPos - editPos);
        }
    }

    //软键盘推动逻辑
    private void scrollForKeyboardRelative(int keyBoardHeight, View targetView) {
        // Same computation as scrollForKeyboardLinear, but sets RelativeLayout params;
        // keyBoardShow uses it for titleLayout.
        int screenHeight = DisplayUtils.getScreenSize(activity)[1];
        int location[] = new int[2];
        targetView.getLocationOnScreen(location);
        int endPos = location[1] + targetView.getHeight();
        int editPos = screenHeight - keyBoardHeight;
        if (endPos > editPos) {
            //上移
            int p8 = getResources().getDimensionPixelOffset(R.dimen.p8);
            int offset = (location[1] + targetView.getHeight()) - editPos;
            int totalHeight = screenHeight - topbar.getHeight() - p8 - measureContentHeight();
            if (totalHeight > 0) {
                offset = screenHeight + offset - topbar.getHeight() - p8 - measureContentHeight();
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, offset);
            targetView.setLayoutParams(layoutParams);
            scrollDownBy(endPos - editPos);
        }

    }

    /**
     * Creates the directory only if write permission is already held; nothing is requested here,
     * and any exception is ignored.
     */
    private void createImageDir() {
        try {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CacheCleaner.saveImage(APP_PACKAGE, IMAGES_DIR);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts from contentView's top margin set by adjustImageListHeight and adds each child's
     * height measured with unspecified size (spec 0).
     */
    private int measureContentHeight() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        int height = lp.topMargin;
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View v = contentView.getChildAt(i);
            v.measure(0, 0);
            height += v.getMeasuredHeight();
        }
        return height;
    }

    /**
     * recyclerView and deleteView must be found before setupRecyclerView; it needs activity, so
     * onCreate sets that field first.
     */
    private void initViews() {
        topbar = (BackTitleSaveTopbar) findViewById(R.id.topbar);
        topbar.init(activity, saveListener);
        //初始化图片选择
        recyclerView = (RecyclerView) findViewById(R.id.rcv_img);
        deleteView = (TextView) findViewById(R.id.tv);
        setupRecyclerView();
        //初始化标题图文
        contentView = (LinearLayout) findViewById(R.id.ll);
        nameEdit = (EditText) findViewById(R.id.name);
        CommonUtil.setMaxLength(nameEdit,22);
        authorEdit = (EditText) findViewById(R.id.author);
        CommonUtil.setMaxLength(authorEdit,22);
        introEdit = (EditText) findViewById(R.id.intro);
        introEdit.addTextChangedListener(textWatcher);
        CommonUtil.setMaxLength(introEdit,1000);
        limitView = (TextView) findViewById(R.id.limit);
        originalLayout = findViewById(R.id.originallayout);
        originalView = findViewById(R.id.originalview);
        unoriginalView = findViewById(R.id.unoriginalview);
        yesImage = (ImageView) findViewById(R.id.yes);
        noImage = (ImageView) findViewById(R.id.no);
        // pageName set here is overwritten in onCreate after initViews returns.
        topbar.setTitle(isCreate ? "创建" : "编辑");
        pageName = (isCreate ? "创建" : "编辑") + "古琴谱";
        originalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOriginal = true;
                updateOriginalToggle();
            }
        });
        unoriginalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOriginal = false;
                updateOriginalToggle();
            }
        });

        // In edit mode the fields and the cached text values start from the stored score.
        if (scoreBean != null) {
            nameEdit.setText(nameText = scoreBean.getTitle());
            introEdit.setText(introText = scoreBean.getContent());
            authorEdit.setText(authorText = scoreBean.getZhengren());
        }
        //根据isOriginal的值设置原创选项
        updateOriginalToggle();

        chooseColumnView = findViewById(R.id.chooseColumn);
        chooseColumnView.setOnClickListener(this);
        columnThumbView = (ImageView) findViewById(R.id.columnthumb);
        columnTitleView = (TextView) findViewById(R.id.columntitle);
        columnTitleView.setText(zlTitle);
        ImageLoader.load(activity, zlThumb, columnThumbView);
        titleLayout = findViewById(R.id.titlelayout);
        // Kept so keyBoardHide can put titleLayout back exactly as inflated.
        titleLayoutParams = titleLayout.getLayoutParams();
        contentLayout = findViewById(R.id.contentlayout);
        authorLayout = findViewById(R.id.authorlayout);
        //软键盘弹起检测
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                // Resets the bottom margins that the keyboard-show logic added to contentLayout
                // and authorLayout, and restores the original layout params of titleLayout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                contentLayout.setLayoutParams(layoutParams);
                authorLayout.setLayoutParams(layoutParams);
                titleLayout.setLayoutParams(titleLayoutParams);
            }

            // Chooses the target from the focused view's id: intro moves contentLayout, name moves
            // titleLayout, author moves authorLayout.
            @Override
            public void keyBoardShow(int height) {
                int id = getCurrentFocus().getId();
                if (id == R.id.intro) {//文本内容
                    scrollForKeyboardLinear(height, contentLayout);
                }
                if (id == R.id.name) {//名字
                    scrollForKeyboardRelative(height, titleLayout);
                }
                if (id == R.id.author) {//作者收录
                    scrollForKeyboardLinear(height, authorLayout);
                }
            }
        });
        // Found last; only scrollDownBy uses it, after a keyboard event.
        scrollView = (ScrollView) findViewById(R.id.mainlayout);
    }

    //添加到古琴谱专栏
    AddToScorelistDialog.OnChooseListener chooseListener = new AddToScorelistDialog.OnChooseListener() {
        // Replaces all three column values at once and redraws the column row.
        @Override
        public void onChoose(ScorelistBean scorelistBean) {
            zlId = scorelistBean.getId();
            zlThumb = scorelistBean.getThumb();
            zlTitle = scorelistBean.getTitle();
            refreshColumnInfo();
        }
    };

    private void refreshColumnInfo() {
        ImageLoader.load(activity, zlThumb, columnThumbView);
        columnTitleView.setText(zlTitle);
    }

   //文本内容
    String introText;
    /**
     * Filled from the fields when save is pressed, and in edit mode from the bean; submitScore
     * sends these cached values.
     */
    String nameText;
    String authorText;

    /**
     * Exactly one of the two icons shows as chosen, following isOriginal.
     */
    private void updateOriginalToggle() {
        yesImage.setImageResource(isOriginal ? R.drawable.icon_choose : R.drawable.icon_choose_un);
        noImage.setImageResource(isOriginal ? R.drawable.icon_choose_un : R.drawable.icon_choose);
    }

    /**
     * Runs on the main thread; it acts only after openCamera has set pendingPermissionRequest to
     * 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doOpen(PermissionAssistActivity.OpenPermissionEvent event) {
        if (pendingPermissionRequest == 2) {
            PermissionHelper.openPermissionSettings(activity);
        }
    }

    /**
     * The picker count uses the same formula as in onPermissionsGranted for request code 2.
     */
    public void pickImages() {
        startActivityForResult(ImagePickerUtils.createMultiImageIntent(MAX_IMAGES - images.size() + 1),
                REQUEST_PICK_IMAGES);
    }

    /**
     * Records request 2 and shows the permission guide for the camera; nothing else is opened
     * here.
     */
    private void openCamera() {
        pendingPermissionRequest = 2;
        PermissionHelper.showPermissionGuide(activity, "相机");
    }

    private void onCameraPermissionDenied() {

        PermissionHelper.showPermissionDenied(activity);
    }

    int itemWidth;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);//交给EasyPermissions处理授权结果
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 1 creates the image directory; code 2 opens the multi-image picker with the
        // remaining count.
        if (requestCode == 1) {//创建图片目录
            CacheCleaner.saveImage(APP_PACKAGE, IMAGES_DIR);
        } else if (requestCode == 2) {//打开图片选择
            startActivityForResult(ImagePickerUtils.createMultiImageIntent(MAX_IMAGES - images.size() + 1),
                    REQUEST_PICK_IMAGES);

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial shows the guide, whose event can lead to the settings screen; any
        // other denial shows the denied message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            openCamera();
        } else {
            onCameraPermissionDenied();
        }

    }

    /**
     * Checked by the upload callbacks so a late result does not touch a destroyed screen.
     */
    boolean isDestroyed;//判断是否销毁

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Drops queued refresh messages and posted list changes from ImageProcessTask.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is only read after RESULT_OK.
        if (resultCode != RESULT_OK) {//非成功结果直接返回
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGES:
                ArrayList<String> pickImages = ImagePickerUtils.getPathsFromIntent(this, data);
                // Picked paths are processed off the main thread, then inserted before the "+"
                // entry in both lists.
                new Thread(new ImageProcessTask(pickImages, images, adapterImages, mainHandler, true)).start();
                break;
            // Column result: id, title and thumb replace the current column.
            case 20://选择专栏
                zlId = data.getStringExtra("id");
                zlTitle = data.getStringExtra("title");
                zlThumb = data.getStringExtra("thumb");
                refreshColumnInfo();//更新ui
                break;
            // The preview returns the edited order; both lists are rebuilt from it with the "+"
            // entry appended, and a null list leaves only the "+".
            case PreviewActivity.REQUEST_CODE:
                ArrayList<String> list = data.getStringArrayListExtra("data");
                images.clear();//重置集合
                if (list != null) {
                    images.addAll(list);
                }
                images.add(addImageUrl);
                adapterImages.clear();//重置adapter集合
                adapterImages.addAll(images);
                adapter.notifyDataSetChanged();
                break;
        }

    }


    private void prepareUploads() {
        showUploadLoading();
        topbar.setSaveClickable(false);//发布按钮取消监听
        recyclerView.setEnabled(false);//图片拖拽排序取消监听
        uploadItems.clear();
        uploadIndex = 0;
        for (int i = 0; i < images.size(); i++) {
            if (!images.get(i).startsWith("http") &&
                    !images.get(i).contains(getString(R.string.glide_plus_icon_string))) {
                uploadItems.add(new UploadItem(i, images.get(i)));
            }
        }
        uploadTotal = uploadItems.size();
        if (uploadTotal > 0) {
            uploadImage(uploadItems.get(0));
        }
        else {
            submitScore();
        }
    }

    /**
     * index is the position in images where the uploaded URL is written back.
     */
    public class UploadItem {

        public int index;
        public String filePath;

        public UploadItem(int index, String filePath) {
            this.index = index;
            this.filePath = filePath;
        }
    }

    /**
     * uploadIndex is the cursor into uploadItems; prepareUploads resets it and refills the queue
     * on every save.
     */
    int uploadTotal;
    int uploadIndex = 0;
    ArrayList<UploadItem> uploadItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned before initViews, which passes it to the topbar and to
        // setupRecyclerView.
        setContentView(R.layout.activity_post_images);
        activity = this;
        loadIntentData();//加载intent数据_古琴谱item
        initViews();
        pageName = "创建编辑古琴谱";
        setPageName(pageName);
        createImageDir();
    }


    /**
     * Chains the uploads one at a time: each success writes its URL into images, then starts the
     * next item. E.g. with 2 items, index 0 < 1 uploads item 1; after item 1, 1 < 1 fails and
     * submitScore runs.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    images.set(msg.arg1, (String) msg.obj);
                    if (uploadIndex < uploadTotal - 1) {
                        uploadIndex++;
                        uploadImage(uploadItems.get(uploadIndex));
                    } else {
                        submitScore();
                    }
                    break;
            }
        }
    };

    /**
     * 上传单张图片，成功后交给uploadHandler继续下一张
     */
    private void uploadImage(final UploadItem item) {
        // A failure re-enables saving and the grid and stops the chain, leaving earlier entries
        // already replaced by URLs. A success hands the index and URL to uploadHandler. Both
        // callbacks do nothing once the activity is destroyed.
        UploadHelper.UploadListener result = new UploadHelper.UploadListener() {
            @Override
            public void onFailure() {
                if (activity == null || isDestroyed) {
                    return;
                }
                topbar.setSaveClickable(true);
                recyclerView.setEnabled(true);
                CommonUtil.showShortToast(activity, "上传照片失败");
                hideUploadLoading();
            }
            @Override
            public void onSuccess(String url) {
                if (activity == null || isDestroyed) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = item.index;
                msg.obj = url;
                uploadHandler.sendMessage(msg);
            }
        };
        UploadHelper.uploadImage(activity, new File(item.filePath), result);
    }

    /**
     * Runs on a worker thread. It decodes each non-"+" input at 100 dp bounds, saves it as a JPEG
     * named from the current time, and records the input path. It then posts the list edits to the
     * handler's thread.
     */
    static class ImageProcessTask implements Runnable {

        Handler handler;
        ArrayList<String> images;
        ArrayList<String> originImages;
        ArrayList<String> dragImages;
        boolean add;

        /**
         * images is the source of paths, originImages the activity's images and dragImages its
         * adapterImages; the last two must be the same length with "+" last.
         */
        public ImageProcessTask(ArrayList<String> images, ArrayList<String> originImages, ArrayList<String> dragImages, Handler handler, boolean add) {
            this.images = images;
            this.originImages = originImages;
            this.dragImages = dragImages;
            this.handler = handler;
            this.add = add;
        }

        @Override
        public void run() {
            FileUtils2 fileUtils2 = new FileUtils2();
            final ArrayList<String> changedPaths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                    Bitmap bitmap = ImageUtils.decodeBitmap(images.get(i), DisplayUtils.dpToPx(MyApp.instance.getApplicationContext(), 100.0), ImageSizeUtil.dp2px(MyApp.instance.getApplicationContext(), 100.0F));
                    String newPath = fileUtils2.getRootPath() + "com.evtetro.dygq/images/" + String.format("img_%d.jpg", System.currentTimeMillis());
                    ImageUtils.saveBitmap(bitmap, newPath, Bitmap.CompressFormat.JPEG, true);
                    String newImagePath = images.get(i);
                    changedPaths.add(newImagePath);
                }
            }
            // The list edits run on the handler's thread, not the worker. offset starts at the "+"
            // position; e.g. [a, +] with x and y added becomes [a, x, y, +] in both lists, then
            // message 1 refreshes the grid.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int offset = originImages.size() - 1;
                    for (int j = 0; j < changedPaths.size(); j++) {
                        // Without add the entry already holds its own path, so nothing changes.
                        if (add) {
                            dragImages.add(offset, changedPaths.get(j));
                            originImages.add(offset, changedPaths.get(j));
                            offset++;
                        }
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
        }

    }

}
