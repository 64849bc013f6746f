/*
 * Wraps a single MediaPlayer and mirrors its lifecycle as integer state codes, which it publishes
 * through LiveData for observers. playTrack and playUrl reset the player and prepare the source
 * asynchronously. The prepared listener then starts playback, publishes the duration and starts a
 * Handler loop that posts the position every 250 ms. The loop stops once state leaves
 * STATE_PLAYING. The `state` field is shared by the public methods and the listeners.
 * LiveData.setValue and the no-argument Handler both require create() and every call to run on the
 * main (looper) thread.
 */
package com.evtetro.dygq.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayer {

    /**
     * Values held in `state` and emitted by stateLive; observers compare against these constants.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_ERROR = 10;

    /**
     * Id passed to the last playTrack call; it is emitted as "oid" by the next change and is left
     * unchanged by playUrl and stop.
     */
    private Integer currentId;
    private MediaPlayer player;
    private final Context context;
    private Handler handler;

    /**
     * The player's own view of playback; the listeners and the progress loop branch on it, not on
     * MediaPlayer.isPlaying().
     */
    private int state = STATE_IDLE;
    private MutableLiveData<Integer> stateLive = new MutableLiveData<>();
    private MutableLiveData<Integer> durationLive = new MutableLiveData<>();
    private MutableLiveData<Integer> positionLive = new MutableLiveData<>();
    // "oid": previously played id, "nid": newly played id (null when stopped)
    private MutableLiveData<Map<String,Integer>> changeLive=new MutableLiveData<>();


    private AudioPlayer(Context context) {
        player=new MediaPlayer();
        this.context = context;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        handler=new Handler();

        // Fires after prepareAsync completes, so playTrack/playUrl begin playback here without a
        // separate start() call.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                state=STATE_PLAYING;
                stateLive.setValue(state);
                durationLive.setValue(mp.getDuration());
                updateProgress();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A completion arriving after stop() (IDLE) or after an error keeps that state
                // instead of reporting COMPLETED.
                if(state == STATE_IDLE||state == STATE_ERROR)return;
                state = STATE_COMPLETED;
                stateLive.setValue(state);
                // Reports the full duration so a progress bar ends exactly at its maximum.
                positionLive.setValue(player.getDuration());
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state=STATE_ERROR;
                stateLive.setValue(state);
                // Returning false makes MediaPlayer also invoke the completion listener, which
                // then returns early because state is already ERROR.
                return false;
            }
        });
    }


    // Publishes the playback position every 250 ms while playing.
    private void updateProgress() {

        // The loop ends on its next tick once pause, stop or completion changes state, or once
        // release() has cleared the player.
        if(state!=STATE_PLAYING||player==null){
            handler.removeCallbacks(()->updateProgress());
            return;
        }

        positionLive.setValue(player.getCurrentPosition());

        handler.postDelayed(()->updateProgress(),250);
    }


    public static AudioPlayer create(Context context) {
        return new AudioPlayer(context);
    }




    /**
     * After this, player is null; most other methods dereference it without a check, so call them
     * only before release().
     */
    public void release() {
        if (player != null)
            player.release();
        player = null;
    }

    public MutableLiveData<Integer> getPositionLive() {
        return positionLive;
    }

    public MutableLiveData<Integer> getDurationLive() {
        return durationLive;
    }


    public MutableLiveData<Integer> getStateLive() { return stateLive; }
    public MutableLiveData<Map<String,Integer>> getChangeLive() { return  changeLive;}


    public int getState() {
        return state;
    }

    public boolean isPlaying(){
        return player.isPlaying();
    }

    public void destroy(){
        release();
    }

    /**
     * Pauses the MediaPlayer but keeps state at PLAYING, so resumeIfPlaying can restart it later;
     * observers see no state change.
     */
    public void pauseIfPlaying(){
        if(state != STATE_PLAYING) return;
        player.pause();
    }

    public void  resumeIfPlaying() {
        if(state != STATE_PLAYING) return;
        player.start();
    }

     /**
      * Setting PAUSED also ends the progress loop on its next tick.
      */
     public  void pause(){
        player.pause();
        state=STATE_PAUSED;
        stateLive.setValue(STATE_PAUSED);
     }

     /**
      * Emits the id change before loading the source. Example: while id 3 is playing, playTrack(7,
      * url) emits {oid=3, nid=7}; the very first call emits oid=null.
      */
     public void playTrack(Integer id,String url){
         try {
             // reset() returns the player to idle so setDataSource is accepted whatever the
             // previous state was.
             player.reset();
             Map<String,Integer> change= new HashMap<>();
             change.put("oid",currentId);
             change.put("nid",id);
             changeLive.setValue(change);
             currentId=id;
             player.setDataSource(url);
             player.prepareAsync();
             state=STATE_PREPARING;
             stateLive.setValue(state);
         } catch (IOException e) {
             state=STATE_ERROR;
             stateLive.setValue(state);
             e.printStackTrace();
         }
     }

    /**
     * Same as playTrack, but currentId and changeLive are left untouched.
     */
    public void playUrl(String url){
        try {
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
            state=STATE_PREPARING;
            stateLive.setValue(state);
        } catch (IOException e) {
            state=STATE_ERROR;
            stateLive.setValue(state);
            e.printStackTrace();
        }
    }

    public void stop() {
        // Repeated stops are ignored once IDLE, so only one {nid=null} change is emitted.
        if (player == null||state==STATE_IDLE)
            return;

        player.stop();

        state=STATE_IDLE;
        stateLive.setValue(state);

        Map<String,Integer> change= new HashMap<>();
        change.put("oid",currentId);
        change.put("nid",null);
        changeLive.setValue(change);

    }

    /**
     * Seeks to 0 and plays again; used from COMPLETED or PAUSED without preparing the source
     * again.
     */
    public void restart() {

        player.seekTo(0);
        positionLive.setValue(0);

        player.start();
        state=STATE_PLAYING;
        updateProgress();
        stateLive.setValue(state);
    }

    public void start(){
        player.start();
        state=STATE_PLAYING;
        updateProgress();
        stateLive.setValue(state);
    }


    /**
     * Changes only the published state and position; the MediaPlayer itself is not touched.
     */
    public void markStopped(){
        state=STATE_STOPPED;
        positionLive.setValue(0);
        stateLive.setValue(state);
    }

}
