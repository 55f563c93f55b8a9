/*
 * Native ad slot for a Native4StyleView on a ViewBindingActivity, with retries from
 * RetryingAdDelegate. The constructor resolves the placement's AdConfig, creates the listener, and
 * starts a forced Native4ShowAdRoutine in the activity's lifecycle scope once the activity is
 * created. requestAd cancels both jobs and starts the routine again with the given flag. The
 * listener reports true to onResult when loading fails.
 */
package ads.delegate;

import androidx.lifecycle.LifecycleOwnerKt;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native4StyleView;

import app.ads2.AdConfigCache;
import app.controller.base.ViewBindingActivity;
import app.model.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class Native4AdDelegate extends RetryingAdDelegate {
    public final AdConfig config;

    @NotNull
    public final ViewBindingActivity host;

    @NotNull
    public final Native4StyleView view;

    @NotNull
    public final String placement;

    @NotNull
    public final Function1<Boolean, Unit> onResult;

    @NotNull
    public final Native4AdListener listener;

    @Override // ads.delegate.BaseAdDelegate
    public final void requestAd(boolean forced) {
        cancelJobs();
        // The relaunched routine is not stored in a job field, so cancelJobs cannot reach it.
        LifecycleOwnerKt.getLifecycleScope(this.host).launchWhenCreated(new Native4ShowAdRoutine(this, forced, null));
    }

    public Native4AdDelegate(@NotNull Native4StyleView view, @NotNull ViewBindingActivity host, @NotNull String placement, @NotNull Function1 onResult) {
        super(host.getLifecycle(), view);
        this.view = view;
        this.host = host;
        this.placement = placement;
        this.onResult = onResult;
        this.config = AdConfigCache.findConfig(placement);
        this.listener = new Native4AdListener(this);
        LifecycleOwnerKt.getLifecycleScope(host).launchWhenCreated(new Native4ShowAdRoutine(this, true, null));
    }
}
