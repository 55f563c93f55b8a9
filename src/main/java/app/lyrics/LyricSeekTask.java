/*
 * A Runnable that writes a new position into the lyric view's currentPosition field and then asks
 * the view to update to that same position.
 */
package app.lyrics;

import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX;

public final class LyricSeekTask implements Runnable {
   public final LyricViewX lyricView;
   public final int position;

   public LyricSeekTask(LyricViewX lyricView, int position) {
      this.lyricView = lyricView;
      this.position = position;
   }

   @Override
   public final void run() {
      LyricViewX view = this.lyricView;
      int newPosition = this.position;
      view.currentPosition = newPosition;
      view.updatePosition(newPosition);
   }
}
