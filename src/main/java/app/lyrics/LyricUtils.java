/*
 * Shared lyric helpers: a regex for lines that carry one or more [mm:ss.xx] time tags, a regex for
 * a single tag, a shared ArgbEvaluator, and a formatter that turns milliseconds into mm:ss.
 */
package app.lyrics;

import android.animation.ArgbEvaluator;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class LyricUtils {
   public static final Pattern linePattern = Pattern.compile("((\\[\\d\\d:\\d\\d\\.\\d{2,3}])+)(.+)");
   public static final Pattern timePattern = Pattern.compile("\\[(\\d\\d):(\\d\\d)\\.(\\d{2,3})]");
   @NotNull
   public static final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

   @NotNull
   public static final String formatTime(long ms) {
      // Minutes are not wrapped into hours. For 125000 ms the minutes are 2 and the seconds are
      // 125 % 60 = 5, giving "02:05". For 3600000 ms the result is "60:00".
      Object[] args = new Object[]{(int)(ms / (long)60000)};
      String minutes = String.format(Locale.getDefault(), "%02d", Arrays.copyOf(args, args.length));
      args = new Object[]{(int)(ms / (long)1000 % (long)60)};
      String seconds = String.format(Locale.getDefault(), "%02d", Arrays.copyOf(args, args.length));
      return minutes + ":" + seconds;
   }
}
