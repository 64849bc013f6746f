/*
 * Receives callbacks from the Tencent whiteboard controller and relays three of them to the room
 * that owns the board: board initialisation, completion of the history-data sync, and a newly
 * added image document, for which it asks the controller for file details. Most other events are
 * only written to the log, and the rest are accepted and ignored. The room is reached through a
 * weak reference that is read afresh on every forwarded event, so once the room is gone those
 * events are silently dropped.
 */
package com.evtetro.dygq.module.live;

import android.graphics.Point;

import com.evtetro.dygq.util.LogUtils;
import com.tencent.teduboard.TEduBoardController;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class LiveBoardCallback implements TEduBoardController.TEduBoardCallback{

    /**
     * Weak so that the board SDK, which keeps this callback, does not keep the room alive; after
     * the room is collected get() returns null and every forwarding method skips its work.
     */
    WeakReference<RoomBoardHost> activityRef;

    /**
     * The host is fixed at construction and there is no setter, so one instance serves exactly one
     * room for its whole life.
     */
    public LiveBoardCallback(RoomBoardHost activityEx) {
        this.activityRef = new WeakReference<RoomBoardHost>(activityEx);
    }

    /**
     * 添加白板回调
     * @param boardId
     * @param fileId
     */
    @Override
    public void onTEBAddBoard(List<String> boardId, String fileId) {
        // Only the file id is logged; the list of board ids that were added is not used.
        LogUtils.log("onTEBAddBoard:"+fileId);
    }

    /**
     * Empty bodies like this one are required only because the interface demands every method; the
     * event is accepted and discarded.
     */
    @Override
    public void onTEBAddElement(String id, int type, String url) {
    }

    @Override
    public void onTEBAddImageElement(String url) {
        LogUtils.log("onTEBAddImageElement:"+url);
    }

    /**
     * 添加图片文档
     * @param fileId  图片文档fileid,用于获取该文档的详细信息
     */
    @Override
    public void onTEBAddImagesFile(String fileId) {
        LogUtils.log("onTEBAddImagesFile:"+fileId);
        // The reference is read once into a local so the null check and the use see the same
        // object even if the room is collected in between.
        RoomBoardHost host = activityRef.get();
        if ( host!=null){
            // Asks the board controller for the details of the image document just added; if the
            // room has gone the request is never made.
            host.getBoardController().getFileInfo(fileId);
        }
    }

    /**
     * 添加转码文件
     */
    @Override
    public void onTEBAddTranscodeFile(String fileId) {
        LogUtils.log("onTEBAddTranscodeFile:"+fileId);
    }

    @Override
    public void onTEBAudioStatusChanged(String elementId, int status, float progress, float duration) {

    }

    @Override
    public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {
        LogUtils.log("onTEBBackgroundH5StatusChanged:"+boardId+" url:"+url+" status:"+status);
    }

    @Override
    public void onTEBBoardElementLockedChanged(List<String> elementIds, boolean locked) {

    }

    @Override
    public void onTEBClassGroupStatusChanged(boolean enable, String classGroupId, int operationType, String message) {

    }

    /**
     * 删除白板回调
     * @param fileId
     */
    @Override
    public void onTEBDeleteBoard(List<String> removeList, String fileId) {
        // Concatenating the list prints its toString form, for example "file1|[b1, b2]".
        LogUtils.log("onTEBDeleteBoard:"+fileId+"|"+removeList);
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

    /**
     * 白板一些事件或者操作失败回调
     */
    @Override
    public void onTEBError(int error, String message) {
        // Failures are only logged and never reach the room, so the user interface is not told
        // about them.
        LogUtils.log("onTEBError:"+error+"|"+message);
    }

    @Override
    public void onTEBFileTranscodeProgress(String id, String url, String message, TEduBoardController.TEduBoardTranscodeFileResult result) {

    }

    @Override
    public void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent) {
        // Only the path and percentage are logged; byte counts and upload speed are ignored.
        LogUtils.log("onTEBFileUploadProgress:"+path+" percent:"+percent);
    }

    @Override
    public void onTEBFileUploadStatus(String fileName, int status, int statusCode, String message) {
        LogUtils.log("onTEBFileUploadStatus:"+fileName+" status:"+status);
    }

    @Override
    public void onTEBGotoBoard(String boardId, String fileId, String userId) {
        // The user id that caused the page change is not logged.
        LogUtils.log("onTEBGotoBoard:"+fileId+"|"+boardId);

    }

    @Override
    public void onTEBGotoStep(int currentStep, int total) {
        LogUtils.log("onTEBGotoStep:"+currentStep+"|"+total);

    }

    /**
     * 白板初始化成功
     */
    @Override
    public void onTEBInit() {
        // The room prepares its board only after the SDK reports a successful init; if the room is
        // gone by then, initialisation is ignored.
        RoomBoardHost host = activityRef.get();
        if ( host!=null){
            host.prepareBoard();
        }
    }

    @Override
    public void onTEBUndoStatusChanged(boolean canUndo) {

    }

    @Override
    public void onTEBWarning(int warning, String message) {
        LogUtils.log("onTEBWarning:"+warning+"|"+message);
    }

    @Override
    public void onTEBH5PPTStatusChanged(int statusCode, String fid, String describeMsg) {

    }

    @Override
    public void onTEBTextElementWarning(String code, String message) {

    }

    /**
     * 白板同步历史数据完成回调
     */
    @Override
    public void onTEBHistroyDataSyncCompleted() {
        RoomBoardHost host = activityRef.get();
        if ( host!=null){
            // Passed on unchanged under the same method name, so the room decides what to do once
            // past board data has been synchronised.
            host.onTEBHistroyDataSyncCompleted();
        }
    }

    @Override
    public void onTEBRefresh() {

    }

    @Override
    public void onTEBH5FileStatusChanged(String fileId, int state) {

    }

    @Override
    public void onTEBZoomDragStatus(String fid, int scale, int xOffset, int yOffset) {

    }

    @Override
    public void onTEBCursorPositionChanged(Point point) {

    }

    @Override
    public void onTEBScaleChanged(String boardId, double scale, double xOffset, double yOffset) {

    }

    @Override
    public void onTEBScrollChanged(String boardId, int trigger, double scrollLeft, double scrollTop, double scale) {

    }

    @Override
    public void onTEBSetBackgroundImage(String url) {
        LogUtils.log("onTEBSetBackgroundImage:"+url);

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
    public void onTEBImageStatusChanged(String id, String imgUrl, int status) {
        // Status is logged as a raw number; no image state is tracked here.
        LogUtils.log("onTEBImageStatusChanged:"+id+"|"+imgUrl+"|"+status);
    }

    @Override
    public void onTEBElementPositionChange(List<TEduBoardController.ElementItem> list, int status) {

    }

    @Override
    public void onTEBH5PPTMediaStatusChanged(String fid, String mediaId, int status) {

    }

    @Override
    public void onTEBImageElementStatusChanged(int status, String currentBoardId, String imgUrl, String currentImgUrl) {

    }

    @Override
    public void onTEBOfflineWarning(int count) {

    }

    @Override
    public void onTEBPermissionChanged(List<String> permissions, Map<String, List<String>> filters) {

    }
    @Override
    public void onTEBImportInLocalModeCompleted(int status) {

    }

    @Override
    public void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration) {

    }

    @Override
    public void onTEBSelectElement(List<TEduBoardController.ElementItem> list) {

    }

    @Override
    public void onTEBSnapshot(String error, int snap, String message) {

    }

    @Override
    public void onTEBRedoStatusChanged(boolean canRedo) {

    }

    @Override
    public void onTEBRectSelected() {

    }

    @Override
    public void onTEBMathGraphEvent(int code, String boardId, String graphId, String message) {

    }

    @Override
    public void onTEBPermissionDenied(String permission) {

    }
}
