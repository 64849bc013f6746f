/*
 * Turns a content id into a screen launch. handleDataUri reads modelid and id from a Uri whose
 * path is /data and passes them to openModel. openModel, openLive, openLiveModel and
 * openModelWithTeacher all switch on modelid to pick an Activity or SongPlaybackController, and
 * openModelWithType runs a similar switch with a web URL fallback. openMenu dispatches on a Menu's
 * action string and openList on a list action, using the constants below as case labels. No state
 * is kept, and a value that matches no case opens nothing.
 */
package com.evtetro.dygq.k.router;

import android.content.Context;
import android.net.Uri;

import com.evtetro.dygq.activity.BeatActivity;
import com.evtetro.dygq.activity.GenreListActivity;
import com.evtetro.dygq.activity.LiveIndexActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.RankListActivty;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.ScoreColumnListActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.ScorelistListActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TunerActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.index.Menu;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.util.CommonUtil;

public class ModelRouter {

    /**
     * These are compile-time constants, which lets openMenu and openList use them as case labels;
     * editing a value changes which incoming action strings match.
     */
    public static final String lists = "lists";
    public static final String position = "position";
    public static final String kaoji = "kaoji";
    public static final String rank = "rank";
    public static final String qudan = "qudan";
    public static final String diantai = "diantai";
    public static final String pudan = "pudan";
    public static final String zhuanlan = "zhuanlan";

    public static final String puSect = "pu_sect";
    public static final String quSect = "qu_sect";

    public static final String live = "live";
    public static final String tv = "tv";
    public static final String liveShow = "live_show";
    public static final String metronome = "metronome";

    public static final String qu = "qu";
    public static final String pu = "pu";
    public static final String jiemu = "jiemu";

    /**
     * The value "native" cannot serve as a field name because it is a Java keyword; in openMenu
     * the Menu id, not the action, picks the tool screen.
     */
    public static final String nativeAction = "native";


    public static void handleDataUri(Context context, Uri data) {
        // Only a Uri whose path is exactly /data is handled; a null Uri or any other path returns
        // without opening anything.
        if (data != null && "/data".equals(data.getPath())) {
            String modelid = data.getQueryParameter("modelid");
            String id = data.getQueryParameter("id");
            // A "43" here opens ProductActivityV1 instead of reaching the "43" case of
            // openModelWithTeacher, which would call LiveEntryHelper.enterLive with null
            // teacher_uid, state and mode.
            if ("43".equals(modelid)) {
                ProductActivityV1.launch(context, id);
            } else {
                openModel(context, modelid, null, id);
            }
        }
    }


    public static void openModel(Context context, String modelid, String title, String id) {

        // Passes null for teacher_uid, state and mode, which only the "43" case reads.
        openModelWithTeacher(context, modelid, title, id, null, null, null);
    }

    /**
     * openLive and openLiveModel forward the same arguments unchanged and behave identically.
     */
    public static void openLive(Context context, String modelid, String title, String id, String teacher_uid, String state, String mode) {
        openModelWithTeacher(context, modelid, title, id, teacher_uid, state, mode);
    }

    public static void openLiveModel(Context context, String modelid, String title, String id, String teacher_uid, String state, String mode) {
        openModelWithTeacher(context, modelid, title, id, teacher_uid, state, mode);
    }

    public static void openByAction(Context context, String action, String modelid, String id, String label, boolean isScore) {
        // The id argument goes into openList's posid parameter.
        openList(context, action, modelid, id, label, isScore);
    }

    public static void openModelWithTeacher(Context context, String modelid, String title, String id, String teacher_uid, String state, String mode) {
        if (CommonUtil.isValidString(modelid)) {
            // Example: modelid "46" with id "7" calls SonglistActivity.start(context, "46", title,
            // "7"); "48" makes the same call, and "47" and "49" likewise share ScorelistActivity,
            // so the modelid passed on is the only difference. Ids with no case, such as "0" or
            // "1", do nothing.
            switch (modelid) {
                case "11":
                    TvActivity.launch(context, id);
                    break;
                case "12":
                    SongPlaybackController.playSongById(context, id);
                    break;
                case "13":
                    ScoreActivity.launchWithId(context, id);
                    break;
                case "31":
                    TvcolumnActivity.start(context, title, id);
                    break;
                case "37":
                    ProductActivityV1.launch(context, id);
                    break;
                case "43":
                    //直播
                    LiveEntryHelper.enterLive(context, id, teacher_uid, state, mode);
                    break;
                case "46":
                case "48":
                    //曲单,电台
                    SonglistActivity.start(context, modelid, title, id);
                    break;
                case "47":
                case "49":
                    //谱单，专栏
                    ScorelistActivity.launch(context, modelid, title, id);
                    break;
                case "999":
                    // "999" ignores both id and title.
                    LiveIndexActivity.start(context);
                    break;
            }
        }
    }

