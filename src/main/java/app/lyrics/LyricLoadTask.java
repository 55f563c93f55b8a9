/*
 * A Runnable that resets a lyric view on the calling thread, then runs a LyricsParseTask for the
 * same track id, title and artist on a newly started thread.
 */
package app.lyrics;

import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX;

import kotlin.concurrent.ThreadsKt;

public final class LyricLoadTask implements Runnable {
   public final LyricViewX lyricView;
   public final String title;
   public final String artist;
   public final long trackId;

   public LyricLoadTask(long trackId, LyricViewX lyricView, String title, String artist) {
      this.lyricView = lyricView;
      this.title = title;
      this.artist = artist;
      this.trackId = trackId;
   }

   @Override
   public final void run() {
      int defaultValue = LyricViewX.DEFAULT_VALUE;
      LyricViewX view = this.lyricView;
      view.reset();
      String artistName = this.artist;
      long id = this.trackId;
      LyricsParseTask parseTask = new LyricsParseTask(id, view, this.title, artistName);
      // Kotlin's thread helper is called with start set to false, so it returns an unstarted
      // thread and the start call below launches it. A priority of -1 keeps the default priority.
      Thread thread = ThreadsKt.thread(false, false, null, null, -1, parseTask);
      thread.start();
   }
}
