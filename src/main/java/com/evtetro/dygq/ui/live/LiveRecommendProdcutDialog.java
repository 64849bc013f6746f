/*
 * A slide-in card that announces a recommended product sent as a JSON message, stays for five
 * seconds and then hides itself. show either displays the message at once through doShow or, when
 * a card is already up, schedules doShow after a delay based on count. doShow and hidden share
 * isShow, count and the hide handler: each display increments count and posts a timed hide, and
 * each hide decrements count and cancels the pending hide. A tap on the card hides it and opens a
 * product screen chosen by the message's type id.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecommendProductActivity;
import com.evtetro.dygq.activity.RecommendProductLiveActivity;
import com.evtetro.dygq.activity.RecommendProductSuperVIPActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.RecommendProductMessage;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.google.gson.Gson;

public class LiveRecommendProdcutDialog extends RelativeLayout {

    private ImageView thumbView;
    private TextView titleView;
    private Context context;
    private String goodsId;
    private String typeId;
    private String welfareTitle;
    /**
     * Milliseconds each card stays visible before the automatic hide. It is also the unit used to
     * delay queued messages.
     */
    private final int stayTime = 5000;
    private boolean isShow = false;
    private int count = 0;
    private Handler hideHandler;
    private Runnable hideRunnable;

    /**
     * Parses the JSON with Gson into RecommendProductMessage and keeps the id, type id and welfare
     * title for the click handler, then animates the card in from the bottom.
     */
    private void doShow(String message) {
        RecommendProductMessage message1 = new Gson().fromJson(message, RecommendProductMessage.class);
        goodsId = message1.getId();
        typeId = message1.getTypeId();
        welfareTitle = message1.getWelfareTitle();
        titleView.setText(message1.getTitle());
        ImageLoader.load(context, message1.getThumb(), thumbView, R.drawable.default_rec, null);
        setAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_bottom));
        setVisibility(View.VISIBLE);
        isShow = true;
        count ++;
        // A fresh handler and runnable replace the earlier ones, so hidden cancels only the most
        // recently scheduled auto-hide.
        hideHandler = new Handler();
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                hidden();
            }
        };
        hideHandler.postDelayed(hideRunnable, stayTime);
    }

    private void init(final Context context) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.view_recommend_product_dialog, null);
        View closeView = mainView.findViewById(R.id.close);
        thumbView = ((ImageView) mainView.findViewById(R.id.thumb));
        titleView = ((TextView) mainView.findViewById(R.id.title));
        View layout = mainView.findViewById(R.id.mainlayout);
        // The whole card is the tap target. It is hidden first, so it is already gone when the
        // chosen screen opens.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden();
                // Type ids 163, 152, 160 and 161 each open a product screen; 160 and 161 share one
                // screen, which also receives the type id. Any other id only hides the card.
                switch (typeId) {
                    case "163"://超级vip
                        RecommendProductSuperVIPActivity.launch((BaseActivity) context, goodsId, welfareTitle,0);
                        break;
                    case "152"://直播推荐
                        RecommendProductLiveActivity.start((BaseActivity)context,goodsId,welfareTitle,0);
                        break;
                    case "160":
                    case "161":
                        RecommendProductActivity.launch((BaseActivity)context,goodsId,typeId,welfareTitle,0);
                        break;
                }

            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden();
            }
        });
        addView(mainView);
    }

    public void hidden() {
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        isShow = false;
        count --;
        setVisibility(View.GONE);
    }

    /**
     * While a card is visible, a new message is delayed by count times stayTime. With one card up,
     * count is 1, so the message appears 5000 ms later, around when that card's auto-hide fires.
     * If count is not positive, the message is dropped.
     */
    public void show(final String message) {
        if (!isShow) {
            doShow(message);
        } else {//一次只显示一条推荐
            if (count > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doShow(message);
                    }
                },count * stayTime);
            }

        }
    }

    public LiveRecommendProdcutDialog(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public LiveRecommendProdcutDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }
}
