/*
 * Shows a "more actions" dialog for one downloaded record, which holds either a song or a score.
 * The constructor parses the record's JSON right away, so the title and related ids exist before
 * any view does. onCreate binds the views, and show() fills the labels. show() then calls
 * related(), which sends a lock-state request and a version-count request; their callbacks later
 * update the lock icons and the "more versions" button. A single click listener dispatches every
 * action button by view id, and each button it handles ends by dismissing the dialog.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OtherVersionActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.image.ScoreListLauncher;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的下载 更多操作
 */
public class DoScoreDownloadDialog extends BaseActionDialog {

	/**
	 * Host activity, passed to every launcher, helper and toast this dialog uses.
	 */
	BaseActivity context;
	TextView titleView;
	View audioLayout, scoreLayout, vedioLayout, closeLayout, addLayout,
			readLayout, deleteLayout, shareLayout, versionlayout;
	ImageView openImg;
	TextView openText;
	//更多版本
	View versionShadow;
	// 下载
	RelativeLayout downloadLayout;
	TextView downloadTitle;
	ImageView downloadImg;


	/**
	 * The record whose model id chooses the parse: "12" is read as a SongBean, and any other id as
	 * a ScoreBean.
	 */
	DownloadDao.DownloadRecord data;
	RankView.OnDialogListener dialogListener;
	View scoreShadow, songShadow, tvShadow,downloadLockView,playLockView;
	View rtdscoreLockView, rtdsongLockView, rtdtvLockView;//关联锁
	TextView addTitle;

	/**
	 * Set only when the model id is not "12"; otherwise it stays null and song is set instead.
	 */
	ScoreBean score;//谱数据
	SongBean song;

	String title;
	/**
	 * Id of the record itself; the click listener's local `id` shadows it, so the listener reads
	 * it as DoScoreDownloadDialog.this.id.
	 */
	String id;
	String zhengquid;
	/**
	 * qupuid is filled only from a song and zhengquid only from a score, so one of them always
	 * stays null; jiemuid comes from either.
	 */
	String qupuid;
	String jiemuid;
	/**
	 * The default is overwritten by initData in the constructor, before anything reads it.
	 */
	boolean isScore = true;//是否是谱数据

	/**
	 * Written only inside the requestTotal callback, so it stays false until that callback
	 * arrives.
	 */
	private boolean isOtherShow;//是否显示更多版本

	private boolean isqpShow;//展示关联谱
	private boolean iszqShow;//展示关联正曲
	private boolean istvShow;//展示关联节目

	/**
	 * Filled by mOnLockResultListener2; iszqLock is later passed to playById as 1 or 0.
	 */
	private boolean isqpLock;
	private boolean iszqLock;
	private boolean istvLock;

	/**
	 * Start index handed to playSongs along with the song list that is rebuilt from the download
	 * records.
	 */
	int position;

