/*
 * Offers a bottom-sheet list of audio cache size limits and saves the one tapped. onCreate sets up
 * the window, creates the SettingsStore and then fills the SimpleRecycleView with three fixed
 * LimitBean entries. The shared listener binds each row, highlights the stored limit and, on
 * click, writes the new limit, tells the optional LimitListener and closes the dialog. show() and
 * dismiss() do nothing while the owning activity is finishing or destroyed.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evtetro.dygq.R;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.ui.recycleview.commonadapter.HomeAdapter;
import com.evtetro.dygq.ui.recycleview.commonadapter.SimpleRecycleView;

import java.util.ArrayList;
import java.util.List;

public class LimitDialog extends BaseAlertDialog {
    Activity activity;
    SettingsStore settingSp;

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException here.
     */
    public LimitDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
        this.activity = (Activity) context;
    }

    ArrayList<LimitBean> limitbeans = new ArrayList<LimitBean>();
    LimitListener limitListener;

    public void setLimitListener(LimitListener limitListener) {
        this.limitListener = limitListener;
    }

    /**
     * Clearing first keeps the list at exactly three entries if this runs again; each entry pairs
     * a label with the number that is stored as the limit.
     */
    private void initLimitBeans() {
        limitbeans.clear();
        limitbeans.add(new LimitBean("100MB", 100));
        limitbeans.add(new LimitBean("200MB", 200));
        limitbeans.add(new LimitBean("300MB", 300));
    }

    SimpleRecycleView listListView;

    private void initView() {
        listListView = (SimpleRecycleView) findViewById(R.id.limitlist);
        listListView.setListener(listener);
        initLimitBeans();
        listListView.refreshView(limitbeans);
    }

    /**
     * Binds rows from the adapter's data list; it reads settingSp, so rows can only be bound after
     * onCreate has created the store.
     */
    SimpleRecycleView.SimpleListener<LimitDialog.LimitBean> listener = new SimpleRecycleView.SimpleListener<LimitDialog.LimitBean>() {
        @Override
        public void updateView(final HomeAdapter.MyViewHolder holder, final List<LimitDialog.LimitBean> datas) {
            LimitBean bean = datas.get(holder.getLayoutPosition());
            int limit = bean.limit;
            holder.setText(R.id.text, bean.text);
            // Only the row whose number equals the stored limit is recoloured; for example, a
            // stored 200 turns the "200MB" row red.
            if (limit == settingSp.getAudioCacheLimit()) {
                holder.setTextColor(R.id.text, "#fd5c5a");
            }
            holder.setOnClickListener(R.id.text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is looked up again at click time by the holder's current position
                    // rather than reused from the bind call.
                    LimitBean bean = datas.get(holder.getLayoutPosition());
                    int limit = bean.limit;
                    settingSp.setAudioCacheLimit(limit);
                    if (limitListener != null) {
                        limitListener.onLimit(limit);
                    }
                    dismiss();
                }
            });
        }

        @Override
        public void updateFootView(HomeAdapter.MyViewHolder holder) {

        }

        @Override
        public void updateHeadView(HomeAdapter.MyViewHolder holder) {

        }
    };

    @Override
    public void dismiss() {
        // Uses the same guard as show(), so neither opening nor closing touches the window of an
        // activity that is finishing or destroyed.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.dialogWindowAnim);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
        setContentView(R.layout.dialog_limitcache);
        setCanceledOnTouchOutside(true);
        // The store is created before initView because the row binder reads the saved limit while
        // the list is first filled.
        settingSp = new SettingsStore(activity);
        initView();
    }

    @Override
    public void show() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        super.show();
        // Refreshing after super.show re-binds rows against the latest stored limit; it must
        // follow super.show because on the first show that call runs onCreate, which creates
        // listListView.
        listListView.refreshView(limitbeans);
    }

    public interface LimitListener {
        void onLimit(int limit);
    }

    /**
     * Non-static inner class, so each instance is tied to the LimitDialog that created it.
     */
    public class LimitBean {
        public LimitBean(String text, int limit) {
            this.text = text;
            this.limit = limit;
        }

        public String text;
        public int limit;
    }
}
