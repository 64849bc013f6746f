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
    private boolean syncing = true;
    private ViewGroup boardContainer;

    public WhiteBoardCallback(TEduBoardController boardController,ViewGroup whiteBoardView, LoadingView loadingView){
        this.boardController = boardController;
        this.boardContainer = whiteBoardView;
        this.loadingView = loadingView;
    }

    public synchronized void reloadBoard(){
        if(!syncing && this.boardController != null){
            syncing = true;
            this.boardController.setDataSyncEnable(true);
            this.boardController.syncAndReload();
        }
    }

    @Override
    public void onTEBAddBoard(List<String> arrayList, String fileId) {
        boardController.setBoardRatio("16:9");
        boardController.setBoardContentFitMode(2);
    }

    @Override
    public void onTEBAddElement(String id, int type, String url) {

    }

    @Override
    public void onTEBAddImageElement(String identifier) {

    }

    @Override
    public void onTEBAddImagesFile(String identifier) {

    }

    @Override
    public void onTEBAddTranscodeFile(String identifier) {


    }

    @Override
    public void onTEBAudioStatusChanged(String identifier, int trigger, float offset, float duration) {

    }

    @Override
    public void onTEBBackgroundH5StatusChanged(String type, String typeUrl, int trigger) {

    }

    @Override
    public void onTEBBoardElementLockedChanged(List<String> arrayList, boolean locked) {

    }

    @Override
    public void onTEBClassGroupStatusChanged(boolean enabled, String boardId, int trigger, String typeUrl) {

    }

    @Override
    public void onTEBCursorPositionChanged(Point point) {

    }

    @Override
    public void onTEBDeleteBoard(List<String> arrayList, String fileId) {

    }

    @Override
    public void onTEBDeleteElement(List<String> arrayList) {

    }

    @Override
    public void onTEBDeleteFile(String identifier) {

    }

    @Override
    public void onTEBDrawStatusChanged(int status) {

    }

    @Override
    public void onTEBElementPositionChange(List<TEduBoardController.ElementItem> arrayList, int status) {

    }

    @Override
    public void onTEBError(int code, String msg) {

    }

    @Override
    public void onTEBFileTranscodeProgress(String url, String currentPage, String totalPage, TEduBoardController.TEduBoardTranscodeFileResult arrayList) {

    }

    @Override
    public void onTEBFileUploadProgress(String identifier, int totalBytes, int uploadedBytes, int currentBytes, float currentPage) {

    }

    @Override
    public void onTEBFileUploadStatus(String type, int status, int identifier, String e) {

    }

    @Override
    public void onTEBGotoBoard(String type, String typeUrl, String e) {

    }

    @Override
    public void onTEBGotoStep(int type, int typeUrl) {

    }

    @Override
    public void onTEBH5FileStatusChanged(String type, int typeUrl) {

    }

    @Override
    public void onTEBH5PPTMediaStatusChanged(String type, String typeUrl, int e) {

    }

    @Override
    public void onTEBH5PPTStatusChanged(int type, String typeUrl, String e) {

    }

    @Override
    public void onTEBHistroyDataSyncCompleted() {
        syncing = false;
        loadingView.hide();
        this.boardController.setDataSyncEnable(false);
        this.boardController.setBoardRatio("16:9");
        this.boardController.setBoardContentFitMode(2);
    }

    @Override
    public void onTEBImageElementStatusChanged(int type, String typeUrl, String e, String status) {

    }

    @Override
    public void onTEBImageStatusChanged(String type, String typeUrl, int e) {

    }

    @Override
    public void onTEBImportInLocalModeCompleted(int status) {

    }

    @Override
    public void onTEBInit() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View boardView = this.boardController.getBoardRenderView();
        // 执行视图合成操作
        boardContainer.removeAllViews();
        if (boardView.getParent() != null) {
            ((ViewGroup) (boardView.getParent())).removeAllViews();
        }
        boardContainer.addView(boardView, params);
        this.boardController.setDrawEnable(false);
        this.boardController.setDataSyncEnable(false);
        this.boardController.setBoardRatio("16:9");
        this.boardController.setBoardContentFitMode(2);
        this.boardController.showVideoControl(false);
        this.boardController.setSyncVideoStatusEnable(false, false);
    }

    @Override
    public void onTEBMathGraphEvent(int type, String data, String graphId, String e) {

    }

    @Override
    public void onTEBOfflineWarning(int code) {

    }

    @Override
    public void onTEBPermissionChanged(List<String> viewClass, Map<String, List<String>> identifier) {

    }

    @Override
    public void onTEBPermissionDenied(String code) {

    }

    @Override
    public void onTEBRectSelected() {

    }

    @Override
    public void onTEBRedoStatusChanged(boolean enabled) {

    }

    @Override
    public void onTEBRefresh() {

    }

    @Override
    public void onTEBScaleChanged(String typeUrl, double code, double left, double top) {

    }

    @Override
    public void onTEBScrollChanged(String typeUrl, int code, double left, double top, double size) {

    }

    @Override
    public void onTEBSelectElement(List<TEduBoardController.ElementItem> arrayList) {

    }

    @Override
    public void onTEBSetBackgroundImage(String path) {

    }

    @Override
    public void onTEBSnapshot(String type, int code, String msg) {

    }

    @Override
    public void onTEBSwitchFile(String identifier) {

    }

    @Override
    public void onTEBSyncData(String data) {

    }

    @Override
    public void onTEBTextElementStatusChange(String type, String typeUrl, String e, int left, int top) {

    }

    @Override
    public void onTEBTextElementWarning(String type, String typeUrl) {

    }

    @Override
    public void onTEBUndoStatusChanged(boolean enabled) {

    }

    @Override
    public void onTEBVideoStatusChanged(String type, int identifier, float e, float arrayList) {

    }

    @Override
    public void onTEBWarning(final int code, final String msg) {
        LogUtils.log("APP-白板警告信息:" + msg);
    }

    @Override
    public void onTEBZoomDragStatus(String type, int identifier, int e, int arrayList) {

    }
}
