/*
 * Runs a metronome as an Android service: java.util.Timer tasks tick beats, each beat plays a
 * click through BeatSoundPlayer, and beat, start, stop and countdown events go to one listener.
 * Clients bind through LocalBinder to call the setters and start/stop, or send ACTION_START /
 * ACTION_PAUSE intents to onStartCommand. onCreate reads tempo, note index and beats per bar from
 * SettingsStore, and the setters write them back while historyMode is true. A tempo change during
 * playback waits in pendingIntervalMs until the next BeatTask reschedules the timer. An optional
 * countdown in seconds stops playback when it reaches zero.
 */
package com.evtetro.dygq.module.beat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.BeatActivity;
import com.evtetro.dygq.prefs.SettingsStore;

import java.util.Timer;
import java.util.TimerTask;

public class MetronomeService extends Service {
   public static final String ACTION_START = "dy.mymetronome.ACTION_START";
   public static final String ACTION_PAUSE = "dy.mymetronome.ACTION_PAUSE";
   public static final String EXTRA_BPM = "dy.mymetronome.EXTRA_BPM";
   public static final int NOTIFICATION_ID = 1202;
   private static final String CHANNEL_ID = "com.evtetro.dygq.module.beat";
   private static final String CHANNEL_NAME = "MetronomeService";
   private final IBinder binder = new MetronomeService.LocalBinder();
   /**
    * When false, setBeatsPerBar, setNoteIndex and setBpm change only the in-memory values and
    * leave SettingsStore untouched.
    */
   boolean historyMode = true;
   private SettingsStore settings;
   private int bpm = 60;
   /**
    * Only stored, persisted and returned here; the beat timing shown never reads it.
    */
   private int noteIndex = 2;
   private int beatsPerBar = 4;
   /**
    * Seconds left on the countdown. CountdownTask lowers it once a second, and a value of 0 means
    * no countdown.
    */
   private int countdownTime = 0;
   /**
    * Position in the bar, from 0 to beatsPerBar - 1; 0 is reported as the first beat and selects
    * the accent sound.
    */
   private int currentBeat = 0;
   private Timer countdownTimer;
   private Timer beatTimer;
   /**
    * Period the running beat timer was scheduled with.
    */
   private long beatIntervalMs;
   /**
    * Latest interval from setBpm. It differs from beatIntervalMs only while playing, until the
    * next BeatTask adopts it.
    */
   private long pendingIntervalMs;
   /**
    * Set by the first start after creation, which adds an immediate extra beat and a 36 ms offset;
    * later starts skip both.
    */
   private boolean started = false;
   private boolean playing;
   private MetronomeService.MetronomeListener listener;
   private Handler handler;
   private BeatSoundPlayer soundPlayer;

