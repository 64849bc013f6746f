/*
 * Handles events from a TEduBoardController for a whiteboard that viewers cannot draw on.
 * onTEBInit moves the board's render view into the given container, turns off drawing and data
 * sync, and sets the 16:9 ratio and fit mode 2. onTEBAddBoard and onTEBHistroyDataSyncCompleted
 * apply the same ratio and fit mode again. The syncing flag starts true and is cleared when
 * history sync completes, which also hides the loading view. reloadBoard turns sync back on and
 * calls syncAndReload only when no sync is running, so repeated calls wait for the next
 * completion.
 */
package com.evtetro.dygq.module.live.interaction;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.live.LoadingView;
import com.tencent.teduboard.TEduBoardController;

import java.util.List;
import java.util.Map;

public class WhiteBoardCallback implements TEduBoardController.TEduBoardCallback{


    private TEduBoardController boardController;
    private LoadingView loadingView;
    /**
     * True from construction until the first history sync completes, so reloadBoard does nothing
     * before then; each accepted reloadBoard sets it again.
     */
    private boolean syncing = true;
    /**
     * Receives the board render view in onTEBInit, after all of its existing children are removed.
     */
    private ViewGroup boardContainer;

    public WhiteBoardCallback(TEduBoardController boardController,ViewGroup whiteBoardView, LoadingView loadingView){
        this.boardController = boardController;
        this.boardContainer = whiteBoardView;
        this.loadingView = loadingView;
    }

    /**
     * synchronized guards the check and set of syncing against concurrent reloadBoard calls; data
     * sync is switched back on because onTEBInit and the completion callback turn it off.
     */
    public synchronized void reloadBoard(){
        if(!syncing && this.boardController != null){
            syncing = true;
            this.boardController.setDataSyncEnable(true);
            this.boardController.syncAndReload();
        }
    }

    @Override
    public void onTEBAddBoard(List<String> boardId, String fileId) {
        // Each added board gets the same ratio and fit mode as the first one.
        boardController.setBoardRatio("16:9");
        boardController.setBoardContentFitMode(2);
    }

    /**
     * Left empty: the interface requires every callback, and events without a body here are
     * ignored.
     */
    @Override
    public void onTEBAddElement(String id, int type, String url) {

    }

    @Override
    public void onTEBAddImageElement(String url) {

    }

    @Override
    public void onTEBAddImagesFile(String fileId) {

    }

    @Override
    public void onTEBAddTranscodeFile(String fileId) {


    }

    @Override
    public void onTEBAudioStatusChanged(String elementId, int status, float progress, float duration) {

    }

    @Override
    public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {

    }

    @Override
    public void onTEBBoardElementLockedChanged(List<String> elementIds, boolean locked) {

    }

    @Override
    public void onTEBClassGroupStatusChanged(boolean enable, String classGroupId, int operationType, String message) {

    }

    @Override
    public void onTEBCursorPositionChanged(Point point) {

    }

    @Override
    public void onTEBDeleteBoard(List<String> removeList, String fileId) {

    }

    @Override
    public void onTEBDeleteElement(List<String> id) {

    }

    @Override
    public void onTEBDeleteFile(String fileId) {

    }

    @Override
    public void onTEBDrawStatusChanged(int status) {

    }

    @Override
    public void onTEBElementPositionChange(List<TEduBoardController.ElementItem> list, int status) {

    }

    @Override
    public void onTEBError(int code, String msg) {

    }

    @Override
    public void onTEBFileTranscodeProgress(String id, String url, String message, TEduBoardController.TEduBoardTranscodeFileResult result) {

    }

    @Override
    public void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent) {

    }

    @Override
    public void onTEBFileUploadStatus(String fileName, int status, int statusCode, String message) {

    }

    @Override
    public void onTEBGotoBoard(String boardId, String fileId, String userId) {

    }

    @Override
    public void onTEBGotoStep(int currentStep, int total) {

    }

    @Override
    public void onTEBH5FileStatusChanged(String fileId, int state) {

    }

    @Override
    public void onTEBH5PPTMediaStatusChanged(String fid, String mediaId, int status) {

    }

    @Override
    public void onTEBH5PPTStatusChanged(int statusCode, String fid, String describeMsg) {

    }

    @Override
    public void onTEBHistroyDataSyncCompleted() {
        // Clearing syncing here is what allows the next reloadBoard; data sync is turned off again
        // once history has loaded.
        syncing = false;
        loadingView.hide();
        this.boardController.setDataSyncEnable(false);
        this.boardController.setBoardRatio("16:9");
        this.boardController.setBoardContentFitMode(2);
    }

    @Override
    public void onTEBImageElementStatusChanged(int status, String currentBoardId, String imgUrl, String currentImgUrl) {

    }

    @Override
    public void onTEBImageStatusChanged(String id, String imgUrl, int status) {

    }

    @Override
    public void onTEBImportInLocalModeCompleted(int status) {

    }

    @Override
    public void onTEBInit() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A view can have only one parent, and addView fails on a view that still has one; so any
        // old parent is cleared of all its children, not only the board view.
        View boardView = this.boardController.getBoardRenderView();
        // 执行视图合成操作
        boardContainer.removeAllViews();
        if (boardView.getParent() != null) {
            ((ViewGroup) (boardView.getParent())).removeAllViews();
        }
        boardContainer.addView(boardView, params);
        // After init the board is view-only: drawing, data sync, the video control and video
        // status sync are all turned off.
        this.boardController.setDrawEnable(false);
        this.boardController.setDataSyncEnable(false);
        this.boardController.setBoardRatio("16:9");
        this.boardController.setBoardContentFitMode(2);
        this.boardController.showVideoControl(false);
        this.boardController.setSyncVideoStatusEnable(false, false);
    }

    @Override
    public void onTEBMathGraphEvent(int code, String boardId, String graphId, String message) {

    }

    @Override
    public void onTEBOfflineWarning(int count) {

    }

    @Override
    public void onTEBPermissionChanged(List<String> permissions, Map<String, List<String>> filters) {

    }

    @Override
    public void onTEBPermissionDenied(String permission) {

    }

    @Override
    public void onTEBRectSelected() {

    }

    @Override
    public void onTEBRedoStatusChanged(boolean canRedo) {

    }

    @Override
    public void onTEBRefresh() {

    }

    @Override
    public void onTEBScaleChanged(String boardId, double scale, double xOffset, double yOffset) {

    }

    @Override
    public void onTEBScrollChanged(String boardId, int trigger, double scrollLeft, double scrollTop, double scale) {

    }

    @Override
    public void onTEBSelectElement(List<TEduBoardController.ElementItem> list) {

    }

    @Override
    public void onTEBSetBackgroundImage(String url) {

    }

    @Override
    public void onTEBSnapshot(String error, int snap, String message) {

    }

    @Override
    public void onTEBSwitchFile(String fileId) {

    }

    @Override
    public void onTEBSyncData(String data) {

    }

    @Override
    public void onTEBTextElementStatusChange(String status, String id, String value, int left, int top) {

    }

    @Override
    public void onTEBTextElementWarning(String code, String message) {

    }

    @Override
    public void onTEBUndoStatusChanged(boolean canUndo) {

    }

    @Override
    public void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration) {

    }

    @Override
    public void onTEBWarning(final int code, final String msg) {
        // Warnings are only logged by their message; the code is not recorded.
        LogUtils.log("APP-白板警告信息:" + msg);
    }

    @Override
    public void onTEBZoomDragStatus(String fid, int scale, int xOffset, int yOffset) {

    }
}
