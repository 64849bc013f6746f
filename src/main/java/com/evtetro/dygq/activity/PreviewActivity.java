/*
 * Full-screen pager for previewing image paths, where the user can delete images and then hand the
 * shortened list back. start launches it for a result with REQUEST_CODE. The back button and the
 * system back key both end in returnResult, which returns the list under "data" with RESULT_OK.
 * Tapping a photo toggles the action bar, and changing page hides it.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.PhotoPagerAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.NormalActivity;

import java.util.ArrayList;

public class PreviewActivity extends NormalActivity {

	/**
	 * The host receives this code in onActivityResult.
	 */
	public static final int REQUEST_CODE = 30;

	PreviewActivity activity;
	BaseActivity host;
	ViewPager viewPager;
	PhotoPagerAdapter adapter;
	ArrayList<String> imagePaths;
	TextView pageText;
	ImageView backButton, deleteButton;
	int currentIndex;
	View actionLayout;
	boolean actionBarVisible = true;

	private void returnResult() {
		Intent data = new Intent();
		// The same list the pager shows, so it reflects every deletion.
		data.putExtra("data", imagePaths);
		setResult(RESULT_OK, data);
		finish();
	}

	private void readArguments() {
		// The "data" extra must be present, since setup calls size() on it.
		imagePaths = getIntent().getStringArrayListExtra("data");
		currentIndex = getIntent().getIntExtra("index", 0);
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adapter = new PhotoPagerAdapter(activity, imagePaths, itemClickListener);
		viewPager.setAdapter(adapter);
		// The page listener is attached after this jump, so the jump does not reach it while
		// pageText and actionLayout are still unassigned.
		viewPager.setCurrentItem(currentIndex);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				// Positions are zero-based, so position 1 of five images shows "2/5".
				pageText.setText((currentIndex + 1) + "/" + imagePaths.size());
				if(actionBarVisible){
					actionBarVisible = false;
					actionLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) { }

			@Override
			public void onPageScrollStateChanged(int state) { }
		});
		pageText = (TextView) findViewById(R.id.page);
		backButton = (ImageView) findViewById(R.id.back);
		deleteButton = (ImageView) findViewById(R.id.delete);
		actionLayout = findViewById(R.id.actionlayout);
		pageText.setText((currentIndex + 1) + "/" + imagePaths.size());
		
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (imagePaths.isEmpty()) {
					return;
				}
				imagePaths.remove(currentIndex);
				// Deleting the last image wraps to the first: with three images and currentIndex
				// 2, the list shrinks to two, 2 is not below 2, and index 0 is shown.
				int index = currentIndex < imagePaths.size() ? currentIndex : 0;
				adapter.updateUrls(imagePaths);
				viewPager.setCurrentItem(index);
				pageText.setText((index + 1) + "/" + imagePaths.size());
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				returnResult();
			}
		});

		actionLayout.setVisibility(actionBarVisible ? View.VISIBLE : View.GONE);
	}

	public static void start(BaseActivity host, int index, ArrayList<String> imagePaths) {
		Intent intent = new Intent(host, PreviewActivity.class);
		intent.putExtra("index", index);
		intent.putExtra("data", imagePaths);
		host.startActivityForResult(intent, REQUEST_CODE);
	}

	PhotoPagerAdapter.OnPhotoItemListener itemClickListener = new PhotoPagerAdapter.OnPhotoItemListener() {
		
		@Override
		public void onItemClick(int position) {
			// Each tap flips the bar; a page change always hides it.
			actionBarVisible = !actionBarVisible;
			actionLayout.setVisibility(actionBarVisible ? View.VISIBLE : View.GONE);
		}
		
		@Override
		public void onItemLongClick(int position) {
		}
	};

	@Override
	public void onBackPressed() {
		// returnResult has already set the result and finished before the default back handling
		// runs.
		returnResult();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);
		activity = this;
		readArguments();
		initViews();
		pageName = "图片预览";
		logCurrentPage("图片预览");
	}

}
