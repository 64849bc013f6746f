/*
 * Loads metronome click sounds from app assets into a SoundPool and plays them on a cached thread
 * pool. Sounds are grouped by key: three keys map to a pair of sounds, and "zwrs" maps to sixteen
 * numbered sounds. The key, sound index, volume and pool are static, so play and playWithVolume
 * only write shared state, and the submitted runnable reads it when it runs. getInstance keeps one
 * shared instance and loads the sounds again after release has cleared the loaded flag.
 */
package com.evtetro.dygq.module.beat;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BeatSoundPlayer {
   private static BeatSoundPlayer instance;
   private static final Map<String, int[]> soundMap = new HashMap();
   private static int soundIndex;
   private static String soundKey = "jpq";
   private static SoundPool soundPool;
   private static float volume = 1.0F;
   private final ExecutorService executor;
   private boolean loaded;
   /**
    * Chooses the sound from the current key and index. For "zwrs" the index selects one of the
    * sixteen sounds and is ignored at 16 or above. For the other keys, index 0 plays the first
    * sound of the pair and any other index plays the second, so beats 0,1,2,3 of a bar give first,
    * second, second, second.
    */
   private static Runnable playRunnable = new Runnable() {
      @Override
      public void run() {
         int[] sounds;
         int soundId;
         if ("zwrs".equals(BeatSoundPlayer.soundKey)) {
            sounds = BeatSoundPlayer.soundMap.get(BeatSoundPlayer.soundKey);
            if (sounds != null && BeatSoundPlayer.soundIndex < sounds.length) {
               soundId = sounds[BeatSoundPlayer.soundIndex];
               BeatSoundPlayer.soundPool.play(soundId, BeatSoundPlayer.volume, BeatSoundPlayer.volume, 1, 0, 1.0F);
            }
         } else {
            sounds = BeatSoundPlayer.soundMap.get(BeatSoundPlayer.soundKey);
            if (sounds != null && sounds.length == 2) {
               if (BeatSoundPlayer.soundIndex == 0) {
                  soundId = sounds[0];
               } else {
                  soundId = sounds[1];
               }

               BeatSoundPlayer.soundPool.play(soundId, BeatSoundPlayer.volume, BeatSoundPlayer.volume, 1, 0, 1.0F);
            }
         }

      }
   };

   public BeatSoundPlayer(Context context) {
      this.executor = Executors.newCachedThreadPool();
      this.loaded = false;
      this.loadSounds(context);
   }

   public static BeatSoundPlayer getInstance(Context context) {
      if (instance == null) {
         instance = new BeatSoundPlayer(context);
      }

      if (!instance.loaded) {
         instance.loadSounds(context);
      }

      return instance;
   }

   private void loadSounds(Context context) {
      AssetManager am = context.getAssets();
      // Each load builds a new pool with up to 22 streams, and the static field now refers to it,
      // so every instance plays through the newest pool.
      soundPool = (new SoundPool.Builder()).setMaxStreams(22).build();

      try {
         soundMap.put("dzy", new int[]{soundPool.load(am.openFd("audios/dzy_s.wav"), 1), soundPool.load(am.openFd("audios/dzy_w.wav"), 1)});
         soundMap.put("jpq", new int[]{soundPool.load(am.openFd("audios/jpq_s.wav"), 1), soundPool.load(am.openFd("audios/jpq_w.wav"), 1)});
         soundMap.put("my", new int[]{soundPool.load(am.openFd("audios/my_s.wav"), 1), soundPool.load(am.openFd("audios/my_w.wav"), 1)});
         int[] zwrs = new int[16];

         // i runs from 1 to 16, loading rs_1.wav through rs_16.wav into slots 0 to 15.
         for(int i = 1; i < zwrs.length + 1; ++i) {
            zwrs[i - 1] = soundPool.load(am.openFd("audios/rs_" + i + ".wav"), 1);
         }

         soundMap.put("zwrs", zwrs);
         // Reached only when every asset opened; any exception leaves loaded false, so the next
         // getInstance tries the whole load again.
         this.loaded = true;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void play(int index) {
      soundIndex = index;
      this.executor.submit(playRunnable);
   }

   public void playWithVolume(int index, float vol) {
      volume = vol;
      soundIndex = index;
      this.executor.submit(playRunnable);
   }

   /**
    * Clearing loaded makes the next getInstance rebuild the pool, since the released pool can no
    * longer play.
    */
   public void release() {
      this.loaded = false;
      soundPool.release();
   }

   public void setSoundKey(String soundKey) {
      BeatSoundPlayer.soundKey = soundKey;
   }
}
