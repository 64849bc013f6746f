/*
 * Handles a tap on a download row. Any status other than 1 sends a pause to the download service.
 * At status 1, which the adapter shows as paused, it requests the item's lock state and hands the
 * result to a DownloadLockListener built from this listener.
 */
package com.evtetro.dygq.adapter;

import android.view.View;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.module.download.DownloadDao.DownloadRecord;
import com.evtetro.dygq.module.download.DownloadService;

class DownloadClickListener implements View.OnClickListener{
	final DownloadingAdapter adapter;
	final DownloadRecord record;
	final boolean isScore;

	DownloadClickListener(final DownloadingAdapter adapter,final DownloadRecord record,final boolean isScore) {
		this.adapter = adapter;
		this.record = record;
		this.isScore = isScore;
	}

	@Override
	public void onClick(View v) {
		if(record.getStatus()!=1){
			DownloadService.sendPause(adapter.context, record.getId(), record.getModelId());
		}else{//是否上锁
			// The cast requires the adapter's context to be a BaseActivity.
			GoodsLockHelper.requestLockState((BaseActivity)adapter.context, record.getId(),isScore?"":"", null, null, 
				new DownloadLockListener(this));
		}
	}
}
