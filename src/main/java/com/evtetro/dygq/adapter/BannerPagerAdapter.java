/*
 * Builds an endlessly swipeable image banner with one view per gallery bean, plus a row of
 * indicator dots and a page listener. The constructor must run the steps in order: build the dots,
 * build the views, then attach the listener, since the listener reads both. getCount reports
 * Integer.MAX_VALUE when there is more than one view, and instantiateItem folds any page position
 * back into the bean list with a modulo, reusing the same view objects. While the user drags, the
 * listener sends message 2 to the handler. When scrolling settles, it queues message 1 after 4000
 * ms.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.gallery.SettingBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.ui.materia.MaterialImageView;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerPagerAdapter extends PagerAdapter {
	Context	context;
	ArrayList<MaterialImageView> views;
	ArrayList<GalleryBean>	beans=new ArrayList<GalleryBean>();
	ViewGroup indicators;
	ViewPager pager;
	/**
	 * Index of the dot currently activated; it starts at 0 to match the first dot that
	 * setupIndicators activates.
	 */
	private int currentIndex;
	
	Handler handler;
	public BannerPagerAdapter(Context context,ArrayList<GalleryBean> iconBeans,ViewPager pager,ViewGroup indicators,Handler handler){
		this.context=context;
		this.beans=iconBeans;
		this.indicators=indicators;
		this.pager=pager;
		this.handler=handler;
		setupIndicators();
		loadViews();
		setupPageListener();
	}
	private void loadViews() {
		views=new ArrayList<MaterialImageView>();
		for(final GalleryBean bean:beans){
			// Each view shows the default_rec placeholder until the loader replaces it; a bean
			// without a setting keeps the placeholder and gets no click listener.
			ImageView view=new MaterialImageView(context);
			view.setImageResource(R.drawable.default_rec);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			SettingBean setting=null;
			if(bean.getSetting()!=null){
				setting=bean.getSetting();
				ImageLoader.load(context,setting.getImageurl(),view);
				final  SettingBean  cSetting=setting;
				view.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// A click arriving too soon after the previous one is dropped.
						if(CommonUtil.isFastClick()){
							return;
						}
						
						// A valid link URL opens a web page with share data. Otherwise the model
						// id routes to a native screen, passing teacher details when a live record
						// exists. Both paths log "gz_index_banner" with type "WebView" or the
						// model's label.
						if(CommonUtil.isValidString(cSetting.getLinkurl())){
							WebViewActivity.startWithShare(context, cSetting.getLinkurl(), bean.getName(), new ShareBean(cSetting.getLinkurl(), cSetting.getImageurl(), bean.getName(), cSetting.getDescription()));
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("type", "WebView");
							MobclickAgent.onEvent(context, "gz_index_banner",map);
						}else{
							LiveClassDataBean live=cSetting.getLive();
							if(live!=null){
								ModelRouter.openModelWithTeacher(context, cSetting.getModelid(), bean.getName(), cSetting.getId(), live.getTeacher_uid(), live.getState(), live.getMode());
							}else{
								ModelRouter.openModel(context, cSetting.getModelid(), bean.getName(), cSetting.getId());
							}
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("type", ModelLabels.getModelLabel(cSetting.getModelid()));
							MobclickAgent.onEvent(context, "gz_index_banner",map);
						}
					}
				});
			}
			// The cast holds because the view was created as a MaterialImageView; views keeps bean
			// order, which instantiateItem relies on when it indexes by the folded position.
			views.add((MaterialImageView)view);
		}
	}

	private void setupIndicators() {
		// Rebuilding is skipped when the container already holds one child per bean, and no dots
		// are drawn for zero or one bean, so existing children are left as they are.
		if(indicators.getChildCount()==beans.size()||beans.size()<=1){
			return;
		}
		indicators.removeAllViews();
		Resources res=indicators.getResources();
		int indicatorW=res.getDimensionPixelOffset(R.dimen.p4);
		int indicatorMargin=res.getDimensionPixelOffset(R.dimen.p3);
		for(int i=0;i<beans.size();i++){
			ImageView view=new ImageView(indicators.getContext());
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(indicatorW,indicatorW);
			params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
			params.gravity=Gravity.CENTER;
			view.setLayoutParams(params);
			view.setImageDrawable(res.getDrawable(R.drawable.selector_indicator2));
			indicators.addView(view);
		}
		// Activates the first dot to agree with currentIndex starting at 0.
		indicators.getChildAt(0).setActivated(true);
	}

	private void setupPageListener(){
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageScrollStateChanged(int arg0) {
				switch (arg0) {
				case ViewPager.SCROLL_STATE_DRAGGING://开始拖拽
					if(handler!=null){
						handler.sendEmptyMessage(2);
					}
					break;
				case ViewPager.SCROLL_STATE_IDLE://停止状态
					if(handler!=null){
						handler.sendEmptyMessageDelayed(1, 4000);
					}
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}

			@Override
			public void onPageSelected(int arg0) {
				if(beans==null||beans.size()==0){
					return;
				}
				// Folds the virtual page back into the bean range, e.g. with 3 beans page 7
				// becomes 1; the negative check keeps the result at 0 or above.
				arg0=arg0%beans.size();
				if (arg0 < 0) {
                    arg0 = arg0 + beans.size();
                }
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// When no dots were built (single bean), the child count is 0 and nothing is
					// touched.
					if(currentIndex<indicators.getChildCount()){
						indicators.getChildAt(currentIndex).setActivated(false);
						indicators.getChildAt(arg0).setActivated(true);
	                    currentIndex = arg0;
					}
				}
			}
			
		});
	}
	@Override
	public int getCount() {
		if(views==null){
			return 0;
		}
		// A single view reports 1 so it cannot loop; otherwise the huge count lets the pager
		// scroll as if the list never ended.
		if(views.size()==1){
			return 1;
		}else{
			return Integer.MAX_VALUE;
		}
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view itself as the page key, so identity comparison is
		// enough.
		return arg1==arg0;
	}
	
	/**
	 * Nothing is removed here; instantiateItem detaches a view from its old parent before adding
	 * it again.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
	
	@Override
	public View instantiateItem(ViewGroup container, int position) {
		if(beans==null||beans.size()==0){
			return null;
		}
		// Same fold as in onPageSelected, e.g. 4 beans and position 10 give index 2.
		position=position%beans.size();
		if (position < 0) {
            position = position + beans.size();
        }
		ImageView v=views.get(position);
		// Because destroyItem leaves views attached, the view may still sit in a container;
		// Android throws if a view that already has a parent is added, so it is detached first.
		ViewGroup parent=(ViewGroup)(v.getParent());
		if(parent!=null){
			parent.removeView(v);
		}
		container.addView(v);
		return v;
	}
}
