/*
 * Collects a feedback text, a contact string and pictures, then sends them as one form post.
 * Pressing save opens a slide check dialog, and its success broadcast, carrying the same input
 * type, stores callData and posts a message that starts the upload. Local pictures are uploaded
 * one at a time. Each returned URL replaces its entry in picPaths at the same index, and after the
 * last one, or at once if none are local, the form is posted with those URLs. Both picture lists
 * end with a placeholder entry, recognised by the plus icon string, which is never uploaded or
 * dragged.
 */
package com.evtetro.dygq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.BaseUploadActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.appcontext.ImageSizeUtil;
import com.evtetro.dygq.appcontext.ImageUtils;
import com.evtetro.dygq.appcontext.RecyclerItemTouchListener;
import com.evtetro.dygq.k.imageedit.DragCallback;
import com.evtetro.dygq.k.imageedit.ImageAdapter;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.common.DeviceUtils;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.common.SoftKeyBoardListener;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

public class FeedBackActivity extends BaseUploadActivity {
    /**
     * Subpath under the cache directory where ImageProcessTask writes downsampled JPEG copies;
     * initPics empties it on every start.
     */
    public static final String FEEDBACK_IMAGE_DIR = "images/feedback";
    public static final String APP_PACKAGE = "com.evtetro.dygq";
    View bottomLayout;
    String content;
    EditText contentEdit;
    String contact;
    EditText contactEdit;
    BackTitleSaveTopbar topbar;
    TextView typeText;

    /**
     * Set from the check broadcast and passed to SlideCheckParams.addCheckParams when the form is
     * built, so it must be filled before submitFeedback runs.
     */
    public String callData;
    /**
     * Keeps the counter in step with the content field, for example 12 characters shows "12 /
     * 1000", and re-evaluates whether save is enabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            limitText.setText(s.length() + " / " + maxLength);
            updateSaveButton();
        }

        public void afterTextChanged(Editable s) {
        }
    };

    TextView limitText;
    int maxLength = 0;

    public static final int REQUEST_CODE_PICK = 1002;
    public static final int MAX_PIC_COUNT = 9;
    View pickPicView;
    public ImageAdapter picAdapter;
    RecyclerView picRecycler;
    String placeholderPath;
    /**
     * Same entries as picPaths in the same order, including the trailing placeholder; the drag
     * callback and adapter read both, so every change here is mirrored there.
     */
    ArrayList<String> dragPicPaths;
    /**
     * Holds local paths until upload, then the returned URLs at the same indexes; submitFeedback
     * reads it after filtering out the placeholder.
     */
    ArrayList<String> picPaths;
    String pageReferer;

