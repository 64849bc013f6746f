/*
 * Bottom purchase sheet for a program's GoodsList, which may hold up to three products from
 * getS_goods, getVideo_goods and getZvip_goods. bindData builds one horizontal tab per non-null
 * product, fills the product panels through bindGoods, then selects the first tab. selectType
 * stores the chosen label in buyType, shows only that product's panel and calls updateBuyButton,
 * and getCurrentProduct maps buyType back to its product. openProduct and buyNow, reached from the
 * layout through setProgram, act on that product and then dismiss.
 */
package com.evtetro.dygq.dialog;

import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.BuyActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.tv.program.MemberTabAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBeanV1;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.DialogProgramBuyBinding;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProgramBuyDialog extends BottomBindingDialog<DialogProgramBuyBinding> {
    private final BaseActivity activity;
    private final ProgramBeanV1.GoodsList goodsList;

    /**
     * Holds one of the three fixed tab labels, or null before any tab is chosen;
     * getCurrentProduct, updateBuyButton and openProduct all branch on it.
     */
    private String buyType;

    public ProgramBuyDialog(BaseActivity activity, ProgramBeanV1.GoodsList goodsList) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        this.goodsList = goodsList;
    }

    private ProductBean getCurrentProduct() {
        // A switch on a null String throws NullPointerException, so buyType must be set first,
        // which selectType does. Any label other than the three gives null.
        switch (buyType) {
            case "单课会员":
                return goodsList.getS_goods();
            case "琴享会员":
                return goodsList.getZvip_goods();
            case "视频专栏":
                return goodsList.getVideo_goods();
            default:
                return null;
        }
    }
    private void updateBuyButton() {
        // The label tied to getS_goods gets its own button text, and the other two labels share
        // one text.
        if ("单课会员".equals(buyType)){
            binding.buyButtonText.setText("单课购买");
        }else{
            binding.buyButtonText.setText("立即购买购买");
        }
        // On the video tab with a video product, the pay button is hidden only when its typeid is
        // "178". On any other tab, the pay button shows only when the current product's status is
        // exactly "99"; for example, status "1" hides it.
        if ("视频专栏".equals(buyType)  && goodsList.getVideo_goods()!=null) {
            String typeId = goodsList.getVideo_goods().getTypeid();
            if ("178".equals(typeId)){
                binding.payButton.setVisibility(View.GONE);
            }else{
                binding.payButton.setVisibility(View.VISIBLE);
            }
        }else {
            ProductBean bean = getCurrentProduct();
            if(!"99".equals(bean.getStatus())){
                binding.payButton.setVisibility(View.GONE);
            }else{
                binding.payButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindGoods(){
        if(goodsList !=null){
            if(goodsList.getS_goods()!=null){
                ProductBean s_goods = goodsList.getS_goods();
                binding.singleTitle.setText(s_goods.getTitle());
                ImageLoader.load(activity,s_goods.getThumb(),binding.singleThumb);

                binding.singlePriceText.setText(s_goods.getPrice()+" 琴币/年");
                // parseIntSafe's result is widened to float. The struck-through original-price
                // line shows only when that value is above 0.
                float price2 = CommonUtil.parseIntSafe(s_goods.getPrice2());
                if(price2>0){
                    binding.singlePriceText2.setText("原价:"+s_goods.getPrice2()+"琴币");
                    binding.singlePriceText2.setVisibility(View.VISIBLE);
                }else{
                    binding.singlePriceText2.setVisibility(View.GONE);
                }
            }else{
                binding.singleProgramLayout.setVisibility(View.GONE);
            }
            if (goodsList.getVideo_goods() !=null){
                ProductBean video_goods = goodsList.getVideo_goods();
                if(video_goods !=null){
                    binding.videoTitle.setText(video_goods.getTitle());
                    binding.videoChapterText.setText("更新至"+video_goods.getVideo_jiemus()+"期");
                    ImageLoader.load(activity,video_goods.getThumb(),binding.videoThumb);
                    // Typeid "160" gets a per-year price suffix, and any other typeid gets a plain
                    // suffix.
                    if ("160".equals(video_goods.getTypeid())){
                        binding.videoPriceText.setText(video_goods.getPrice()+" 琴币/年");
                    }else{
                        binding.videoPriceText.setText(video_goods.getPrice()+" 琴币");
                    }
                    float price2 = CommonUtil.parseIntSafe(video_goods.getPrice2());
                    if(price2>0){
                        binding.videoPriceText2.setText("原价:"+video_goods.getPrice2()+"琴币");
                        binding.videoPriceText2.setVisibility(View.VISIBLE);
                    }else{
                        binding.videoPriceText2.setVisibility(View.GONE);
                    }
                }
            }else{
                binding.videoColumn.setVisibility(View.GONE);
            }
            if(goodsList.getZvip_goods()!=null){
                ProductBean zvip_goods = goodsList.getZvip_goods();
                if(zvip_goods!=null){
                    binding.zTitle.setText(zvip_goods.getTitle());
                    binding.zDescText.setText(zvip_goods.getDescription());
                    ImageLoader.load(activity,zvip_goods.getThumb(),binding.zThumb);
                    binding.zPriceText.setText(zvip_goods.getPrice()+" 琴币");
                    float price2 = CommonUtil.parseIntSafe(zvip_goods.getPrice2());
                    if(price2>0){
                        binding.zPriceText2.setText("原价:"+zvip_goods.getPrice2()+"琴币/年");
                        binding.zPriceText2.setVisibility(View.VISIBLE);
                    }else{
                        binding.zPriceText2.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            // Reached only when goodsList is null.
            binding.zVipLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Each of the three labels shows its own panel and hides the other two. An unknown label
     * changes no visibility, but it is still stored and passed on to updateBuyButton.
     */
    private void selectType(String type){
        buyType = type;
        switch (type){
            case "单课会员":
                binding.singleProgramLayout.setVisibility(View.VISIBLE);
                binding.videoColumn.setVisibility(View.GONE);
                binding.zVipLayout.setVisibility(View.GONE);
                break;
            case "琴享会员":
                binding.singleProgramLayout.setVisibility(View.GONE);
                binding.videoColumn.setVisibility(View.GONE);
                binding.zVipLayout.setVisibility(View.VISIBLE);
                break;
            case "视频专栏":
                binding.singleProgramLayout.setVisibility(View.GONE);
                binding.videoColumn.setVisibility(View.VISIBLE);
                binding.zVipLayout.setVisibility(View.GONE);
                break;
        }
        updateBuyButton();
    }

    @Override
    protected void bindData(DialogProgramBuyBinding dataBinding) {
        // setFlags replaces the paint's whole flag set with strike-through alone, so any other
        // flags it had, such as anti-alias, are cleared.
        dataBinding.singlePriceText2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        dataBinding.videoPriceText2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        dataBinding.zPriceText2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.tabBar.setLayoutManager(horizontalLayoutManager);
        dataBinding.tabBar.addItemDecoration(new HLineItemDecoration(activity, 30, false));
        MemberTabAdapter tabAdapter = new MemberTabAdapter();
        dataBinding.tabBar.setAdapter(tabAdapter);
        // Tab order follows the product checks below: getS_goods, then getVideo_goods, then
        // getZvip_goods. For example, only video and zvip products give two tabs, with video first
        // and selected.
        List<String> tabs = new ArrayList<>();
        if(goodsList.getS_goods()!=null){
            tabs.add("单课会员");
        }
        if(goodsList.getVideo_goods()!=null){
            tabs.add("视频专栏");
        }
        if(goodsList.getZvip_goods()!=null){
            tabs.add("琴享会员");
        }

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped position maps to its label string, which drives selectType, and the
                // adapter then marks that position.
                String type = tabAdapter.getData().get(i);
                selectType(type);
                tabAdapter.setSelectedPosition(i);

            }
        });

        tabAdapter.setNewData(tabs);

        // bindGoods runs before the first selectType, so every panel is filled before visibility
        // is set. With no products, no tab is selected and buyType stays null.
        bindGoods();

        if(tabs.size()>0){
            buyType = tabs.get(0);
            selectType(buyType);
        }

        dataBinding.setProgram(this);

    }


    public void openProduct(){
        ProductBean product = getCurrentProduct();
        if(product!=null){
            // The zvip product opens its URL in a web view, while the other two open the product
            // screen by id; nothing happens and the dialog stays open when no product matches.
            if ("琴享会员".equals(buyType)){
                WebViewActivity.start6(activity, product.getUrl(), "琴享会员");
            } else{
                ProductActivityV1.launch(activity, product.getId());
            }
            dismiss();
        }
    }

    public void buyNow(){
        ProductBean product = getCurrentProduct();
        if(product!=null){
            // startYearly is used for every product kind. As with openProduct, the dialog closes
            // only when a product was found.
            BuyActivity.startYearly(activity,product, 1,null);

            dismiss();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_program_buy;
    }
}
