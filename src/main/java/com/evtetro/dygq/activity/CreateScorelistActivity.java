/*
 * Shows a form for creating or editing one list-like item, such as a score list, song list, radio,
 * column or video section. The kind is chosen by a model id passed in the intent extras.
 * readIntent fills the fields from the extras, and initViews binds the views and pre-fills them.
 * On save, the form validates the name and uploads any newly picked image first. A message to
 * uploadHandler then triggers submit, which calls one of four PublishApi requests based on
 * isCreate and hasTags. A successful request broadcasts an action string, optionally adds a target
 * item or returns a result, and finishes. Images arrive through CameraDialog and onActivityResult,
 * which set photoPath and selectedBitmap, while thumbUrl carries the remote image address shared
 * by upload and submit.
 */
package com.evtetro.dygq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.BaseUploadActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.common.SoftKeyBoardListener;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.request.OrderScoreApi;
import com.evtetro.dygq.request.PublishApi;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.dialog.CameraDialog;
import com.evtetro.dygq.ui.self.dialog.ChooseTagDialog;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建或修改谱单/曲单/电台/专栏
 */
public class CreateScorelistActivity extends BaseUploadActivity {

    /**
     * Points to this activity so the anonymous listeners and callbacks below can pass it as a
     * Context, since inside them `this` is the listener.
     */
    CreateScorelistActivity activity;

    BackTitleSaveTopbar topbar;
    ScrollView scrollView;

    ImageView thumbView;//缩略图
    EditText nameEdit;//名字
    TextView tagView;//标签
    EditText introEdit;//简介
    /**
     * Wraps the intro box, and the keyboard callbacks adjust its bottom margin; it is looked up at
     * the end of initViews.
     */
    View introLayout;
    View originalLayout;//原创选择布局
    View originalView;//原创选择项
    View unoriginalView;//非原创选择项
    ImageView yesView;//是原创
    ImageView noView;//不是原创
    private TextView limitView;//剩余字数

    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to the
     * main thread's Looper; used only to defer scrolling until after a layout change.
     */
    private Handler mainHandler = new Handler();

    /**
     * 谱单id
     */
    String listId;

    /**
     * 板块id
     */
    String modelId;

    //是否是创建模式
    boolean isCreate;

    /**
     * 当前内容所属类型名称
     */
    public String typeName = "";

    /**
     * 是否原创
     */
    boolean isOriginal;

    /**
     * 是否有标签
     */
    boolean hasTags = false;

    //从外面传入的参数
    String thumbUrl, title, content;
    /**
     * readIntent overwrites this empty list with the "tags" extra, which is null when the extra is
     * absent (as with startCreate); joinTagNames accepts null.
     */
    ArrayList<TagBean> tags = new ArrayList<>();

    /**
     * 目标id，创建后将其添加到新建的列表
     */
    String targetId;


    /**
     * 是否是选择器
     */
    boolean isChoose;

    //照片的临时文件名
    String photoFileName;
    //选中照片的路径
    String photoPath;
    /**
     * A non-null value means a locally chosen image still needs uploading; uploadImageAndSubmit
     * branches on it, and a successful upload sets it back to null.
     */
    Bitmap selectedBitmap;
    /**
     * Kept so onActivityResult can ask the same dialog for the captured photo's path.
     */
    private CameraDialog cameraDialog;