    boolean destroyed;
    /**
     * Created during construction on the main thread, so its messages run there; it holds the
     * activity only weakly.
     */
    private FeedBackHandler feedBackHandler = new FeedBackHandler(this);
    private ItemTouchHelper itemTouchHelper;
    FeedBackActivity self;
    String initialInput;
    SlideCheckDialog checkDialog;
    /**
     * Number of local pictures in the current upload run; uploadIndex is the position within
     * uploadItems being sent now.
     */
    int uploadCount;
    int uploadIndex = 0;
    ArrayList<UploadHelper.UploadInfo> uploadItems = new ArrayList<>();
    /**
     * Message 1 from postUploadMessage starts the upload on a later pass of the main loop rather
     * than inside the broadcast callback.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startUpload();
            }
        }
    };
    /**
     * Message 1 arrives once per finished upload with arg1 as the picture's index in picPaths and
     * obj as its URL; it chains the next upload or, after the last, submits.
     */
    private Handler uploadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Replacing the local path with the URL makes a later retry skip this picture,
                    // since startUpload ignores paths starting with "http".
                    picPaths.set(msg.arg1, (String) msg.obj);
                    if (uploadIndex < uploadCount - 1) {
                        ++uploadIndex;
                        UploadHelper.UploadInfo info = uploadItems.get(uploadIndex);
                        uploadNext(info);
                    } else {
                        submitFeedback();
                    }
                    break;
            }
        }
    };
    /**
     * Reacts only to IMG_CHECK_SUCCESS intents that carry an input_type extra; any other action or
     * type is ignored.
     */
    BroadcastReceiver imgCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CommonUtil.isValidString(action)) {
                switch (action) {
                    case "IMG_CHECK_SUCCESS": {
                        if (intent.getStringExtra("input_type") != null) {
                            callData = intent.getStringExtra("callData");

                            String inputType = intent.getStringExtra("input_type");
                            switch (inputType) {
                                // Must equal the tag given to SlideCheckDialog in showCheckDialog
                                // exactly, trailing space included, or the upload never starts.
                                case "FEEDBACK_CHECK ":
                                    postUploadMessage();
                                    break;
                            }
                        }

                        break;
                    }
                }
            }
        }
    };

    /**
     * Runs on every edit of either field and after each picture list refresh, so the save state
     * follows the current text.
     */
    private void updateSaveButton() {
        boolean canSave = CommonUtil.isValidString(contentEdit.getText().toString())
                && CommonUtil.isValidString(contactEdit.getText().toString());
        topbar.saveView.setClickable(canSave);
        topbar.savetextView.setTextColor(Color.parseColor(canSave ? "#ffffff" : "#99ffffff"));
        // The listener checks both fields again itself, contact first, and shows a toast naming
        // the missing field instead of opening the check dialog.
        topbar.saveView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                content = contentEdit.getText().toString();
                contact = contactEdit.getText().toString();
                if (!CommonUtil.isValidString(contact)) {
                    CommonUtil.showShortToast(self, "请输入联系方式");
                    return;
                }
                if (!CommonUtil.isValidString(content)) {
                    CommonUtil.showShortToast(self, "请输入反馈内容");
                    return;
                }

                showCheckDialog();
            }
        });
    }


    /**
     * Builds the form in insertion order with a LinkedHashMap, then posts it; save stays disabled
     * until a response or failure arrives.
     */
    private void submitFeedback() {

        String strTime = "";
        // Local time in the default zone, in the form year-month-day hours:minutes:seconds with
        // 24-hour hours.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        strTime = simpleDateFormat.format(currentTime);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info[content]", content);
        params.put("info[contact]", contact);
        params.put("info[reffer]", "android");
        params.put("info[time]", strTime);
        params.put("info[model]", DeviceUtils.getModel());
        params.put("info[os_system]", DeviceUtils.getOsVersion());

        params.put("dosubmit", "1");

        SlideCheckParams.addCheckParams(params, callData);

        if (CommonUtil.isValidString(pageReferer)) {
            params.put("info[page_referer]", pageReferer);
        }

        String appVersion = ApiUrls.getVersionName(self);
        if (CommonUtil.isValidString(appVersion)) {
            params.put("info[version]", "V" + appVersion);
        }

        // With two uploaded pictures this adds info[picture]=1, picture_url[0] and picture_url[1];
        // with none, no picture keys are sent at all.
        ArrayList<String> paths = getUploadPaths();
        if (paths.size() > 0) {
            params.put("info[picture]", "1");
            for (int i = 0; i < paths.size(); ++i) {
                params.put("picture_url[" + i + "]", paths.get(i));
            }
        }

        topbar.setSaveClickable(false);

        requestWithParams(ApiUrls.buildUrl(self, ApiUrls.getFeedbackUrl()), new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                LogUtils.log("result：" + response);

                topbar.setSaveClickable(true);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(response, ResultBean.class);
                // Only an error field equal to "0" counts as success and closes the page; a reply
                // without error or msg re-enables save but shows nothing.
                if (result != null && CommonUtil.isValidString(result.getError()) && result.getError().equals("0")) {
                    CommonUtil.showShortToast(self, "已发送");
                    self.finish();
                } else if (result != null && CommonUtil.isValidString(result.getMsg())) {
                    CommonUtil.showShortToast(self, "发送失败:" + result.getMsg());
                    hideLoadingView();
                }
            }

            @Override
            public void onFailure(Exception e) {
                topbar.setSaveClickable(true);
                CommonUtil.showShortToast(self, "发送失败");
                hideUploadLoading();
            }
        }, params);
    }


    /**
     * Returns the entries of picPaths in order, dropping any that contain the plus icon string,
     * which removes the placeholder.
     */
    private ArrayList<String> getUploadPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < picPaths.size(); ++i) {
            if (!picPaths.get(i).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                paths.add(picPaths.get(i));
            }
        }
        return paths;
    }

    /**
     * Must run before initViews, because initPicList builds the adapter from the two lists created
     * here.
     */
    private void initPics() {
        picPaths = getIntent().getStringArrayListExtra("pics");

        placeholderPath = getString(R.string.glide_plus_icon_string) + APP_PACKAGE + "/drawable-xhdpi/2131166385";
        // Deletes each entry in the feedback cache directory left from an earlier visit, or
        // creates the directory when it is absent.
        File feedbackDir = new File(getCacheDir(), APP_PACKAGE + "/" + FEEDBACK_IMAGE_DIR);
        if (feedbackDir.exists()) {
            for (File file : feedbackDir.listFiles()) {
                file.delete();
            }
        } else {
            feedbackDir.mkdirs();
        }
        dragPicPaths = new ArrayList<>();
        if (picPaths == null) {
            picPaths = new ArrayList<>();
        }
        // The placeholder is appended last, so it always sits at the end of both lists after any
        // pictures passed in the "pics" extra.
        picPaths.add(placeholderPath);
        dragPicPaths.addAll(picPaths);

        // With append false and images being dragPicPaths itself, the task only writes cache
        // copies and then triggers a redraw; no entries are inserted.
        new Thread(new ImageProcessTask(this, dragPicPaths, picPaths, dragPicPaths,
                feedBackHandler, false)).start();
    }

    private void initPicList() {
        picRecycler = (RecyclerView) findViewById(R.id.piclayout);
        int endPadding = getResources().getDimensionPixelOffset(R.dimen.p18);
        int margin = getResources().getDimensionPixelOffset(R.dimen.p8);
        double scale = 4.44;
        // Fits about 4.44 items across the strip; with a 1080 px screen, margin 24 and end padding
        // 54, (1080 − 96 − 54) / 4.44 + 24 gives 233 px per item.
        int picSize = (int) ((DisplayUtils.getScreenWidth(self) - margin * 4 - endPadding) / scale + margin);
        picAdapter = new ImageAdapter(self, dragPicPaths, picPaths, picSize, MAX_PIC_COUNT, R.layout.item_pick_img, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picRecycler.setLayoutManager(layoutManager);
        picRecycler.setAdapter(picAdapter);
        refreshPicList();

        DragCallback dragCallback = new DragCallback(picAdapter, dragPicPaths, picPaths);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(picRecycler);
        picRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(picRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // the trailing placeholder item cannot be dragged
                if (vh.getLayoutPosition() != dragPicPaths.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
    }

    private void initViews() {
        topbar = (BackTitleSaveTopbar) findViewById(R.id.topbar);
        topbar.init(self, null);
        topbar.setSaveTitle("提交");


        contentEdit = (EditText) findViewById(R.id.input);
        // Text is set before the watcher is attached, so the initial value does not update the
        // counter or save state.
        contentEdit.setText(initialInput);
        contentEdit.addTextChangedListener(textWatcher);

        typeText = (TextView) findViewById(R.id.type);
        limitText = (TextView) findViewById(R.id.limit);

        // limitText and maxLength are assigned here, before any user edit can fire the watcher
        // that reads them.
        maxLength = 1000;
        typeText.setText("反馈：");
        CommonUtil.setMaxLength(contentEdit, maxLength);

        contactEdit = (EditText) findViewById(R.id.mobile);
        contactEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveButton();
            }

            public void afterTextChanged(Editable s) {
            }
        });

        initPicList();

        bottomLayout = findViewById(R.id.bottomlayout);
        pickPicView = findViewById(R.id.pickpic);
        pickPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImages();
            }
        });

        // Lifts the bottom bar above the keyboard by its height through a bottom margin and
        // restores a zero margin when the keyboard hides.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.p50));
                params.setMargins(0, 0, 0, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLayout.setLayoutParams(params);
            }

            @Override
            public void keyBoardShow(int height) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.p50));
                params.setMargins(0, 0, 0, height);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLayout.setLayoutParams(params);
                int screenHeight = DisplayUtils.getScreenSize(self)[1];
                int bottomHeight = getResources().getDimensionPixelOffset(R.dimen.p50);
                // Caps the content field to the space left between the bars and the picture strip,
                // for example 1920 − 150 − 150 − 240 = 1380 px.
                int contentMaxH = screenHeight - topbar.getHeight() - bottomHeight - picRecycler.getHeight();
                contentEdit.setMaxHeight(contentMaxH);
            }
        });
    }

    /**
     * page_referer is read in onCreate and, when non-empty, sent as info[page_referer].
     */
    public static void start2(Context context, String pageReferer) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("page_referer", pageReferer);
        context.startActivity(intent);
    }

    private void postUploadMessage() {
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Uploads a single picture; success hands its URL to uploadHandler, which decides whether
     * another upload or the submission follows.
     */
    private void uploadNext(final UploadHelper.UploadInfo info) {
        UploadHelper.UploadListener listener = new UploadHelper.UploadListener() {
            @Override
            public void onSuccess(String url) {
                // Callbacks that arrive after onDestroy are dropped, so no views or handlers of a
                // closed page are touched.
                if (self == null || destroyed) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = info.index;
                msg.obj = url;
                uploadHandler.sendMessage(msg);
            }

            @Override
            public void onFailure() {
                if (self == null || destroyed) {
                    return;
                }

                // Failure stops the chain and re-enables input; pictures already uploaded keep
                // their URLs in picPaths, so a retry sends only the rest.
                topbar.setSaveClickable(true);
                picRecycler.setEnabled(true);
                CommonUtil.showShortToast(self, "上传照片失败");
                hideUploadLoading();
            }
        };
        UploadHelper.uploadImage(self, new File(info.filePath), listener);
    }

    /**
     * Disables save and the picture strip for the run, then queues each local picture with its
     * index in picPaths.
     */
    private void startUpload() {
        showUploadLoading();
        topbar.setSaveClickable(false);
        picRecycler.setEnabled(false);
        uploadItems.clear();
        uploadIndex = 0;

        for (int i = 0; i < picPaths.size(); ++i) {
            if (!picPaths.get(i).startsWith("http")
                    && !picPaths.get(i).contains(getString(R.string.glide_plus_icon_string))) {
                uploadItems.add(new UploadHelper.UploadInfo(i, picPaths.get(i)));
            }
        }

        uploadCount = uploadItems.size();
        if (uploadCount > 0) {
            UploadHelper.UploadInfo info = uploadItems.get(0);
            uploadNext(info);
        } else {
            submitFeedback();
        }
    }

    private void showCheckDialog() {
        // Dismisses an earlier dialog so at most one check dialog is held and shown.
        if (checkDialog != null) {
            checkDialog.dismiss();
            checkDialog = null;
        }
        checkDialog = new SlideCheckDialog(self, "FEEDBACK_CHECK ");
        checkDialog.show();

    }

    public void pickImages() {
        // The +1 offsets the placeholder counted in picPaths; with three pictures plus the
        // placeholder, 9 − 4 + 1 = 6 more may be picked.
        Intent intent = ImagePickerUtils.createMultiImageIntent(MAX_PIC_COUNT - picPaths.size() + 1);
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }


    /**
     * Hides the strip when dragPicPaths holds only the placeholder, shows it when there is any
     * picture, then refreshes the save state.
     */
    public void refreshPicList() {
        int dataCount = 0;
        if (dragPicPaths != null && dragPicPaths.size() > 1) {
            dataCount = 1;
        }
        picRecycler.setVisibility(dataCount == 0 ? View.GONE : View.VISIBLE);
        updateSaveButton();
    }

    /**
     * Paired with unregisterReceiver in onDestroy; the receiver only listens for the
     * IMG_CHECK_SUCCESS action.
     */
    public void registerImgReceiver() {
        IntentFilter f = new IntentFilter("IMG_CHECK_SUCCESS");
        registerReceiver(imgCheckReceiver, f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PreviewActivity.REQUEST_CODE: {
                    // The preview returns the full list of kept pictures, so both lists are
                    // rebuilt from it with the placeholder put back at the end.
                    picPaths.clear();
                    ArrayList<String> imgs = data.getStringArrayListExtra("data");
                    if (null != imgs) {
                        picPaths.addAll(imgs);
                    }
                    picPaths.add(placeholderPath);

                    dragPicPaths.clear();
                    dragPicPaths.addAll(picPaths);
                    picAdapter.notifyDataSetChanged();
                    refreshPicList();
                    break;
                }
                case REQUEST_CODE_PICK: {
                    ArrayList<String> images = ImagePickerUtils.getPathsFromIntent(this, data);
                    // Picked paths are processed off the main thread with append true; the inserts
                    // into both lists happen later on the handler's thread.
                    new Thread(new ImageProcessTask(this, images, picPaths, dragPicPaths,
                            feedBackHandler, true)).start();
                    break;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first because callbacks created in initViews and the helpers it calls use self as
        // their context.
        self = this;

        pageTag = "反馈页";

        logCurrentPage(pageTag);


        // The layout must be in place before initViews looks up its views.
        setContentView(R.layout.activity_feedback);

        pageReferer = getIntent().getStringExtra("page_referer");
        initPics();
        initViews();
        registerImgReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag makes pending upload callbacks return early once the page is gone.
        destroyed = true;
        // Drops queued redraw messages so none run against the destroyed page.
        feedBackHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(imgCheckReceiver);
    }

    /**
     * Redraws the picture strip on message 1, doing nothing once the activity has been collected.
     */
    private static class FeedBackHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public FeedBackHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FeedBackActivity activity = (FeedBackActivity) activityRef.get();
            if (null == activity) {
                return;
            }
            switch (msg.what) {
                case 1:
                    activity.picAdapter.notifyDataSetChanged();
                    activity.refreshPicList();
                    break;
            }
        }
    }

    /**
     * Runs on a background thread and posts the inserts into the lists the adapter reads to the
     * handler's thread. The adapter is told to redraw only afterwards, through message 1 to the
     * handler.
     */
    static class ImageProcessTask implements Runnable {
        ArrayList<String> images;
        ArrayList<String> originImages;
        ArrayList<String> dragImages;
        Handler handler;
        boolean append;
        private BaseActivity activity;

        public ImageProcessTask(BaseActivity activity, ArrayList<String> images,
                                ArrayList<String> originImages, ArrayList<String> dragImages, Handler handler,
                                boolean append) {
            this.images = images;
            this.originImages = originImages;
            this.dragImages = dragImages;
            this.handler = handler;
            this.append = append;
            this.activity = activity;
        }

        @Override
        public void run() {
            // Filled on the background thread and read only inside the posted runnable, after the
            // loop has finished.
            final ArrayList<String> added = new ArrayList<>();
            for (int i = 0; i < images.size(); ++i) {
                // Skips the placeholder; for each other picture a copy downsampled to about 100 dp
                // is written as a JPEG named by the current millisecond.
                if (!images.get(i).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                    Bitmap bmp = ImageUtils.decodeSampledBitmap(images.get(i),
                            DisplayUtils.dpToPx(MyApp.instance.getApplicationContext(), 100.0),
                            ImageSizeUtil.getPixelSize(MyApp.instance.getApplicationContext(), 100.0F));
                    ImageUtils.saveBitmap(bmp, activity.getCacheDir().getAbsolutePath() + "/" + APP_PACKAGE + "/" + FEEDBACK_IMAGE_DIR + "/" + String.format("img_%d.jpg", System.currentTimeMillis()), Bitmap.CompressFormat.JPEG, true);

                    String path = images.get(i);
                    if (!append) {
                        images.set(i, path);
                    } else {
                        added.add(path);
                    }
                }
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // new images are inserted before the trailing placeholder item
                    int insertAt = originImages.size() - 1;
                    for (String path : added) {
                        // insertAt advances after each insert, so new images keep their pick order and
                        // stay ahead of the placeholder. With [a, +], insertAt is 1: adding x gives [a,
                        // x, +], insertAt becomes 2, and adding y gives [a, x, y, +].
                        dragImages.add(insertAt, path);
                        originImages.add(insertAt, path);
                        insertAt++;
                    }

                    // Goes to FeedBackHandler case 1, which redraws the adapter and updates the
                    // strip's visibility after the inserts.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
        }
    }
}
