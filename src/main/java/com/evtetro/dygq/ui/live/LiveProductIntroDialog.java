/*
 * Shows a live class's product introduction as a dialog pinned to the right edge of the screen.
 * onCreate styles the window, inflates the layout and binds the text views.
 * show(LiveClassDataBean) calls super.show() first, and on the first display that runs onCreate,
 * so the views exist before show fills them. The title comes straight from the goods bean, three
 * optional sections go through setText, and a summary line joins the presenter's name with the
 * start time.
 */
package com.evtetro.dygq.ui.live;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;

public class LiveProductIntroDialog extends BaseActionDialog {

    private TextView titleView;
    private TextView desView;
    private TextView fit_peopleView;
    private TextView class_contentView;
    private TextView teacherView;

    public LiveProductIntroDialog(BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context =context;
    }

    /**
     * Builds one section as a two-line span: the heading at the sp16 dimension in dark grey, the
     * body at the sp14 dimension in lighter grey. When text fails CommonUtil.isValidString, the
     * view is hidden instead. For a 4-character heading and text "abc", content is 8 characters,
     * the heading span covers 0–4 and the body span covers 5–8, which leaves the newline at 4
     * unstyled.
     */
    private void setText(TextView textView, String head, String text) {
        if (CommonUtil.isValidString(text)) {
            textView.setVisibility(View.VISIBLE);
            String content = head + "\n" + text;
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.sp16)),0,head.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,head.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The body range is counted back from the end, so it starts just after the newline
            // whatever the heading's length.
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.sp14)),content.length() - text.length(),content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),content.length() - text.length(),content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window=getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height both take the same element of the screen-size array, so the window is
        // square, and RIGHT gravity places it against the right edge.
        lp.width = DisplayUtils.getScreenSize(context)[1];
        lp.height = DisplayUtils.getScreenSize(context)[1];
        lp.gravity= Gravity.RIGHT;
        window.setAttributes(lp);


        setContentView(R.layout.dialog_liveproductinfo);
        // The dialog closes on a tap outside it or on the close button below.
        setCanceledOnTouchOutside(true);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        titleView = findViewById(R.id.title);
        desView = findViewById(R.id.des);
        fit_peopleView = findViewById(R.id.fit_people);
        class_contentView = findViewById(R.id.class_content);
        teacherView = findViewById(R.id.teacher);
    }

    public void show(LiveClassDataBean mClassDataBean) {
        // This call must come before the view fields are used: on the first show it triggers
        // onCreate, which assigns them.
        super.show();
        ProductBean  mProductBean = mClassDataBean.getGoods();
        titleView.setText(mProductBean.getTitle());
        setText(fit_peopleView,"适合人群",mProductBean.getFit_people());
        setText(class_contentView,"课程内容",mProductBean.getTarget());
        setText(teacherView,"讲师介绍",mProductBean.getTeacher());

        String des = "";
        // The presenter part is added only when a teacher object is present. The start time is
        // appended in every case, so without a teacher the text begins with the spaces before the
        // time label.
        if (mClassDataBean.getTeacher() != null) {
            des += "主讲人:  " + mClassDataBean.getTeacher().getUsername();
        }
        des += "   开播时间:  " + mClassDataBean.getStart_time();
        desView.setText(des);
    }
}