    /**
     * Shows how many of the 1000 intro characters remain, matching the max length set in
     * initViews; e.g. 250 typed characters give "750", and an empty box shows the placeholder text
     * instead of "1000".
     */
    private TextWatcher introWatcher = new TextWatcher() {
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
     * Runs when the top bar's save button is pressed.
     */
    BackTitleSaveTopbar.SaveListener saveListener = new BackTitleSaveTopbar.SaveListener() {
        @Override
        public void save() {

            // These fields are refreshed here because submit and the choose-mode result intent
            // read title and content, not the edit boxes.
            title = nameEdit.getText().toString();
            content = introEdit.getText().toString();

            // An empty name stops the save before any upload or request; the intro may be empty.
            if (!CommonUtil.isValidString(title)) {
                CommonUtil.showShortToast(activity, "请填写名称");
                return;
            }

            // Image upload must finish first so that thumbUrl holds the remote URL when submit
            // sends it.
            uploadImageAndSubmit();//先把图片上传，再去提交数据
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntent has to run before initViews, because the views read typeName, hasTags,
        // isCreate and the pre-fill values.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createscorelist);
        activity = this;
        //判断是修改还是新建
        readIntent();
        //初始化views
        initViews();

        // pageTag is assigned inside initViews, so logging has to come after it.
        logCurrentPage(pageTag);
    }

    private void readIntent() {

        //读取参数
        Intent intent = getIntent();
        // A missing extra means create mode.
        isCreate = intent.getBooleanExtra("isCreate", true);//默认是创建模式

        //46：曲单，47：谱单，48：电台，49：曲谱专栏，31：视频栏目
        modelId = getIntent().getStringExtra("modelid");
        listId = getIntent().getStringExtra("listid");
        title = getIntent().getStringExtra("title");
        thumbUrl = getIntent().getStringExtra("thumb");
        content = getIntent().getStringExtra("content");
        // getSerializableExtra returns null when no tags were passed, which is the case in every
        // create path.
        tags = (ArrayList<TagBean>) getIntent().getSerializableExtra("tags");

        // Only the exact string "1" marks the item as original; any other value or a missing extra
        // leaves isOriginal at its default of false.
        String isOri = getIntent().getStringExtra("is_original");
        if (CommonUtil.isValidString(isOri) && isOri.equals("1")) {
            isOriginal = true;
        }

        targetId = getIntent().getStringExtra("id");
        isChoose = getIntent().getBooleanExtra("isChoose", false);

        // An unrecognised id gives an empty typeName, so titles then read just "创建" or "编辑".
        typeName = getTypeName(modelId);

        // Only song lists (46) and score lists (47) use the tag picker and the tagged publish/edit
        // calls; every other id uses the original flag and the article calls. Each start helper
        // supplies modelid, and equals is called on it here.
        hasTags = modelId.equals("47") || modelId.equals("46");
    }

    /**
     * Maps a model id to its display name, e.g. "48" gives "电台"; ids not listed return "". A
     * switch on a String throws NullPointerException for null, so modelid must be set.
     */
    public static String getTypeName(String modelid) {
        String name = "";
        switch (modelid) {
            case "46":
                name = "曲单";
                break;
            case "47":
                name = "谱单";
                break;
            case "48":
                name = "电台";
                break;
            case "49":
                name = "曲谱专栏";
                break;
            case "31":
                name = "视频栏目";
                break;
        }

        return name;
    }

    private void initViews() {

        topbar = (BackTitleSaveTopbar) findViewById(R.id.topbar);
        topbar.init(activity, saveListener);
        scrollView = (ScrollView) findViewById(R.id.mainlayout);

        thumbView = (ImageView) findViewById(R.id.thumb);
        thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCameraDialog();
            }
        });

        nameEdit = (EditText) findViewById(R.id.name);
        // The name is capped at 22 characters; the intro cap of 1000 below matches the counter in
        // introWatcher.
        CommonUtil.setMaxLength(nameEdit, 22);
        tagView = (TextView) findViewById(R.id.tag);
        introEdit = (EditText) findViewById(R.id.intro);
        introEdit.addTextChangedListener(introWatcher);
        CommonUtil.setMaxLength(introEdit, 1000);
        limitView = (TextView) findViewById(R.id.limit);
        originalLayout = findViewById(R.id.originallayout);
        originalView = findViewById(R.id.originalview);
        unoriginalView = findViewById(R.id.unoriginalview);
        yesView = (ImageView) findViewById(R.id.yes);
        noView = (ImageView) findViewById(R.id.no);

