/*
 * Bottom-sheet dialog where the user types an activation code to redeem it. onCreate sizes the
 * window, sets the layout and wires the views. show(list, product) stores a list of code coupons
 * and a product, which the show listener hands to the adapter each time the dialog appears.
 * Pressing exchange sends the trimmed code to the coupon check endpoint. On success it opens
 * AskExchangeDialog with fields read from the response and closes itself; otherwise it shows the
 * server's message.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.adapter.coupon.GoodsProductV1Adapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.lzy.okgo.cache.CacheMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ExchangeDialog extends BaseAlertDialog {
    /**
     * The context is cast to BaseActivity and kept, because the request, image loading and login
     * launch all use it. Passing any other Context type throws ClassCastException here.
     */
    public ExchangeDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.context = (BaseActivity) context;
    }

    View closeLayout;
    EditText mInputCodeView;
    View exchangeView;
    BaseActivity context;
    private CircleImageView avatarView;
    private TextView userNameView;
    private ViewGroup toLoginView;
    private RecyclerView list;
    private ViewGroup myCodeCoupons;
    private GoodsProductV1Adapter adapter;
    private ArrayList<ExchangeGoodsBean> code_coupons;
    private ProductBean productBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, content height, pinned to the bottom, with the decor view's padding removed
        // so the sheet reaches the screen edges.
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        lp.gravity = Gravity.BOTTOM; // 底部
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //允许弹出输入法

        // initView has to run after setContentView, because it looks up views in this layout and
        // would get null before it.
        this.setContentView(R.layout.dialog_exchange);
        setCanceledOnTouchOutside(true);
        initView();
        // This listener runs on every show, so the list reflects whatever show(list, product)
        // stored last. A plain show() reuses the previous values, and a null or empty list hides
        // the section.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (code_coupons == null || code_coupons.size() <= 0) {
                    myCodeCoupons.setVisibility(View.GONE);
                } else {
                    adapter.setProduct(productBean);
                    adapter.setNewData(code_coupons);
                    myCodeCoupons.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The fields are set before show() so that the show listener sees them; they stay stored for
     * later shows.
     */
    public void show(ArrayList<ExchangeGoodsBean> exchangeGoodsBean, ProductBean p) {
        this.code_coupons = exchangeGoodsBean;
        this.productBean = p;
        show();
    }

    /**
     * The name comes from the stored user and the avatar from MyApp.accountInfo; the avatar and
     * the login link are always toggled opposite each other. This is called only from initView, so
     * the header reflects the user at the time the dialog is created.
     */
    private void initUserInfo() {
        UserBean currentUser = UserDao.loadCurrentUser(context);
        if (currentUser != null) {
            userNameView.setText(currentUser.getUsername());
            ImageLoader.loadWithListener(context, MyApp.accountInfo.getAvatar(), avatarView, R.drawable.default_avatar, null);
            avatarView.setVisibility(View.VISIBLE);
            toLoginView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.GONE);
            userNameView.setText("未登陆");
            toLoginView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mInputCodeView = (EditText) findViewById(R.id.inputcode);
        exchangeView = findViewById(R.id.exchange);

        avatarView = (CircleImageView) findViewById(R.id.avatar);
        userNameView = (TextView) findViewById(R.id.user_name);
        toLoginView = (ViewGroup) findViewById(R.id.to_login);
        list = (RecyclerView) findViewById(R.id.list);
        myCodeCoupons = (ViewGroup) findViewById(R.id.my_code_coupons);
        // The adapter must exist before the show listener runs, since that listener calls
        // setProduct and setNewData on it.
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GoodsProductV1Adapter(context);
        list.addItemDecoration(new LineItemDecoration(context, 10, false));
        list.setAdapter(adapter);

        initUserInfo();
        toLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivityV1.start4(context);
            }
        });

        exchangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that CommonUtil.isFastClick flags are ignored, so a double tap sends only
                // one check.
                if (!CommonUtil.isFastClick()) {
                    check();
                }
            }
        });
    }

    //检测激活码
    private void check() {
        // Input made only of whitespace trims to empty and gets a prompt, with no request sent.
        String code = mInputCodeView.getText().toString().trim();
        if (!CommonUtil.isValidString(code)) {
            CommonUtil.showShortToast(context, "请输入激活码");
            return;
        }
        // The user parameters are appended to the check URL. The code and validate=1 go as request
        // parameters, and NO_CACHE makes the OkGo request skip its cache.
        String appendUserUrl = ApiUrls.appendUserParams(context, ApiUrls.couponCheckUrl());
        //设置键/值对
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("code", code);
        params.put("validate", "1");
        context.requestWithCacheMode(appendUserUrl,
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String response) throws Exception {
                        LogUtils.logJson(response);
                        // If the body parses to something other than a JSON object, the cast
                        // throws, and the exception leaves onResponse, which declares throws
                        // Exception.
                        JSONObject jsonObject = (JSONObject) new JSONTokener(response).nextValue();
                        //错误信息
                        String error = jsonObject.optString("error");
                        // optString also turns a numeric 0 into "0", so the string and number
                        // forms both count as success.
                        if (CommonUtil.isValidString(error) && error.equals("0")) {
                            // 解析data
                            String title = null;
                            String code_type = null;
                            String code_couponId = null;
                            String state = null;
                            String start_time = null;
                            boolean exist_task = false;
                            // optString gives "" for a missing key, so absent fields reach
                            // AskExchangeDialog as empty strings. tip is null when there is no
                            // coupon object, and when data is missing everything stays null.
                            JSONObject data = jsonObject.optJSONObject("data");
                            String overdue = null;
                            String tip = null;
                            if (data != null) {
                                title = data.optString("title");
                                code_type = data.optString("typeid");
                                code_couponId = data.optString("id");
                                JSONObject live = data.optJSONObject("live");
                                JSONObject coupon = data.optJSONObject("coupon");
                                overdue = data.optString("overduedate");
                                tip = coupon != null ? coupon.optString("day_length") : null;
                                if (live != null) {
                                    state = live.optString("state");
                                    start_time = live.optString("start_time");
                                    String videoid = live.optString("videoid");
                                    String taskid = live.optString("taskid");
                                    // The code counts as having a task when either videoid or
                                    // taskid is a valid string.
                                    exist_task = CommonUtil.isValidString(videoid) || CommonUtil.isValidString(taskid);
                                }
                                // The follow-up dialog opens only when title is valid, but this
                                // dialog closes on every success. A success with no data or a
                                // blank title therefore just closes it.
                                if (CommonUtil.isValidString(title)) {
                                    new AskExchangeDialog(context, title, tip, state, exist_task, start_time, code, code_type, code_couponId, overdue).show();
                                }
                            }
                            dismiss();
                        } else {
                            //不为0直接 toast 提示
                            String msg = jsonObject.optString("msg");
                            // A failure with an empty msg shows nothing, and the empty onFailure
                            // means a failed request also shows nothing.
                            if (CommonUtil.isValidString(msg)) {
                                CommonUtil.showShortToast(context, msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception errorerroject) {

                    }
                }, params, CacheMode.NO_CACHE);
    }

}
