/*
 * Resets the shared SoundPlayer player once a sound finishes playing.
 */
package com.brimetia.lockscreen;

import android.media.MediaPlayer;

final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
  @Override
  public void onCompletion(MediaPlayer mplayer) {
    SoundPlayer.player.reset();
  }
}
