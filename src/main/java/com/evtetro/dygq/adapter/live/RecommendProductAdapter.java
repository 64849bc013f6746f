/*
 * Binds recommended products into RecyclerView rows and routes taps to a detail screen.
 * updateProducts swaps the list on the UI thread and refreshes it. For each product,
 * onBindViewHolder uses the goods data and its type id to work out the author, whether the buy
 * area shows, the coupon tip, the button style, and a struck-through original price next to a
 * current price. It also copies the ids into the holder. The holder's click listeners read those
 * copied fields, along with the adapter's welfareTitle and type, to choose which activity to
 * launch.
 */
package com.evtetro.dygq.adapter.live;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecommendProductActivity;
import com.evtetro.dygq.activity.RecommendProductListActivity;
import com.evtetro.dygq.activity.RecommendProductLiveActivity;
import com.evtetro.dygq.activity.RecommendProductSuperVIPActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.live.recommend.RecommendProduct;
import com.evtetro.dygq.common.ExpireDateUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecommendProductAdapter extends RecyclerView.Adapter<RecommendProductAdapter.ProductViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until the first updateProducts call.
     */
    private List<RecommendProduct> products = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Used to post list swaps to the UI thread, load images, show toasts and launch the detail
     * activities.
     */
    private RecommendProductListActivity activity;

    private String welfareTitle;
    /**
     * Not read while binding; it is only passed on unchanged to whichever detail activity
     * openDetail starts.
     */
    private int type = 0;

    public RecommendProductAdapter(RecommendProductListActivity activity, int type, String welfareTitle) {
        inflater = LayoutInflater.from(activity);
        this.welfareTitle = welfareTitle;
        this.type = type;
        this.activity = activity;
    }

    /**
     * The adapter keeps the caller's list by reference and does not copy it. Both the assignment
     * and notifyDataSetChanged run on the main thread, so updateProducts can be called from a
     * background thread.
     */
    public void updateProducts(final List<RecommendProduct> products) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecommendProductAdapter.this.products = products;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        RecommendProduct product = products.get(position);
        holder.title.setText(product.getGoods().getTitle());
        // For type id "152" the name comes from teacher_info and stays empty when teacher_info is
        // null. Every other type uses the author field.
        String userName = "";
        if ("152".equals(product.getGoods().getTypeid())) {
            if (product.getGoods().getTeacher_info() != null) {
                userName = product.getGoods().getTeacher_info().getUsername();
            }

        } else {
            userName = product.getGoods().getAuthor();
        }

        // Type "163" shows the super VIP info in place of the author; every other type hides it.
        // Both views are set in each case, so recycled rows do not carry the wrong one.
        if ("163".equals(product.getGoods().getTypeid())) {
            holder.superVipInfo.setVisibility(View.VISIBLE);
            holder.author.setVisibility(View.GONE);
        } else {
            holder.superVipInfo.setVisibility(View.GONE);
            holder.author.setVisibility(View.VISIBLE);
        }

        // A null or empty name clears both the background and the text. This keeps a recycled row
        // from showing the previous product's author badge.
        if (userName != null && userName.length() > 0) {
            holder.author.setBackgroundResource(R.drawable.bg_stroke_darkblue);
            holder.author.setText(userName);
        } else {
            holder.author.setBackgroundResource(0);
            holder.author.setText("");
        }

        holder.limit.setText(ExpireDateUtils.getOverdueText(product.getGoods().getTypeid(), product.getGoods().getOverduedate()));
        // The ids are kept on the holder because the click listeners, created once in the
        // constructor, read them when tapped.
        holder.productId = product.getId();
        holder.typeId = product.getGoods().getTypeid();
        holder.liveId = product.getLiveid();
        holder.goodsId = product.getGoodsid();
        holder.vipTag.showRemoteTap(product.getGoods().getGoods_tags());

        // Read by the productInfo click listener to decide between opening the detail screen and
        // showing the already-bought toast.
        holder.bought = product.getGoods().getBought();

        String thumb = product.getGoods().getThumb();
        // default_rec serves as the placeholder during loading and as the image when the product
        // has no thumb.
        if (thumb != null && thumb.length() > 0) {
            ImageLoader.loadWithListener(activity, thumb, holder.thumb, R.drawable.default_rec,null);
        } else {
            holder.thumb.setImageResource(R.drawable.default_rec);
        }

        //已购买的152、161类型商品不展示购买按钮
        if (product.getGoods().getBought() == 1 && ("152".equals(product.getGoods().getTypeid()) || "161".equals(product.getGoods().getTypeid()))) {
            holder.buyLayout.setVisibility(View.GONE);
        } else {
            // The buy layout, original price and price label are made visible again because the
            // price branches below may hide them, and a recycled row could still hold that hidden
            // state.
            holder.buyLayout.setVisibility(View.VISIBLE);
            holder.priceShow.setVisibility(View.VISIBLE);
            holder.priceCurrentLabel.setVisibility(View.VISIBLE);

            // This list is only ever checked for null and for its size, so its raw element type
            // does not matter here.
            ArrayList code_coupons = product.getGoods().getCode_coupons();
            ArrayList<CouponBean> coupons = product.getGoods().getCoupons();

            //优先展示code_coupons
            if (code_coupons != null && code_coupons.size() > 0) {
                holder.couponTip.setText("激活券" + code_coupons.size() + "张");
                holder.couponTip.setVisibility(View.VISIBLE);
                holder.buyButton.setBackgroundResource(R.drawable.bg_recommend_product_exchange);
                holder.buyButton.setText("兑换");
            } else if (coupons != null && coupons.size() > 0) {
                holder.couponTip.setText("有券");
                holder.couponTip.setVisibility(View.VISIBLE);
            } else {
                holder.couponTip.setVisibility(View.GONE);
            }

            // A null or empty code_coupons list resets the button to the buy style, so a recycled
            // row does not keep the exchange style.
            if (code_coupons == null || code_coupons.size() == 0) {
                holder.buyButton.setBackgroundResource(R.drawable.bg_recommend_product_buy);
                holder.buyButton.setText("抢购");
            }

            // Every comparison below uses compareTo and not equals, so values such as 0 and 0.00
            // count as equal.
            BigDecimal price2 = new BigDecimal(product.getGoods().getPrice2());
            BigDecimal price1 = new BigDecimal(product.getGoods().getPrice());

            // With code coupons, the current price is always "免费兑换". The original price shows the
            // larger of the two prices and is hidden when both are zero. For example, price 30 and
            // price2 0 gives "原价:30琴币", and price 20 and price2 50 gives "原价:50琴币".
            if (code_coupons != null && code_coupons.size() > 0) {
                if (price1.compareTo(price2) > 0 && price2.compareTo(new BigDecimal(0)) == 0) {
                    holder.priceShow.setText("原价:"+price1+"琴币");
                } else if (price1.compareTo(new BigDecimal(0)) == 0 && price2.compareTo(new BigDecimal(0)) == 0) {
                    holder.priceShow.setVisibility(View.GONE);
                } else if (price1.compareTo(price2) == 0) {
                    holder.priceShow.setText("原价:"+price2+"琴币");
                } else if (price2.compareTo(price1) > 0) {
                    holder.priceShow.setText("原价:"+price2+"琴币");
                } else if (price1.compareTo(price2) > 0) {
                    holder.priceShow.setText("原价:"+price1+"琴币");
                } else if (price2.compareTo(price1) > 0 && price1.compareTo(new BigDecimal(0)) == 0) {
                    holder.priceShow.setText("原价:"+price2+"琴币");
                }

                holder.priceCurrentLabel.setText("现价:");
                holder.priceCurrent.setText("免费兑换");
            } else if (price2.compareTo(price1) == 0 && price1.compareTo(price2) == 0) {
                // When both prices are zero, the row reads "现价:免费" and the original price is
                // hidden.
                if (price1.compareTo(new BigDecimal(0)) == 0 && price2.compareTo(new BigDecimal(0)) == 0) {
                    holder.priceCurrentLabel.setText("现价:");
                    holder.priceCurrent.setText("免费");
                    holder.priceShow.setVisibility(View.GONE);
                } else {
                    // Only the first coupon is used. Its price is subtracted from price1, and any
                    // result of 0 or below shows as "免费". For example, price 50 with a coupon of
                    // 20 gives "券后价:30琴币", while a coupon of 60 gives "免费".
                    if (coupons != null && coupons.size() > 0) {
                        holder.priceShow.setText("原价:"+price2+"琴币");
                        holder.priceCurrentLabel.setText("券后价:");
                        CouponBean couponBean = coupons.get(0);
                        BigDecimal couponPriceCurrent = price1.subtract(new BigDecimal(couponBean.getPrice()));
                        if (couponPriceCurrent.compareTo(new BigDecimal(0)) > 0) {
                            holder.priceCurrent.setText(couponPriceCurrent+"琴币");
                        } else {
                            holder.priceCurrent.setText("免费");
                        }
                    } else {
                        // With equal prices and no coupon, only the bare price1 amount shows,
                        // without a label.
                        holder.priceShow.setVisibility(View.GONE);
                        holder.priceCurrentLabel.setVisibility(View.GONE);
                        holder.priceCurrent.setText(price1+"琴币");
                    }
                }
            } else {
                // A zero price2 below a positive price1 is treated like a single price: it is
                // discounted by the first coupon if there is one, and otherwise shown alone.
                if (price2.compareTo(new BigDecimal(0)) == 0 && price1.compareTo(price2) > 0) {
                    if (coupons != null && coupons.size() > 0) {
                        holder.priceShow.setText("原价:"+price1+"琴币");
                        holder.priceCurrentLabel.setText("券后价:");
                        CouponBean couponBean = coupons.get(0);
                        BigDecimal couponPriceCurrent = price1.subtract(new BigDecimal(couponBean.getPrice()));
                        if (couponPriceCurrent.compareTo(new BigDecimal(0)) > 0) {
                            holder.priceCurrent.setText(couponPriceCurrent + "琴币");
                        } else {
                            holder.priceCurrent.setText("免费");
                        }
                    } else {
                        holder.priceShow.setVisibility(View.GONE);
                        holder.priceCurrentLabel.setVisibility(View.GONE);
                        holder.priceCurrent.setText(price1+"琴币");
                    }
                } else if (price1.compareTo(new BigDecimal(0)) != 0 && price2.compareTo(new BigDecimal(0)) != 0) {
                    // When both prices are nonzero and differ, the struck-through original shows
                    // the larger one, but the coupon is still subtracted from price1. For example,
                    // price 80, price2 100 and a coupon of 10 give "原价:100琴币" and "券后价:70琴币".
                    if (coupons != null && coupons.size() > 0) {
                        if (price1.compareTo(price2) > 0) {
                            holder.priceShow.setText("原价:"+price1+"琴币");
                            holder.priceCurrentLabel.setText("券后价:");
                            CouponBean couponBean = coupons.get(0);
                            BigDecimal couponPriceCurrent = price1.subtract(new BigDecimal(couponBean.getPrice()));
                            if (couponPriceCurrent.compareTo(new BigDecimal(0)) > 0) {
                                holder.priceCurrent.setText(couponPriceCurrent + "琴币");
                            } else {
                                holder.priceCurrent.setText("免费");
                            }
                        } else {
                            holder.priceShow.setText("原价:"+price2+"琴币");
                            holder.priceCurrentLabel.setText("券后价:");
                            CouponBean couponBean = coupons.get(0);
                            BigDecimal couponPriceCurrent = price1.subtract(new BigDecimal(couponBean.getPrice()));
                            if (couponPriceCurrent.compareTo(new BigDecimal(0)) > 0) {
                                holder.priceCurrent.setText(couponPriceCurrent + "琴币");
                            } else {
                                holder.priceCurrent.setText("免费");
                            }
                        }
                    } else {
                        // With no coupon, price2 is always struck through as the original and
                        // price1 is shown as the current price.
                        holder.priceShow.setText("原价:"+price2+"琴币");
                        holder.priceCurrentLabel.setText("现价:");
                        holder.priceCurrent.setText(price1+"琴币");
                    }
                } else if (price1.compareTo(new BigDecimal(0)) == 0 && price2.compareTo(price1) > 0) {
                    holder.priceShow.setText("原价:"+price2+"琴币");
                    holder.priceCurrentLabel.setText("现价:");
                    holder.priceCurrent.setText("免费");
                }
            }

            //类型160单独计算价格展示
            if ("160".equals(holder.typeId)) {
                if (coupons != null && coupons.size() > 0) {
                    holder.priceShow.setText("原价:"+price1+"琴币");
                    holder.priceCurrentLabel.setText("券后价:");
                    CouponBean couponBean = coupons.get(0);
                    BigDecimal couponPriceCurrent = price1.subtract(new BigDecimal(couponBean.getPrice()));
                    if (couponPriceCurrent.compareTo(new BigDecimal(0)) > 0) {
                        holder.priceCurrent.setText(couponPriceCurrent+"琴币");
                    } else {
                        holder.priceCurrent.setText("免费");
                    }
                } else if (code_coupons != null && code_coupons.size() > 0) {
                    holder.priceShow.setText("原价:"+price1+"琴币");
                    holder.priceCurrentLabel.setText("现价:");
                    holder.priceCurrent.setText("免费兑换");
                } else {
                    holder.priceShow.setVisibility(View.GONE);
                    holder.priceCurrentLabel.setVisibility(View.GONE);
                    holder.priceCurrent.setText(price1+"琴币");
                }
            }
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recommend_product, parent, false);
        return new ProductViewHolder(view);
    }

    /**
     * Holds the row's views plus a copy of the bound product's ids, type and bought flag. The
     * listeners are attached once and always act on whichever product was bound last.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView title;
        TextView limit;
        TextView buyButton;
        TextView author;
        TextView priceShow;
        TextView priceCurrentLabel;
        TextView priceCurrent;
        TextView couponTip;
        TextView superVipInfo;
        TvVipTapView vipTag;
        View buyLayout;
        View productInfo;
        String productId;
        String liveId;
        String goodsId;
        String typeId;
        int bought = 0;

        public ProductViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            title = (TextView) itemView.findViewById(R.id.title);
            author = (TextView) itemView.findViewById(R.id.author);
            limit = (TextView) itemView.findViewById(R.id.limit);
            priceShow = (TextView) itemView.findViewById(R.id.price_show);
            // Set once per holder. setFlags replaces the paint's flags with exactly strike-through
            // and anti-aliasing, so the original price always appears crossed out.
            priceShow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            priceCurrentLabel = (TextView) itemView.findViewById(R.id.price_current_label);
            priceCurrent = (TextView) itemView.findViewById(R.id.price_current);
            buyButton = (TextView) itemView.findViewById(R.id.btnBuy);
            vipTag = (TvVipTapView) itemView.findViewById(R.id.tv_vip);
            buyLayout = itemView.findViewById(R.id.buylayout);
            couponTip = (TextView) itemView.findViewById(R.id.coupontip);
            superVipInfo = (TextView) itemView.findViewById(R.id.supervipInfo);
            productInfo = itemView.findViewById(R.id.product_info);

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail();
                }
            });

            productInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types "160" and "163" open the detail screen even when bought. Other bought
                    // products (bought == 1) only show a toast, and any other bought value does
                    // nothing.
                    if (bought == 0 || "160".equals(typeId) || "163".equals(typeId)) {
                        openDetail();
                    } else if (bought == 1) {
                        CommonUtil.showShortToast(activity, "您已购买，无法重复购买");
                    }
                }
            });
        }

        /**
         * Picks the detail activity from the bound type id. Type ids other than "152", "163",
         * "160", "161" and "153" launch nothing.
         */
        private void openDetail() {
            if ("152".equals(typeId)) {
                RecommendProductLiveActivity.start(activity, goodsId, welfareTitle, type);
            } else if ("163".equals(typeId)){
                RecommendProductSuperVIPActivity.launch(activity, goodsId, welfareTitle, type);
            } else if ("160".equals(typeId) || "161".equals(typeId) || "153".equals(typeId)) {
                RecommendProductActivity.launch(activity, goodsId, typeId, welfareTitle, type);
            }
        }
    }

    /**
     * Takes effect on the next tap, because openDetail reads this field at click time; rows do not
     * need rebinding since the title is not displayed.
     */
    public void setWelfareTitle(String welfareTitle) {
        this.welfareTitle = welfareTitle;
    }
}
