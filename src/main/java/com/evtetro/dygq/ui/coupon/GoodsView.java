/*
 * Renders one product as a card with a title, a type tag, a thumbnail, and either a description
 * or, for live lessons, the live state and a teacher row. setData(ProductBean) first calls setTag,
 * which styles the tag and sets the live-tip and description visibility from the type id. It then
 * branches on the same id and may override those settings. The year field is read only by the
 * "160" branch and is set by the two-argument setData before it delegates. Views are looked up
 * once in the constructor and reused, so each call overwrites only what its branch touches and
 * keeps the rest from earlier calls.
 */
package com.evtetro.dygq.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.ui.self.VipView_New;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsView extends RelativeLayout {
    public CircleImageView avatar;
    public View ball, userlayout;
    public TextView stateView, desView,username, title,tip,linkView;
    public ImageView thumb;
    public View liveTip;
    public VipView_New vip;

    boolean isBought = false;

    public GoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods, null);
        addView(view);
        initView(view);
    }


    /**
     * Every later method dereferences these fields, so each id must resolve in view_goods; a
     * missing one would only surface as a NullPointerException on first use.
     */
    private void initView(View view) {
        thumb = view.findViewById(R.id.thumb);
        title= view.findViewById(R.id.title);
        ball =  view.findViewById(R.id.ball);
        stateView =  view.findViewById(R.id.state);
        avatar =  view.findViewById(R.id.avatar);
        username =  view.findViewById(R.id.username);
        vip=view.findViewById(R.id.vip);
        userlayout=view.findViewById(R.id.userlayout);
        tip=view.findViewById(R.id.tip);
        desView=view.findViewById(R.id.des);
        liveTip=view.findViewById(R.id.livetip);
        linkView=view.findViewById(R.id.link);
    }

    /**
     * This only sets the text. A later setData call can replace it for type ids 161, 160, 202 and
     * the default case, and for 152 setTag hides the view.
     */
    public void setColumnDes(String des){
        desView.setText(des);
    }

    /**
     * If the type id is empty or invalid, this still sets the title, hides the tag and the link,
     * and loads the thumbnail, but it skips the switch entirely.
     */
    public void setData(final ProductBean pbean){
        title.setText(pbean.getTitle());
        // Tag styling must come first. Case 152 below measures the tag text that setTag writes,
        // and case 202 re-decides the description visibility that setTag has just set.
        setTag(tip, pbean.getTypeid());
        // The listener is attached on every call, but the link is hidden straight after. Only the
        // 202 and default branches show it again; tapping it opens the product URL with its title
        // in WebViewActivity.
        linkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startWithTitle(getContext(),pbean.getUrl(),pbean.getTitle());
            }
        });

        linkView.setVisibility(View.GONE);

        // Case 152 loads this same thumbnail again, with default_live_thumb instead of
        // default_rec.
        ImageLoader.loadWithListener(getContext(), pbean.getThumb(), thumb, R.drawable.default_rec, null);

        if (CommonUtil.isValidString(pbean.getTypeid())) {
            switch (pbean.getTypeid()) {
                case "161": {

                    userlayout.setVisibility(View.GONE);
                    desView.setText(pbean.getSubtitle());
                    break;
                }
                case "160": {
                    userlayout.setVisibility(View.GONE);
                    // year stays 1 unless setData(pbean, year) stored another value. Only 2
                    // selects the 24-month text, so 0 or 3 fall back to the 12-month text.
                    switch (year){
                        case 2:
                            desView.setText("购买时长：2年（24个月）");
                            break;
                        default:
                            desView.setText("购买时长：1年（12个月）");
                            break;
                    }
                    break;
                }
                case "202": {//直播专栏


                    userlayout.setVisibility(View.INVISIBLE);
                    // A missing subtitle, or one that is exactly the bare 购买时长： label with nothing
                    // after it, hides the description. INVISIBLE is used, so the view keeps its
                    // space.
                    if (!CommonUtil.isValidString(pbean.getSubtitle())||"购买时长：".equals(pbean.getSubtitle())){
                        desView.setVisibility(INVISIBLE);
                    }else {
                        desView.setVisibility(VISIBLE);
                        desView.setText(pbean.getSubtitle());
                    }

                    linkView.setVisibility(View.VISIBLE);
                    break;
                }
                case "152": //直播课
                {
                    ImageLoader.loadWithListener(getContext(), pbean.getThumb(), thumb, R.drawable.default_live_thumb, null);

                    // Live data comes from getLive when it is set, otherwise from getData.
                    ContentBean content = pbean.getLive();
                    if (content == null) {
                        content = pbean.getData();
                    }
                    if (content != null) {
                        PersonBean teacher = content.getTeacher();
                        // States other than 0, 1 and 2 match no case, so ball and stateView keep
                        // whatever an earlier call set.
                        int state = CommonUtil.parseIntSafe(content.getState());
                        boolean hasRecorde=content.hasRecorde();
                        switch (state) {
                            case 0:
                                ball.setBackgroundResource(R.drawable.ball_green);
                                stateView.setText("即将直播：" +  content.getStart_time());
                                break;
                            case 1:
                                ball.setBackgroundResource(R.drawable.ball_r);
                                stateView.setText("直播中");
                                break;
                            case 2: {
                                ball.setBackgroundResource(R.drawable.ball_g);
                                stateView.setText(hasRecorde?"正在回放":"直播已结束");
                                break;
                            }
                        }

                        if (teacher != null) {
                            userlayout.setVisibility(VISIBLE);
                            ImageLoader.loadWithListener(getContext(), teacher.getAvatar(), avatar, R.drawable.default_avatar, null);
                            username.setText(teacher.getUsername());
                            vip.init(teacher.getTagUrl());

                            // 用户名可用的最大宽度
                            float tipwith = tip.getPaint().measureText(tip.getText().toString());
                            int avatarwidth =getResources().getDimensionPixelOffset(R.dimen.p20);
                            int rightwidth =getResources().getDimensionPixelOffset(R.dimen.p15);
                            int leftpadding =getResources().getDimensionPixelOffset(R.dimen.p10);
                            int marginstart =getResources().getDimensionPixelOffset(R.dimen.p5);
                            int magrinend =getResources().getDimensionPixelOffset(R.dimen.p12);
                            int margintip=getResources().getDimensionPixelOffset(R.dimen.p2);
                            int viptextwith =getResources().getDimensionPixelOffset(R.dimen.p115);
                            // The available name width is the screen width minus the tag text
                            // width, the fixed paddings and margins, the avatar size and the
                            // viptextwith allowance. getContext() must be an Activity here, or the
                            // cast throws ClassCastException.
                            int textwidth=(int) (DisplayUtils.getScreenWidth((Activity) getContext()) -leftpadding - tipwith -rightwidth -marginstart -magrinend) -avatarwidth-margintip- viptextwith ;

                            // Replacing a null username with an empty string writes back into the
                            // bean, and it keeps measureText from receiving null.
                            if (teacher.getUsername() == null) teacher.setUsername("");
                            int spwith = (int) username.getPaint().measureText(teacher.getUsername());
                            // The name gets the smaller of its measured width and the available
                            // width, with WRAP_CONTENT (-2) height. For example, with 300px
                            // available, a name measuring 420px is limited to 300px, while one
                            // measuring 120px keeps 120px.
                            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(Math.min(textwidth,spwith),-2);
                            params.setMargins(0,0,getResources().getDimensionPixelOffset(R.dimen.p2),0);
                            username.setLayoutParams(params);
                        } else {
                            // Clearing the avatar and name removes anything an earlier call showed
                            // before the row is hidden.
                            avatar.setImageResource(R.drawable.default_avatar);
                            username.setText("");
                            userlayout.setVisibility(View.GONE);
                        }
                        liveTip.setVisibility(View.VISIBLE);
                    } else {
                        // Without live data, the live tip that setTag made visible is hidden
                        // again, and the teacher row keeps its space as INVISIBLE.
                        liveTip.setVisibility(View.GONE);
                        userlayout.setVisibility(View.INVISIBLE);
                    }

                    break;
                }
                // Any other type id, including 178 and 236 which setTag styles, shows the subtitle
                // and the link and keeps the user row's space.
                default:

                    userlayout.setVisibility(View.INVISIBLE);
                    desView.setText(pbean.getSubtitle());
                    linkView.setVisibility(View.VISIBLE);

            }
        }
    }
    /**
     * Defaults to 1 and persists across calls, so a later one-argument setData reuses the last
     * year passed in.
     */
    int year=1;

    public void setData(final ProductBean pbean, int year){
        this.year = year;
        setData( pbean);
    }

    /**
     * Besides styling the tag, this sets liveTip and desView visibility for each known type id; an
     * unknown id hides the tag. The colour ints carry a full-alpha 0xFF prefix.
     */
    private void setTag(TextView tag, String types) {
        if (CommonUtil.isValidString(types)) {
            tag.setVisibility(View.VISIBLE);
            switch (types) {
                // Only 152 shows the live tip and hides the description here. setData's 152 branch
                // hides the tip again when there is no live data.
                case "152":
                    liveTip.setVisibility(View.VISIBLE);
                    desView.setVisibility(View.GONE);
                    tag.setTextColor(0xFFFF6702);
                    tag.setText("直播课");
                    tag.setBackgroundResource(R.drawable.bg_stroke_orange);
                    break;

                case "160":
                case "161":
                    liveTip.setVisibility(View.GONE);
                    desView.setVisibility(View.VISIBLE);

                    tag.setTextColor(0xFFA21F24);
                    tag.setText("会员课");
                    tag.setBackgroundResource(R.drawable.bg_stroke_red);

                    break;
                case "178":
                    liveTip.setVisibility(View.GONE);
                    desView.setVisibility(View.VISIBLE);
                    tag.setTextColor(0xFFCC3729);
                    tag.setText("内参课");

                    tag.setBackgroundResource(R.drawable.bg_stroke_red);
                    tag.setVisibility(VISIBLE);
                    break;

                case "202":
                    liveTip.setVisibility(View.GONE);
                    desView.setVisibility(View.VISIBLE);

                    tag.setTextColor(0xFFFF6702);
                    tag.setText("直播专栏");
                    tag.setBackgroundResource(R.drawable.bg_stroke_orange);
                    tag.setVisibility(VISIBLE);
                    break;
                case "236":
                    liveTip.setVisibility(View.GONE);
                    desView.setVisibility(View.VISIBLE);

                    tag.setTextColor(0xFFCC3729);
                    tag.setText("单课会员");

                    tag.setBackgroundResource(R.drawable.bg_stroke_red);
                    tag.setVisibility(VISIBLE);
                    break;
                default:
                    liveTip.setVisibility(View.GONE);
                    desView.setVisibility(View.VISIBLE);
                    tag.setVisibility(View.GONE);
            }
        } else {
            tag.setVisibility(View.GONE);
        }
    }

}
