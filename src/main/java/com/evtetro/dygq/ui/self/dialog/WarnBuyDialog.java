/*
 * Asks the user to buy a column course, showing its thumbnail and a one-line title "购买…栏目课程" with
 * the course title shortened to fit. Buy opens the product page for goodsid and dismisses; close
 * only dismisses.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

public class WarnBuyDialog extends BaseAlertDialog {

    String thumb;
    String title;
    String goodsid;
    String typeid;

    public WarnBuyDialog(Context context, String thumb, String title, String goodsid, String typeid) {
        super(context, R.style.edit_dialog);
        this.thumb = thumb;
        this.title = title;
        this.goodsid = goodsid;
        this.typeid = typeid;
    }

    private void initView() {
        TextView text = (TextView) findViewById(R.id.title);
        // title must be non-null, because new StringBuffer(null) throws a NullPointerException.
        StringBuffer buffer = new StringBuffer(title);

        // divide is the number of leading title characters that fit in the width left over by the
        // fixed prefix and suffix.
        int divide = messageAnswerText(text, "购买" + "栏目课程", title);
        int numsub = Math.min(divide, buffer.length());
        String t1 = buffer.substring(0, numsub);
        // An ellipsis is added only when the title was cut and more than two characters fit. For
        // example, if 10 of 15 characters fit, the tenth is dropped when it is at least as wide as
        // "...", otherwise the last two are dropped, and then "..." is appended.
        if (numsub < buffer.length() && numsub > 2) {
            float width1 = text.getPaint().measureText(String.valueOf(t1.charAt(t1.length() - 1)));
            float width2 = text.getPaint().measureText("...");
            if (width1 >= width2) {
                t1 = t1.substring(0, t1.length() - 1);
            } else {
                t1 = t1.substring(0, t1.length() - 2);
            }
            t1 = t1 + "...";
        }
        text.setText("购买" + t1 + "栏目课程");

        SelectableRoundedImageView thumbview = (SelectableRoundedImageView) findViewById(R.id.thumb);
        ImageLoader.loadWithListener(getContext(), thumb, thumbview, R.drawable.default_rec, null);

        View buy = findViewById(R.id.buy);
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductActivityV1.launch(getContext(), goodsid);
                dismiss();
            }
        });
        View close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //返回在一行剩余宽度内能显示的allString字符数
    private int messageAnswerText(TextView textView, String substring, String allString) {
        //先减去substring所占的像素值获得剩余的空像素值，再在其中添加allstring直至剩余的空像素值，并记录当前字符串的公共长度
        float substringlength = textView.getPaint().measureText(substring);
        // The space left is 250dp minus two p15 margins minus the width of the prefix and suffix
        // text.
        float emptylength = (float) DisplayUtils.dpToPx(getContext(), 250.0) - 2 * getContext().getResources().getDimensionPixelOffset(R.dimen.p15) - substringlength;
        //一行内所有字符的总宽度
        int sumlength = 0;
        for (int i = 0; i < allString.length(); i++) {
            //预添加一个字符
            sumlength += textView.getPaint().measureText(String.valueOf(allString.charAt(i)));
            if (sumlength > emptylength) {//超出最大显示行宽
                // Returns the index of the first character that overflows, which equals the count
                // of characters that fit. If every character fits, the full length is returned.
                return i;
            }
        }
        return allString.length();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warn_buy);
        setCanceledOnTouchOutside(true);
        initView();
    }

}
