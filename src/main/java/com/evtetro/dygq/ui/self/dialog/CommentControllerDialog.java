/*
 * Offers delete and copy actions for one comment, identified by the id and text given to the
 * constructor. Every button click dismisses the dialog. Delete first asks for confirmation through
 * AskAgainDialog. It then calls CommentApi.loadComment with the id and reports the outcome to the
 * listener set by setOnCommentDeleteListener. Copy puts the comment text on the system clipboard.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.CommentApi;
import com.evtetro.dygq.util.okgo.FileDownloader;

public class CommentControllerDialog extends BaseTimeDialog {
	BaseActivity context;
	View closeLayout, deleteBtn, copyBtn;
	private String id, commentText;

	public CommentControllerDialog(BaseActivity activity, String id, String text) {
		super(activity, R.style.loading_dialog);
		this.context = activity;
		this.id = id;
		this.commentText = text;
	}

	private void initView() {
		closeLayout = this.findViewById(R.id.cancle);
		deleteBtn = this.findViewById(R.id.comment_delete);
		copyBtn = this.findViewById(R.id.comment_copy);

		closeLayout.setOnClickListener(mOnClickListener);
		deleteBtn.setOnClickListener(mOnClickListener);
		copyBtn.setOnClickListener(mOnClickListener);
	}

	public View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The cancel button has no case here and only reaches the dismiss() below.
			switch (view.getId()) {
				case R.id.comment_delete:
					new AskAgainDialog(context, "确定删除评论？", new AskAgainDialog.OnAskListener() {
						@Override
						public void onSure() {
							deleteComment();
						}

						@Override
						public void onCancle() {
						}
					}).show();
					break;
				case R.id.comment_copy:
					ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
					// The clip is stored with no label, only the plain comment text.
					cmb.setPrimaryClip(ClipData.newPlainText(null, commentText));
					CommonUtil.showShortToast(context, "内容已复制");
					break;
			}
			dismiss();
		}
	};

	/**
	 * Both outcomes go to mOnCommentDeleteListener without a null check, so a listener is expected
	 * to be set before a delete is confirmed.
	 */
	private void deleteComment() {
		CommentApi.loadComment(context, id, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				mOnCommentDeleteListener.onFailed();
			}

			@Override
			public void onResponse(String response) throws Exception {
				super.onResponse(response);
				mOnCommentDeleteListener.onSuccess();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_comment_controller);
		this.setCanceledOnTouchOutside(true);
		initView();
	}

	public OnCommentDeleteListener mOnCommentDeleteListener;

	public void setOnCommentDeleteListener(OnCommentDeleteListener mOnCommentDeleteListener) {
		this.mOnCommentDeleteListener = mOnCommentDeleteListener;
	}

	public interface OnCommentDeleteListener {
		void onFailed();

		void onSuccess();
	}
}
