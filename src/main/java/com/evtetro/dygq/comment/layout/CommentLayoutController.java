/*
 * Drives a paged comment panel with a main comment list, a featured ("wonderful") list shown above
 * it, and an emoticon keyboard for posting comments and replies. init must run first to wire the
 * views and keyboard. After that, bindComments or bindDynamic sets the target content and the
 * adapters. Pages are fetched through CommentApi, parsed with Gson and merged by
 * onCommentListLoaded, which advances the shared page and totalCount counters. Replies use state
 * set by setReplyTarget (isReplying, isReplyingWonderful, replyIndex); a successful reply reloads
 * only the affected page, while a new comment reloads from the first page.
 */
package com.evtetro.dygq.comment.layout;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.SplitPosterShareActivity;
import com.evtetro.dygq.adapter.CommentAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.CommentBean;
import com.evtetro.dygq.bean.gson.CommentListBean;
import com.evtetro.dygq.bean.gson.DataBean;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.dialog.PointToastDialog;
import com.evtetro.dygq.request.CommentApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.NoScrollListView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import sj.keyboard.EmoticonsKeyBoard;
import com.xhsemoticonskeyboard.common.SimpleCommonUtils;
import sj.keyboard.widget.FuncLayout;

public class CommentLayoutController implements FuncLayout.OnFuncKeyBoardListener, EmoticonsKeyBoard.OnEmoticonListener {

    /**
     * Rows requested per page; loadCommentPage also uses it to map a list index to its page
     * number.
     */
    public static final int PAGE_SIZE = 20;

    public TextView titleView;
    public NoScrollListView wonderfulListView;
    public View wonderfulLayout;
    EmoticonsKeyBoard keyboard;

    CommentAdapter commentAdapter;
    /**
     * Backing list of the main adapter; it is cleared and refilled in place rather than replaced.
     */
    ArrayList<CommentBean> comments = new ArrayList<>();

    CommentAdapter wonderfulAdapter;
    /**
     * Featured comments; updateWonderful replaces this reference with the response's list and
     * passes the new list to the adapter explicitly.
     */
    ArrayList<CommentBean> wonderfulComments = new ArrayList<>();

    /**
     * Selects the API variant for every request; bindComments sets it false and bindDynamic sets
     * it true.
     */
    boolean isDynamic = false;
    String contentId;
    String catId;

    BaseActivity activity;
    CommentCallback callback;

    SwipeToLoadLayout swipeLayout;

    /**
     * Stops both the pull-to-refresh and load-more indicators; called on every response or failure
     * of a page load.
     */
    private void finishRefresh() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    /**
     * Merges one page into comments. page counts the pages already merged, so page == 0 means this
     * is the first page: the list is cleared, reply mode ends and the host gets onListLoaded.
     * Non-empty data appends rows, increments page and adds the total to the title, so total "35"
     * shows titleText followed by （35）. A null bean or empty data leaves isEmpty true, which hides
     * the header row and fires onEmpty; isEmpty reflects only this response's rows.
     */
    private void onCommentListLoaded(boolean resetOffset, CommentListBean listBean) {
        boolean isEmpty = true;
        if (listBean != null) {

            if (page == 0) {
                comments.clear();
                isReplying = false;
                keyboard.getEtChat().setHint("说两句吧~");
                if (callback != null) {
                    callback.onListLoaded(listBean);
                }
            }


            if (listBean.getData() != null && listBean.getData().size() > 0) {
                comments.addAll(listBean.getData());
                page++;
                totalCount = CommonUtil.parseIntSafe(listBean.getTotal());
                titleView.setText(titleText + "（" + totalCount + "）");
                isEmpty = false;
            } else {
                titleView.setText(titleText);
                isEmpty = true;
            }


            // Read before the adapter is notified, so the scroll below is relative to what the
            // user was viewing.
            int lastPos = commentListView.getLastVisiblePosition();


            commentAdapter.notifyDataSetChanged(comments);

            // Position 0 is the header view added in init, so position 1 is the first comment.
            // With lastPos 5 after posting, the list scrolls to row 1, placed 20 dp from the top.
            if(resetOffset){
                // after posting a comment, scroll back to the first comment
                if(lastPos>1) {
                    commentListView.smoothScrollToPositionFromTop(1, DisplayUtils.dpToPx(activity, 20.0));
                }else{
                    commentListView.smoothScrollToPosition(lastPos + 1);
                }
            }else{
                // On a later page, scrolls one row past the previous last visible row to reveal
                // the new rows; skipped when lastPos is 0 or at or beyond the list's size.
                if(page>1 && lastPos!=0 && lastPos<comments.size()){
                    commentListView.smoothScrollToPosition(lastPos + 1);
                }
            }

            // page becomes 1 only after the first non-empty page is merged, so featured comments
            // come from that response alone.
            if (page == 1 ) {

                updateWonderful(listBean);
            }


        }

        if (isEmpty) {
            headCommentView.setVisibility(View.GONE);
            showNoComments();
        } else {
            headCommentView.setVisibility(View.VISIBLE);
            notifyShown();
        }
    }

