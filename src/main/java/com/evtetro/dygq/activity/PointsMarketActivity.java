/*
 * Screen that shows the points-mall layout with a back-title top bar. openMall does not start it:
 * it opens a WebViewActivity on the mall URL, with share data that carries the same URL and title.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.os.Bundle;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;

public class PointsMarketActivity extends ImmesionThemeActivity
{

	PointsMarketActivity activity;
	
	public static void openMall(Context context)
	{
		WebViewActivity.startWithShare(context, ApiUrls.jmallUrl(), "积分商城", new ShareBean(ApiUrls.jmallUrl(), null, "积分商城", "积分商城"));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity=this;
		setContentView(R.layout.activity_points_market);
		BackTitleTopbar topbar=(BackTitleTopbar)findViewById(R.id.topbar);
		topbar.init(activity);
	}
}
