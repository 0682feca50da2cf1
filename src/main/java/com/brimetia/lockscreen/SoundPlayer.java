/*
 * Plays short raw resource sounds through one static MediaPlayer on the notification stream. Each
 * call resets the player, loads the resource and starts it unless notification volume is zero;
 * SoundCompletionListener resets it after playback.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundPlayer {
  static MediaPlayer player = new MediaPlayer();
  
  public static void playRawResource(Context context,int resId) {
    try {
      AssetFileDescriptor fd = context.getResources().openRawResourceFd(resId);
      if (fd != null) {
        // Recreates the player if the static reference has been cleared.
        if (player==null)
          player = new MediaPlayer();
        player.reset();
        player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        // The descriptor can be closed once setDataSource has returned.
        fd.close();
  
        // When the notification stream's volume is zero, nothing is prepared or
        // played.
        if (((AudioManager)context.getSystemService("audio")).getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
          player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
          player.setLooping(false);
          player.prepare();
          player.start();
          player.setOnCompletionListener(new SoundCompletionListener());
        }
      }
    } catch (Exception e) {
      // Any Exception, from a missing resource to a failed prepare, is printed and swallowed, so
      // none reaches the caller.
      e.printStackTrace();
    }
  }
}
