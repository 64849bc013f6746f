/*
 * Shows a list of image paths in a swipeable pager, starting at a given index, and hands the list
 * and the last viewed index back to the caller. One of three static starters packs the paths,
 * index and flags into an Intent. onCreate reads them back, closes at once on an empty list, and
 * otherwise builds the pager, the page counter and the orientation toggle. Tapping an image and
 * pressing back both go through finishWithResult, so the caller receives currentIndex, which the
 * page listener keeps current.
 */
package com.evtetro.dygq.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.PhotoPagerAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.image.QrImageHandler;

import java.util.ArrayList;

public class PreviewScoreActivity extends NormalActivity {
    /**
     * Paths from the "data" extra; they are also given to the adapter and returned in the result.
     */
    ArrayList<String> imagePaths;
    /**
     * Zero-based page on screen; it starts from the "index" extra and follows page selection.
     */
    int currentIndex;
    /**
     * Set from "isScore"; it only decides whether the page counter is visible.
     */
    boolean scoreMode;
    BaseActivity parentActivity;
    PhotoPagerAdapter pagerAdapter;
    ViewPager viewPager;
    TextView pageText;
    private TextView orientationText;

    /**
     * Self reference that the inner listeners pass on as the context.
     */
    PreviewScoreActivity activity;
    /**
     * Read from "isSwitchShow", which defaults to true, so launches from startScoreForResult and
     * startPreview show the toggle.
     */
    boolean switchShowEnabled;

    private void setupViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter = new PhotoPagerAdapter(activity, imagePaths, itemListener));
        // The page listener is attached after this call, so the counter text for the starting page
        // is set separately below.
        viewPager.setCurrentItem(currentIndex);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PreviewScoreActivity.this.currentIndex = position;
                // The counter is one-based: with five paths and position 2 it reads 3/5.
                pageText.setText((currentIndex + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pageText = (TextView) findViewById(R.id.page);
        pageText.setText((currentIndex + 1) + "/" + imagePaths.size());
        pageText.setVisibility(scoreMode ? View.VISIBLE : View.GONE);

        orientationText = (TextView) findViewById(R.id.orientation_text);
        orientationSwitch = findViewById(R.id.orientation_switch);
        orientationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 means portrait was last requested, which is the starting value, and 1
                // means landscape; each tap requests the other orientation and flips the label and
                // the state.
                if (orientationState == 0) {
                    orientationText.setText("切换竖屏");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    orientationState = 1;
                } else {
                    orientationText.setText("切换横屏");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    orientationState = 0;
                }
            }
        });
        orientationSwitch.setVisibility(switchShowEnabled ? View.VISIBLE : View.GONE);

    }

    PhotoPagerAdapter.OnPhotoItemListener itemListener = new PhotoPagerAdapter.OnPhotoItemListener() {
        @Override
        public void onItemLongClick(int position) {
            // Opens the image options for that path only when the position lies inside the list.
            if (position < imagePaths.size()) {
                QrImageHandler qrImageHandler = new QrImageHandler(activity);
                qrImageHandler.showImageOptions(imagePaths.get(position), false);
            }
        }

        @Override
        public void onItemClick(int position) {
            // A single tap closes the preview the same way back does, returning the current index.
            finishWithResult();
        }
    };

    private void finishWithResult() {
        Intent intent = new Intent();
        // Uses the same keys as the starters, so the caller reads back "data" and "index" under
        // the names it sent.
        intent.putExtra("data", imagePaths);
        intent.putExtra("index", currentIndex);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Request code used by the two starters that expect a result; callers match on it when the
     * result arrives.
     */
    public static final int REQUEST_SCORE = 30;
    private int orientationState = 0;
    private View orientationSwitch;

    /**
     * Nothing is launched for a null or empty list, so in that case the caller never gets a
     * result.
     */
    public static void startScoreForResult(BaseActivity activity, int num, ArrayList<String> imagePaths) {
        Intent intent = new Intent(activity, PreviewScoreActivity.class);
        intent.putExtra("index", num);
        intent.putExtra("data", imagePaths);
        intent.putExtra("isScore", true);
        if (imagePaths != null && imagePaths.size() > 0)
            activity.startActivityForResult(intent, REQUEST_SCORE);
    }

    /**
     * Plain preview launched without a result, with the page counter hidden.
     */
    public static void startPreview(BaseActivity activity, int num, ArrayList<String> imagePaths) {
        Intent intent = new Intent(activity, PreviewScoreActivity.class);
        intent.putExtra("index", num);
        intent.putExtra("data", imagePaths);
        intent.putExtra("isScore", false);
        if (imagePaths != null && imagePaths.size() > 0)
            activity.startActivity(intent);
    }

    /**
     * Same as startScoreForResult, but the caller chooses whether the orientation toggle is shown.
     */
    public static void startPreviewWithSwitch(BaseActivity activity, int num, ArrayList<String> imagePaths, boolean showSwitch) {
        Intent intent = new Intent(activity, PreviewScoreActivity.class);
        intent.putExtra("index", num);
        intent.putExtra("data", imagePaths);
        intent.putExtra("isScore", true);
        intent.putExtra("isSwitchShow", showSwitch);
        if (imagePaths != null && imagePaths.size() > 0)
            activity.startActivityForResult(intent, REQUEST_SCORE);
    }

    private void readIntentExtras() {
        imagePaths = getIntent().getStringArrayListExtra("data");
        currentIndex = getIntent().getIntExtra("index", 0);
        scoreMode = getIntent().getBooleanExtra("isScore", false);
        // pageTag and logCurrentPage come from the base class; both get the same fixed label here.
        pageTag = "谱内容点击大图预览-非全屏";
        logCurrentPage("谱内容点击大图预览-非全屏");
        switchShowEnabled = getIntent().getBooleanExtra("isSwitchShow", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_score);
        activity = this;
        readIntentExtras();

        // Repeats the starters' empty check for launches that bypass them, so setupViews can rely
        // on having at least one path.
        if (imagePaths == null || imagePaths.size() == 0) {
            finish();
            return;
        }

        setupViews();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before the activity finishes, or it is lost
        finishWithResult();
        super.onBackPressed();
    }

}