    /**
     * Shows the response's featured list, or clears it when the response has none; the surrounding
     * layout is hidden whenever the list ends up empty. After filling, the list takes focus and
     * interception is switched on; the touch listener in init switches interception off again on
     * the next touch.
     */
    private void updateWonderful( CommentListBean listBean) {

        if (listBean.getWonderful()!=null&&listBean.getWonderful().size()>0) {

            wonderfulComments = listBean.getWonderful();
            wonderfulAdapter.notifyDataSetChanged(wonderfulComments);

            wonderfulListView.requestFocus();
            wonderfulListView.setIntercept(true);
        }else{
            wonderfulComments.clear();
            wonderfulAdapter.notifyDataSetChanged(wonderfulComments);
        }

        wonderfulLayout.setVisibility(wonderfulComments.size() > 0 ? View.VISIBLE : View.GONE);

    }

    /**
     * Linear search by id that returns -1 for a null list or no match; updateid must not be null,
     * since equals is called on it.
     */
    private int indexOfComment(String updateid, ArrayList<CommentBean> datalist){
        if(datalist==null){
            return -1;
        }
        for(int i=0;i<datalist.size();i++){
            if(updateid.equals(datalist.get(i).getId())){
                return i;
            }
        }
        return -1;
    }

    /**
     * Requests the page after the last merged one (page + 1). Once totalCount is known and
     * comments already hold that many rows, no request is made: the indicators stop and a finish
     * toast appears (e.g. totalCount 35 with 35 rows loaded). A totalCount of 0 means the total is
     * not yet known, so a reset list always fetches.
     */
    private void loadComments(final boolean resetOffset) {

        if ((totalCount != 0) && comments != null && comments.size() >= totalCount) {
            finishRefresh();
            CommonUtil.showShortToast(activity, activity.getResources().getString(R.string.finish));
            return;
        }

        CommentApi.loadComments(activity, isDynamic, contentId, catId, page + 1, PAGE_SIZE, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishRefresh();
                CommonUtil.showShortToast(activity, "获取评论列表失败~");

            }

            @Override
            public void onResponse(String result) throws Exception {
                finishRefresh();

                // A null parse result still goes through onCommentListLoaded, which then reports
                // the list as empty.
                CommentListBean lstBean = new Gson().fromJson(result, CommentListBean.class);
                onCommentListLoaded(resetOffset, lstBean);
            }
        });

    }

    /**
     * Zeroing both counters makes the next response replace the list and bypasses the end-of-list
     * check in loadComments.
     */
    private void refreshComments(boolean resetOffset) {
        page = 0;
        totalCount = 0;

        loadComments(resetOffset);
    }


    /**
     * Whether the account may comment; passed into the adapters that bind* creates later.
     */
    boolean canOperate;

    ListView commentListView;
    /**
     * Child of the header view, found in init; visible only while comments exist.
     */
    View headCommentView;


    /**
     * Handles reply clicks from the featured list; position indexes wonderfulComments.
     */
    CommentAdapter.CommentActionListener wonderfulReplyListener = new CommentAdapter.CommentActionListener() {
        @Override
        public void onReplyClick(final View v, final int position) {

            setReplyTarget(true, v, position);
        }
    };

    CommentAdapter.CommentActionListener commentReplyListener = new CommentAdapter.CommentActionListener() {
        @Override
        public void onReplyClick(final View v, final int position) {

            setReplyTarget(false, v, position);
        }
    };



    /**
     * Enters reply mode for one row: it records which list and index the reply targets, shows the
     * author's name in the input hint and opens the soft keyboard. Until a reply succeeds or the
     * first page is merged again, the send button routes to sendReply instead of posting a new
     * comment.
     */
    private void setReplyTarget(boolean isWonderful, final View v, int position) {
        isReplyingWonderful = isWonderful;
        ArrayList<CommentBean> datas = comments;
        if(isWonderful){
            datas = wonderfulComments;
        }
        CommentBean replyBean = datas.get(position);
        keyboard.getEtChat().setHint("回复" + replyBean.getUser().getUsername() + ":");
        replyIndex = position;
        isReplying = true;
        sj.keyboard.utils.EmoticonsKeyboardUtils.openSoftKeyboard(keyboard.getEtChat());
    }

    /**
     * Set by setReplyTarget; cleared when a reply succeeds or when the first page is merged.
     */
    private boolean isReplying = false;
    private boolean isReplyingWonderful = false;
    /**
     * Index into comments or wonderfulComments, depending on isReplyingWonderful.
     */
    int replyIndex;

    /**
     * Number of pages merged into comments; the next request asks for page + 1.
     */
    int page = 0;
    /**
     * Total reported by the server; 0 means not yet known.
     */
    int totalCount = 0;

    // Reloads the page holding the given comment and, once, the matching entry of the other list
    private void loadCommentPage(boolean unWonderful, final int position) {

        // Finds the page that holds a 0-based index: position 45 gives 45 / 20 + 1 = 3, whose rows
        // are indexes 40 to 59.
        final int pageNo = position / PAGE_SIZE + 1;

        CommentApi.loadComments(activity, isDynamic, contentId, catId, pageNo, PAGE_SIZE, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishRefresh();
                CommonUtil.showShortToast(activity, "获取评论列表失败~");

            }

            @Override
            public void onResponse(String result) throws Exception {
                finishRefresh();

                CommentListBean lstBean = new Gson().fromJson(result, CommentListBean.class);

                if(lstBean!=null && lstBean.getData()!=null&&lstBean.getData().size()>0){
                    if (pageNo > 0) {

                        for(int i=0;i<lstBean.getData().size();i++){
                            // Overwrites in place, so only indexes comments already holds are
                            // replaced.
                            if ((pageNo - 1) * PAGE_SIZE + i >= comments.size()) {
                                break;
                            }
                            comments.set((pageNo - 1) * PAGE_SIZE + i, lstBean.getData().get(i));
                        }
                        // Rows are replaced without touching page or totalCount, so paging
                        // continues from where it was.
                        commentAdapter.notifyDataSetChanged();


                        // As in onCommentListLoaded, the featured list is refreshed only from a
                        // first-page response.
                        if(pageNo==1){
                            updateWonderful(lstBean);
                        }

                    }
                }
            }
        });

        // The nested calls pass unWonderful true, so they never recurse further. They run within
        // this call and use the lists as they stand. For a main-list reply, the featured lookup is
        // skipped on page 1, because that page's reload already refreshes featured comments. For a
        // featured reply, the main-list match is reloaded only when its index is PAGE_SIZE or
        // beyond.
        if(!unWonderful){
            if(!isReplyingWonderful&&pageNo!=1&&wonderfulComments.size()>0){
                int pos = indexOfComment(comments.get(position).getId(), wonderfulComments);
                if(pos!=-1){
                    loadCommentPage(true, pos);
                }
            }
            if(isReplyingWonderful){
                int pos = indexOfComment(wonderfulComments.get(position).getId(), comments);
                if(pos!=-1&&pos>=PAGE_SIZE){
                    loadCommentPage(true, pos);
                }
            }
        }
    }

    /**
     * Posts replyContent against the comment chosen by setReplyTarget; nothing is sent if that row
     * has no valid id.
     */
    private void sendReply(String replyContent) {

        ArrayList<CommentBean> datas = comments;
        if(isReplyingWonderful){
            datas = wonderfulComments;
        }
        CommentBean replyBean = datas.get(replyIndex);

        if(replyBean ==null||!CommonUtil.isValidString(replyBean.getId())){
            return;
        }

        CommentApi.replyComment(activity, isDynamic, contentId, catId, replyContent, replyBean.getId(), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {

                CommonUtil.showShortToast(activity, "回复失败!");
            }

            @Override
            public void onResponse(String result) throws Exception {

                ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                // The server signals success with an error field of "0"; for any other value, the
                // message text is shown when present.
                if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                    CommonUtil.showShortToast(activity, "回复成功");

                    // Refreshes only the page holding the replied-to comment, keeping the scroll
                    // position and the pages already loaded.
                    loadCommentPage(false, replyIndex);

                    // Clears the input and hint and leaves reply mode, so the next send posts a
                    // new comment.
                    keyboard.reset();
                    keyboard.getEtChat().setHint("说两句吧~");
                    keyboard.getEtChat().setText("");
                    isReplying = false;




                } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                    CommonUtil.showShortToast(activity, "回复失败:" + resultBean.getMsg());

                } else {
                    CommonUtil.showShortToast(activity, "回复失败!");

                }
            }
        });
    }



    /**
     * No views are wired until init is called.
     */
    public CommentLayoutController(BaseActivity mActivity) {

        this.activity = mActivity;
    }


    /**
     * Points the controller at one content item and shows listBean as its first page without
     * making a request. The counters are reset so that onCommentListLoaded treats it as page 0.
     * New adapters wrap the existing comment lists and take the current canOperate.
     */
    public void bindComments(String mCatId, String mContentId, CommentListBean listBean, CommentCallback mCallback) {
        isDynamic = false;
        this.catId = mCatId;
        this.contentId = mContentId;
        this.callback = mCallback;
        page = 0;
        totalCount = 0;


        commentAdapter = new CommentAdapter(activity, isDynamic, mContentId, mCatId, comments, commentReplyListener, canOperate);
        commentListView.setAdapter(commentAdapter);

        wonderfulAdapter = new CommentAdapter(activity, isDynamic, mContentId, mCatId, wonderfulComments, wonderfulReplyListener, canOperate);
        wonderfulListView.setAdapter(wonderfulAdapter);

        onCommentListLoaded(false, listBean);
    }

    /**
     * Title prefix; onCommentListLoaded appends the total to it, so setTopTitle only affects later
     * loads.
     */
    private String titleText = "全部评论";

    public void setTopTitle(String text) {
        titleText = text;
    }

    public void markShown() {
        isShown = true;
    }


    /**
     * Only forwards to the host callback; onCommentListLoaded hides the header row itself.
     */
    public void showNoComments() {
        if (callback != null) {
            callback.onEmpty();
        }
    }

    /**
     * Hides the input bar for accounts that may not comment and pushes the flag into any existing
     * adapters. It requires init, because keyboard is used; adapters created later read canOperate
     * when they are constructed.
     */
    public void setOperable(boolean isRegularAccount) {
        this.canOperate = isRegularAccount;
        keyboard.getMainLayout().setVisibility(isRegularAccount ? View.VISIBLE : View.GONE);


        if (commentAdapter != null) {
            commentAdapter.setCanSay(isRegularAccount);
            commentAdapter.notifyDataSetChanged();
        }
        if (wonderfulAdapter != null) {
            wonderfulAdapter.setCanSay(isRegularAccount);
            wonderfulAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears isShown and notifies the host through onClose.
     */
    public void close() {

        isShown = false;

        if (callback != null) {
            callback.onClose();
        }
    }

    public void notifyShown() {
        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * Wires the views and keyboard, and must come before bind*, setOperable and any load. The
     * header is added to the comment list here, so it sits at position 0 ahead of every comment.
     * The send button checks for a login, routes to sendReply while replying, and otherwise posts
     * a new comment.
     */
    public void init(TextView v, final EmoticonsKeyBoard kb, SwipeToLoadLayout refreshLoadLayout, View headView, ListView commentListView, NoScrollListView wonderfulListView, View wonderfulLayout) {
        this.titleView = v;
        this.keyboard = kb;
        this.commentListView = commentListView;
        this.wonderfulListView = wonderfulListView;
        this.wonderfulLayout = wonderfulLayout;


        swipeLayout = refreshLoadLayout;


        headCommentView = headView.findViewById(R.id.head_comment);
        commentListView.addHeaderView(headView);
        headCommentView.setVisibility(View.GONE);


        // Touching the featured list releases the interception set by updateWonderful; if the list
        // still has focus, the focus is dropped and the event is dispatched to it again.
        // kb.reset() runs on every touch, and returning false lets normal touch handling continue.
        this.wonderfulListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.log("mWonderfulListView onTouch:" +
                        "" +
                        ""+ wonderfulListView.isFocusable() + ":" + wonderfulListView.isFocused());
                wonderfulListView.setIntercept(false);
                if(wonderfulListView.isFocused()){

                    wonderfulListView.clearFocus();
                    wonderfulListView.dispatchTouchEvent(event);
                }
                kb.reset();
                return false;
            }
        });
        kb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kb.reset();
            }
        });
        // Emoticon clicks go to keyboardListener, which edits the chat field.
        kb.setAdapter(SimpleCommonUtils.getCommonAdapter(activity, keyboardListener));
        kb.addOnFuncKeyBoardListener(this);
        kb.setOnEmoticonListener(CommentLayoutController.this);

        kb.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no stored user id, the login screen opens instead of sending.
                if (!CommonUtil.isValidString(UserDao.getUserId(activity))) {

                    LoginActivityV1.start(activity);
                    CommonUtil.showShortToast(activity, "请先登录~");
                    return;
                }

                final String et = kb.getEtChat().getText().toString();
                if (CommonUtil.isValidString(et)) {

                    // Reply mode takes precedence: the text goes to sendReply and no new comment
                    // is posted.
                    if (isReplying) {
                        sendReply(et);
                        return;
                    }


                    CommentApi.postComment(activity, isDynamic, contentId, catId, et, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            CommonUtil.showShortToast(activity, "发表评论失败~");
                        }

                        @Override
                        public void onResponse(String result) throws Exception {
                            ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                            if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                                CommonUtil.showShortToast(activity, "发表评论成功~");


                                // Reloads from the first page with resetOffset true, so the list
                                // scrolls back to its first comment.
                                refreshComments(true);

                                // Broadcasts the addition with this content id and the isDynamic
                                // flag.
                                Intent intent = new Intent("ADD_COMMENT");
                                intent.putExtra("isDynamic", isDynamic);
                                intent.putExtra("id", contentId);
                                activity.sendBroadcast(intent);


                                kb.getEtChat().setText("");
                                kb.reset();


                                // A positive point value in the server's extra hook posts a
                                // share-task event and, 1.2 s later, shows the points dialog.
                                if (resultBean.getData() != null && resultBean.getData().getExtra_hook() != null) {
                                    final DataBean.ExtraHook extra_hook = resultBean.getData().getExtra_hook();
                                    if (extra_hook != null && extra_hook.getPoint() != null && extra_hook.getPoint().getValue() > 0) {
                                        EventBus.getDefault().post(new SplitPosterShareActivity.ShareTaskEvent("comment"));

                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                PointToastDialog dialog = new PointToastDialog(activity, extra_hook.getPoint().getValue());
                                                dialog.show();
                                            }
                                        }, 1200L);
                                    }
                                }

                            } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                                CommonUtil.showShortToast(activity, "发表评论失败:" + resultBean.getMsg());

                            } else {
                                CommonUtil.showShortToast(activity, "发表评论失败!");

                            }
                        }
                    });

                } else {
                    CommonUtil.showShortToast(activity, "请输入内容~");

                }
            }
        });
    }


    /**
     * A delete key removes text from the chat field. Emoji or emoticon text is inserted at the
     * selection start, and empty content inserts nothing.
     */
    sj.keyboard.interfaces.EmoticonClickListener keyboardListener = new sj.keyboard.interfaces.EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object object, int actionType, boolean isDel) {
            if (isDel) {
                SimpleCommonUtils.delClick(keyboard.getEtChat());
            } else {
                if (object == null) {
                    return;
                }
                if (actionType == com.xhsemoticonskeyboard.common.Constants.EMOTICON_CLICK_BIGIMAGE) {
                    // big-image emoticons are not inserted into the input
                } else {
                    String content = null;
                    if (object instanceof com.sj.emoji.EmojiBean) {
                        content = ((com.sj.emoji.EmojiBean) object).emoji;
                    } else if (object instanceof sj.keyboard.data.EmoticonEntity) {
                        content = ((sj.keyboard.data.EmoticonEntity) object).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = keyboard.getEtChat().getSelectionStart();
                    Editable editable = keyboard.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Keyboard panel callbacks required by the listener interface; they take no action.
     */
    @Override
    public void OnFuncClose() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void OnFuncPop(int i) {

    }

    boolean isShown = false;

    /**
     * Returns true only if intercept was true, the touch is not on the "回复" text, and it lies
     * above the input bar.
     */
    public boolean interceptTouch(boolean intercept, View v, MotionEvent event) {

        // A touch on the reply label is never intercepted, so the reply click still reaches its
        // row.
        if(v instanceof TextView&&((TextView)v).getText().equals("回复"))
            intercept= false;

        if (intercept) {
            // hide the keyboard only for touches above the input bar
            int[] location = {0, 0};
            // The bar's top from getLocationOnScreen and getRawY are both screen coordinates, so
            // they compare directly. With the bar at y 1500, a touch at y 900 resets the keyboard
            // and is intercepted.
            keyboard.getMainLayout().getLocationOnScreen(location);
            int start = location[1];

            int currentY = (int) event.getRawY();
            if (currentY < start) {
                keyboard.reset();
            } else {
                intercept= false;
            }
        }
        return intercept;
    }

    /**
     * Appends the next page and scrolls just past the previous end of the list.
     */
    public void loadNextPage() {
        loadComments(false);
    }

    /**
     * Reloads from page 1 without scrolling back to the top, since resetOffset is false.
     */
    public void refreshFirstPage() {

        refreshComments(false);
    }

    /**
     * Applies a like-count change carried by the intent's "id" and "supports" extras to the first
     * matching row in each list. That row is redrawn only when its index falls within the list's
     * visible range.
     */
    public void onSupportChanged(Intent i) {

        String contentId = i.getStringExtra("id");
        String support = i.getStringExtra("supports");

        if (this.contentId == null) {
            return;
        }

        for (int i1 = 0; i1 < comments.size(); i1++) {
            if (contentId.equals(comments.get(i1).getId())) {
                comments.get(i1).setSupport(support);
                int firstPos = commentListView.getFirstVisiblePosition();
                int lastPos = commentListView.getLastVisiblePosition();

                if (i1 >= firstPos && i1 <= lastPos) {
                    commentAdapter.notifyDataSetChanged(i1);
                }
                break;
            }
        }

        for (int i1 = 0; i1 < wonderfulComments.size(); i1++) {
            if (contentId.equals(wonderfulComments.get(i1).getId())) {
                wonderfulComments.get(i1).setSupport(support);
                int firstPos = wonderfulListView.getFirstVisiblePosition();
                int lastPos = wonderfulListView.getLastVisiblePosition();

                if (i1 >= firstPos && i1 <= lastPos) {
                    wonderfulAdapter.notifyDataSetChanged(i1);
                }
                break;
            }
        }

    }

    /**
     * Switches to the dynamic API variant for mContentId, resets paging and rebuilds both
     * adapters, while catId keeps its earlier value. No request is made here; the method only
     * turns on the refreshing indicator.
     */
    public void bindDynamic(String mContentId, CommentCallback mCallback) {
        isDynamic = true;
        this.contentId = mContentId;
        this.callback = mCallback;
        page = 0;
        totalCount = 0;

        commentAdapter = new CommentAdapter(activity, isDynamic, contentId, catId, comments, commentReplyListener, canOperate);
        commentListView.setAdapter(commentAdapter);

        wonderfulAdapter = new CommentAdapter(activity, isDynamic, contentId, catId, wonderfulComments, wonderfulReplyListener, canOperate);
        wonderfulListView.setAdapter(wonderfulAdapter);
        swipeLayout.setRefreshing(true);
    }

    /**
     * Host hooks: onShow after a non-empty load, onEmpty after an empty one, onClose from close,
     * and onListLoaded with each first-page response.
     */
    public interface CommentCallback {
        void onShow();

        void onClose();

        void onEmpty();

        void onListLoaded(CommentListBean bean);
    }
}
