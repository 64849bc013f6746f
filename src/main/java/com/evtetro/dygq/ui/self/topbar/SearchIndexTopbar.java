/*
 * Provides the search screen's top bar: an input field, a search button, and back and cancel views
 * that close the host activity. Typing switches the button between an active look and a default
 * look. The button (only while text is present) or the Enter key runs search(), which hides the
 * keyboard, routes the trimmed query and stores it in history. init(activity) must be called
 * before any search, because search() reads the stored activity. setType decides both the hint and
 * the type passed on to the result screen.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchResultActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.module.search.SearchHistoryDao;
import com.evtetro.dygq.module.search.SearchHistoryDao.SearchHistoryItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索界面
 */
public class SearchIndexTopbar extends Topbar
{

    /**
     * Mirrors whether the field holds any text. It gates the button click and stops the button
     * from being repainted when the state has not changed.
     */
    private boolean searchable = false;

    Activity activity;

    public View back;

    public View cancle;

    public EditText search;

    private TextView searchButton;

    OnStateChangeListener mOnStateChangeListener;

    /**
     * Search category forwarded to SearchResultActivity. It stays 0 unless setType is called.
     */
    private int type;

    public interface OnStateChangeListener
    {
        public void onSearch();
    }

    public SearchIndexTopbar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(
                R.layout.view_searchindex, null);

        addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // Runs after addView, so findViewById on this bar can reach the inflated children.
        initView();

        setBackgroundResource(R.color.red);
    }

    private void initView()
    {
        back = findViewById(R.id.back);

        cancle = findViewById(R.id.cancle);

        search = findViewById(R.id.search);
        search.setOnKeyListener(onKeyListener);

        searchButton = findViewById(R.id.search_button);

        search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
                // Any non-empty text counts, so a field holding only spaces still turns the button
                // active. search() later trims such a query and skips it.
                if (s != null && s.length() > 0)
                {
                    searchStatusChange(true);
                } else
                {
                    searchStatusChange(false);
                }
            }
        });

        searchButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (searchable)
                {
                    search();
                }
            }
        });
    }

    private void showKeyBoard()
    {
    }

    private void searchStatusChange(boolean searchStatus)
    {
        // Only a real transition repaints, so a keystroke made while text is already present does
        // no work.
        if (searchStatus != searchable)
        {
            if (searchStatus)
            {
                searchButton.setTextColor(Color.WHITE);
                searchButton
                        .setBackgroundResource(R.drawable.bg_search_button_active);
                searchable = true;
            } else
            {
                // Inactive text color, paired with the default background drawable.
                searchButton.setTextColor(-1711276033);
                searchButton
                        .setBackgroundResource(R.drawable.bg_search_button_default);
                searchable = false;
            }
        }
    }

    public void init(final Activity activity)
    {
        this.activity = activity;

        // Back and cancel behave the same way: both finish the activity passed in here.
        back.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                activity.finish();
            }
        });

        cancle.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                activity.finish();
            }
        });
    }

    /**
     * Makes the field focusable and requests focus. It does not open the keyboard itself.
     */
    public void searchFocus()
    {
        search.setFocusable(true);
        search.setFocusableInTouchMode(true);
        search.requestFocus();
    }

    private void search()
    {
        // Hides the soft keyboard from whichever view holds focus. This is skipped when nothing is
        // focused.
        View view = activity.getCurrentFocus();
        InputMethodManager imputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imputMethodManager != null)
        {
            imputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        String text = search.getText().toString().trim();

        // An empty or whitespace-only query starts no screen and is not saved. The keyboard is
        // still hidden and the listener below still fires.
        if (CommonUtil.isValidString(text))
        {
            // When the bar already sits inside SearchResultActivity, the query is posted on the
            // default EventBus instead of starting another SearchResultActivity.
            if (activity.getClass().getName()
                    .equals(SearchResultActivity.class.getName()))
            {
                EventBus.getDefault()
                        .post(new SearchHistoryItem(text));
            } else
            {

                SearchResultActivity.start(activity, type,text);
            }
            // The query is saved to history on both branches.
            SearchHistoryDao.saveHistory(activity, new SearchHistoryItem(text));
        }

        if (mOnStateChangeListener != null)
        {
            mOnStateChangeListener.onSearch();
        }
    }

    public OnKeyListener onKeyListener = new OnKeyListener()
    {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event)
        {
            // 回车键事件
            if (keyCode == KeyEvent.KEYCODE_ENTER)
            {
                // Only ACTION_DOWN triggers, so one Enter press runs one search rather than two.
                // Enter searches even while the button looks inactive, because search() itself
                // rejects empty input.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    search();
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still receives it.
            return false;
        }
    };

    public void setOnStateChangeListener(OnStateChangeListener listener)
    {
        mOnStateChangeListener = listener;
    }

    public void setType(int type)
    {
        this.type = type;
        // Picks the hint text for the category. Values outside 0 to 8 keep the current hint, but
        // they are still stored and forwarded to the result screen.
        switch (type)
        {
            case 1:
                search.setHint("搜直播课");
                break;
            case 2:
                search.setHint("搜索古琴曲");
                break;
            case 3:
                search.setHint("搜索曲谱");
                break;
            case 4:
                search.setHint("搜索视频");
                break;
            case 5:
                search.setHint("搜索琴人");
                break;
            case 6:
                search.setHint("资讯");
                break;
            case 7:
                search.setHint("文章");
                break;
            case 8:
                search.setHint("搜索用户");
                break;
            case 0:
                search.setHint("输入搜索内容");
                break;
        }
    }
}
