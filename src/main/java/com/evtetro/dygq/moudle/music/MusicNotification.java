/*
 * Keeps a foreground notification, built from a custom RemoteViews layout, in step with the
 * current song and play state. The owning service calls updateSong. A null song hides the
 * notification. Otherwise the song's details come from one of three sources: a stored download
 * record when MyApp.albumTitle names the download list, a network fetch through
 * SongPlaybackController for a new id, or the song already held for the same id.
 * updateNotification then fills the title, artist, cover and play/pause icon, and showNotification
 * posts the result through startForeground. The layout's buttons send action intents back to
 * MusicService, and after hideNotification the next update rebuilds the views with initViews.
 */
package com.evtetro.dygq.moudle.music;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.music.ad.MusicAdFileLookup;
import com.google.gson.Gson;

import java.io.File;

public class MusicNotification {
    /**
     * Id last handed to fetchSongInfo; a later updateSong with the same id starts no second fetch,
     * even while the first is still in flight.
     */
    String lastSongId;
    private NotificationManager notificationManager;
    private RemoteViews notificationViews;
    private Service service;
    private SongBean currentSong;
    private boolean isPlaying;

    public MusicNotification(Service service) {
        this.service = service;
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        initViews();
    }

    /**
     * Called on every showNotification; NotificationManager accepts an existing channel id again,
     * so repeated calls reuse the channel, with vibration turned off and an all-zero pattern.
     */
    @TargetApi(26)
    private void createChannel(String id, String name, int importance) {
        NotificationManager manager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        mChannel.enableVibration(false);
        mChannel.setVibrationPattern(new long[]{0});
        manager.createNotificationChannel(mChannel);
    }

    /**
     * Tapping the notification body opens MusicShowActivity, and close, previous, play toggle and
     * next each send their own action string to MusicService through a service PendingIntent, each
     * with a different request code.
     */
    private void initViews() {
        this.notificationViews = new RemoteViews(this.service.getPackageName(), R.layout.notice_music);
        PendingIntent openApp = PendingIntent.getActivity(this.service, 5, new Intent(this.service, MusicShowActivity.class), 134217728);
        this.notificationViews.setOnClickPendingIntent(R.id.notice, openApp);
        Intent close = new Intent(this.service, MusicService.class);
        close.setAction("MUSIC_NOTIFY_CLOSE");
        PendingIntent pendingClose = PendingIntent.getService(this.service, 0, close, 134217728);
        this.notificationViews.setOnClickPendingIntent(R.id.widget_close, pendingClose);
        Intent prev = new Intent(this.service, MusicService.class);
        prev.setAction("musicservice.front_music");
        this.notificationViews.setOnClickPendingIntent(R.id.widget_prev, PendingIntent.getService(this.service, 1, prev, 134217728));
        Intent playToggle = new Intent(this.service, MusicService.class);
        playToggle.setAction("musicservice.change_play_state");
        this.notificationViews.setOnClickPendingIntent(R.id.widget_play, PendingIntent.getService(this.service, 2, playToggle, 134217728));
        Intent next = new Intent(this.service, MusicService.class);
        next.setAction("musicservice.next_music");
        this.notificationViews.setOnClickPendingIntent(R.id.widget_next, PendingIntent.getService(this.service, 3, next, 134217728));
    }

    /**
     * Both branches build a minimal notification (icon and ticker), using the "channel_gq" channel
     * on API 26 and above, and then set the one RemoteViews as both the collapsed and the expanded
     * content. startForeground with id 1 posts it the first time and replaces it on later calls,
     * which keeps the service in the foreground.
     */
    private void showNotification() {
        Notification build;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("channel_gq", "悦音坊", NotificationManager.IMPORTANCE_LOW);
            Notification.Builder builder2 = new Notification.Builder(this.service, "channel_gq");
            builder2.setSmallIcon(R.mipmap.ic_launcher);
            builder2.setTicker("悦音坊正在播放");
            build = builder2.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.service);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setTicker("悦音坊正在播放");
            build = builder.build();
        }
        build.bigContentView = this.notificationViews;
        build.contentView = this.notificationViews;
        build.flags = 2;
        build.icon = R.mipmap.ic_launcher;
        this.service.startForeground(1, build);
    }

    /**
     * Acts only while views exist; stopForeground(true) also removes the notification, and nulling
     * the views makes the next updateNotification rebuild them through initViews.
     */
    public void hideNotification() {
        if (this.notificationViews != null && this.notificationManager != null) {
            this.service.stopForeground(true);
            this.notificationViews = null;
        }
    }

    /**
     * Needs currentSong to be set; the cover is the file returned by MusicAdFileLookup for the
     * song id, or default_box when there is none.
     */
    public void updateNotification() {
        File image = MusicAdFileLookup.getAdFile(this.service, this.currentSong.getId());
        if (this.notificationViews == null) {
            initViews();
        }
        if (image != null) {
            this.notificationViews.setImageViewBitmap(R.id.widget_album, BitmapUtils.decodeFile(image.getAbsolutePath()));
        } else {
            this.notificationViews.setImageViewResource(R.id.widget_album, R.drawable.default_box);
        }
        this.notificationViews.setTextViewText(R.id.widget_title, this.currentSong.getTitle());
        this.notificationViews.setTextViewText(R.id.widget_artist, this.currentSong.getZhengren());
        if (this.isPlaying) {
            this.notificationViews.setImageViewResource(R.id.widget_play, R.drawable.notice_pause);
        } else {
            this.notificationViews.setImageViewResource(R.id.widget_play, R.drawable.notice_play);
        }
        showNotification();
    }

    /**
     * The play state is stored before the null check, so it is kept even when the notification is
     * hidden.
     */
    public void updateSong(final SongBean song, boolean playing) {
        if (this.isPlaying != playing) {
            this.isPlaying = playing;
        }
        if (song == null) {
            hideNotification();
            return;
        }
        // In the download list, song details are read from the stored download record instead of
        // the network.
        boolean isMyDownload = CommonUtil.isValidString(MyApp.albumTitle) && MyApp.albumTitle.equals("我的下载");
        if (isMyDownload) {
            // Compares object references, not ids, so any other SongBean instance triggers a
            // record lookup; when no record exists or the JSON parses to null, the notification is
            // left unchanged.
            if (this.currentSong != song) {
                DownloadDao.DownloadRecord record = DownloadDao.getRecord(this.service, song.getId(), "12");
                if (record != null) {
                    SongBean newSong = new Gson().fromJson(record.getDataJson(), SongBean.class);
                    if (newSong != null) {
                        this.currentSong = newSong;
                        updateNotification();
                        return;
                    }
                    return;
                }
                return;
            }
            updateNotification();
        } else if (this.currentSong == null || !this.currentSong.getId().equals(song.getId())) {
            if (!song.getId().equals(this.lastSongId)) {
                this.lastSongId = song.getId();
                // fetchSongInfo falls back to a SongBean holding only the id on error, so in those
                // cases the notification still updates, just without a title or artist.
                SongPlaybackController.fetchSongInfo(this.service, song.getId(), new SongPlaybackController.SongCallback() {
                    @Override
                    public void onSongLoaded(SongBean songBean) {
                        MusicNotification.this.currentSong = songBean;
                        MusicNotification.this.updateNotification();
                    }
                });
            }
        } else {
            // Same song: only the play/pause icon and cover need refreshing.
            updateNotification();
        }
    }
}
