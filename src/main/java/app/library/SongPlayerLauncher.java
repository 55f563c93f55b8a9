/*
 * Callback bound to one activity whose invoke either passes a new ControllerEventBridge for that
 * activity to a MediaController's removeListener or opens SongPlayerActivity, returning Unit
 * either way.
 */
package app.library;

import android.content.Intent;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.media3.session.MediaController;
import app.controller.base.BaseControllerActivity;

/**
 * kind selects the action. 0 binds the MediaController argument to the activity; any other value
 * starts SongPlayerActivity.
 */
public final class SongPlayerLauncher implements Function1 {

    public final int kind;

    public final BaseControllerActivity payload;

    public SongPlayerLauncher(final BaseControllerActivity baseControllerActivity, final int b) {
        this.kind = b;
        this.payload = baseControllerActivity;
    }

    @Override
    public final Object invoke(final Object o) {
        Unit U = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                // An argument that is not a MediaController throws ClassCastException.
                MediaController mediaItemSource = (MediaController) o;
                mediaItemSource.removeListener(new ControllerEventBridge(this.payload));
                return U;
            default:
                Boolean bool = (Boolean) o;
                // getClass throws NullPointerException on a null Boolean; true and false otherwise
                // launch the same way.
                bool.getClass();
                final Intent intent = new Intent(this.payload, SongPlayerActivity.class);
                // bundleOf with no pairs yields an empty Bundle, so the intent carries no values.
                intent.putExtras(BundleKt.bundleOf(new Pair[0]));
                this.payload.startActivity(intent);
                return U;
        }
    }
}