    /**
     * Unlike openModelWithTeacher, this passes titles as empty strings, opens url in
     * WebViewActivity for "0", and has no "43" or "999" case. The url fallback applies only when
     * modelid itself is invalid: a valid but unmatched modelid such as "43" opens nothing even
     * when url is usable.
     */
    public static void openModelWithType(Context context, String modelid, String typeid, String id, String url) {
        if (CommonUtil.isValidString(modelid)) {
            switch (modelid) {
                case "11":
                    TvActivity.launch(context, id);
                    break;
                case "12":
                    SongPlaybackController.playSongById(context, id);
                    break;
                case "13":
                    ScoreActivity.launchWithId(context, id);
                    break;
                case "31":
                    TvcolumnActivity.start(context, "", id);
                    break;
                case "0":
                    // With modelid "0" and an invalid url, the call has no effect.
                    if (CommonUtil.isValidString(url)){
                       WebViewActivity.start(context,url,"");
                    }
                    break;
                case "37":
                    ProductActivityV1.launch(context, id);
                    break;
                case "46":
                case "48":
                    //曲单,电台
                    SonglistActivity.start(context, modelid, "", id);
                    break;
                case "47":
                case "49":
                    //谱单，专栏
                    ScorelistActivity.launch(context, modelid, "", id);
                    break;
            }

        } else if (CommonUtil.isValidString(url)){
            WebViewActivity.start(context,url,"");
        }
    }

    public static void openMenu(Context context, Menu bean) {
        // bean and its action must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (bean.getAction()) {
            case liveShow:
                // liveShow enters the live only for modelid "43" with a non-null Live, sends "37"
                // to ProductActivityV1, and does nothing otherwise.
                if ("43".equals(bean.getModelid()) && bean.getLive() != null) {
                    Menu.Live live = bean.getLive();
                    LiveEntryHelper.enterLive(context, live.getId(), live.getTeacher_uid(), live.getState(), live.getMode());
                } else if ("37".equals(bean.getModelid())) {
                    ProductActivityV1.launch(context, bean.getId());
                }
                break;
            case zhuanlan:
                ScorelistActivity.launch(context, bean.getModelid(), bean.getLabel(), bean.getId());
                break;
            case qudan:
                SonglistActivity.start(context, bean.getModelid(), bean.getLabel(), bean.getId());
                break;
            case metronome:
                BeatActivity.start(context);
                break;
            // "tuner" is matched as a literal because no constant holds it.
            case "tuner":
                TunerActivity.start(context);
                break;
            case live:
                //直播
                LiveIndexActivity.start(context);
                break;
            case tv:
                TvcolumnActivity.start(context, bean.getLabel(), bean.getId());
                break;
            case quSect:
                // The final flag is false only for quSect; kaoji and puSect make the same call
                // with true.
                GenreListActivity.start(context, bean.getModelid(), bean.getPosid(), bean.getLabel(), false);
                break;
            case kaoji:
                GenreListActivity.start(context, bean.getModelid(), bean.getPosid(), bean.getLabel(), true);
                break;
            case puSect:
                GenreListActivity.start(context, bean.getModelid(), bean.getPosid(), bean.getLabel(), true);
                break;
            case qu:
                SongPlaybackController.playSongById(context, bean.getId());
                break;
            case jiemu:
                TvActivity.launch(context, bean.getId());
                break;
            case pu:
                ScoreActivity.launchWithId(context, bean.getId());
                break;
            case pudan:
                ScorelistActivity.launch(context, bean.getModelid(), bean.getLabel(), bean.getId());
                break;
            case diantai:
                SonglistActivity.start(context, bean.getModelid(), bean.getLabel(), bean.getId());
                break;
            case nativeAction:
                // For native, the Menu id chooses between the metronome and tuner screens; any
                // other id opens nothing.
                if ("metronome".equals(bean.getId())) {
                    BeatActivity.start(context);
                } else if ("tuner".equals(bean.getId())) {
                    TunerActivity.start(context);
                }
                break;
        }
    }

    public static void openList(Context context, String action, String modleid, String posid, String label, boolean isScore) {

        // action must be non-null, and modleid as well for lists, for the same switch reason as in
        // openMenu.
        switch (action) {
            case lists:
                switch (modleid) {
                    // Within lists, "46" and "47" open ScorelistListActivity and "48" and "49"
                    // open ScoreColumnListActivity, each receiving modleid and isScore; posid is
                    // not used.
                    case "46":
                    case "47":
                        ScorelistListActivity.start(context, modleid, label, isScore);
                        break;
                    case "48":
                    case "49":
                        ScoreColumnListActivity.start(context, modleid, label, isScore);
                        break;
                }
                break;
            case kaoji:
                GenreListActivity.start(context, modleid, posid, label, isScore);
                break;
            case rank:
                // rank passes only modleid and label, dropping posid and isScore.
                RankListActivty.start(context, modleid, label);
                break;
            case position:
                // position makes the same call as kaoji.
                GenreListActivity.start(context, modleid, posid, label, isScore);
        }
    }

}
