/*
 * Routes a lyrics dialog choice to one of two actions. In mode 0, option index 0 loads lyrics and
 * any other index opens the file picker. In every other mode a click opens the file picker.
 */
package app.lyrics2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LyricsOptionCallback implements Function1 {
    public final int mode;
    public final LyricsDialog owner;

    public LyricsOptionCallback(LyricsDialog lyricsDialog, int mode) {
        this.mode = mode;
        this.owner = lyricsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 receives the chosen option index, other modes a clicked view.
        switch (this.mode) {
            case 0: {
                int option = (Integer) obj;
                LyricsDialog lyricsDialog = this.owner;
                // Any index other than 0 opens the file picker, whether it is 1 or an unexpected
                // value.
                if (option == 0) {
                    lyricsDialog.loadLyrics();
                } else {
                    lyricsDialog.pickLyricsFile();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The clicked view is only cast, never read, so any click leads to the file
                // picker.
                View view = (View) obj;
                this.owner.pickLyricsFile();
                return Unit.INSTANCE;
            }
        }
    }
}
