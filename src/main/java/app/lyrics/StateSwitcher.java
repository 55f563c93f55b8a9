/*
 * Holds an integer state. Changes to 3 or 4 are stored and reported to onChange while holding a
 * lock on that listener; other changes are only stored.
 */
package app.lyrics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class StateSwitcher {
   public int state;
   @NotNull
   public Function1<? super Boolean, Unit> onChange;

   public final void setState(int newState) {
      // Setting the current state again does nothing.
      if (this.state != newState) {
         if (newState != 3 && newState != 4) {
            this.state = newState;
         } else {
            // States 3 and 4 notify the listener: true for 3, false for 4
            synchronized(this.onChange) {
               this.state = newState;
               this.onChange.invoke(newState != 4);
            }
         }
      }
   }
}
