/*
 * Base for the app's fragments, which adds event handling, a host reference and three lazily built
 * overlays. It registers with the default EventBus from onCreate to onDestroy and keeps the
 * attaching BaseActivity in activity. It inflates the overlays from ViewStubs in the fragment's
 * view: a network error view, a not-logged-in view and an empty-content view. Each show method
 * inflates its stub on first use and afterwards only toggles the kept view's visibility.
 * Subclasses supply initData and refreshData, and the connectivity check decides between showing
 * the error overlay and hideErrorAndRefresh, which hides it and calls refreshData.
 */
package com.evtetro.dygq.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.DownloadActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.moudle.music.MusicEvent;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.CommonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach by casting the context, so it is null before attach and the host must be a
     * BaseActivity or the cast throws ClassCastException.
     */
    public BaseActivity activity;
    /**
     * Null until showNoLogin inflates its stub; kept afterwards so later calls only change
     * visibility.
     */
    public View noLoginView;
    /**
     * Null until showNoContent inflates its stub; kept afterwards so later calls only change
     * visibility.
     */
    public View noContentView;
    /**
     * Only set to true here, in onDestroy; nothing in this class resets it.
     */
    public boolean hasStarted = false;
    /**
     * Null until showNetworkError finds and inflates the error stub; hide and show calls before
     * that do nothing.
     */
    public View errorView;

    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus rejects a register call on a class with no
        // @Subscribe method, which doMusic supplies.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        hasStarted = true;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is rechecked on every onResume, so the error overlay reappears whenever the
        // network is gone.
        if (!CommonUtil.isNetworkAvailable(activity)) {
            showNetworkError();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((BaseActivity) context);
    }


    /**
     * Runs on the main thread so the Topbar can be touched directly. Only the exact state
     * "playing" calls play; any other state calls stop. Nothing happens if the fragment has no
     * view yet or the view has no topbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent event) {
        View view = getView();
        if (view != null) {
            Topbar topbar = (Topbar) view.findViewById(R.id.topbar);
            if (topbar != null) {
                if (event.getState().equals("playing")) {
                    topbar.play();
                } else {
                    topbar.stop();
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; onReceiveBroadcast forwards every intent here.
     */
    public void handleIntent(Intent intent) {

    }

    public void onReceiveBroadcast(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Default id of -1. FragmentListAdapter uses this value as the item id, so two fragments that
     * both keep -1 share one id there.
     */
    public int getFragmentId() {
        return -1;
    }


    /**
     * Abstract; no method in this class calls it.
     */
    public abstract void initData();

    /**
     * 隐藏网络错误布局并且刷新数据
     */
    public void hideErrorAndRefresh() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        refreshData();

    }

    /**
     * 刷新数据
     */
    public abstract void refreshData();


    /**
     * If the view is not created yet or has no stub with id error, errorView stays null and
     * nothing is shown. The click and touch listeners are set again on every call, replacing the
     * earlier ones.
     */
    public void showNetworkError() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            if (getView() != null) {
                ViewStub stub = (ViewStub) getView().findViewById(R.id.error);
                if (stub != null) {
                    errorView = stub.inflate();
                }
            }
        }
        if (errorView != null) {

            View reload = errorView.findViewById(R.id.reload);
            if (reload != null) {
                reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Connectivity is checked again at click time: when connected the overlay
                        // is hidden and refreshData runs, otherwise only a short toast is shown.
                        boolean isConnected = CommonUtil.isNetworkAvailable(activity);
                        if (isConnected) {
                            hideErrorAndRefresh();

                        } else {
                            CommonUtil.showShortToast(activity, "没有网络连接");
                        }
                    }
                });
            }
            View tomydownload = errorView.findViewById(R.id.tomydownload);
            if (tomydownload != null) {
                tomydownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DownloadActivity.start(activity, true);
                    }
                });
            }
            //防误触
            errorView.findViewById(R.id.nonetview).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch on the overlay, so taps do not reach the
                    // views beneath it.
                    return true;
                }
            });
        }
    }

    /**
     * Does nothing until onAttach has set activity.
     */
    public void refreshIfConnected() {
        if (activity != null) {
            boolean isConnected = CommonUtil.isNetworkAvailable(activity);
            if (!isConnected) {
                showNetworkError();
            } else {
                hideErrorAndRefresh();
            }
        }
    }


    /**
     * Takes the root view explicitly, unlike showNetworkError, and attaches the login and touch
     * listeners only once, when the stub is first inflated. Later calls only make the kept view
     * visible again.
     */
    public void showNoLogin(View rootView) {
        if (noLoginView != null) {
            noLoginView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.nologin);
            if (stub != null) {
                noLoginView = stub.inflate();
                if (noLoginView != null) {
                    View button = noLoginView.findViewById(R.id.login);
                    if (button != null) {
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginActivityV1.start4(activity);
                            }
                        });
                    }
                    //防误触
                    View nologinlayout = noLoginView.findViewById(R.id.nologinlayout);
                    if (nologinlayout != null) {
                        nologinlayout.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Does nothing if showNoLogin never inflated the overlay.
     */
    public void hideNoLogin() {

        if (noLoginView != null) {
            noLoginView.setVisibility(View.GONE);
        }
    }


    /**
     * Same lazy pattern as showNoLogin, but with only the touch-consuming listener and no button.
     */
    public void showNoContent(View rootView) {
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.nocontent);
            if (stub != null) {
                noContentView = stub.inflate();
                //防误触
                View nocontentlayout = noContentView.findViewById(R.id.nocontentlayout);
                if (nocontentlayout != null) {
                    nocontentlayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
            }
        }
    }

    public void hideNoContent() {

        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }
    }
}