   /**
    * Posts to the Handler created in onCreate, so the listener runs on that thread rather than on
    * the Timer thread. The listener is checked again inside the runnable because onUnbind may
    * clear it before the post runs.
    */
   private void notifyBeat(int beat) {
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            if (MetronomeService.this.listener != null) {
               MetronomeService.this.listener.onBeat2(beat == 0, beat);
            }

         }
      });
   }

   /**
    * Cancels any countdown already running so only one ticks. The first tick comes one second
    * after the call and the rest follow every second.
    */
   private void startCountdown() {
      if (this.countdownTimer != null) {
         this.countdownTimer.cancel();
      }

      this.countdownTimer = new Timer();
      this.countdownTimer.scheduleAtFixedRate(new MetronomeService.CountdownTask(), 1000L, 1000L);
   }

   private void startForegroundNotification() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         // Only on Android O and above; on older versions the service is never promoted to the
         // foreground. The channel has sound and badge turned off.
         NotificationChannel mChannel = new NotificationChannel("com.evtetro.dygq.module.beat", "MetronomeService", 3);
         mChannel.setSound(null, null);
         mChannel.setShowBadge(false);
         NotificationManager notificationManager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);
         notificationManager.createNotificationChannel(mChannel);
         Intent intent = new Intent(this, BeatActivity.class);
         // Tapping the notification opens BeatActivity.
         PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
         NotificationCompat.Builder n = new NotificationCompat.Builder(this, "com.evtetro.dygq.module.beat");
         n.setSmallIcon(R.mipmap.ic_launcher);
         n.setCategory(NotificationCompat.CATEGORY_MESSAGE);
         // On O and above sound comes from the channel, which was made silent above; the null
         // sound and vibration below also clear them on the notification itself.
         n.setDefaults(Notification.DEFAULT_ALL);
         n.setOngoing(true);
         n.setAutoCancel(false);
         n.setSound(null);
         n.setPriority(NotificationCompat.PRIORITY_DEFAULT);
         n.setVibrate(null);
         n.setOnlyAlertOnce(true);
         n.setContentTitle("节拍器运行中");
         n.setContentText("点击进入节拍器");
         n.setContentIntent(pendingIntent);
         Notification notification = n.build();
         // The notification cannot be swiped away.
         notification.flags |= Notification.FLAG_ONGOING_EVENT;
         notification.flags |= Notification.FLAG_NO_CLEAR;
         notification.sound = null;
         // 1202 is the same value as NOTIFICATION_ID.
         this.startForeground(1202, notification);
      }

   }

   /**
    * Truncates 60000 / bpm: 60 bpm gives 1000 ms and 208 bpm gives 288 ms (288.46 truncated). A
    * bpm of 0 divides to infinity, which the cast turns into Long.MAX_VALUE.
    */
   private long computeIntervalMs() {
      return (long)(60000.0 / (double)this.bpm);
   }

   public void start() {
      this.playing = true;
      // The countdown starts only for a positive time, and it restarts from the remaining value on
      // each start.
      if (this.countdownTime > 0) {
         this.startCountdown();
      }

      // A cancelled Timer cannot take new tasks, so the old one is stopped and a fresh one is
      // built; otherwise two timers would tick at once.
      if (this.beatTimer != null) {
         this.beatTimer.cancel();
      }

      this.beatTimer = new Timer();
      if (this.listener != null) {
         this.handler.post(new Runnable() {
            @Override
            public void run() {
               if (MetronomeService.this.listener != null) {
                  MetronomeService.this.listener.onStart2();
               }

            }
         });
      }

      // On the first start, one beat plays at once and fixed-rate beats begin one interval plus 36
      // ms later; at 60 bpm that gives beats at 0, 1036, 2036 ms and so on. currentBeat is not
      // reset, so after a stop the bar resumes where it left off.
      if (!this.started) {
         this.beatTimer.schedule(new MetronomeService.BeatTask(), 0L);
         this.beatTimer.scheduleAtFixedRate(new MetronomeService.BeatTask(), this.beatIntervalMs + 36L, this.beatIntervalMs);
         this.started = true;
      } else {
         this.beatTimer.scheduleAtFixedRate(new MetronomeService.BeatTask(), 0L, this.beatIntervalMs);
      }

   }

   /**
    * A lower value takes effect after the current beat: BeatTask wraps currentBeat to 0 once it
    * reaches or passes beatsPerBar.
    */
   public void setBeatsPerBar(int beat) {
      this.beatsPerBar = beat;
      if (this.historyMode) {
         this.settings.setBeat(beat);
      }

   }

   public void setNoteIndex(int noteIndex) {
      this.noteIndex = noteIndex;
      if (this.historyMode) {
         this.settings.setNoteIndex(noteIndex);
      }

   }

   /**
    * A null key, or no sound player, leaves everything unchanged. The key is saved whatever
    * historyMode is.
    */
   public void setSoundKey(String soundKey) {
      if (soundKey != null && this.soundPlayer != null) {
         this.soundPlayer.setSoundKey(soundKey);
         this.settings.setBeatSoundKey(soundKey);
      }

   }

   /**
    * While playing, only the pending interval changes, and the next BeatTask applies it. While
    * stopped, the interval is used directly by the next start. No upper limit is applied here.
    */
   public void setBpm(int speed) {
      this.bpm = speed;
      long interval = this.computeIntervalMs();
      this.pendingIntervalMs = interval;
      if (!this.playing) {
         this.beatIntervalMs = interval;
      }

      if (this.historyMode) {
         this.settings.setSpeed(this.bpm);
      }

   }

   public void setListener(MetronomeService.MetronomeListener listener) {
      this.listener = listener;
   }

   /**
    * Nulling the field also lets stop skip the cancel later.
    */
   public void stopCountdown() {
      if (this.countdownTimer != null) {
         this.countdownTimer.cancel();
         this.countdownTimer = null;
      }

   }

   @Override
   @Nullable
   public IBinder onBind(Intent intent) {
      return this.binder;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.settings = new SettingsStore(this);
      this.bpm = this.settings.getSpeed();
      // A stored tempo above 208 is clamped to 208 and written back, so it is not clamped again on
      // the next creation.
      if (this.bpm > 208) {
         this.bpm = 208;
         this.settings.setSpeed(208);
      }

      this.noteIndex = this.settings.getNoteIndex();
      this.beatsPerBar = this.settings.getBeat();
      // Bound to the looper of the thread running onCreate, which is where all listener callbacks
      // except countdown ticks are posted.
      this.handler = new Handler();
      this.soundPlayer = BeatSoundPlayer.getInstance(this);
      // The interval is computed only after the clamp, so it never starts shorter than 288 ms.
      this.beatIntervalMs = this.computeIntervalMs();
      this.pendingIntervalMs = this.beatIntervalMs;
      // Runs after soundPlayer is set, because setSoundKey ignores the key while the player is
      // null.
      this.setSoundKey(this.settings.getBeatSoundKey());
   }

   @Override
   public void onDestroy() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         // Removes the foreground notification along with the foreground state.
         this.stopForeground(true);
      }

      // Zeroing the countdown first means no later stop treats a countdown as running.
      this.countdownTime = 0;
      if (this.countdownTimer != null) {
         this.countdownTimer.cancel();
      }

      if (this.beatTimer != null) {
         this.beatTimer.cancel();
      }

      if (this.soundPlayer != null) {
         this.soundPlayer.release();
      }

      super.onDestroy();
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      if (intent != null) {
         // With this extra set, the service becomes a foreground service before any action is
         // handled.
         boolean isForeground = intent.getBooleanExtra("isForeground", false);
         if (isForeground) {
            this.startForegroundNotification();
         }

         if (intent.getAction() != null) {
            String action = intent.getAction();
            switch(action) {
            case "dy.mymetronome.ACTION_START":
               // Without EXTRA_BPM the current tempo is kept.
               int bpm = intent.getIntExtra("dy.mymetronome.EXTRA_BPM", this.bpm);
               this.setBpm(bpm);
               // Because playing is still true here, setBpm only updated the pending interval.
               // stop then start reschedules with the old interval, and the first BeatTask
               // switches to the new one. The listener sees onStop2 before onStart2.
               if (this.playing) {
                  this.stop();
               }

               this.start();
               break;
            case "dy.mymetronome.ACTION_PAUSE":
               this.stop();
               break;
            default:
               break;
            }
         }
      }

      // After being killed, the service is recreated with a null intent, which is ignored above.
      return START_STICKY;
   }

   @Override
   public boolean onUnbind(Intent intent) {
      // Once the last client unbinds, no further callbacks are delivered; the posted runnables
      // check for null again.
      this.listener = null;
      return super.onUnbind(intent);
   }

   /**
    * While playing, the countdown restarts from the new value, or is cancelled if the value is
    * zero or less. Otherwise start picks it up if it is above zero.
    */
   public void setCountdownTime(int countDownTime) {
      this.countdownTime = countDownTime;
      if (this.isPlaying()) {
         if (countDownTime > 0) {
            this.startCountdown();
         } else {
            this.stopCountdown();
         }
      }

   }

   public int getBeatsPerBar() {
      return this.beatsPerBar;
   }

   public int getNoteIndex() {
      return this.noteIndex;
   }

   public int getBpm() {
      return this.bpm;
   }

   public boolean isPlaying() {
      return this.playing;
   }

   public void setHistoryMode(boolean isHistory) {
      this.historyMode = isHistory;
   }

   public void stop() {
      // currentBeat is kept, so the next start continues the same bar.
      this.playing = false;
      if (this.beatTimer != null) {
         this.beatTimer.cancel();
      }

      // When the countdown has run out, CountdownTask has already cancelled its own timer, so only
      // a live countdown is cancelled here. The field is not nulled.
      if (this.countdownTime > 0 && this.countdownTimer != null) {
         this.countdownTimer.cancel();
      }

      if (this.listener != null) {
         this.handler.post(new Runnable() {
            @Override
            public void run() {
               if (MetronomeService.this.listener != null) {
                  MetronomeService.this.listener.onStop2();
               }

            }
         });
      }

   }

   /**
    * onBeat2, onStart2 and onStop2 arrive through the service Handler. onCountdownTick is called
    * directly on the countdown Timer thread.
    */
   public interface MetronomeListener {
      void onBeat2(boolean isFirstBeat, int beat);

      void onStart2();

      void onStop2();

      void onCountdownTick(int time);
   }

   /**
    * Runs on the beat Timer thread, once per beat.
    */
   private class BeatTask extends TimerTask {
      private BeatTask() {
      }

      @Override
      public void run() {
         // The tempo changed: restart the timer with the new interval
         if (MetronomeService.this.pendingIntervalMs != MetronomeService.this.beatIntervalMs) {
            MetronomeService.this.beatIntervalMs = MetronomeService.this.pendingIntervalMs;
            if (MetronomeService.this.beatTimer != null) {
               MetronomeService.this.beatTimer.cancel();
            }

            // The new timer's first beat comes one new interval from now, while this run still
            // plays its beat below. Cancelling the old timer from inside its own task stops only
            // its future runs.
            MetronomeService.this.beatTimer = new Timer();
            MetronomeService.this.beatTimer.scheduleAtFixedRate(new MetronomeService.BeatTask(), MetronomeService.this.beatIntervalMs, MetronomeService.this.beatIntervalMs);
         }

         // Tells the listener first, then plays the sound for the same index, then advances. With
         // 4 beats per bar the indices run 0,1,2,3,0. After stop, a run already in progress plays
         // nothing.
         if (MetronomeService.this.playing && MetronomeService.this.soundPlayer != null) {
            MetronomeService.this.notifyBeat(MetronomeService.this.currentBeat);
            MetronomeService.this.soundPlayer.playWithVolume(MetronomeService.this.currentBeat, 1.0F);
            MetronomeService.this.currentBeat++;
            if (MetronomeService.this.currentBeat >= MetronomeService.this.beatsPerBar) {
               MetronomeService.this.currentBeat = 0;
            }
         }

      }
   }

   /**
    * Starting from 3, the ticks report 2 and 1, and the third tick reports 0, stops playback and
    * cancels this timer. A value at or below zero is clamped to 0 before it is reported.
    */
   private class CountdownTask extends TimerTask {
      private CountdownTask() {
      }

      @Override
      public void run() {
         MetronomeService.this.countdownTime--;
         if (MetronomeService.this.countdownTime > 0) {
            if (MetronomeService.this.listener != null) {
               MetronomeService.this.listener.onCountdownTick(MetronomeService.this.countdownTime);
            }
         } else {
            MetronomeService.this.countdownTime = 0;
            if (MetronomeService.this.listener != null) {
               MetronomeService.this.listener.onCountdownTick(MetronomeService.this.countdownTime);
            }

            MetronomeService.this.stop();
            if (MetronomeService.this.countdownTimer != null) {
               MetronomeService.this.countdownTimer.cancel();
            }
         }

      }
   }

   /**
    * Hands in-process clients the service instance itself, so they call its methods directly.
    */
   public class LocalBinder extends Binder {
      public MetronomeService getService() {
         return MetronomeService.this;
      }
   }
}
