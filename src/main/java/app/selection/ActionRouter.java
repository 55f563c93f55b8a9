/*
 * A no-argument callback whose work depends on kind: kind 1 registers the ForegroundAdLifecycle
 * instance as activity lifecycle callbacks on the application, and kind 0 or any other kind does
 * nothing and returns Unit.
 */
package app.selection;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import app.ads4.ForegroundAdLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRouter implements Function0 {
    public final int kind;

    public ActionRouter(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // FinishDialogCoroutine passes kind 0 as a dialog callback that needs no action.
            case 0:
                return Unit.INSTANCE;
            case 1:
                ForegroundAdLifecycle value = ForegroundAdLifecycle.instance.getValue();
                MyApp.Companion.getInstance().registerActivityLifecycleCallbacks(value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