        //可变部分初始化
        String action = isCreate ? "创建" : "编辑";
        // With model 47 in create mode, both the title and pageTag become "创建谱单".
        topbar.setTitle(action + typeName);
        pageTag = action + typeName;

        nameEdit.setHint("输入" + typeName + "名称");

        // Models without tags show a disabled field whose hint says the default category applies.
        tagView.setHint(hasTags ? "选择标签" : "暂不可选，默认综合");
        //暂时只有谱单和曲单有标签
        tagView.setEnabled(hasTags);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current tags as its preselection and a flag that is true
                // only for score lists (47); its callback replaces the whole tag list and
                // refreshes the joined text.
                new ChooseTagDialog(activity, new ChooseTagDialog.onTagChooseListener() {
                    @Override
                    public void onChoose(ArrayList<TagBean> mTagBeans) {
                        tags = mTagBeans;
                        tagView.setText(joinTagNames(tags));
                    }
                }, tags, "47".equals(modelId)).show();
            }
        });

        introEdit.setHint("输入" + typeName + "简介");

        // The original/non-original choice is shown only for models without tags, matching submit,
        // where only the article calls send the original flag.
        originalLayout.setVisibility(hasTags ? View.GONE : View.VISIBLE);
        originalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOriginal = true;
                updateOriginalChoice();
            }
        });
        unoriginalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOriginal = false;
                updateOriginalChoice();
            }
        });

        // In create mode there is no thumbnail URL, so the placeholder image in the layout stays.
        if (CommonUtil.isValidString(thumbUrl)) {
            ImageLoader.load(activity, thumbUrl, thumbView);
        }
        nameEdit.setText(title);
        tagView.setText(joinTagNames(tags));
        introEdit.setText(content);
        // Syncs the two check icons with the isOriginal value read from the intent.
        updateOriginalChoice();

        //防止输入法把它挡上—_—、
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // Acts only when the intro box has focus. Example: screen height 1920 and keyboard
            // height 800 give keyboardTop 1120. An intro layout at y=900 that is 400 tall ends at
            // 1300, so it overlaps by 180. If the scroll view is only 1500 tall under a 150 top
            // bar, the bottom margin grows by 1920-150-1500=270 to 450, and then the view scrolls
            // by 180.
            @Override
            public void keyBoardShow(int height) {
                //键盘显示，如果需要，智能将一部分区域上滚，避免重叠
                if (getCurrentFocus().getId() != R.id.intro) {
                    return;
                }

                //焦点在简介框
                //获取屏幕分辨率
                int[] screenSize = DisplayUtils.getScreenSize(activity);
                int sHeight = screenSize[1];

                //获取简介框位置
                int[] introLocation = new int[2];
                introLayout.getLocationOnScreen(introLocation);
                int introBottom = introLocation[1] + introLayout.getHeight();

                // Treats the keyboard as rising from the bottom of the screen, so its top edge is
                // the screen height minus its height.
                int keyboardTop = sHeight - height;
                //判断简介框是否被键盘挡住
                if (introBottom > keyboardTop) {
                    //可能会被挡住
                    //计算需要让其上移多少
                    int margin = introLocation[1] + introLayout.getHeight() - keyboardTop;
                    int bottomMargin = margin;
                    // A scroll view shorter than the visible area has nothing to scroll into, so
                    // the gap is added to the margin as well.
                    if (scrollView.getHeight() < sHeight - topbar.getHeight()) {
                        //如果屏幕没填满，就让其填满，这样中间的位置才刚刚好，不至于多滚
                        bottomMargin += sHeight - topbar.getHeight() - scrollView.getHeight();
                    }
                    // The new params replace the intro layout's existing ones; the bottom margin
                    // adds content below it so the scroll view can move it above the keyboard.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, bottomMargin);
                    introLayout.setLayoutParams(params);
                    // Only the overlap is scrolled, not the padded margin, so the intro bottom
                    // lands at the keyboard top.
                    scrollIntroBy(margin);
                }

            }

            @Override
            public void keyBoardHide(int height) {
                // Resets the bottom margin to zero, removing the extra space added in
                // keyBoardShow.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                introLayout.setLayoutParams(params);
            }
        });
        // The keyboard callbacks above read this field when they fire, which happens on the main
        // thread after initViews has returned.
        introLayout = findViewById(R.id.introlayout);
    }

    /**
     * 新建
     */
    public static void startCreate(Context context, String modelid) {
        // Plain create mode: only the model id is passed, so title, thumb, content, tags and
        // listid are all absent.
        Intent intent = new Intent(context, CreateScorelistActivity.class);
        intent.putExtra("isCreate", true);
        intent.putExtra("modelid", modelid);
        context.startActivity(intent);
    }

    /**
     * Edit mode: carries the existing values for pre-filling, and listid identifies the item for
     * editTagged or editArticle; is_original is "1" for an original item.
     */
    public static void startModify(Context context, String modelid, String listid, String thumb, String title, ArrayList<TagBean> tags, String content, String is_original) {
        Intent intent = new Intent(context, CreateScorelistActivity.class);
        intent.putExtra("isCreate", false);
        intent.putExtra("modelid", modelid);
        intent.putExtra("listid", listid);
        intent.putExtra("thumb", thumb);
        intent.putExtra("title", title);
        intent.putExtra("tags", tags);
        intent.putExtra("content", content);
        intent.putExtra("is_original", is_original);
        context.startActivity(intent);
    }

    /**
     * 新建，创建完成后将id对应的内容添加到新建的列表中
     *
     * @param context
     * @param modelid
     * @param id
     */
    public static void startCreateWithId(BaseActivity context, String modelid, String id) {
        // The "id" extra becomes targetId; after a tagged create succeeds, submit adds that item
        // to the newly created list.
        Intent intent = new Intent(context, CreateScorelistActivity.class);
        intent.putExtra("isCreate", true);
        intent.putExtra("modelid", modelid);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 选择时新建，结果通过onActivityResult返回
     */

    public static void startChoose(BaseActivity context, String modelid) {
        // Choose mode is started for a result, and only models 48 and 49 launch anything; any
        // other id returns without starting the activity. The caller tells radio and column
        // results apart by request code and receives id, title and thumb.
        Intent intent = new Intent(context, CreateScorelistActivity.class);
        intent.putExtra("isCreate", true);
        intent.putExtra("isChoose", true);
        intent.putExtra("modelid", modelid);
        if (modelid.equals("48")) {
            context.startActivityForResult(intent, REQUEST_RADIO);
        } else if (modelid.equals("49")) {
            context.startActivityForResult(intent, REQUEST_COLUMN);
        }
    }

    /**
     * Request codes used by startChoose, which callers match in their own onActivityResult.
     */
    public static final int REQUEST_COLUMN = 20;
    public static final int REQUEST_RADIO = 21;

    /**
     * 创建/修改完成后发送的广播
     */
    public static final String ACTION_CREATE_SCORELIST = "CREATE_SCORELIST";
    /**
     * Broadcast by submit after success, picked by create versus edit and by model id; the ADDTO
     * actions follow a successful addToCollection.
     */
    public static final String ACTION_CREATE_SONGLIST = "CREATE_SONGLIST";
    public static final String ACTION_CREATE_COLUMN = "CREATE_COLUMN";
    public static final String ACTION_CREATE_RADIO = "CREATE_RADIO";
    public static final String ACTION_MODIFY_SCORELIST = "MODIFY_SCORELIST";
    public static final String ACTION_MODIFY_SONGLIST = "MODIFY_SONGLIST";
    public static final String ACTION_MODIFY_COLUMN = "MODIFY_COLUMN";
    public static final String ACTION_MODIFY_RADIO = "MODIFY_RADIO";

    /**
     * 添加到新建谱单/曲单，这里没有专栏和电台的操作
     */
    public static final String ACTION_ADDTO_NEW_SCORELIST = "ADDTO_NEW_SCORELIST";
    public static final String ACTION_ADDTO_NEW_SONGLIST = "ADDTO_NEW_SONGLIST";

    /**
     * 展示选中的照片
     */
    private void showSelectedImage() {
        // BitmapFactory.decodeFile returns null for a file it cannot decode; selectedBitmap then
        // stays null, and save submits with no thumbnail URL, because thumbUrl is cleared below.
        selectedBitmap = BitmapFactory.decodeFile(photoPath);
        thumbView.setImageBitmap(selectedBitmap);

        //清空网络照片Url，因为已经更换了
        thumbUrl = null;
    }


    private void showCameraDialog() {
        //照片的临时文件名
        photoFileName = System.currentTimeMillis() + ".jpg";

        cameraDialog = new CameraDialog(CreateScorelistActivity.this, photoFileName);
        cameraDialog.show();
    }

    private void uploadImageAndSubmit() {
        if (selectedBitmap != null) {
            // Save stays disabled while the upload and request run; every failure and response
            // path re-enables it.
            topbar.setSaveClickable(false);//防止重复点击,但是失败了要恢复
            showUploadLoading();
            //先上传图片得到URL，然后再创建或者编辑
            UploadHelper.UploadListener uploadListener = new UploadHelper.UploadListener() {
                // Stores the remote URL for submit and detaches the local bitmap from the view
                // before recycling it, so the view never draws a recycled bitmap. It then shows
                // the uploaded image from the URL.
                @Override
                public void onSuccess(String url) {
                    //上传成功
                    thumbUrl = url;
                    activity.hideLoadingView();

                    if (selectedBitmap != null && !selectedBitmap.isRecycled()) {
                        thumbView.setImageDrawable(null);
                        selectedBitmap.recycle();
                        ImageLoader.load(activity, url, thumbView);
                    }

                    System.gc();

                    // Clearing it makes a second save skip the upload and reuse thumbUrl.
                    selectedBitmap = null;

                    //提交数据
                    Message message = Message.obtain();
                    message.what = 1;
                    uploadHandler.sendMessage(message);

                }

                @Override
                public void onFailure() {
                    topbar.setSaveClickable(true);//上传失败了要恢复点击
                    hideUploadLoading();
                    CommonUtil.showShortToast(activity, "上传照片失败");
                    activity.hideLoadingView();
                }
            };

            // Uploads the file at photoPath, the path that showSelectedImage decoded.
            UploadHelper.uploadImage(activity, new File(photoPath), uploadListener);
        } else {
            //没有新图片，直接提交数据
            Message message = Message.obtain();
            message.what = 1;
            uploadHandler.sendMessage(message);
        }
    }

    /**
     * Built with the no-argument constructor during activity construction, so messages are handled
     * on the main thread; only what=1 triggers submit.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//提交数据
                submit();
            }
        }
    };

    /**
     * Picks one of four requests from isCreate and hasTags. Each response restores the save
     * button, hides the loading view and parses a ResultBean. Success means getError() equals "0";
     * otherwise the toast shows the server msg when there is one, or a generic failure text.
     */
    private void submit() {
        if (isCreate) {
            //创建
            if (hasTags) {
                // Tagged create for models 46 and 47 sends thumbUrl, title, the tag list and
                // content, but no original flag.
                PublishApi.publishTagged(activity, modelId, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        LogUtils.log("result:" + result);
                        topbar.setSaveClickable(true);//上传完成了恢复点击
                        hideUploadLoading();
                        ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {


                            // Picks the create broadcast from the model id: 46 gives the song-list
                            // action and 47 the score-list action.
                            Intent intent = null;
                            switch (modelId) {
                                case "46":
                                    intent = new Intent(ACTION_CREATE_SONGLIST);
                                    break;
                                case "47":
                                    intent = new Intent(ACTION_CREATE_SCORELIST);
                                    break;
                            }

                            sendBroadcast(intent);
                            // When started through startCreateWithId, the new list's id from the
                            // response is used to add targetId to it. The activity finishes
                            // whether that add succeeds or fails.
                            if (CommonUtil.isValidString(targetId)) {
                                //将目标id添加到新建的列表中
                                if (resultBean.getData() != null && CommonUtil.isValidString(resultBean.getData().getId())) {

                                    OrderScoreApi.addToCollection(activity, modelId, targetId, resultBean.getData().getId(), title, new FileDownloader.DownloadCallback() {
                                        @Override
                                        public void onResponse(String result) throws Exception {
                                            Intent sendIntent = null;
                                            switch (modelId) {
                                                case "46":
                                                    // After the target item is added to the new list,
                                                    // this broadcast tells listeners the addition
                                                    // happened.
                                                    sendIntent = new Intent(ACTION_ADDTO_NEW_SONGLIST);
                                                    break;
                                                case "47":
                                                    sendIntent = new Intent(ACTION_ADDTO_NEW_SCORELIST);
                                                    break;
                                            }
                                            sendBroadcast(sendIntent);
                                            finish();
                                        }

                                        @Override
                                        public void onFailure(Exception e) {
                                            CommonUtil.showShortToast(activity, typeName + "创建完成，添加失败~");
                                            finish();
                                        }
                                    });
                                }

                            } else {
                                // Without a target item, a successful create just confirms with a
                                // toast and closes.
                                CommonUtil.showShortToast(activity, typeName + "创建完成!");
                                finish();
                            }
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(activity, typeName + "创建失败:" + resultBean.getMsg());
                        } else {
                            CommonUtil.showShortToast(activity, typeName + "创建失败~");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        topbar.setSaveClickable(true);//网络挂了也要恢复点击
                        hideUploadLoading();
                        CommonUtil.showShortToast(activity, typeName + "创建失败~");
                    }
                }, thumbUrl, title, tags, content);
            } else {
                // Article create for the other models sends isOriginal as "1" or "0" instead of
                // tags.
                PublishApi.publishArticle(activity, modelId, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        topbar.setSaveClickable(true);//上传完成了恢复点击
                        hideUploadLoading();
                        ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                            //选择模式下把新建结果返回给调用页面
                            if (isChoose && resultBean.getData() != null) {
                                Intent data = new Intent();
                                data.putExtra("id", resultBean.getData().getId());
                                data.putExtra("title", title);
                                data.putExtra("thumb", thumbUrl);
                                setResult(RESULT_OK, data);
                            } else {
                                CommonUtil.showShortToast(activity, typeName + "创建完成!");
                            }
                            Intent intent = null;
                            switch (modelId) {
                                case "48":
                                    intent = new Intent(ACTION_CREATE_RADIO);
                                    break;
                                case "49":
                                    intent = new Intent(ACTION_CREATE_COLUMN);
                                    break;
                            }

                            // Only radio (48) and column (49) have create broadcasts; other ids,
                            // such as 31, finish without one.
                            if (intent != null) {
                                sendBroadcast(intent);
                            }
                            finish();
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(activity, typeName + "创建失败:" + resultBean.getMsg());
                        } else {
                            CommonUtil.showShortToast(activity, typeName + "创建失败~");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        topbar.setSaveClickable(true);//网络挂了也要恢复点击
                        hideUploadLoading();
                        CommonUtil.showShortToast(activity, typeName + "创建失败~");
                    }
                }, thumbUrl, title, content, isOriginal ? "1" : "0");
            }
        } else {
            //修改
            if (hasTags) {
                // Tagged edit identifies the item by listId and resends every field, including the
                // full current tag list.
                PublishApi.editTagged(activity, modelId, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        LogUtils.log("result:" + result);
                        topbar.setSaveClickable(true);//上传完成了恢复点击
                        hideUploadLoading();
                        ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {

                            CommonUtil.showShortToast(activity, typeName + "修改完成!");

                            Intent intent = null;
                            switch (modelId) {
                                case "46":
                                    intent = new Intent(ACTION_MODIFY_SONGLIST);
                                    break;
                                case "47":
                                    intent = new Intent(ACTION_MODIFY_SCORELIST);
                                    break;
                            }

                            sendBroadcast(intent);
                            finish();
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(activity, typeName + "修改失败:" + resultBean.getMsg());
                        } else {
                            CommonUtil.showShortToast(activity, typeName + "修改失败~");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        topbar.setSaveClickable(true);//网络挂了也要恢复点击
                        hideUploadLoading();
                        CommonUtil.showShortToast(activity, typeName + "修改失败~");
                    }
                }, listId, thumbUrl, title, tags, content);
            } else {
                // Article edit identifies the item by listId and sends the original flag as "1" or
                // "0".
                PublishApi.editArticle(activity, modelId, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        LogUtils.log("result:" + result);
                        topbar.setSaveClickable(true);//上传完成了恢复点击
                        hideUploadLoading();
                        ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {

                            CommonUtil.showShortToast(activity, typeName + "修改完成!");

                            Intent intent = null;
                            switch (modelId) {
                                case "48":
                                    intent = new Intent(ACTION_MODIFY_RADIO);
                                    break;
                                case "49":
                                    intent = new Intent(ACTION_MODIFY_COLUMN);
                                    break;
                            }

                            // As with create, only 48 and 49 broadcast after an edit.
                            if (intent != null) {
                                sendBroadcast(intent);
                            }
                            finish();
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(activity, typeName + "修改失败:" + resultBean.getMsg());
                        } else {
                            CommonUtil.showShortToast(activity, typeName + "修改失败~");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        topbar.setSaveClickable(true);//网络挂了也要恢复点击
                        CommonUtil.showShortToast(activity, typeName + "修改失败~");
                        hideUploadLoading();
                    }
                }, listId, thumbUrl, title, content, isOriginal ? "1" : "0");
            }
        }
    }

    /**
     * 更新原创选择的UI
     */
    private void updateOriginalChoice() {
        // The two icons always show opposite states, so exactly one option appears chosen.
        yesView.setImageResource(isOriginal ? R.drawable.icon_choose : R.drawable.icon_choose_un);
        noView.setImageResource(isOriginal ? R.drawable.icon_choose_un : R.drawable.icon_choose);
    }

    //让滚动区域上滚，使简介框露出来
    private void scrollIntroBy(final int margin) {
        // Posting defers the scroll until after the margin change made just before the call has
        // been laid out.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollBy(0, margin);
            }
        });
    }


    /**
     * Joins tag names with "、" and drops the trailing separator; e.g. tags A and B build "A、B、"
     * and return "A、B". A null or empty list returns "".
     */
    private String joinTagNames(ArrayList<TagBean> tags) {

        String tagResult = "";
        if (tags != null) {
            for (TagBean tagBean : tags) {
                tagResult += tagBean.getName();
                tagResult += "、";
            }

            if (CommonUtil.isValidString(tagResult)) {
                // The separator is one character, so removing the last character is enough.
                tagResult = tagResult.substring(0, tagResult.length() - 1);
            }
        }
        return tagResult;
    }


    // 1010：拍照返回，1011：从相册选取返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks change nothing, and super is still called for every result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1010:
                    if (cameraDialog != null) {
                        // Camera result (1010): the path is rebuilt from the dialog and the temp
                        // file name chosen in showCameraDialog.
                        photoPath = cameraDialog.getPath(activity, photoFileName);
                        showSelectedImage();
                    }
                    break;
                case 1011:
                    try {  //选择的文件可能无法解析
                        // Gallery result (1011): the returned URI is resolved to a file path, and
                        // any exception, including a null intent, ends in a toast instead of a
                        // crash.
                        photoPath = ImagePickerUtils.getPathFromUri(activity, data.getData());
                        showSelectedImage();
                    } catch (Exception e) {
                        CommonUtil.showShortToast(activity, "图片选择异常！！");
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
