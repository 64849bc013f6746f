/*
 * Routes a user into the right live or playback screen. enterLive sends users with no stored id to
 * login. For live state "2" it opens a playback screen directly, and for states "0", "1" and "3"
 * it first asks the server, via checkLiveAuth, whether the user was kicked out. The answer reaches
 * LiveKickoutListener, which either shows a toast or picks a screen by course mode; for modes "0"
 * and "2" it fetches a type id and lets LiveTypeRouter pick the screen. After routing,
 * finishLiveActivity closes the launching screen depending on its class.
 */
package com.evtetro.dygq.module.live;

import android.content.Context;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveEventActivity;
import com.evtetro.dygq.activity.LiveRecode1HalfActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.ProductLiveActivity;
import com.evtetro.dygq.activity.SharePicActivity;
import com.evtetro.dygq.activity.WelcomActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.module.live.interaction.InteractLiveClassActivity;
import com.evtetro.dygq.module.live.live.LiveActiveActivity;
import com.evtetro.dygq.module.live.live.LivePushActivity;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import org.json.JSONObject;
import org.json.JSONTokener;

public class LiveEntryHelper {

    /**
     * Builds the check URL from the room id, user id and stored auth token, and requests it with
     * caching off so each check reaches the server. A failed request calls onFailed before showing
     * the error toast.
     */
    public static void checkLiveAuth(final BaseActivity activity, String roomId, String userId, final LiveAuthCallback callback) {
        String url = ApiUrls.checkKillUrl() + "&id=" + roomId + "&uid=" + userId + "&auth=" + UserDao.getAuthToken(activity);
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailed();
                }
                CommonUtil.showShortToast(activity, "收看直播：权限检验失败！");
            }

            @Override
            public void onResponse(String s) throws Exception {
                // The response is read as a JSON object. The user counts as kicked out only when
                // status is exactly the string "1", so a missing or different status lets the user
                // in.
                JSONObject jsonObject = (JSONObject) new JSONTokener(s).nextValue();
                String status = jsonObject.optString("status");
                boolean isKickout = CommonUtil.isValidString(status) && status.equals("1");
                callback.isKickout(isKickout);
            }
        }, null, CacheMode.NO_CACHE);
    }

    /**
     * context is cast to BaseActivity on the login and auth paths, so it must be one there. An
     * empty liveState, or any value other than "0" to "3", does nothing.
     */
    public static void enterLive(final Context context, final String id, String teacherId, String liveState, String playbackType) {
        String userId = UserDao.getUserId(context);
        if (!CommonUtil.isValidString(userId)) {
            // No stored user id means not logged in. The login screen receives every entry
            // argument, and the calling screen is closed only if it is the welcome screen, because
            // must is false.
            LoginActivityV1.startJoinClass((BaseActivity) context, id, teacherId, liveState, playbackType);
            finishLiveActivity(context, false);
            return;
        }

        if (CommonUtil.isValidString(liveState)) {
            switch (liveState) {
                case "2": // 该状态直接进入播放页，不做权限检验
                    // In state "2", mode "1" opens the event screen and any other mode opens the
                    // half-screen recording screen.
                    if (playbackType.equals(LiveTypeCodes.MODE_ONE)) {
                        LiveEventActivity.start(context, id, liveState);
                    } else {
                        LiveRecode1HalfActivity.start(context, id, playbackType);
                    }
                    finishLiveActivity(context, true);
                    break;
                case "0":
                case "1":
                case "3": {
                    // Routing continues in LiveKickoutListener once the server answers.
                    checkLiveAuth((BaseActivity) context, id, userId, new LiveKickoutListener(context, playbackType, id, liveState));
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Matches screens by simple class name. The welcome screen is finished whatever must is.
     * Product and share screens are finished only when must is true, and the share screen slides
     * out with an animation. Any other screen stays open.
     */
    static void finishLiveActivity(Context context, boolean must) {
        if (context.getClass().getSimpleName().equals(WelcomActivity.class.getSimpleName())) {
            WelcomActivity mContext = (WelcomActivity) context;
            mContext.finish();
            return;
        }
        if (must) {
            if (context.getClass().getSimpleName().equals(ProductLiveActivity.class.getSimpleName())) {
                ProductLiveActivity mContext = (ProductLiveActivity) context;
                mContext.finish();
                return;
            }
            if (context.getClass().getSimpleName().equals(SharePicActivity.class.getSimpleName())) {
                SharePicActivity mContext = (SharePicActivity) context;
                mContext.finishWithAnim(R.anim.out_from_bottom);
            }
        }
    }

    public interface LiveAuthCallback {
        void isKickout(boolean isKickout);

        void onFailed();
    }

    /**
     * Carries the entry arguments across the asynchronous auth check. mode holds the playback type
     * and state holds the live state.
     */
    static final class LiveKickoutListener implements LiveAuthCallback {
        final Context context;
        final String mode;
        final String roomId;
        final String state;

        LiveKickoutListener(final Context context, final String mode, final String roomId, final String state) {
            this.context = context;
            this.mode = mode;
            this.roomId = roomId;
            this.state = state;
        }

        @Override
        public void isKickout(boolean isKickout) {
            if (isKickout) {
                CommonUtil.showShortToast(context, "你已离开直播");
            } else {
                // Example: a user who was not kicked out, with mode "2", starts the type id fetch;
                // a returned type of "165" then opens the push screen.
                switch (mode) {
                    case LiveTypeCodes.MODE_ZERO:
                    case LiveTypeCodes.MODE_TWO:
                        LiveTypeFetcher.fetchTypeId((BaseActivity) context, roomId, new LiveTypeRouter(this));
                        break;
                    case LiveTypeCodes.MODE_ONE:
                        LiveEventActivity.start(context, roomId, state);
                        break;
                    default:
                        CommonUtil.showShortToast(context, "课程模式有误：联系客服");
                        break;
                }
            }
            // Runs on every path, including kickout and an unknown mode, so product and share
            // screens close in each case. For modes "0" and "2" it runs right after the type fetch
            // is started.
            LiveEntryHelper.finishLiveActivity(context, true);
        }

        /**
         * Maps the fetched type id to a screen. 164 and 167 share one screen, and 165 and 166 both
         * open the push screen. Any unlisted id opens nothing.
         */
        class LiveTypeRouter implements LiveTypeFetcher.TypeIdCallback {
            final LiveKickoutListener outer;

            LiveTypeRouter(final LiveKickoutListener outer) {
                this.outer = outer;
            }

            @Override
            public void onTypeId(String typeId) {
                switch (typeId) {
                    case LiveTypeCodes.TYPE_164:
                    case LiveTypeCodes.TYPE_167:
                        LiveActiveActivity.launch(outer.context, outer.roomId, outer.state);
                        break;
                    case LiveTypeCodes.TYPE_165:
                        LivePushActivity.start(outer.context, outer.roomId);
                        break;
                    case LiveTypeCodes.TYPE_166:
                        LivePushActivity.start(outer.context, outer.roomId);
                        break;
                    case LiveTypeCodes.TYPE_176:
                    case LiveTypeCodes.TYPE_177:
                        InteractLiveClassActivity.start(outer.context, outer.roomId);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onFailed() {
            // A failed check closes only the welcome screen, since must is false.
            LiveEntryHelper.finishLiveActivity(context, false);
        }
    }
}
