/*
 * Entry points that start playback of single songs, content lists and albums, most of them gated
 * by a lock check. Each play method first drops empty ids and the song already playing
 * (isValidSong). It then acts on the caller's lockState: -1 runs checkLockState, 0 plays, and 1
 * opens the buy dialog. checkLockState treats a locally downloaded file as free and otherwise asks
 * GoodsLockHelper, with the shared static pendingIds stopping a second request for an id that is
 * still waiting. Playing goes through playSong or playSongList, which store album info in MyApp,
 * open MusicShowActivity and hand the queue to MusicService. fetchSongInfo loads song details from
 * the content API for callers that only have an id.
 */
package com.evtetro.dygq.moudle.music;

import android.content.Context;

import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.song.content.SongDataBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.moudle.music.callback.OpenSongCallback;
import com.evtetro.dygq.moudle.music.callback.PurchaseCallback;
import com.evtetro.dygq.moudle.music.callback.SongBuyCallback;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.ui.self.dialog.WarnBuyDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SongPlaybackController {
    // Song ids whose lock state is currently being requested
    private static final Map<String, String> pendingIds = new HashMap<>();

    /**
     * Receives the resolved song; fetchSongInfo never passes null here.
     */
    public interface SongCallback {
        void onSongLoaded(SongBean song);
    }

    public static void checkSong(final Context context, final String id) {
        checkLockState(context, id, new SongBuyCallback(context, id));
    }

    /**
     * True only for a non-empty id that is not the song now playing; for example, with song "7"
     * playing, id "7" gives false, so callers do not restart it, while with playback stopped any
     * non-empty id passes.
     */
    private static boolean isValidSong(String id) {
        SongBean songBean;
        return CommonUtil.isValidString(id) && (!CommonUtil.isPlaying() || (songBean = MyApp.currentSong) == null || !id.equals(songBean.getId()));
    }

    /**
     * Copies only id, title and duration from each item, keeping the order.
     */
    private static ArrayList<SongBean> toSongBeans(ArrayList<ContentBean> contents) {
        ArrayList<SongBean> songs = new ArrayList<>();
        for (ContentBean content : contents) {
            songs.add(new SongBean(content.getId(), content.getTitle(), content.getDuration()));
        }
        return songs;
    }

    /**
     * A local file answers onFree(true) with no request. An empty id, or an id whose request is
     * still pending, returns without calling the callback at all. The context must be a
     * BaseActivity because it is cast for GoodsLockHelper.
     */
    public static void checkLockState(final Context context, final String id, final PurchaseCallback callback) {
        if (findLocalFile(context, id) != null) {
            callback.onFree(true);
        } else if (CommonUtil.isValidString(id)) {
            Map<String, String> map = pendingIds;
            if (map.get(id) != null) {
                return;
            }
            map.put(id, id);
            ArrayList<ContentBean> contents = new ArrayList<>();
            // The result map is keyed by the id, a dash and this model value, so for id "88" the
            // state is read from "88-12".
            contents.add(new ContentBean("12", id));
            GoodsLockHelper.requestLockStates((BaseActivity) context, contents, null, new GoodsLockHelper.LockStatesCallback() {

                @Override
                public void onLockState(Map<String, Boolean> states, Map<String, ProductBean> productMap) {
                    // Removed before the callback: MusicService checks the same id again as soon as
                    // it is asked to play it.
                    SongPlaybackController.pendingIds.remove(id);
                    if (states.get(id + "-12").booleanValue()) {
                        callback.onBuy(productMap);
                    } else {
                        callback.onFree(false);
                    }
                }

                @Override
                public void onFail() {
                    // Failure only clears the pending mark; the callback is not called, so the
                    // caller gets no answer.
                    SongPlaybackController.pendingIds.remove(id);
                }
            });
        }
    }

    public static void playSong(Context context, SongBean song, boolean showPlayerWindow) {
        // Clears the album info so a single song is not treated as part of the last album; the
        // queue has one entry at index 0.
        MyApp.setAlbumInfo(false, null, null, null, null);
        if (showPlayerWindow) {
            MusicShowActivity.start(context, song);
        }
        ArrayList<SongBean> list = new ArrayList<>();
        list.add(song);
        MusicService.playSongs(context, list, 0);
    }

    /**
     * index must be a valid position in songs; the player screen is opened each time.
     */
    public static void playSongList(Context context, ArrayList<SongBean> songs, int index, boolean isRadio, String albumTitle, String albumId, String albumCover, String albumUrl) {
        MyApp.setAlbumInfo(isRadio, albumTitle, albumId, albumCover, albumUrl);
        MusicShowActivity.start(context, songs.get(index));
        MusicService.playSongs(context, songs, index);
    }

    public static void stopPlayback(Context context, boolean isDialog) {
        MusicService.requestSpeed(context, isDialog);
    }

    public static String getMusicPath(Context context, String songId) {
        return ApiUrls.appendUserParams(context, ApiUrls.srcUrl() + songId);
    }

    /**
     * Returns the first existing path among several names the song may have under the Music
     * folder, or null.
     */
    public static String findLocalFile(Context context, String songId) {
        String url = ApiUrls.srcUrl() + songId;
        String localFile = DownloadUtils.getFileName(CommonUtil.getFilesPath(context) + "/DYGQ/Music/", url);
        String delName = CommonUtil.findFileByName(new File(CommonUtil.getFilesPath(context) + "/DYGQ/Music/"), localFile);
        // When the name search finds nothing, the method stops here and the later name forms are
        // never tried; they apply only when the found path no longer exists.
        if (delName == null) {
            return null;
        }
        LogUtils.log("path:" + delName);
        if (new File(delName).exists()) {
            return delName;
        }
        String oldPath = CommonUtil.getFilesPath(context) + "/DYGQ/Music/" + localFile;
        if (new File(oldPath).exists()) {
            return oldPath;
        }
        String newPath = DownloadUtils.buildFilePath(CommonUtil.getFilesPath(context) + "/DYGQ/Music/", url);
        String newFile = CommonUtil.getFilesPath(context) + "/DYGQ/Music/" + newPath;
        if (new File(newFile).exists()) {
            return newFile;
        }
        // The file may have been downloaded from the other API host
        String oldUrl = url.contains(ApiUrls.apiHostV2) ? url.replace(ApiUrls.apiHostV2, ApiUrls.apiHost) : url.replace(ApiUrls.apiHost, ApiUrls.apiHostV2);
        String oldNewPath = DownloadUtils.buildFilePath(CommonUtil.getFilesPath(context) + "/DYGQ/Music/", oldUrl);
        String oldNewFile = CommonUtil.getFilesPath(context) + "/DYGQ/Music/" + oldNewPath;
        if (new File(oldNewFile).exists()) {
            return oldNewFile;
        }
        return null;
    }

    /**
     * Builds the GET URL from the content-data endpoint, the model parameter, the id and the app
     * version, adding the last two only when they are non-empty. The callback then always gets a
     * SongBean, except when the JSON parses to null: in that case only a toast is shown.
     */
    public static void fetchSongInfo(final Context context, final String songId, final SongCallback callback) {
        String url = ApiUrls.appendUserParams(context, ApiUrls.contentDataUrl()) + "&modelid=12";
        if (CommonUtil.isValidString(songId)) {
            url = url + "&id=" + songId;
        }
        String version = CommonUtil.getVersionName(context);
        if (CommonUtil.isValidString(version)) {
            url = url + "&version=" + version;
        }
        LogUtils.log("url:" + url);
        // With REQUEST_FAILED_READ_CACHE, a failed request falls back to the response cached for
        // this URL; "song" is only the request's tag.
        OkgoUtils.requestGet(context, url, new FileDownloader.DownloadCallback() {

            @Override
            public void onResponse(String json) throws Exception {
                SongDataBean try_result = new Gson().fromJson(json, SongDataBean.class);
                if (try_result == null) {
                    CommonUtil.showShortToast(context, "获取曲内容失败~");
                    return;
                }
                SongBean songBean = null;
                // Counts as success only when the error field is exactly "0"; otherwise the server
                // message, if any, is shown and the fallback song is used.
                if (!CommonUtil.isValidString(try_result.getError()) || !try_result.getError().equals("0")) {
                    if (CommonUtil.isValidString(try_result.getMsg())) {
                        CommonUtil.showShortToast(context, try_result.getMsg());
                    }
                } else {
                    songBean = try_result.getData();
                    if (songBean == null || !CommonUtil.isValidString(songBean.getId())) {
                        songBean = null;
                    }
                }
                // Fallback keeps the id so playback and the notification can still proceed, with a
                // null title and duration.
                if (songBean == null) {
                    songBean = new SongBean(songId, null, null);
                }
                callback.onSongLoaded(songBean);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                callback.onSongLoaded(new SongBean(songId, null, null));
            }
        }, CacheMode.REQUEST_FAILED_READ_CACHE, "song");
    }

    /**
     * A null content, an empty id or the song already playing does nothing; on a free result, the
     * overridden onFree plays the item with its own title and duration.
     */
    public static void playContent(final Context context, final ContentBean content, int lockState) {
        if (content != null && CommonUtil.isValidString(content.getId()) && isValidSong(content.getId())) {
            if (lockState == -1) {
                checkLockState(context, content.getId(), new OpenSongCallback(context, content.getId()) {

                    @Override
                    public void onFree(boolean downloaded) {
                        SongPlaybackController.playSong(context, new SongBean(content.getId(), content.getTitle(), content.getDuration()), true);
                    }
                });
            } else if (lockState == 0) {
                playSong(context, new SongBean(content.getId(), content.getTitle(), content.getDuration()), true);
            } else if (lockState == 1) {
                showBuyDialog(context, content.getGoods());
            }
        }
    }

    public static void playSongById(final Context context, String songId) {
        playById(context, songId, -1, null);
    }

    /**
     * With -1 the whole flow is left to OpenSongCallback; with 0 the details are fetched first,
     * because only the id is known; with 1 the caller's goods feed the buy dialog.
     */
    public static void playById(final Context context, String songId, int lockState, ProductBean goods) {
        if (CommonUtil.isValidString(songId) && isValidSong(songId)) {
            if (lockState == -1) {
                checkLockState(context, songId, new OpenSongCallback(context, songId, true));
            } else if (lockState == 0) {
                fetchSongInfo(context, songId, new SongCallback() {

                    @Override
                    public void onSongLoaded(SongBean songBean) {
                        if (songBean != null) {
                            SongPlaybackController.playSong(context, songBean, true);
                        }
                    }
                });
            } else if (lockState == 1) {
                showBuyDialog(context, goods);
            }
        }
    }

    /**
     * index -1 plays from the first item with no lock check; any other index checks only that
     * item's lock and then queues the whole list. For example, with five items and index 2, item 2
     * is checked and on a free result all five play, starting at 2.
     */
    public static void playContentList(final Context context, final ArrayList<ContentBean> contents, int index, final boolean isRadio, final String albumTitle, final String albumId, final String albumCover, final String albumUrl) {
        if (contents != null && contents.size() > 0 && index < contents.size()) {
            if (index == -1) {
                if (contents.get(0) != null && isValidSong(contents.get(0).getId())) {
                    playSongList(context, toSongBeans(contents), 0, isRadio, albumTitle, albumId, albumCover, albumUrl);
                }
            } else if (isValidSong(contents.get(index).getId())) {
                checkLockState(context, contents.get(index).getId(), new OpenSongCallback(context, contents.get(index).getId()) {

                    @Override
                    public void onFree(boolean downloaded) {
                        SongPlaybackController.playSongList(context, SongPlaybackController.toSongBeans(contents), index, isRadio, albumTitle, albumId, albumCover, albumUrl);
                    }
                });
            }
        }
    }

    /**
     * Same flow as playContentList for ready SongBeans; album id, cover and url are left null.
     */
    public static void playSongs(final Context context, final ArrayList<SongBean> songs, int index, final boolean isRadio, final String albumTitle) {
        if (songs != null && songs.size() > 0 && index < songs.size()) {
            if (index == -1) {
                if (songs.get(0) != null && isValidSong(songs.get(0).getId())) {
                    playSongList(context, songs, 0, isRadio, albumTitle, null, null, null);
                }
            } else if (isValidSong(songs.get(index).getId())) {
                checkLockState(context, songs.get(index).getId(), new OpenSongCallback(context, songs.get(index).getId()) {

                    @Override
                    public void onFree(boolean downloaded) {
                        SongPlaybackController.playSongList(context, songs, index, isRadio, albumTitle, null, null, null);
                    }
                });
            }
        }
    }

    /**
     * No lock check here, and MusicService.initMusic is used instead of playSongs; index must not
     * be negative.
     */
    public static void playAlbumSongs(Context context, ArrayList<SongBean> songs, int index, boolean isRadio, String albumTitle, String albumId, String albumCover, String albumUrl) {
        if (songs != null && index < songs.size() && isValidSong(songs.get(index).getId())) {
            MyApp.setAlbumInfo(isRadio, albumTitle, albumId, albumCover, albumUrl);
            MusicShowActivity.start(context, songs.get(index));
            MusicService.initMusic(context, songs, index);
        }
    }

    public static void playAlbumContents(Context context, ArrayList<ContentBean> contents, int index, boolean isRadio, String albumTitle, String albumId, String albumCover, String albumUrl) {
        if (contents != null && index < contents.size() && isValidSong(contents.get(index).getId())) {
            MyApp.setAlbumInfo(isRadio, albumTitle, albumId, albumCover, albumUrl);
            MusicShowActivity.start(context, new SongBean(contents.get(index).getId(), contents.get(index).getTitle(), contents.get(index).getDuration()));
            MusicService.initMusic(context, toSongBeans(contents), index);
        }
    }

    public static void setSpeed(Context context, float speed) {
        MusicService.setSpeed(context, speed);
    }

    public static void showBuyDialog(Context context, ProductBean goods) {
        // Without goods or a goods id there is nothing to sell, so the method logs, shows a toast
        // and opens no dialog.
        if (goods == null || !CommonUtil.isValidString(goods.getId())) {
            LogUtils.log("收费音频：商品信息缺失");
            CommonUtil.showShortToast(context, "收费音频：商品信息缺失");
            return;
        }
        new WarnBuyDialog(context, goods.getThumb(), goods.getTitle(), goods.getId(), goods.getTypeid()).show();
    }
}
