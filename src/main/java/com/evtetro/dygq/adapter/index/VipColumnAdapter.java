/*
 * Renders paid TV columns as rows with a thumbnail, title, charge tip, episode count and product
 * tags, plus the author's avatar, name and vip badge; a click opens TvcolumnActivity. Author
 * details come from the nested PersonBean when present. Otherwise the row falls back to the
 * content's own username and a default avatar. With an author, the name's width is capped at the
 * screen width minus the row's other fixed and measured parts, which requires an Activity context.
 */
package com.evtetro.dygq.adapter.index;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class VipColumnAdapter extends BeanListAdapter<ContentBean> {


    public VipColumnAdapter(Context ctxt, ArrayList<ContentBean> aBeen) {
        super(ctxt, aBeen);
    }

    /**
     * Rows whose content is null, or whose id is rejected by CommonUtil.isValidString, are
     * returned unbound and keep what a recycled view last showed.
     */
    @Override
    public View getView(int aPosition, View aConvertView, ViewGroup aParent) {

        if (aConvertView == null){
            aConvertView = LayoutInflater.from(context).inflate(R.layout.item_vip_column_list, null);
            VipColumnHolder holder = new VipColumnHolder();
            holder.title= (TextView) aConvertView.findViewById(R.id.title);
            holder.chargeTip = (TextView) aConvertView.findViewById(R.id.chargetip);
            holder.count =(TextView) aConvertView.findViewById(R.id.count);
            holder.username =(TextView) aConvertView.findViewById(R.id.username);
            holder.thumb = (ImageView) aConvertView.findViewById(R.id.thumb);
            holder.vip = (VipView_New) aConvertView.findViewById(R.id.vip);
            holder.avatar = (CircleImageView) aConvertView.findViewById(R.id.avator);
            holder.userLayout = aConvertView.findViewById(R.id.userlayout);
            holder.vipTap = (TvVipTapView) aConvertView.findViewById(R.id.vip_tap);
            aConvertView.setTag(holder);
        }

        VipColumnHolder holder = (VipColumnHolder) aConvertView.getTag();

        final ContentBean content = beans.get(aPosition);
        if (content!= null && CommonUtil.isValidString(content.getId())) {
            ImageLoader.load(context, content.getThumb(), holder.thumb);
            holder.title.setText(content.getTitle());
            // The charge tip shows only when goodsid parses to a number above 0.
            holder.chargeTip.setVisibility(CommonUtil.parseIntSafe(content.getGoodsid()) > 0 ? View.VISIBLE : View.GONE);
            holder.count.setText(CommonUtil.parseIntSafe(content.getVideos()) + "期");
            holder.username.setText(CommonUtil.isValidString(content.getUsername()) ? content.getUsername() : "--");
            ProductBean goods = content.getGoods();
            // Without goods the tag view is left untouched, so a recycled row keeps the previous
            // row's tags.
            if(goods != null){
                holder.vipTap.showRemoteTap(goods.getGoods_tags());
            }

            final PersonBean user = content.getUser();
            // The user's name overrides the content username, or the "--", set above.
            if(user != null){
                ImageLoader.load(context, user.getAvatar(), holder.avatar);
                holder.username.setText(user.getUsername());
                String url = user.getTagUrl();
                holder.vip.init(url);
            } else {
                holder.avatar.setImageResource(R.drawable.default_avatar);
                // Only this branch hides the vip view; the user branch calls init on it instead.
                holder.vip.setVisibility(View.GONE);
            }
            aConvertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TvcolumnActivity.start(context, content.getTitle(), content.getId());
                }
            });

            // 处理逻辑使其可以在不同的机型上适配
            if(user != null){
                // Subtracts from the screen width every fixed gap and dimension in the row, plus
                // the measured widths of "会员课" and the count text; the "会员课" width is subtracted
                // even when the tip is hidden. For example, a 1080px screen with 780px of other
                // parts leaves 300px, so a name measuring 420px is cut to 300px while one of 180px
                // keeps 180px.
                int width = (int) (DisplayUtils.getScreenWidth((Activity)context)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p12)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p11)
                        - DisplayUtils.dpToPx(context, 118.0)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p12)
                        - holder.chargeTip.getPaint().measureText("会员课")
                        - context.getResources().getDimensionPixelOffset(R.dimen.p2) * 2
                        - holder.count.getPaint().measureText(CommonUtil.parseIntSafe(content.getVideos()) + "期")
                        - context.getResources().getDimensionPixelOffset(R.dimen.p8)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p20)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p3)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p8)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p12)
                );
                int userNameLenth = (int) holder.username.getPaint().measureText(holder.username.getText().toString());
                LinearLayout.LayoutParams usernameParams = new LinearLayout.LayoutParams(Math.min(width, userNameLenth), LinearLayout.LayoutParams.WRAP_CONTENT);
                usernameParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                holder.username.setLayoutParams(usernameParams);
            } else {
                // Without an author the name wraps its text, with the same p8 left and p3 right
                // margins as the capped case.
                LinearLayout.LayoutParams usernameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                usernameParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                holder.username.setLayoutParams(usernameParams);
            }
        }

        return aConvertView;

    }


    /**
     * Static, unlike the other holders in these adapters, so it holds no reference to an enclosing
     * adapter instance.
     */
    public static  class VipColumnHolder {
        public TextView title;
        public TextView chargeTip;
        public TextView count;
        public TextView username;
        public ImageView thumb;
        public CircleImageView avatar;
        public VipView_New vip;
        public View userLayout;
        public TvVipTapView vipTap;
        
    }
}
