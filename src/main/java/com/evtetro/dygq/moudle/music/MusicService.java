/*
 * Plays a queue of songs in a background Android service built on MediaPlayer, driven by intents
 * that the static helper methods send and onStartCommand dispatches. It keeps the songs in
 * original order, a shuffled copy, and activePlaylist, which points at one of the two according to
 * playMode, with activeIndex indexing it. playCurrent picks the song at activeIndex and resolves a
 * local file or an online URL, then checks the network and, for online songs, the lock state;
 * prepareSource then loads it on a worker thread, and onPrepared starts it. Every state change
 * goes through setState or setStateQuietly, which publish a MusicEvent and a local play-state
 * broadcast. Audio focus, phone calls and connectivity broadcasts pause, reset or resume playback,
 * and a thread started in onCreate publishes progress every 500 ms until onDestroy sets stopped.
 */
package com.evtetro.dygq.moudle.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.app.BaseService;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.song.content.MusicSpeedBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.moudle.music.callback.OpenSongCallback;
import com.evtetro.dygq.prefs.SettingsStore;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The service is its own prepared, completion and error listener; initMediaPlayer registers it on
 * every player it creates.
 */
public class MusicService extends BaseService implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    /**
     * Actions of intents read by onStartCommand; ACTION_BUY, ACTION_MUSIC_INFO and
     * ACTION_CHANGE_TO_PLAY are instead actions of intents this service sends out.
     */
    public static final String ACTION_NOTIFY_CLOSE = "MUSIC_NOTIFY_CLOSE";
    public static final String ACTION_BUY = "MUSIC_BUY";
    public static final String ACTION_INIT_MUSIC = "INIT_MUSIC";
    public static final String ACTION_PLAY_SONGS = "PLAY_SONGS";
    public static final String ACTION_DELETE_FROM_LIST = "delete_from_list";
    public static final String ACTION_CLEAR_MUSIC = "CLEAR_MUSIC";
    public static final String ACTION_PLAY_THE_MUSIC = "PLAY_THE_MUSIC";
    public static final String ACTION_PLAY_SPEED = "PLAY_SPEED";
    public static final String ACTION_GET_CURRENT_SPEED = "GET_CURRENT_SPEED";
    public static final String ACTION_CHANGE_PLAY_STATE = "musicservice.change_play_state";
    public static final String ACTION_PAUSE = "pause music";
    public static final String ACTION_NEXT_MUSIC = "musicservice.next_music";
    public static final String ACTION_FRONT_MUSIC = "musicservice.front_music";
    public static final String ACTION_SEEK_TO_MUSIC = "musicservice.seekto_music";
    public static final String ACTION_CHANGE_MODEL = "musicservice.changemodel";
    public static final String ACTION_CHANGE_NET_SETTING = "CHANGE_NET_SETTING";
    public static final String ACTION_MUSIC_INFO = "musicservice.musicinfo";
    public static final String ACTION_MUSICS_INFO = "musicservice.musicsinfo";
    public static final String ACTION_MUSIC_SPEED = "musicservice.musicspeed";
    /**
     * These three are not dispatched by onStartCommand here; they are the values playMode takes,
     * cycled by togglePlayMode and read by applyLoopMode.
     */
    public static final String ACTION_PLAY_RANDOM = "musicservice.play_random";
    public static final String ACTION_PLAY_ORDER = "musicservice.play_order";
    public static final String ACTION_PLAY_SINGLE = "musicservice.play_single";
    /**
     * Values of playState; STATE_PLAYING and STATE_PAUSED also serve as the actions of the local
     * broadcast built by sendPlayStateBroadcast.
     */
    public static final String STATE_IDLE = "idle";
    public static final String STATE_LOADING = "loading";
    public static final String STATE_PLAYING = "playing";
    public static final String STATE_PAUSED = "paused";

    public static final String ACTION_CHANGE_TO_PLAY = "CHANGE_TO_PLAY";

    /**
     * Set to this in onCreate before initManagers, because the notifier, network checks and
     * lock-state callbacks all take it as their context.
     */
    private MusicService service;

    private AudioManager audioManager; // 管理所有声音相关操作。
    private TelephonyManager telephonyManager; // 管理和监控与电信相关的各种服务，状态和信息
    private ConnectivityManager connectivityManager;
    private MusicNotification musicNotifier;
    private NetworkInfo networkInfo;
    /**
     * Set by playCurrent; checkNetwork uses it so that a local file is not blocked on mobile data.
     */
    private boolean usingLocalFile;

    /**
     * playlist holds the original order and is shared with MyApp; shuffledPlaylist is rebuilt from
     * it whenever it changes; activePlaylist is a reference to one of the two, not a copy.
     */
    public ArrayList<SongBean> playlist = new ArrayList<SongBean>();
    public ArrayList<SongBean> shuffledPlaylist = new ArrayList<SongBean>();
    private ArrayList<SongBean> activePlaylist = new ArrayList<SongBean>();
    /**
     * Index into activePlaylist; indexOfSong can leave it at -1, which playCurrent treats as 0.
     */
    private int activeIndex = 0;

    private String playState = STATE_IDLE;
    private String playMode = ACTION_PLAY_ORDER;

    private int queuePosition = 0;
    private SongBean currentSong = null;
    /**
     * Reapplied in onPrepared to every newly prepared song, so a chosen speed carries over until
     * an explicit song change resets it to 1.
     */
    private float playbackSpeed = 1;
    /**
     * Set only in onDestroy, ending the loop in the progress thread.
     */
    private boolean stopped = false;
    /**
     * Gate checked by playCurrent: ACTION_INIT_MUSIC clears it so a list can load without sound,
     * while play, next and previous requests set it.
     */
    private boolean playRequested = false;
    private MediaPlayer mediaPlayer = null;
    /**
     * These two flags record that a pause came from a call or a transient focus loss, so that only
     * such pauses are resumed automatically.
     */
    private boolean pausedByCall = false;
    private boolean hasAudioFocus = false;
    private boolean pausedByFocusLoss = false;
    /**
     * A gain resumes only a pause caused by a transient loss. A permanent loss gives focus back
     * and resets the player to idle, so the next resume goes through playCurrent, which reloads
     * the song and requests focus again. A transient loss pauses only a playing player.
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (mediaPlayer != null && pausedByFocusLoss) {
                        pausedByFocusLoss = false;
                        resumePlayback();
                    }
                    hasAudioFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS: {
                    audioManager.abandonAudioFocus(focusListener);
                    if (mediaPlayer != null) {
                        setState(STATE_IDLE);
                        // State is set to idle first, so that resumePlayback later sees idle and
                        // reloads the song rather than calling start on a reset player.
                        mediaPlayer.reset();
                    }
                    hasAudioFocus = false;
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // togglePause on a playing player pauses it and sets STATE_PAUSED; the
                        // flag is set afterwards, so a later gain can resume it.
                        togglePause();
                        pausedByFocusLoss = true;
                    }
                    hasAudioFocus = false;
                    break;
                }
            }
        }
    };

    /**
     * Set by checkNetwork when a non-Wi-Fi network is in use, the setting forbids it and the song
     * is online; playCurrent stops only when the check fails and this is set.
     */
    private boolean mobileBlocked = false;
    /**
     * Maps song ids to "1" or "0"; markCachedFlags flips the existing keys so that only the
     * current song holds "1".
     */
    private HashMap<String, String> cachedFlags = new HashMap<String, String>();
    /**
     * Message 1 is posted by prepareSource 8 s after prepareAsync, and message 2 by onError 3 s
     * after an error; both carry the song id. Any pending 1 or 2 is removed before the switch, so
     * only one check runs.
     */
    Handler timeoutHandler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (timeoutHandler.hasMessages(1))
                timeoutHandler.removeMessages(1);
            if (timeoutHandler.hasMessages(2))
                timeoutHandler.removeMessages(2);
            switch (message.what) {
                case 1:
                    // The id check drops stale messages: if song A was loading and the user
                    // switched to B, A's message arrives with obj A while currentSong is B, so
                    // nothing happens.
                    if (!prepared && playState.equals(STATE_LOADING) && currentSong.getId().equals(message.obj))
                        onLoadTimeout();
                    break;
                case 2:
                    if (!prepared && playState.equals(STATE_LOADING) && currentSong.getId().equals(message.obj))
                        onLoadTimeout();
                    break;
            }
        }
    };

    /**
     * Used by togglePlayback when the state is neither playing nor paused: true means start
     * playing, false means reset; togglePause sets it back to true each time.
     */
    boolean firstPlay = true;
    /**
     * False from setDataSource until onPrepared; onCompletion, the timeout checks and
     * postSpeedEvent depend on it.
     */
    boolean prepared = false;
    /**
     * Registered both with the system and with LocalBroadcastManager by registerEvents, so
     * CLOSE_APP is handled from either source.
     */
    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent receivedIntent) {
            String action = receivedIntent.getAction();
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    checkNetwork(service);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    if (hasAudioFocus) {
                        Intent intent = new Intent(MusicService.this, LockScreenActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                        // service context, not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                case "CLOSE_APP":
                    musicNotifier.hideNotification();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * When the removed id is the current song and it is the only entry, the whole list is cleared
     * and the service stops. Otherwise playNext moves on before the entry is removed. If
     * playCurrent returned early, currentSong is still the removed song, indexOfSong gives -1 and
     * the index falls back to 0. Removing any other song only rebuilds the lists, which reshuffles
     * the random order.
     */
    private void removeSong(String id) {
        if (currentSong == null) return;
        if (currentSong.getId().equals(id)) {
            // Counts the whole playlist, not just the active list.
            if (playlist.size() == 1) {
                clearPlaylist();
                return;
            }
            playNext();
        }
        removeFromPlaylist(id);
        // The shuffled copy is rebuilt from the shortened playlist so both lists again hold the
        // same songs, and activePlaylist is repointed by mode.
        shuffledPlaylist.clear();
        shuffledPlaylist.addAll(playlist);
        Collections.shuffle(shuffledPlaylist);
        if (playMode.equals(ACTION_PLAY_RANDOM)) {
            activePlaylist = shuffledPlaylist;
        } else {
            activePlaylist = playlist;
        }
        activeIndex = indexOfSong(activePlaylist, currentSong.getId());
        if (activeIndex == -1)
            activeIndex = 0;
        MyApp.setPlaylist(playlist);
        MyApp.playSong(activePlaylist.get(activeIndex));
    }

    /**
     * Like the other static helpers, it starts the service with an action and extras whose keys
     * onStartCommand reads back, here "id".
     */
    public static void deleteSong(Context context, String id) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_DELETE_FROM_LIST);
        intent.putExtra("id", id);
        context.startService(intent);
    }

    /**
     * Removes every entry with that id, duplicates included, through the iterator so the list can
     * shrink while it is walked.
     */
    private void removeFromPlaylist(String id) {
        for (Iterator<SongBean> iterator = playlist.iterator(); iterator.hasNext(); ) {
            SongBean song = iterator.next();
            if (song.getId().equals(id))
                iterator.remove();
        }
    }

    // Called when a track is still loading after the timeout or a load error
    private void onLoadTimeout() {
        playlist.size();
    }

    public static void previousSong(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_FRONT_MUSIC);
        context.startService(intent);
    }

    /**
     * isDialog selects which flag postSpeedEvent puts on the reply.
     */
    public static void requestSpeed(Context context, boolean isDialog) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_GET_CURRENT_SPEED);
        intent.putExtra("IsDialog", isDialog);
        context.startService(intent);
    }

    /**
     * Returns -1 for an id CommonUtil.isValidString rejects or that is not found; with duplicate
     * ids the first match wins.
     */
    private int indexOfSong(ArrayList<SongBean> songs, String id) {
        if (!CommonUtil.isValidString(id))
            return -1;
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getId().equals(id))
                return i;
        }
        return -1;
    }

    /**
     * The list travels as a Serializable extra and is read back with getSerializableExtra; this
     * action loads the list without playing it.
     */
    public static void initMusic(Context context, ArrayList<SongBean> songs, int position) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_INIT_MUSIC);
        intent.putExtra("songs", songs);
        intent.putExtra("position", position);
        context.startService(intent);
    }

    /**
     * The notifier is built with service, so onCreate must set service before calling this.
     */
    private void initManagers() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new CallStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        musicNotifier = new MusicNotification(service);
    }

    /**
     * Creates a full-volume player on the music stream with the service as its listener;
     * applyLoopMode then sets looping to match the current playMode.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(1.0f, 1.0f);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        applyLoopMode();
    }

    public static void changeNetSetting(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_CHANGE_NET_SETTING);
        context.startService(intent);
    }

    public static void nextSong(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_NEXT_MUSIC);
        context.startService(intent);
    }

    /**
     * Publishes progress every 500 ms from a background thread, even while idle; an interrupt is
     * only printed and the loop keeps going until stopped is true.
     */
    private void startProgressThread() {
        new Thread() {
            @Override
            public void run() {
                while (!stopped) {
                    broadcastProgress();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public static void pauseMusic(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_PAUSE);
        context.startService(intent);
    }

    public static void pause(Context context) {
        pauseMusic(context);
    }

    public static void onNetworkSettingChanged(Context context) {
        changeNetSetting(context);
    }

    /**
     * Replaces the list, resets speed to 1 and plays the song at position.
     */
    public static void playSongs(Context context, ArrayList<SongBean> songs, int position) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_PLAY_SONGS);
        intent.putExtra("songs", songs);
        intent.putExtra("position", position);
        context.startService(intent);
    }

    /**
     * Only API 23 (M) and later offer PlaybackParams; on older systems, or for a speed of 0 or
     * less, the call is ignored and playbackSpeed keeps its old value. A missing "speed" extra
     * arrives as 0 and is therefore ignored.
     */
    private void setPlaybackSpeed(float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && speed > 0) {
            PlaybackParams pm = mediaPlayer.getPlaybackParams();
            pm.setSpeed(speed);
            mediaPlayer.setPlaybackParams(pm);
            // A non-zero speed starts the player, so a paused song is paused again.
            if (playState.equals(STATE_PAUSED))
                mediaPlayer.pause();
            playbackSpeed = speed;
        }
    }

    /**
     * Plays a song that must already be in the active list; it is looked up by id.
     */
    public static void playSong(Context context, SongBean song) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("song", song);
        intent.setAction(ACTION_PLAY_THE_MUSIC);
        context.startService(intent);
    }

    /**
     * The song is captured before the thread starts, and the loader synchronizes on the service,
     * so loaders run one at a time. The notification update at the end runs right away on the
     * calling thread; after playCurrent has set idle, it shows the song as not playing.
     */
    private void prepareSource(final String url) {
        final SongBean song = currentSong;
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (MusicService.this) {
                    // A loader for a song that is no longer current does nothing.
                    if (song != currentSong)
                        return;
                    try {
                        try {
                            // The reset sits in its own try, and loading happens in finally, so
                            // the new source is set whether or not the reset throws.
                            mediaPlayer.reset();
                        } catch (Exception ignored) {
                            // a failed reset does not stop loading the new source
                        } finally {
                            mediaPlayer.setDataSource(url);
                            // Cleared before prepareAsync, so completion and timeout checks treat
                            // the player as not ready until onPrepared sets it again.
                            prepared = false;
                            mediaPlayer.prepareAsync();
                            setState(STATE_LOADING);
                            markCachedFlags();
                            // checked after 8 seconds in case preparing hangs
                            Message message = timeoutHandler.obtainMessage();
                            message.what = 1;
                            // The message carries the id of the song being loaded, which
                            // handleMessage compares with currentSong when it fires.
                            message.obj = currentSong.getId();
                            timeoutHandler.sendMessageDelayed(message, 8000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        musicNotifier.updateSong(currentSong, playState.equals(STATE_PLAYING));
    }

    /**
     * If the song is not in the active list, nothing plays and activeIndex is left at -1.
     */
    private void selectAndPlay(SongBean song) {
        activeIndex = indexOfSong(activePlaylist, song.getId());
        if (activeIndex != -1)
            playCurrent();
    }

    /**
     * Only existing keys are written. A HashMap put on a key that is already present does not
     * change the map's structure, so the loop's iterator stays valid.
     */
    private void markCachedFlags() {
        for (Iterator iterator = cachedFlags.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((String) entry.getKey()).equals(currentSong.getId())) {
                cachedFlags.put((String) entry.getKey(), "1");
                continue;
            } else {
                cachedFlags.put((String) entry.getKey(), "0");
            }

        }

    }

    /**
     * The result is stored so that the focus listener and the screen-off receiver see the current
     * state.
     */
    private boolean requestAudioFocus() {
        hasAudioFocus = (audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        return hasAudioFocus;
    }

    public static void seekTo(Context context, int seekpoint) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_SEEK_TO_MUSIC);
        intent.putExtra("seekpoint", seekpoint);
        context.startService(intent);
    }

    /**
     * Outside playing and paused there is no prepared source to query, so the event carries
     * position 0 and duration 100. It is sent both as an intent through dispatchIntent and on
     * EventBus, from the progress thread and from every setState.
     */
    private void broadcastProgress() {
        if (currentSong == null) {
            return;
        }
        Intent intent = new Intent(ACTION_MUSIC_INFO);
        MusicEvent event = new MusicEvent(playState, 0, 100, currentSong.getId(), playMode, queuePosition);
        if ((mediaPlayer != null) && (playState.equals(STATE_PLAYING) || playState.equals(STATE_PAUSED))) {
            event = new MusicEvent(playState, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), currentSong.getId(), playMode, queuePosition);
        }
        intent.putExtra("musicevent", event);
        dispatchIntent(intent);
        EventBus.getDefault().post(event);
    }

    /**
     * A dialog request with a prepared song gets flag 1 with the speed, and one with an unprepared
     * song gets flag 0 with no speed. A request from outside a dialog always gets flag 2 with the
     * speed.
     */
    private void postSpeedEvent(boolean isDialog) {
        MusicSpeedBean mb = new MusicSpeedBean();
        if (isDialog) {
            if (prepared) {
                mb.setSpeed(playbackSpeed);
                mb.setFlag(1);
            } else
                mb.setFlag(0);
        } else {
            mb.setSpeed(playbackSpeed);
            mb.setFlag(2);
        }
        EventBus.getDefault().post(mb);
    }

    /**
     * Every state other than playing, including idle and loading, is reported with the
     * STATE_PAUSED action.
     */
    private void sendPlayStateBroadcast() {
        Intent intent = new Intent();
        if (playState.equals(STATE_PLAYING)) {
            intent.setAction(STATE_PLAYING);
        } else {
            intent.setAction(STATE_PAUSED);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public static void setSpeed(Context context, float speed) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_PLAY_SPEED);
        intent.putExtra("speed", speed);
        context.startService(intent);
    }

    /**
     * Order of steps: progress event, notification, MyApp.isPlaying, then the local broadcast;
     * setStateQuietly does the same without the notification update.
     */
    private void setState(String state) {
        playState = state;
        broadcastProgress();
        musicNotifier.updateSong(currentSong, playState.equals(STATE_PLAYING));
        MyApp.isPlaying = playState.equals(STATE_PLAYING);
        sendPlayStateBroadcast();
    }

    private void setStateQuietly(String state, boolean hideNm) {
        playState = state;
        broadcastProgress();
        MyApp.isPlaying = playState.equals(STATE_PLAYING);
        sendPlayStateBroadcast();
    }

    /**
     * Ignores a null or empty list and a position past the end. The given list is used directly,
     * not copied. For example, with [A, B, C], position 1 and random mode shuffled to [C, A, B],
     * currentSong is B and activeIndex is 2. Playback is not started here; ACTION_PLAY_SONGS calls
     * playCurrent afterwards.
     */
    private void setPlaylist(ArrayList<SongBean> inputSongs, int position) {
        if ((inputSongs == null) || (inputSongs.size() == 0) || (position >= inputSongs.size()))
            return;
        playlist = inputSongs;
        shuffledPlaylist.clear();
        shuffledPlaylist.addAll(playlist);
        Collections.shuffle(shuffledPlaylist);
        currentSong = inputSongs.get(position);
        if (playMode.equals(ACTION_PLAY_RANDOM)) {
            activePlaylist = shuffledPlaylist;
        } else {
            activePlaylist = playlist;
        }
        activeIndex = indexOfSong(activePlaylist, currentSong.getId());
        if (activeIndex == -1)
            activeIndex = 0;
        MyApp.setPlaylist(playlist);
        MyApp.playSong(activePlaylist.get(activeIndex));
    }

    /**
     * Cycles order to random to single and back to order; an unknown value falls back to order.
     */
    private void togglePlayMode() {
        switch (playMode) {
            case ACTION_PLAY_ORDER: {
                playMode = ACTION_PLAY_RANDOM;
                break;
            }
            case ACTION_PLAY_RANDOM: {
                playMode = ACTION_PLAY_SINGLE;
                break;
            }
            case ACTION_PLAY_SINGLE:
            default: {
                playMode = ACTION_PLAY_ORDER;
                break;
            }
        }
        // Looping is turned on only for single mode, so the player repeats that track by itself.
        applyLoopMode();
        broadcastProgress();
        if (playMode.equals(ACTION_PLAY_RANDOM)) {
            activePlaylist = shuffledPlaylist;
        } else
            activePlaylist = playlist;
        // The index is recomputed in the newly selected list so it still points at the current
        // song: B at playlist index 1 and shuffled index 2 gives 2 after switching to random.
        if (currentSong != null)
            activeIndex = indexOfSong(activePlaylist, currentSong.getId());
    }

    public static void changeMode(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_CHANGE_MODEL);
        context.startService(intent);
    }

    public static void changePlayState(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_CHANGE_PLAY_STATE);
        context.startService(intent);
    }

    public static void clearMusic(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION_CLEAR_MUSIC);
        context.startService(intent);
    }

    /**
     * Wraps around: with three songs, going back from index 0 lands on 2.
     */
    void playPrevious() {
        if ((activePlaylist == null) || (activePlaylist.size() == 0))
            return;
        if (activeIndex == 0) {
            activeIndex = activePlaylist.size() - 1;
        } else {
            activeIndex--;
        }
        playCurrent();
    }

    /**
     * Wraps around: with three songs, index 2 moves to 0; with one song, the same song is loaded
     * again.
     */
    void playNext() {
        if ((activePlaylist == null) || (activePlaylist.size() == 0))
            return;
        if (activeIndex == activePlaylist.size() - 1) {
            activeIndex = 0;
        } else {
            activeIndex++;
        }
        playCurrent();
    }

    /**
     * A playing player is paused. In any other state the player is set to idle and reset, dropping
     * the loaded source, so a later resume reloads the song through playCurrent.
     */
    void togglePause() {
        if (mediaPlayer == null)
            initMediaPlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        } else {
            setState(STATE_IDLE);
            mediaPlayer.reset();
        }
        firstPlay = true;
    }

    /**
     * Pauses only a playing player and skips the notification update; ACTION_NOTIFY_CLOSE hides
     * the notification right after.
     */
    void pausePlayback(boolean hideNm) {
        if (mediaPlayer == null)
            initMediaPlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setStateQuietly(STATE_PAUSED, hideNm);
        }
    }

    /**
     * Focus is requested before playRequested is tested, so a call with playRequested false still
     * takes focus before it returns.
     */
    void playCurrent() {
        if ((activePlaylist == null) || (activePlaylist.size() == 0))
            return;
        if ((!requestAudioFocus()) || (!playRequested))
            return;
        if (activeIndex == -1)
            activeIndex = 0;
        currentSong = activePlaylist.get(activeIndex);
        if (currentSong != null)
            MyApp.playSong(currentSong);
        String onLineUrl = SongPlaybackController.getMusicPath(service, currentSong.getId());
        String path = SongPlaybackController.findLocalFile(getApplicationContext(), currentSong.getId());
        usingLocalFile = null != path;
        String playUrl = usingLocalFile ? "file://" + path : onLineUrl;
        LogUtils.log("url:" + playUrl);
        // The check runs for local files too. On mobile data with the setting off, a local file
        // makes checkNetwork return false but leaves mobileBlocked false, so it still plays; an
        // online song sets mobileBlocked and stops here.
        if ((!checkNetwork(service)) && (mobileBlocked)) {
            return;
        }
        if (mediaPlayer == null)
            initMediaPlayer();
        // MyApp.product is cleared here; while it is set, onStartCommand ignores the play toggle
        // and limits next and previous to lists with more than one song.
        setState(STATE_IDLE);
        MyApp.product = null;
        final String songId = currentSong.getId();
        // Local files skip the lock check and load at once.
        if (usingLocalFile) {
            prepareSource(playUrl);
        } else {
            Activity activity = ActivityStack.getTopActivity();
            if (activity != null)
                SongPlaybackController.checkLockState(activity, songId, new OpenSongCallback(service, songId) {
                    @Override
                    public void onFree(boolean isDownloaded) {
                        prepareSource(playUrl);
                    }

                    // Records the last index so far whose song reports isUnFree false, and the
                    // index of this song, stopping once both are found. For example, with [X, S],
                    // X reporting false and S current, the scan finds 0 and 1, so playNext runs.
                    // When no such song is found, ACTION_BUY goes out, the product is stored from
                    // the map and a pause intent is sent; because the player is not playing, that
                    // pause resets it to idle. The current song is then marked so later scans pass
                    // over it.
                    @Override
                    public void onBuy(Map<String, ProductBean> map) {
                        int unFreeSongIndex = -1;
                        int ownCurrIndex = -1;
                        for (int i = 0; i < MyApp.playlist.size(); i++) {
                            if (!MyApp.playlist.get(i).isUnFree())
                                unFreeSongIndex = i;
                            if (songId.equals(MyApp.playlist.get(i).getId()))
                                ownCurrIndex = i;
                            if ((unFreeSongIndex == -1) || (ownCurrIndex == -1))
                                continue;
                            break;
                        }
                        if (unFreeSongIndex != -1) {
                            playNext();
                        } else {
                            dispatchIntent(new Intent(ACTION_BUY));
                            MyApp.product = map.get(songId + "-12");
                            pauseMusic(service);
                        }
                        if (ownCurrIndex != -1)
                            MyApp.playlist.get(ownCurrIndex).setUnFree(true);
                    }
                });
            else {
                // Without a top activity the lock check cannot run, so the song loads directly.
                LogUtils.log("意外：当前没有activity");
                prepareSource(playUrl);
            }
        }
    }

    /**
     * The same receiver is registered with the system for connectivity, screen-off and CLOSE_APP.
     */
    public void registerEvents() {
        IntentFilter think = new IntentFilter();
        think.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        think.addAction(Intent.ACTION_SCREEN_OFF);
        think.addAction("CLOSE_APP");
        registerReceiver(eventReceiver, think);
        // The app sends CLOSE_APP through its local broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, new IntentFilter("CLOSE_APP"));
    }

    /**
     * A paused player is started again and an idle one is reloaded through playCurrent; loading or
     * playing is left alone, but ACTION_CHANGE_TO_PLAY is sent in every case.
     */
    void resumePlayback() {
        if (mediaPlayer == null)
            initMediaPlayer();
        if (playState.equals(STATE_PAUSED)) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
        if (playState.equals(STATE_IDLE)) {
            playCurrent();
        }
        dispatchIntent(new android.content.Intent(ACTION_CHANGE_TO_PLAY));
    }

    /**
     * The position is in milliseconds, as MediaPlayer.seekTo expects.
     */
    void seekPlayer(int positon) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(positon);
        }
    }

    void applyLoopMode() {
        if (mediaPlayer == null)
            return;
        switch (playMode) {
            case ACTION_PLAY_ORDER: {
                mediaPlayer.setLooping(false);
                break;
            }
            case ACTION_PLAY_RANDOM: {
                mediaPlayer.setLooping(false);
                break;
            }
            case ACTION_PLAY_SINGLE: {
                mediaPlayer.setLooping(true);
                break;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Runs only after a successful prepare. Outside single mode it moves on, resetting speed only
     * when the list has more than one song, so a one-song list replays at the same speed.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (prepared) {
            if (playMode.equals(ACTION_PLAY_SINGLE) == false) {
                if ((activePlaylist != null) && (activePlaylist.size() > 1)) {
                    playbackSpeed = 1;
                }
                playNext();
            } else {
                playCurrent();
            }
        }
    }

    /**
     * Order matters: service must be set before the notifier is built, and the player must exist
     * before the progress thread reads it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        initManagers();
        initMediaPlayer();
        registerEvents();
        startProgressThread();
    }

    /**
     * The player is released and nulled before setState, so broadcastProgress sends the default
     * event without touching it. A "Receiver not registered" error from either unregister call is
     * swallowed; any other IllegalArgumentException is rethrown.
     */
    @Override
    public void onDestroy() {
        stopped = true;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setState(STATE_IDLE);
        audioManager.abandonAudioFocus(focusListener);
        musicNotifier.hideNotification();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
            unregisterReceiver(eventReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                //  Ignore this exception. This is exactly what is desired
            } else {
                //  unexpected, re-throw
                throw e;
            }
        }
        super.onDestroy();
    }

    /**
     * Only this one what/extra pair shows a toast and schedules the 3 s check. Returning false
     * makes MediaPlayer call onCompletion next, where the prepared check stops an unprepared song
     * from advancing.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if ((what == 1) && (extra == Integer.MIN_VALUE)) {
            CommonUtil.showShortToast(service, "曲加载未知错误~");
            Message message = timeoutHandler.obtainMessage();
            message.what = 2;
            message.obj = currentSong.getId();
            timeoutHandler.sendMessageDelayed(message, 3000);
        }
        return false;
    }

    /**
     * Removes the pending 8 s check; a later message 2 does nothing, because handleMessage
     * requires prepared to be false. The stored speed is applied before start, so a new song
     * begins at that speed.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (timeoutHandler.hasMessages(1))
            timeoutHandler.removeMessages(1);
        if (playbackSpeed > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams pm = mediaPlayer.getPlaybackParams();
            pm.setSpeed(playbackSpeed);
            mediaPlayer.setPlaybackParams(pm);
        }
        mp.start();
        setState(STATE_PLAYING);
    }

    /**
     * A null intent is skipped.
     */
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_INIT_MUSIC:
                    playRequested = false;
                    setPlaylist((ArrayList<SongBean>) intent.getSerializableExtra("songs"), intent.getIntExtra("position", 0));
                    break;
                case ACTION_PLAY_SONGS:
                    playRequested = true;
                    playbackSpeed = 1;
                    setPlaylist((ArrayList<SongBean>) intent.getSerializableExtra("songs"), intent.getIntExtra("position", 0));
                    playCurrent();
                    break;
                case ACTION_PAUSE:
                    playRequested = false;
                    togglePause();
                    break;
                case ACTION_PLAY_THE_MUSIC:
                    playRequested = true;
                    playbackSpeed = 1;
                    selectAndPlay((SongBean) intent.getSerializableExtra("song"));
                    break;
                case ACTION_CLEAR_MUSIC:
                    clearPlaylist();
                    break;
                case ACTION_CHANGE_PLAY_STATE:
                    if (MyApp.product == null)
                        togglePlayback();
                    break;
                case ACTION_NEXT_MUSIC:
                    if ((MyApp.product == null || activePlaylist.size() > 1)) {
                        playRequested = true;
                        playbackSpeed = 1;
                        playNext();
                    }
                    break;
                case ACTION_FRONT_MUSIC:
                    if ((MyApp.product == null || activePlaylist.size() > 1)) {
                        playRequested = true;
                        playbackSpeed = 1;
                        playPrevious();
                    }
                    break;
                case ACTION_SEEK_TO_MUSIC:
                    seekPlayer(intent.getIntExtra("seekpoint", 0));
                    break;
                case ACTION_CHANGE_MODEL:
                    togglePlayMode();
                    break;
                case ACTION_CHANGE_NET_SETTING:
                    // Plays again only when the state is idle, the network check passes, and
                    // mobileBlocked is still true after that check; on Wi-Fi, checkNetwork returns
                    // true without touching the flag.
                    if (checkNetwork(service) && playState.equals(STATE_IDLE)) {
                        if (mobileBlocked)
                            playCurrent();
                    }
                    break;
                case ACTION_PLAY_SPEED:
                    // A missing "speed" extra reads as 0, which setPlaybackSpeed ignores.
                    setPlaybackSpeed(intent.getFloatExtra("speed", 0));
                    break;
                case ACTION_GET_CURRENT_SPEED:
                    postSpeedEvent(intent.getBooleanExtra("IsDialog", false));
                    break;
                case ACTION_NOTIFY_CLOSE:
                    playRequested = false;
                    pausePlayback(true);
                    if (musicNotifier != null)
                        musicNotifier.hideNotification();
                    break;
                case ACTION_DELETE_FROM_LIST:
                    removeSong(intent.getStringExtra("id"));
                    break;
            }
        }
        return super.onStartCommand(intent, 3, startId);
    }

    /**
     * Playing pauses and paused resumes. Any other state with firstPlay true plays, which reloads
     * the song if idle. With firstPlay false it resets through togglePause, which sets firstPlay
     * back to true, so the next toggle plays.
     */
    void togglePlayback() {
        if (playState.equals(STATE_PLAYING)) {
            playRequested = false;
            togglePause();
        } else if (playState.equals(STATE_PAUSED)) {
            playRequested = true;
            firstPlay = false;
            resumePlayback();
        } else if (firstPlay) {
            playRequested = true;
            resumePlayback();
            firstPlay = false;
        } else {
            playRequested = false;
            togglePause();
        }
    }

    /**
     * Registered in initManagers. Ringing or an active call pauses a playing song and records it;
     * returning to idle resumes only a song paused this way.
     */
    class CallStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: {
                    if (mediaPlayer != null && pausedByCall) {
                        pausedByCall = false;
                        resumePlayback();
                    }
                    break;
                }
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING: {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            togglePause();
                            pausedByCall = true;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * With no usable network it shows a toast and returns false, leaving mobileBlocked unchanged.
     * Wi-Fi returns true. Other networks return the no-Wi-Fi setting; when that setting is off and
     * the song is online, playback is also reset to idle and mobileBlocked is set. The
     * connectivity receiver calls this on every change, so losing Wi-Fi during an online song
     * stops it when the setting forbids mobile data.
     */
    public boolean checkNetwork(Context context) {
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if ((networkInfo == null) || (!networkInfo.isAvailable())) {
            CommonUtil.showShortToast(context, getString(R.string.noNet));
            return false;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            boolean noWifiPlay = new SettingsStore(context).isNoWifiPlay();
            if ((!noWifiPlay) && (!usingLocalFile)) {
                CommonUtil.showShortToast(service, "您的当前设置：不允许\"3G/4G/5G播放 \"，请到APP的系统设置中进行修改");
                setState(STATE_IDLE);
                mediaPlayer.reset();
                mobileBlocked = true;
            } else
                mobileBlocked = false;
            return noWifiPlay;
        }
    }

    /**
     * Clears MyApp's playlist and song, asks the system to stop the service, where onDestroy
     * releases the player, and finishes MusicShowActivity through ActivityStack.
     */
    public void clearPlaylist() {
        playRequested = false;
        MyApp.setPlaylist(null);
        MyApp.playSong(null);
        stopSelf();
        ActivityStack.finishFirst(MusicShowActivity.class);
    }

}