	/**
	 * Only the data is parsed here; view fields stay null until onCreate runs on the first show().
	 */
	public DoScoreDownloadDialog(BaseActivity context,
								 DownloadDao.DownloadRecord data,
								 int position,
								 RankView.OnDialogListener dialogListener) {
		super(context, R.style.loading_dialog);
		this.context = context;
		this.data = data;
		this.dialogListener = dialogListener;
		this.position = position;
		initData();
	}
	/**
	 * Binds the download button through DownloadUtils with content type "47" for a score or "46"
	 * otherwise. A click on the bound view dismisses the dialog. It also hides the play lock and
	 * makes the read button clickable.
	 */
	private void freeDownloadstate() {
		if (isScore) {
			ContentBean contentBean = new ContentBean("47", score.getId());
			DownloadUtils.bindScoreDownloadView(downloadImg, downloadTitle, downloadLayout, context, contentBean, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}else {

			ContentBean contentBean = new ContentBean("46", score.getId());
			DownloadUtils.bindSongDownloadView(downloadImg, downloadTitle, downloadLayout, context, contentBean, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}
		// 播放 查看 无锁
		playLockView.setVisibility(View.GONE);
		readLayout.setClickable(true);
	}

	//数据
	private void initData() {
		// Example: model "12" reads the id, title, chart id and video id from a SongBean; any
		// other model reads the id, title, song id and video id from a ScoreBean. If Gson returns
		// null, every id stays null.
		if(data.getModelId().equals("12")) {
			isScore = false;
			song = new Gson().fromJson(data.getDataJson(),
					SongBean.class);
			if (song != null) {
				id = song.getId();
				title =song.getTitle();
				qupuid = song.getChartid();
				jiemuid = song.getVideoid();
			}
		}else {
			isScore = true;
			score = new Gson().fromJson(data.getDataJson(),
					ScoreBean.class);
			if (score != null) {
				id = score.getId();
				title =score.getTitle();
				zhengquid = score.getSongid();
				jiemuid = score.getVideoid();
			}

		}
	}
	/**
	 * Must run after setContentView. Every action view shares mOnClickListener except the download
	 * layout, which only shows a toast when CommonUtil.isFastClick() returns false.
	 */
	private void initView() {
		titleView = (TextView) findViewById(R.id.title);
		readLayout = findViewById(R.id.readlayout);
		openImg = (ImageView) findViewById(R.id.openimg);
		openText = (TextView) findViewById(R.id.opentext);

		// 下载
		downloadLayout = findViewById(R.id.downloadlayout);
		downloadTitle = (TextView) findViewById(R.id.downloadTitle);
		downloadImg =  (ImageView) findViewById(R.id.downloadImg);
		downloadLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!CommonUtil.isFastClick()) {
					CommonUtil.showShortToast(context, "\u83b7\u53d6\u4ed8\u8d39\u72b6\u6001\u4e2d...");

				}

			}
		});

		addLayout = findViewById(R.id.addlayout);
		addTitle = (TextView) findViewById(R.id.addtext);
		audioLayout = findViewById(R.id.audiolayout);
		scoreLayout = findViewById(R.id.scorelayout);
		vedioLayout = findViewById(R.id.vediolayout);
		closeLayout = findViewById(R.id.close);
		deleteLayout = findViewById(R.id.deletelayout);
		shareLayout = findViewById(R.id.sharelayout);
		versionlayout = findViewById(R.id.versionlayout);
		versionShadow = findViewById(R.id.versionshadow);
		closeLayout.setOnClickListener(mOnClickListener);
		readLayout.setOnClickListener(mOnClickListener);
		addLayout.setOnClickListener(mOnClickListener);
		audioLayout.setOnClickListener(mOnClickListener);
		vedioLayout.setOnClickListener(mOnClickListener);
		deleteLayout.setOnClickListener(mOnClickListener);
		scoreLayout.setOnClickListener(mOnClickListener);
		shareLayout.setOnClickListener(mOnClickListener);
		versionlayout.setOnClickListener(mOnClickListener);
		scoreShadow = findViewById(R.id.scoreshadow);
		tvShadow = findViewById(R.id.tvshadow);
		songShadow = findViewById(R.id.songshadow);
		rtdscoreLockView = findViewById(R.id.lockrelatedscore);
		rtdsongLockView = findViewById(R.id.lockrelatedsong);
		rtdtvLockView = findViewById(R.id.lockrelatedtv);
		downloadLockView = findViewById(R.id.downloadLockView);
		playLockView = findViewById(R.id.playLockView);
	}
	//显示更多操作
	private void related() {
		ArrayList<ContentBean> list = new ArrayList<>();
		//是否有关联谱
		isqpShow = CommonUtil.parseIntSafe(qupuid) > 0;
		//是否有关联正曲
		iszqShow = CommonUtil.parseIntSafe(zhengquid) > 0;
		//是否有关联节目
		istvShow = CommonUtil.parseIntSafe(jiemuid) > 0;
		// The record itself always goes first, so the list is never empty and the size check below
		// always passes. Its type is "13" for a score and "12" for a song. Each related id is
		// added with its own type code: "13", "12" or "11".
		ContentBean contentBean = new ContentBean(isScore ? "13" : "12", id);
		list.add(contentBean);
		if (isqpShow) {
			contentBean = new ContentBean("13", qupuid);
			list.add(contentBean);
		}
		if (iszqShow) {
			contentBean = new ContentBean("12", zhengquid);
			list.add(contentBean);
		}
		if (istvShow) {
			contentBean = new ContentBean("11", jiemuid);
			list.add(contentBean);
		}
		if(list.size()>0) {
			GoodsLockHelper.requestLockStates(context, list,this, mOnLockResultListener2);
		}

		//设置特定的按钮是否可点击
		DoScoreDialog.showAbout(isqpShow, scoreLayout, scoreShadow);
		DoScoreDialog.showAbout(iszqShow, audioLayout, songShadow);
		DoScoreDialog.showAbout(istvShow, vedioLayout, tvShadow);

		// Uses the name when CommonUtil.isValidString accepts it, and falls back to the title
		// otherwise.
		String titleName = isScore ?
				(CommonUtil.isValidString(score.getName()) ?
						score.getName() : score.getTitle()) :
				(CommonUtil.isValidString(song.getName()) ?
						song.getName() : song.getTitle());

		//请求版本数量,设置是否可点击

		GoodsLockHelper.requestTotal(context, data.getModelId(),titleName, id, new GoodsLockHelper.TotalCallback() {
			@Override
			public void onTotalResult(int total) {
				// A total of zero or less turns this off, so showAboutClickble receives false for
				// the version button.
				isOtherShow = total > 0;
                //有其他版本的 设置更多版本按钮是否点击
				DoScoreDialog.showAboutClickble(isOtherShow, versionlayout, versionShadow);
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initView, or every findViewById in it returns null.
		setContentView(R.layout.dialog_doscoredownload);
		setCanceledOnTouchOutside(true);

		initView();
	}

	@Override
	public void show() {
		super.show();

		titleView.setText(title);
		if (dialogListener != null) {
			dialogListener.onDialog(this);
		}
		// The "12" branch picks the play icon, and every other model picks the query icon; the
		// texts follow the same split.
		if(data.getModelId().equals("12")) {
			addTitle.setText("\u52a0\u5165\u66f2\u5355");
			openText.setText("\u64ad\u653e");
			openImg.setImageResource(R.drawable.ic_dialog_play);

		}else {
			addTitle.setText("\u52a0\u5165\u8c31\u5355");
			openText.setText("\u67e5\u770b");
			openImg.setImageResource(R.drawable.ic_dialog_query);
		}
		related();
		//谱数据显示关联正曲, 曲数据显示关联谱
		scoreLayout.setVisibility(isScore ? View.GONE : View.VISIBLE);
		audioLayout.setVisibility(isScore ? View.VISIBLE : View.GONE);
	}

	public View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// This local `id` hides the field of the same name, which is why the branches below
			// reach it through DoScoreDownloadDialog.this.
			int id = v.getId();
			if (id == R.id.close) {
				dismiss();

			}else if (id == R.id.readlayout) {
				// For a song, the whole list comes from queryRecords(context, 3, "12"), and play
				// starts at position. If the query returns null, nothing plays, but the dialog
				// still dismisses.
				if(data.getModelId().equals("12")) {
					ArrayList<DownloadDao.DownloadRecord> lists = DownloadDao.queryRecords(context, 3, "12");
					if (lists != null) {
						ArrayList<SongBean> beans = new ArrayList<>();
						for (DownloadDao.DownloadRecord lop : lists) {
							SongBean song = new Gson().fromJson(lop.getDataJson(), SongBean.class);
							beans.add(song);
						}
						SongPlaybackController.playSongs(context,beans,position,false,"\u6211\u7684\u4e0b\u8f7d");
					}
				}else {
					ScoreActivity.launchWithData(context, data);
				}
				dismiss();
            }else if (id == R.id.addlayout) {
                ScoreListLauncher.showAddToScorelistDefault(context,data.getModelId(), DoScoreDownloadDialog.this.id,DoScoreDownloadDialog.this.dialogListener);
				dismiss();
			}else if (id == R.id.scorelayout) {
				ScoreActivity.launchWithId(context, qupuid);
				dismiss();
			}else if (id == R.id.audiolayout) {
				// goodslist keys have the form "id-type", for example "25-12". Until the lock
				// callback fills the map, this lookup returns null.
				SongPlaybackController.playById(context,zhengquid,iszqLock?1:0,goodslist.get(zhengquid + "-12"));
                dismiss();
			}else if (id == R.id.vediolayout) {
				TvActivity.launch(context, jiemuid);
				dismiss();
			}else if (id == R.id.deletelayout) {
				DownloadHelper.deleteDownloadRecord(context, DoScoreDownloadDialog.this.id, data.getModelId());
				dismiss();
			} else if (id == R.id.versionlayout) {
                String typeId = data.getModelId();
                String displayName;
                // Any model other than "12" was parsed as a ScoreBean, so model "46" or "48" takes
                // the isScore branch for its name. A model id outside these six cases launches
                // nothing, yet the dialog still dismisses.
                switch (typeId) {
                    //正曲的其他版本
                    case "48":
                    case "46":
                    case "12":
                        displayName = isScore ?
                                (CommonUtil.isValidString(score.getName()) ? score.getName() : score.getTitle()) :
                                (CommonUtil.isValidString(song.getName()) ? song.getName() : song.getTitle());
                        OtherVersionActivity.launch(context, "12", DoScoreDownloadDialog.this.id, displayName);
                        break;
                    //谱的其他版本
                    case "47":
                    case "49":
                    case "13":
                        displayName = CommonUtil.isValidString(score.getName()) ? score.getName() : score.getTitle();
                        // The score branch launches with score.getId(), while the song branch
                        // above uses the record id.
                        OtherVersionActivity.launch(context, "13", score.getId(), displayName);
                        break;
                }
                dismiss();
            }else if (id == R.id.sharelayout) {
				// Shares the url, thumb, title and content of whichever bean initData produced.
				if(isScore) {
					ShareHelper.ShareBean bean = new ShareHelper.ShareBean(score.getUrl(), score.getThumb(), score.getTitle(), score.getContent());
					ShareHelper.showShareDialog(context, bean);
				}
				else {
					ShareHelper.ShareBean bean = new ShareHelper.ShareBean(song.getUrl(), song.getThumb(), song.getTitle(), song.getContent());
					ShareHelper.showShareDialog(context, bean);

				}
                dismiss();
			}
		}
	};




    /**
     * Related product data keyed as "id-type". The callback replaces it whole only when it
     * receives a non-null map.
     */
    private Map<String, ProductBean> goodslist = new HashMap<String, ProductBean>();


    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        @Override
        public void onLockState(Map<String, Boolean> isLock, Map<String, ProductBean> goodslists) {

            scoreLayout.setClickable(isqpShow);
            audioLayout.setClickable(iszqShow);
            vedioLayout.setClickable(istvShow);

            //关联的谱是否需要锁住
            isqpLock = isqpShow && isLock.get(qupuid + "-13");
            rtdscoreLockView.setVisibility(isqpLock ? View.VISIBLE : View.GONE);
            //关联的正曲是否需要锁住
            iszqLock = iszqShow && isLock.get(zhengquid + "-12");
            rtdsongLockView.setVisibility(iszqLock ? View.VISIBLE : View.GONE);
            //关联的视频是否需要锁住
            istvLock = istvShow && isLock.get(jiemuid + "-11");
            rtdtvLockView.setVisibility(istvLock ? View.VISIBLE : View.GONE);

            if (goodslists != null) {
                goodslist = goodslists;
            }


        }

		@Override
		public void onFail() {
			// On failure the same callback goes to LockListenerRegistry, and no view changes here;
			// the lock flags keep their earlier values, which are false before any success.
			LockListenerRegistry.setLockListener(mOnLockResultListener2);
		}

	};

}
