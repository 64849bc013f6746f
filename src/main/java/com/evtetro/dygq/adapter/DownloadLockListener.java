/*
 * Acts on the lock state for a paused download that was tapped. A locked score opens its score
 * screen by record id, and any other locked item shows a buy dialog for the returned product. An
 * unlocked item has its download restarted through the service.
 */
package com.evtetro.dygq.adapter;

import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.goodslock.GoodsLockHelper.LockStateCallback;
import com.evtetro.dygq.module.download.DownloadService;
import com.evtetro.dygq.moudle.music.SongPlaybackController;

class DownloadLockListener implements LockStateCallback{
	/**
	 * Source of the adapter context, the record and the isScore flag used below.
	 */
	final DownloadClickListener clickListener;

	DownloadLockListener(final DownloadClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onLockState(boolean isLock, ProductBean beanBuy) {
		if(isLock){
			if(this.clickListener.isScore){
				ScoreActivity.launchWithId(this.clickListener.adapter.context, this.clickListener.record.getId());
			}else{
				SongPlaybackController.showBuyDialog(this.clickListener.adapter.context, beanBuy);
			}
		}else{
			DownloadService.sendRestart(this.clickListener.adapter.context, this.clickListener.record);
		}
	}
}
