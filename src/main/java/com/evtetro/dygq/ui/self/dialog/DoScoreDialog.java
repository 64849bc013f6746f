/*
 * Holds one item, its model id and optional list context, then picks which item dialog to open
 * when shown. Model ids 12, 46 and 48 open a SongItemDialog, and any other id opens a
 * ScoreItemDialog. It is not a Dialog itself and only keeps the arguments until show is called.
 * Static helpers toggle a block's clickability together with its shadow and arrow.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.view.View;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog;
import com.evtetro.dygq.ui.self.dialog.column.SongItemDialog;

import java.util.ArrayList;

public class DoScoreDialog {

    BaseActivity context;
    String modelid;
    ContentBean bean;
    String listid;
    String listuid;
    ArrayList<ContentBean> lists;
    String listname;
    String listthumb;
    String listurl;
    RankView.OnDialogListener dialogListener;

    public DoScoreDialog(BaseActivity context, String modelid, ContentBean bean, RankView.OnDialogListener dialogListener) {
        // The short form passes no list context, so every list field and the fallback user id are
        // null.
        this(context, modelid, bean, null, null, null, null, null, null, dialogListener, null);
    }

    public DoScoreDialog(BaseActivity context, String modelid, ContentBean bean, String listid, String listuid, ArrayList<ContentBean> lists,
                         String listname, String listthumb, String listurl, RankView.OnDialogListener dialogListener, String userId) {
        this.context = context;
        this.modelid = modelid;
        this.bean = bean;
        this.listid = listid;
        // userId is used only when no listuid is given.
        this.listuid = listuid != null ? listuid : userId;
        this.lists = lists;
        this.listname = listname;
        this.listthumb = listthumb;
        this.listurl = listurl;
        this.dialogListener = dialogListener;
    }

    public void show() {
        if ("12".equals(modelid) || "46".equals(modelid) || "48".equals(modelid)) {
            new SongItemDialog(context, modelid, bean, listid, listuid, lists, listname, listthumb, listurl, dialogListener).show();
        } else {
            new ScoreItemDialog(context, modelid, bean, listid, listuid, lists, listname, listthumb, listurl, dialogListener).show();
        }
    }

    /**
     * showfromRank and showfromRecord open the same dialog as show.
     */
    public void showfromRank() {
        show();
    }

    public void showfromRecord() {
        show();
    }

    /**
     * Showing makes the layout clickable and hides the shadow, and hiding does the reverse.
     */
    public static void showAbout(boolean show, View layout, View shadow) {
        layout.setClickable(show);
        shadow.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public static void showAbout(boolean show, View layout, View shadow, View arrow) {
        showAbout(show, layout, shadow);
        // The arrow follows the opposite rule to the shadow and is visible while shown.
        arrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void showAboutClickble(boolean show, View layout, View shadow) {
        // Enabled is set before the shared toggle, so a hidden layout ends up both disabled and
        // unclickable.
        layout.setEnabled(show);
        showAbout(show, layout, shadow);
    }
}
