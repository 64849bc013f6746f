/*
 * Stores the last played song, its song list, a radio flag and album fields in the file
 * "sp_before_song", so playback state can be restored later. saveSong writes every field in one
 * commit, and each getter reads one field back. Missing values come back as null, or false for the
 * radio flag. clear wipes the whole file.
 */
package com.evtetro.dygq.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 上次播放歌曲信息缓存
 */
public class LastSongStore {
    public static final String PREFS_NAME = "sp_before_song";

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public LastSongStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void clear() {
        // Removes every key in this file, so all getters return their defaults afterwards.
        editor.clear();
        editor.commit();
    }

    /**
     * en:getAlbumId
     * 取得最AlbumID
     */
    public String getAlbumId() {
        return prefs.getString("albumid", null);
    }

    /**
     * en:getAlbumThumb
     * 取得最AlbumThumb
     */
    public String getAlbumThumb() {
        return prefs.getString("albumthumb", null);
    }

    /**
     * en:getAlbumTitle
     * 取得最AlbumTitle
     */
    public String getAlbumTitle() {
        return prefs.getString("albumtitle", null);
    }

    /**
     * en:getAlbumUrl
     * 取得最AlbumUrl
     */
    public String getAlbumUrl() {
        return prefs.getString("albumurl", null);
    }


    /**
     * en:getIsRadio
     * 取得最上次的是否是Radio
     */
    public boolean isRadio() {
        return this.prefs.getBoolean("isRadio", false);
    }

    /**
     * en:getSong
     * 取得上次的歌曲
     */
    public SongBean getSong() {
        String id = prefs.getString("id", null);
        // The id decides whether a song exists. Title and duration may still be null in the
        // returned bean.
        if (id == null)
            return null;
        else
            return new SongBean(id, prefs.getString("title", null),
                    prefs.getString("duration", null));
    }

    /**
     * en:getSongs
     * 取得上次的歌曲列表
     */
    public ArrayList<SongBean> getSongs() {
        String songsStr = this.prefs.getString("songs", null);
        // Parses only when a valid string is stored. Otherwise it returns null rather than an
        // empty list.
        if (CommonUtil.isValidString(songsStr)) {
            Type type = new TypeToken<ArrayList<SongBean>>() {
            }.getType();
            // Gson rebuilds the list from the JSON that saveSong wrote with toJson.
            return (new Gson()).fromJson(songsStr, type);
        } else {
            return null;
        }
    }

    /**
     * en:saveSong
     * 保存歌曲信息到本地
     */
    public void saveSong(SongBean currSong, ArrayList<SongBean> songs,
                         boolean isRadio, String albumtitle, String albumid, String albumthumb, String albumurl) {
        // A null currSong stores null for id, title and duration. In SharedPreferences a null
        // putString removes the key, so getSong then returns null.
        editor.putString("id", null == currSong ? null : currSong.getId());
        editor.putString("title", null == currSong ? null : currSong.getTitle());
        editor.putString("duration", null == currSong ? null : currSong.getDuration());
        editor.putBoolean("isRadio", isRadio);
        editor.putString("albumtitle", albumtitle);
        // A null list likewise removes "songs", and getSongs returns null.
        String songsStr = null == songs ? null : (new Gson()).toJson(songs);
        editor.putString("songs", songsStr);
        editor.putString("albumid", albumid);
        editor.putString("albumthumb", albumthumb);
        editor.putString("albumurl", albumurl);
        // A single commit writes all fields together, so the stored song, list and album always
        // come from the same call.
        editor.commit();
    }
}
