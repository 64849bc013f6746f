// Stand-in for Tencent TEduBoard whiteboard (needs its web runtime and the board service): holds boards and sync data, reports init and history-sync to its callbacks on the main thread; draws nothing.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TEduBoardController {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TEduBoardCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<String> boards = new ArrayList<>();
    private final List<String> syncData = new ArrayList<>();
    private final View renderView;
    private boolean initialized;
    private boolean dataSync = true;
    private boolean drawEnable = true;
    private String ratio = "16:9";
    private int fitMode;

    /**
     * The render view is an empty View, and nothing is ever drawn on it.
     */
    public TEduBoardController(Context context) {
        renderView = new View(context);
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void addCallback(TEduBoardCallback cb) {
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public void removeCallback(TEduBoardCallback cb) {
        callbacks.remove(cb);
    }

    /**
     * Only an empty userSig fails. The classId, the app id and the init params are ignored, and no
     * service is contacted, unlike the SDK.
     */
    public void init(TEduBoardAuthParam auth, int classId, TEduBoardInitParam param) {
        if (auth == null || auth.userSig == null || auth.userSig.isEmpty()) {
            main.post(() -> {
                for (TEduBoardCallback cb : callbacks) cb.onTEBError(2, "auth failed: empty userSig");
            });
            return;
        }
        initialized = true;
        boards.clear();
        boards.add("#DEFAULT");
        main.post(() -> {
            if (!initialized) return;
            for (TEduBoardCallback cb : callbacks) cb.onTEBInit();
            for (TEduBoardCallback cb : callbacks) cb.onTEBHistroyDataSyncCompleted();
        });
    }

    public void uninit() {
        initialized = false;
        boards.clear();
        syncData.clear();
        main.removeCallbacksAndMessages(null);
    }

    public View getBoardRenderView() {
        return renderView;
    }

    /**
     * The data is only kept in a list. It is never applied to a board, and onTEBSyncData is never
     * raised here.
     */
    public void addSyncData(String data) {
        if (initialized && dataSync && data != null) syncData.add(data);
    }

    public void syncAndReload() {
        main.post(() -> {
            if (!initialized) return;
            for (TEduBoardCallback cb : callbacks) cb.onTEBHistroyDataSyncCompleted();
        });
    }

    /**
     * This is always null here, whatever the file id.
     */
    public Object getFileInfo(String fileId) {
        return null;
    }

    public void setDataSyncEnable(boolean enable) {
        dataSync = enable;
    }

    /**
     * This and the two setters below only store their value; nothing is drawn, scaled or fitted.
     */
    public void setDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    public void setBoardRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setBoardContentFitMode(int mode) {
        fitMode = mode;
    }

    /**
     * This is empty here, and showVideoControl does nothing either.
     */
    public void setSyncVideoStatusEnable(boolean enable, boolean force) {
    }

    public void showVideoControl(boolean show) {
    }

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public boolean timSync;
    }

    public static class ElementItem {
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        default void onTEBAddBoard(List<String> a, String b) {}
        default void onTEBAddElement(String a, int b, String c) {}
        default void onTEBAddImageElement(String a) {}
        default void onTEBAddImagesFile(String a) {}
        default void onTEBAddTranscodeFile(String a) {}
        default void onTEBAudioStatusChanged(String a, int b, float c, float d) {}
        default void onTEBBackgroundH5StatusChanged(String a, String b, int c) {}
        default void onTEBBoardElementLockedChanged(List<String> a, boolean b) {}
        default void onTEBClassGroupStatusChanged(boolean a, String b, int c, String d) {}
        default void onTEBCursorPositionChanged(Point a) {}
        default void onTEBDeleteBoard(List<String> a, String b) {}
        default void onTEBDeleteElement(List<String> a) {}
        default void onTEBDeleteFile(String a) {}
        default void onTEBDrawStatusChanged(int a) {}
        default void onTEBElementPositionChange(List<ElementItem> a, int b) {}
        default void onTEBError(int a, String b) {}
        default void onTEBFileTranscodeProgress(String a, String b, String c, TEduBoardTranscodeFileResult d) {}
        default void onTEBFileUploadProgress(String a, int b, int c, int d, float e) {}
        default void onTEBFileUploadStatus(String a, int b, int c, String d) {}
        default void onTEBGotoBoard(String a, String b, String c) {}
        default void onTEBGotoStep(int a, int b) {}
        default void onTEBH5FileStatusChanged(String a, int b) {}
        default void onTEBH5PPTMediaStatusChanged(String a, String b, int c) {}
        default void onTEBH5PPTStatusChanged(int a, String b, String c) {}
        default void onTEBHistroyDataSyncCompleted() {}
        default void onTEBImageElementStatusChanged(int a, String b, String c, String d) {}
        default void onTEBImageStatusChanged(String a, String b, int c) {}
        default void onTEBImportInLocalModeCompleted(int a) {}
        default void onTEBInit() {}
        default void onTEBMathGraphEvent(int a, String b, String c, String d) {}
        default void onTEBOfflineWarning(int a) {}
        default void onTEBPermissionChanged(List<String> a, Map<String, List<String>> b) {}
        default void onTEBPermissionDenied(String a) {}
        default void onTEBRectSelected() {}
        default void onTEBRedoStatusChanged(boolean a) {}
        default void onTEBRefresh() {}
        default void onTEBScaleChanged(String a, double b, double c, double d) {}
        default void onTEBScrollChanged(String a, int b, double c, double d, double e) {}
        default void onTEBSelectElement(List<ElementItem> a) {}
        default void onTEBSetBackgroundImage(String a) {}
        default void onTEBSnapshot(String a, int b, String c) {}
        default void onTEBSwitchFile(String a) {}
        default void onTEBSyncData(String a) {}
        default void onTEBTextElementStatusChange(String a, String b, String c, int d, int e) {}
        default void onTEBTextElementWarning(String a, String b) {}
        default void onTEBUndoStatusChanged(boolean a) {}
        default void onTEBVideoStatusChanged(String a, int b, float c, float d) {}
        default void onTEBWarning(int a, String b) {}
        default void onTEBZoomDragStatus(String a, int b, int c, int d) {}
    }
}
