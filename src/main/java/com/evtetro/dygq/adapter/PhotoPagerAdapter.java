/*
 * Shows a list of image URLs as swipeable pages, one zoomable PhotoView per URL. Each page is
 * built fresh in instantiateItem: Glide loads the image, and the view sits in a vertical
 * ScrollView. Taps and long presses report the page position to an optional listener. updateUrls
 * swaps the list on the UI thread, and because getItemPosition always answers POSITION_NONE, every
 * page is rebuilt after a change.
 */
package com.evtetro.dygq.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.photoview.PhotoView;
import com.evtetro.dygq.ui.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
    /**
     * Stays null when the constructor gets null; getCount then reports zero pages.
     */
    ArrayList<String> urls;
    OnPhotoItemListener listener;
    Context context;

    public PhotoPagerAdapter(Context context, ArrayList<String> urls, OnPhotoItemListener listener) {
        this.context = context;
        this.listener = listener;
        if (urls != null) {
            this.urls = urls;
        }
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setId(R.id.picture);
        photoView.setAdjustViewBounds(true);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The load runs asynchronously through Glide with the adapter's context, not the
        // container's.
        Glide.with(context)
                .load(urls.get(position))
                .into(photoView);
        photoView.setZoomable(true);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(position);
                }

                // Returning false leaves the long press unconsumed, so other long-click handling
                // can still run.
                return false;
            }
        });
        // A tap on the photo and a tap beside it both call onItemClick, so the listener cannot
        // tell the two apart.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }

            @Override
            public void onOutsidePhotoTap() {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        // fillViewport stretches the content to the pager height, so with vertical centre gravity
        // a short image sits in the middle while a tall one scrolls.
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Full width, with the height taken from the image bounds.
        layout.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The ScrollView is the page key: isViewFromObject compares identity with it and
        // destroyItem removes it from the container.
        return scrollView;
    }

    /**
     * Posts to the UI thread by casting context to Activity, so the adapter must have been built
     * with an Activity. A null list keeps the old URLs but still triggers a refresh.
     */
    public void updateUrls(final ArrayList<String> urls) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (urls != null) {
                    PhotoPagerAdapter.this.urls = urls;
                }
                PhotoPagerAdapter.this.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    /**
     * Holds the view of the page most recently made primary, updated on each setPrimaryItem call.
     */
    View primaryView;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, final int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        primaryView = ((View) object);
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so new
     * URLs show even at positions that already existed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnPhotoItemListener {
        public void onItemClick(int position);

        public void onItemLongClick(int position);
    }
}
