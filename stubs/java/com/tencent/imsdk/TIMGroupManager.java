// Stand-in for Tencent IM SDK (needs the IM host service): group membership of the logged-in user; join/quit tell the group event listener.
package com.tencent.imsdk;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private final Set<String> joined = new CopyOnWriteArraySet<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    boolean isMember(String groupId) {
        return joined.contains(groupId);
    }

    void clear() {
        joined.clear();
    }

    /**
     * This joins at once for any non-empty id. The reason is ignored, and no check is made that
     * the group exists or that joining is approved, unlike the SDK, which asks the server.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        change(groupId, true, cb);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        change(groupId, false, cb);
    }

    private void change(final String groupId, final boolean join, final TIMCallBack cb) {
        final String user = TIMManager.getInstance().getLoginUser();
        if (user == null || groupId == null || groupId.isEmpty()) {
            TIMManager.MAIN.post(() -> cb.onError(user == null ? 6014 : 6017, user == null ? "not logged in" : "group id empty"));
            return;
        }
        if (!join && !joined.contains(groupId)) {
            TIMManager.MAIN.post(() -> cb.onError(10007, "not a member of group " + groupId));
            return;
        }
        if (join) joined.add(groupId);
        else joined.remove(groupId);
        TIMManager.MAIN.post(() -> {
            cb.onSuccess();
            TIMGroupEventListener l = TIMManager.getInstance().getUserConfig().groupEventListener;
            if (l != null) l.onGroupTipsEvent(new TIMGroupTipsElem(join ? TIMGroupTipsType.Join : TIMGroupTipsType.Quit, user, Collections.singletonList(user)));
        });
    }
}
