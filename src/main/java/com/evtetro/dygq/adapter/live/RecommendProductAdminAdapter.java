/*
 * Lists recommended products on an admin screen, with buttons to put a product on sale, pull it
 * off sale or recommend it. The constructor reads lastRecommendId from the default
 * SharedPreferences once. onBindViewHolder copies each product's data into the holder, marks the
 * row whose goods id matches lastRecommendId and styles the two sale buttons by status. Each
 * button's listener, set once per holder, reads those holder fields, starts
 * RecommendProductAdminActionActivity with an action string and then finishes the list activity.
 */
package com.evtetro.dygq.adapter.live;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecommendProductAdminActionActivity;
import com.evtetro.dygq.activity.RecommendProductListAdminActivity;
import com.evtetro.dygq.bean.gson.live.recommend.RecommendProduct;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommendProductAdminAdapter extends RecyclerView.Adapter<RecommendProductAdminAdapter.AdminProductViewHolder> {
    private RecommendProductListAdminActivity activity;
    private List<RecommendProduct> products = new ArrayList<>();
    private LayoutInflater inflater;
    private String welfareTitle;
    /**
     * Read from preferences only in the constructor, so a later change to the stored value is seen
     * only by a new adapter.
     */
    private String lastRecommendId = "";
    private String event;
    private SharedPreferences preferences;

    public RecommendProductAdminAdapter(RecommendProductListAdminActivity activity, String event, String welfareTitle) {
        inflater = LayoutInflater.from(activity);
        this.event = event;
        this.welfareTitle = welfareTitle;
        this.activity = activity;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        lastRecommendId = preferences.getString("lastRecommendId", "");
    }

    /**
     * A gray background with white text marks the button for the state the product is already in.
     */
    private void showDisabledButton(TextView button, String buttonText) {
        button.setBackgroundResource(R.color.disableGray);
        button.setTextColor(activity.getResources().getColor(R.color.white));
        button.setText(buttonText);
    }

    /**
     * A red outline with red text marks the action that can still be taken.
     */
    private void showEnabledButton(TextView button, String buttonText) {
        button.setBackgroundResource(R.drawable.bg_stroke_red);
        button.setTextColor(activity.getResources().getColor(R.color.red));
        button.setText(buttonText);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Replaces the list by reference and refreshes it on the UI thread, so it can be called from a
     * background thread.
     */
    public void updateProducts(final List<RecommendProduct> products) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecommendProductAdminAdapter.this.products = products;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(AdminProductViewHolder holder, int position) {
        RecommendProduct product = products.get(position);
        holder.titleView.setText(product.getGoods().getTitle());
        // These fields are what the button listeners send to the action activity when tapped, so
        // they must be refreshed on every bind.
        holder.productId = product.getId();
        holder.status = product.getStatus();
        holder.typeId = product.getGoods().getTypeid();
        holder.thumb = product.getGoods().getThumb();
        holder.productTitle = product.getGoods().getTitle();
        holder.goodsId = product.getGoodsid();
        holder.liveId = product.getLiveid();

        /**
         * 当商品是上次推荐的商品时展示标识
         */
        if (lastRecommendId.equals(holder.goodsId)) {
            // lastRecommendId is never null because it defaults to "", so a null goodsId simply
            // hides the label.
            holder.lastRecommendLabel.setVisibility(View.VISIBLE);
        } else {
            holder.lastRecommendLabel.setVisibility(View.GONE);
        }

        holder.vipTag.showRemoteTap(product.getGoods().getGoods_tags());

        String thumb = product.getGoods().getThumb();
        // With no thumb, the image view is left untouched.
        if (thumb != null && thumb.length() > 0) {
            ImageLoader.loadWithListener(activity, thumb, holder.thumbView, R.drawable.default_rec,null);
        }

        // Only status "1" counts as on sale: it disables "已上架", enables "下架" and shows the
        // recommend button. Any other value, including null, gives the opposite state and hides
        // the recommend button.
        if ("1".equals(holder.status)) {
            showDisabledButton(holder.putOnSaleButton, "已上架");
            showEnabledButton(holder.pullOfSaleButton, "下架");
            holder.recommendButton.setVisibility(View.VISIBLE);
        } else {
            showEnabledButton(holder.putOnSaleButton, "上架");
            showDisabledButton(holder.pullOfSaleButton, "已下架");
            holder.recommendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public AdminProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recommend_product_admin, parent, false);
        return new AdminProductViewHolder(view);
    }

    class AdminProductViewHolder extends RecyclerView.ViewHolder {
        TextView putOnSaleButton;
        TextView pullOfSaleButton;
        TextView recommendButton;
        ImageView thumbView;
        TextView titleView;
        TextView lastRecommendLabel;
        TvVipTapView vipTag;
        String productId;
        String status;
        String typeId;
        String goodsId;
        String liveId;
        String productTitle;
        String thumb;

        public AdminProductViewHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.thumb);
            titleView = (TextView) itemView.findViewById(R.id.title);
            putOnSaleButton = (TextView) itemView.findViewById(R.id.btnPutOnSale);
            pullOfSaleButton = (TextView) itemView.findViewById(R.id.btnPullOfSale);
            recommendButton = (TextView) itemView.findViewById(R.id.btnRecommend);
            vipTag = (TvVipTapView) itemView.findViewById(R.id.tv_vip);
            lastRecommendLabel = (TextView) itemView.findViewById(R.id.last_recommend);

            // The listeners read the holder fields when tapped, so they follow whatever product
            // was bound to the row last.
            putOnSaleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendProductAdminActionActivity.startWithAction(activity, "PutOnSale", productId);
                    // The list activity finishes right after starting the action screen, so it is
                    // not on the back stack when that screen closes.
                    activity.finish();
                }
            });

            pullOfSaleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendProductAdminActionActivity.startWithAction(activity, "PullOfSale", productId);
                    activity.finish();
                }
            });

            recommendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recommend is the only action that receives the full product context: event,
                    // goods id, type, thumb, both titles, product id and live id.
                    RecommendProductAdminActionActivity.start(activity, "Recommend", event, goodsId, typeId, thumb, productTitle, welfareTitle, productId, liveId);
                    activity.finish();
                }
            });
        }
    }
}
