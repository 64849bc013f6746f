/*
 * Plain holder of public fields for joining a live class; ints start at 0, and the board callback
 * and init params start at null.
 */
package com.evtetro.dygq.component.live.manager;

import com.tencent.teduboard.TEduBoardController;

public class LiveJoinParams {
    public int classId;
    public int classScene;
    public int roleType;
    public TEduBoardController.TEduBoardCallback boardCallback;
    public TEduBoardController.TEduBoardInitParam boardInitParams;
}
