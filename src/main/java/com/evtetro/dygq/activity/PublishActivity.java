/*
 * Lets the user compose a post of up to 140 characters of text plus up to nine pictures, uploads
 * the local pictures one at a time, then submits the post. Pictures live in two parallel lists,
 * pics and displayPics, shared with the adapter and the drag callback, and each ends with a
 * sentinel add-picture path. Saving sends message 1 to msgHandler, which runs startUpload. Each
 * finished upload reaches uploadHandler, which swaps the local path for the returned value and
 * starts the next upload or, after the last one, publish. Picked images are processed on
 * background threads that report back through uiHandler.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.BaseUploadActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.common.SoftKeyBoardListener;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.FileUtils2;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.appcontext.ImageSizeUtil;
import com.evtetro.dygq.appcontext.ImageUtils;
import com.evtetro.dygq.appcontext.RecyclerItemTouchListener;
import com.evtetro.dygq.k.imageedit.DragCallback;
import com.evtetro.dygq.k.imageedit.ImageAdapter;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.storage.cache.CacheCleaner;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class PublishActivity extends BaseUploadActivity implements EasyPermissions.PermissionCallbacks {
    public static final String APP_PACKAGE = "com.evtetro.dygq";
    public static final String IMAGES_DIR = "images";
    public static final int REQUEST_CODE_PICK = 1002;
    public static final int REQUEST_CODE_EXTRA = 203;

    public static final String PUBLISH_DYNAMIC_ACTION = "PUBLISH_DYNAMIC";
    public static final int MAX_PIC_COUNT = 9;
    /**
     * Set to 2 by requestCamera; doOpen only opens the permission settings while it holds 2.
     */
    private int pendingPermissionAction;
    PublishActivity activity;
    EditText inputEdit;
    BackTitleSaveTopbar topbar;
    RecyclerView picRecycler;
    View bottomLayout;
    View pickPicButton;
    ScrollView scrollView;
    TextView limitView;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Paths to send, always ending with cameraIconPath; after each upload the local path at that
     * index is replaced with the value the upload returned.
     */
    ArrayList<String> pics;
    /**
     * Same entries as pics in the same order; it is the list the adapter displays.
     */
    ArrayList<String> displayPics;
    public ImageAdapter picAdapter;
    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against the limit, for example "5/140" after the fifth
            // character.
            limitView.setText(s.length() + "/" + maxLength);
            updateSaveState();
        }

        public void afterTextChanged(Editable s) {
        }
    };
    int maxLength = 140;
    String content;

    private void updateSaveState() {
        // A size above 1 means at least one real picture besides the trailing add-picture
        // sentinel.
        boolean enable = CommonUtil.isValidString(inputEdit.getText().toString()) || displayPics.size() > 1;
        topbar.saveView.setClickable(enable);
        topbar.savetextView.setTextColor(Color.parseColor(enable ? "#ffffff" : "#99ffffff"));
        topbar.saveView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                content = inputEdit.getText().toString();

                // The click re-checks the input, and getUploadablePics ignores the sentinel, so a
                // post with neither text nor pictures only shows a toast.
                if (!CommonUtil.isValidString(content) && getUploadablePics().size() == 0) {
                    CommonUtil.showShortToast(activity, "请输入内容");
                    return;
                }
                sendSaveMessage();
            }
        });
    }

    /**
     * Returns pics in order without any entry that contains the plus-icon string, which drops the
     * sentinel; when called from publish the entries are already upload results.
     */
    private ArrayList<String> getUploadablePics() {
        ArrayList<String> pick_pics = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            if (!pics.get(i).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                pick_pics.add(pics.get(i));
            }
        }
        return pick_pics;
    }

    // 传进来的pics
    private void initPics() {
        // The "pics" extra is only set by launchWithPics, so it can be null here.
        pics = getIntent().getStringArrayListExtra("pics");
        // The path contains the plus-icon string, which is how every filter in this class tells
        // the sentinel apart from a real picture.
        cameraIconPath = getString(R.string.glide_plus_icon_string) + "com.evtetro.dygq" + "/drawable-xhdpi/2131166385";
        displayPics = new ArrayList<>();

        if (pics == null) {
            pics = new ArrayList<>();
        }
        // The sentinel goes last so the adapter shows the add button after the pictures; the
        // long-press handler relies on it being the final position.
        pics.add(cameraIconPath);
        displayPics.addAll(pics);

        // Hands both lists and uiHandler to CreateScoreActivity.ImageProcessTask on a new thread
        // with add set to false, so the incoming pictures are handled off the main thread.
        CreateScoreActivity.ImageProcessTask task = new CreateScoreActivity.ImageProcessTask(displayPics, pics,
                displayPics, uiHandler, false);
        new Thread(task).start();
    }

    private void initRecycler() {
        picRecycler = findViewById(R.id.piclayout);

        int padding = getResources().getDimensionPixelOffset(R.dimen.p18);
        int itemMargin = getResources().getDimensionPixelOffset(R.dimen.p8);
        // Width is the screen width minus four margins and the padding, divided by 4.44, plus one
        // margin. For example, with a 1080 px screen, 24 px margins and 54 px padding: (1080 − 96
        // − 54) / 4.44 ≈ 209.5, plus 24 gives 233 after the int cast.
        int itemWidth = (int) (((DisplayUtils.getScreenWidth(activity) - itemMargin * 4 - padding) / 4.44) + itemMargin);

        picAdapter = new ImageAdapter(activity, displayPics, pics, itemWidth, MAX_PIC_COUNT,
                R.layout.item_pick_img, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        picRecycler.setLayoutManager(layoutManager);
        picRecycler.setAdapter(picAdapter);

        // Needs topbar and inputEdit, which initViews assigns before calling initRecycler, because
        // updateListVisibility also calls updateSaveState.
        updateListVisibility();

        // The callback gets both lists so a drag reorders them together and they stay
        // index-aligned.
        DragCallback dragCallback = new DragCallback(picAdapter, displayPics, pics);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(picRecycler);

        // Drags start only on a long press, through the ItemTouchHelper.
        picRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(picRecycler) {
            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                // the last item is the add-picture button and cannot be dragged
                if (vh.getLayoutPosition() != displayPics.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.init(activity, null);

        scrollView = findViewById(R.id.scrollView);

        inputEdit = findViewById(R.id.input);
        inputEdit.addTextChangedListener(textWatcher);

        initRecycler();

        bottomLayout = findViewById(R.id.bottomlayout);
        pickPicButton = findViewById(R.id.pickpic);
        pickPicButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickPics();
            }
        });

        limitView = findViewById(R.id.limit);
        // Caps the input at the same 140 characters the counter shows.
        CommonUtil.setMaxLength(inputEdit, maxLength);

        // When the keyboard shows, the bottom bar is raised by the keyboard height and the input
        // is capped at screen height minus the top bar, the 50-unit bottom bar and the picture
        // strip; for example 1920 − 150 − 150 − 240 = 1380 px. When the keyboard hides, the bar
        // goes back to the bottom.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            public void keyBoardHide(int height) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.p50));
                lp.setMargins(0, 0, 0, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLayout.setLayoutParams(lp);
            }

            public void keyBoardShow(int height) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.p50));
                lp.setMargins(0, 0, 0, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLayout.setLayoutParams(lp);
                inputEdit.setMaxHeight(DisplayUtils.getScreenSize(activity)[1] - topbar.getHeight()
                        - getResources().getDimensionPixelOffset(R.dimen.p50)
                        - picRecycler.getHeight());
            }
        });
    }

    private void autoPick() {
        pickPics();
    }

    public static void launch(Context context) {
        Intent i = new Intent(context, PublishActivity.class);
        context.startActivity(i);
    }

    /**
     * Opens the screen with these pictures already in the list; initPics appends the sentinel to
     * them.
     */
    public static void launchWithPics(Context context, ArrayList<String> pics) {
        Intent i = new Intent(context, PublishActivity.class);
        i.putExtra("pics", pics);
        context.startActivity(i);
    }

    public static void launchAutoPick(Context context) {
        Intent i = new Intent(context, PublishActivity.class);
        i.putExtra("auto_pick", true);
        context.startActivity(i);
    }

    /**
     * Sends the text and every non-sentinel entry of pics, which by now hold upload results. Both
     * callbacks re-enable the save button and the picture strip and hide the loading view before
     * anything else.
     */
    private void publish() {
        uploadPublish(activity, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                topbar.setSaveClickable(true);
                picRecycler.setEnabled(true);
                CommonUtil.showShortToast(activity, "发布新动态失败~");
                hideUploadLoading();
            }

            @Override
            public void onResponse(String response) throws Exception {
                LogUtils.log("publish:" + response);
                topbar.setSaveClickable(true);
                picRecycler.setEnabled(true);
                hideUploadLoading();

                // Success only when the error field is the string "0"; any other value, or a null
                // result, shows a failure toast that includes the server message when one is
                // present.
                ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                if (resultBean != null && CommonUtil.isValidString(resultBean.getError())
                        && resultBean.getError().equals("0")) {
                    // Broadcasts PUBLISH_DYNAMIC_ACTION so other screens can react to the new
                    // post, then closes this screen.
                    Intent intent = new Intent(PUBLISH_DYNAMIC_ACTION);
                    sendBroadcast(intent);
                    finish();
                } else {
                    if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg()))
                        CommonUtil.showShortToast(activity, "发布新动态失败:" + resultBean.getMsg());
                    else
                        CommonUtil.showShortToast(activity, "发布新动态失败~");
                }
            }
        }, content, getUploadablePics());
    }

    /**
     * Builds form parameters in insertion order. "content" is added only if it is a valid string,
     * and each image gets an indexed key; two images give picture[0] and picture[1]. The request
     * skips the cache.
     */
    public void uploadPublish(BaseActivity activity, FileDownloader.DownloadCallback callback, String content,
                              ArrayList<String> images) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.publishDynamicUrl());
        LinkedHashMap params = new LinkedHashMap<>();
        if (CommonUtil.isValidString(content)) {
            params.put("content", content);
        }
        for (int i = 0; i < images.size(); i++) {
            params.put("picture[" + i + "]", images.get(i));
        }
        activity.requestInternal(url, callback, params, CacheMode.NO_CACHE, null, true);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 1 prepares the image folder, and code 2 opens the multi-image picker with the same
        // limit as pickPics.
        switch (requestCode) {
            case 1:
                CacheCleaner.saveImage(APP_PACKAGE, IMAGES_DIR);
                break;
            case 2:
                // pics includes the sentinel, so the number of free slots is 9 − (size − 1); three
                // pictures plus the sentinel give 9 − 4 + 1 = 6.
                startActivityForResult(ImagePickerUtils.createMultiImageIntent(
                        MAX_PIC_COUNT - pics.size() + 1), REQUEST_CODE_PICK);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a finished screen reachable;
     * onDestroy also clears its queue. Message 1 refreshes the adapter and the picture strip after
     * a background image task.
     */
    private static class UiHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public UiHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PublishActivity activity = (PublishActivity) activityRef.get();
            if (activity != null)
                switch (msg.what) {
                    case 1:
                        activity.picAdapter.notifyDataSetChanged();
                        activity.updateListVisibility();
                        break;
                }
        }
    }

    private void openAppSettings() {
        PermissionHelper.showPermissionDenied(activity);
    }


    /**
     * Asks the picker for at most the remaining slots, so the list never exceeds MAX_PIC_COUNT
     * pictures plus the sentinel.
     */
    public void pickPics() {
        startActivityForResult(ImagePickerUtils.createMultiImageIntent(MAX_PIC_COUNT - pics.size() + 1),
                REQUEST_CODE_PICK);
    }

    /**
     * Marks the pending action before showing the assist screen, because doOpen runs later when an
     * OpenPermissionEvent arrives and checks that mark.
     */
    private void requestCamera() {
        pendingPermissionAction = 2;
        PermissionHelper.showPermissionAssist(activity, "相机");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial can only be undone in system settings, so it goes through the assist
        // flow; other denials show the permission-denied notice.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            requestCamera();
        } else {
            openAppSettings();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doOpen(PermissionAssistActivity.OpenPermissionEvent event) {
        if (pendingPermissionAction == 2) {
            PermissionHelper.openPermissionSettings(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Goes through msgHandler, so startUpload runs on the main thread once the click handler has
     * returned.
     */
    private void sendSaveMessage() {
        Message msg = Message.obtain();
        msg.what = 1;
        msgHandler.sendMessage(msg);
    }

    public void updateListVisibility() {
        // Greater than 1 because the sentinel is always present; with only the sentinel the strip
        // is hidden.
        boolean show = displayPics != null && displayPics.size() > 1;
        picRecycler.setVisibility(show ? View.VISIBLE : View.GONE);
        updateSaveState();
    }

    // Compresses the picked images into the app's image folder and adds them to the lists
    static class ImageCompressTask implements Runnable {
        /**
         * Paths returned by the picker, processed in order.
         */
        ArrayList<String> images;
        /**
         * The activity's pics list; new paths are inserted before its last entry.
         */
        ArrayList<String> originImages;
        /**
         * The activity's displayPics list, given the same inserts at the same positions.
         */
        ArrayList<String> dragImages;
        Handler handler;
        /**
         * When true, processed paths are collected and inserted into both lists; when false, the
         * lists are not extended.
         */
        boolean add;

        public ImageCompressTask(ArrayList<String> images, ArrayList<String> originImages,
                                 ArrayList<String> dragImages, Handler handler, boolean add) {
            this.images = images;
            this.originImages = originImages;
            this.dragImages = dragImages;
            this.handler = handler;
            this.add = add;
        }

        /**
         * For each non-sentinel path, decodes a bitmap sampled to about 100 dp and writes it as
         * JPEG to the app's images folder under a name taken from the current time. The path that
         * is collected is the picked path itself.
         */
        public void run() {
            Bitmap bitmap = null;
            FileUtils2 fileUtils = new FileUtils2();
            String path = APP_PACKAGE;
            final ArrayList<String> added = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                    bitmap = ImageUtils.decodeSampledBitmap(images.get(i),
                            DisplayUtils.dpToPx(MyApp.instance.getApplicationContext(), 100.0),
                            ImageSizeUtil.dpToPx(MyApp.instance.getApplicationContext(), 100.0F));
                    ImageUtils.saveBitmap(bitmap, fileUtils.getRootPath() + path + "/" + IMAGES_DIR + "/"
                            + String.format("img_%d.jpg", System.currentTimeMillis()), Bitmap.CompressFormat.JPEG, true);
                    String thumb = images.get(i);
                    if (!add) {
                        images.set(i, thumb);
                    } else {
                        added.add(thumb);
                    }
                }
            }
            // The lists belong to the adapter, so they are changed on the main thread only.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // new images go in front of the trailing add-picture item
                    int pos = originImages.size() - 1;
                    // Inserts at the sentinel's position, moving forward each time. For
                    // originImages [a, b, sentinel], pos starts at 2, and adding x and y gives [a,
                    // b, x, y, sentinel].
                    for (String thumb : added) {
                        dragImages.add(pos, thumb);
                        originImages.add(pos, thumb);
                        pos++;
                    }
                }
            });
            // Sent after the post to the same handler, so the list update runs before message 1
            // refreshes the adapter.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Upload queue shared by startUpload, uploadImage and uploadHandler; uploadIndex points at the
     * item being uploaded.
     */
    ArrayList<UploadHelper.UploadInfo> uploadItems = new ArrayList<>();
    int uploadIndex = 0;
    int uploadCount;

    /**
     * Message 1 comes from sendSaveMessage and starts the upload chain.
     */
    Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startUpload();
                    break;
            }
        }
    };
    private UiHandler uiHandler = new UiHandler(this);

    /**
     * Locks the save button and the picture strip, then queues every entry that neither starts
     * with "http" nor is the sentinel, keeping its index in pics. For [http…, /sd/a.jpg, sentinel]
     * only index 1 is queued. With nothing to upload, the post is sent directly.
     */
    private void startUpload() {
        showUploadLoading();
        topbar.setSaveClickable(false);
        picRecycler.setEnabled(false);

        uploadItems.clear();
        uploadIndex = 0;
        for (int i = 0; i < pics.size(); i++) {
            if (!pics.get(i).startsWith("http")
                    && !pics.get(i).contains(getString(R.string.glide_plus_icon_string))) {
                uploadItems.add(new UploadHelper.UploadInfo(i, pics.get(i)));
            }
        }
        uploadCount = uploadItems.size();
        if (uploadCount > 0)
            uploadImage(uploadItems.get(0));
        else {
            publish();
        }
    }

    /**
     * A success result is routed through uploadHandler with arg1 set to the entry's index in pics.
     * A failure unlocks the screen and stops the chain. Both paths do nothing once the activity is
     * destroyed.
     */
    private void uploadImage(final UploadHelper.UploadInfo uploadInfo) {
        UploadHelper.UploadListener listener = new UploadHelper.UploadListener() {
            @Override
            public void onSuccess(String value) {
                if (activity != null && !destroyed) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.arg1 = uploadInfo.index;
                    msg.obj = value;
                    uploadHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure() {
                if (activity != null && !destroyed) {
                    topbar.setSaveClickable(true);
                    picRecycler.setEnabled(true);
                    CommonUtil.showShortToast(activity, "上传照片失败");
                    hideUploadLoading();
                }
            }
        };
        UploadHelper.uploadImage(activity, new File(uploadInfo.filePath), listener);
    }

    String cameraIconPath;

    /**
     * Set in onDestroy and checked by the upload listeners before they touch the UI.
     */
    boolean destroyed;

    /**
     * initPics must run before initViews, because initRecycler builds the adapter from the lists
     * it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_publish);

        initPics();
        initViews();

        pageTag = "发布动态";
        logCurrentPage(pageTag);

        initImageDir();

        boolean autoPick = getIntent().getBooleanExtra("auto_pick", false);
        if (autoPick) {
            // Posting to the view delays the picker until the view is attached and laid out.
            scrollView.post(() -> {
                autoPick();
            });
        }
    }

    /**
     * Creates the image folder only if write permission is already held; any exception is ignored,
     * so a failure here never blocks the screen.
     */
    private void initImageDir() {
        try {
            if (EasyPermissions.hasPermissions(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CacheCleaner.saveImage(APP_PACKAGE, IMAGES_DIR);
            }
        } catch (Exception e) {

        }
    }

    // Uploads the images one after another, then publishes
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Only pics is updated; displayPics keeps showing the local path.
                    pics.set(msg.arg1, (String) msg.obj);
                    // Chains the uploads one by one. With three items, finishing index 0 starts 1,
                    // finishing 1 starts 2, and finishing 2 calls publish.
                    if (uploadIndex < uploadCount - 1) {
                        uploadImage(uploadItems.get(++uploadIndex));
                    } else {
                        publish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Only uiHandler is cleared; upload results still reach uploadHandler, and the destroyed
        // flag stops the listeners from posting to it.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are processed on a background thread and added to both lists. A
        // PreviewActivity result replaces both lists with its "data" extra, plus a new sentinel at
        // the end.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK:
                    ImageCompressTask task = new ImageCompressTask(
                            ImagePickerUtils.getPathsFromIntent(this, data),
                            pics, displayPics, uiHandler, true);
                    new Thread(task).start();
                    break;
                case PreviewActivity.REQUEST_CODE:
                    pics.clear();
                    ArrayList<String> newPics = data.getStringArrayListExtra("data");
                    if (newPics != null) {
                        pics.addAll(newPics);
                    }
                    pics.add(cameraIconPath);
                    displayPics.clear();
                    displayPics.addAll(pics);
                    picAdapter.notifyDataSetChanged();
                    updateListVisibility();
                    break;
            }
        }
    }
}
