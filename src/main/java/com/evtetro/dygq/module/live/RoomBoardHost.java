/*
 * Lets a live-room host prepare its whiteboard, learn when history sync ends, and expose its
 * controller.
 */
package com.evtetro.dygq.module.live;

import com.tencent.teduboard.TEduBoardController;

public interface RoomBoardHost {
    void prepareBoard();

    void onTEBHistroyDataSyncCompleted();

    TEduBoardController getBoardController();
}
