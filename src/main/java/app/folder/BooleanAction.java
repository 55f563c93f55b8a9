/*
 * Two-argument Boolean callback whose kind selects the behaviour and the type that target is cast
 * to. Kind 0 makes a SongFragment scan media when the first flag is true and refresh its song list
 * otherwise. Kinds 1 and 2 launch a startup-config or music-space coroutine in the target's
 * lifecycle scope, but only when the flag is true. Any other kind forwards both flags to target as
 * a Function2. Every case unboxes the second flag, which throws on null, but only the default case
 * uses it.
 */
package app.folder;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.home.MusicSpaceCoroutine;
import app.home.MusicTabsFragment;
import app.main.StartupConfigCoroutine;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class BooleanAction implements Function2 {
    public final int kind;
    public final Object target;

    public BooleanAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int type = kind;
        Object target = this.target;
        // The cast happens before the switch, so a non-Boolean first argument throws
        // ClassCastException whatever the kind is.
        Boolean b = (Boolean) first;
        switch (type) {
            case 0: {
                ((Boolean) second).booleanValue();
                SongFragment fragment = (SongFragment) target;
                if (b) {
                    fragment.scanMedia();
                } else {
                    fragment.refreshSongList();
                }
                return Unit.INSTANCE;
            }
            case 0x1: {
                ((Boolean) second).booleanValue();
                int defaultValue = MainActivity.DEFAULT_VALUE;
                if (b) {
                    MainActivity activity = (MainActivity) target;
                    StartupConfigCoroutine action = new StartupConfigCoroutine(2, null);
                    // Launched in the activity's lifecycle scope, so the coroutine is cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                }
                return Unit.INSTANCE;
            }
            case 0x2: {
                ((Boolean) second).booleanValue();
                if (b) {
                    MusicTabsFragment fragment = (MusicTabsFragment) target;
                    MusicSpaceCoroutine action = new MusicSpaceCoroutine(2, null);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                }
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 2, for example 3, treats target as another Function2 and
            // passes both flags through unchanged.
            default: {
                b.booleanValue();
                Boolean b2 = (Boolean) second;
                b2.booleanValue();
                ((Function2) target).invoke(b, b2);
                return Unit.INSTANCE;
            }
        }
    }
}
