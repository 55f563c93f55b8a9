/*
 * Holds one lyric line's time and text, plus a StaticLayout field that the constructor leaves
 * null, and orders lines by their time.
 */
package app.lyrics;

import android.text.StaticLayout;

import org.jetbrains.annotations.NotNull;

public final class LyricLine implements Comparable {
   public final long time;
   public StaticLayout layout;
   @NotNull
   public final String text;

   public LyricLine(long time, @NotNull String text) {
      this.time = time;
      this.text = text;
   }

   @Override
   public int compareTo(Object other) {
      LyricLine otherLine = (LyricLine)other;
      LyricLine line = this;
      // Earlier times compare as smaller, so sorting puts earlier lines first.
      return (int)(line.time - otherLine.time);
   }
}
