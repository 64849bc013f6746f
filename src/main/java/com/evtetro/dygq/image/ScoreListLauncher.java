/*
 * Opens the add-to-score-list dialog for a model and score when a stored user with a valid uid
 * exists, and starts the login screen otherwise. Both public methods repeat the same login check.
 * The first passes an explicit favorite status and a true flag to the dialog. The second, and
 * open, use the dialog's shorter constructor.
 */
package com.evtetro.dygq.image;

import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.score.AddToScorelistDialog;
import com.evtetro.dygq.user.UserDao;

/**
 * 加入曲单启动器
 */
public class ScoreListLauncher {
    /**
     * 弹出加入曲单的对话框，未登录时跳转登录
     *
     * @param activity
     * @param modelId
     * @param scoreId
     * @param favoriteStatus
     * @param dialogListener
     */
    public static void showAddToScorelist(BaseActivity activity, String modelId, String scoreId, int favoriteStatus, RankView.OnDialogListener dialogListener) {
        //登录判断
        UserBean userBean = UserDao.loadCurrentUser(activity);
        // A stored user whose uid fails the validity check counts as logged out, and that case
        // goes to login as well.
        if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
            // The true flag and favoriteStatus are passed through unchanged to the dialog.
            AddToScorelistDialog scoreDialog = new AddToScorelistDialog(activity, modelId, scoreId, true, favoriteStatus, dialogListener);
            scoreDialog.show();
        } else {
            LoginActivityV1.start4(activity);
        }
    }

    /**
     * 弹出加入曲单的对话框，未登录时跳转登录
     *
     * @param modelId        modelId
     * @param scoreId        scoreId
     * @param dialogListener dialogListener
     */
    public static void showAddToScorelistDefault(BaseActivity activity, String modelId, String scoreId, RankView.OnDialogListener dialogListener) {
        //登录判断
        UserBean userBean = UserDao.loadCurrentUser(activity);
        if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
            AddToScorelistDialog scoreDialog = new AddToScorelistDialog(activity, modelId, scoreId, dialogListener);
            scoreDialog.show();
        } else {
            LoginActivityV1.start4(activity);
        }
    }

    /**
     * Shorter name that delegates to showAddToScorelistDefault with the same arguments.
     */
    public static void open(BaseActivity activity, String modelId, String scoreId, RankView.OnDialogListener dialogListener) { showAddToScorelistDefault(activity, modelId, scoreId, dialogListener); }
}
