/*
 * Native ad slot shown in a Native2StyleView on a FragmentActivity, with retries from
 * RetryingAdDelegate. Construction resolves the AdConfig for the placement and creates the
 * listener. It then launches a forced bind coroutine once the activity's lifecycle reaches at
 * least CREATED. requestAd cancels both jobs and launches the same coroutine with the given flag.
 * The two getters expose the activity and the view under other names.
 */
package ads.delegate;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;

import app.ads2.AdConfigCache;
import app.model.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class Native2StyleAdDelegate extends RetryingAdDelegate {
    public final AdConfig config;
    public final Function1<Boolean, Unit> onLoaded;

    @NotNull
    public final String placement;

    @NotNull
    public final Native2AdListener listener;

    @NotNull
    public final FragmentActivity owner;

    @NotNull
    public final Native2StyleView view;
    /**
     * Style resource id set once at construction; the short constructor supplies a fixed default
     * when the caller omits it.
     */
    public final Integer styleRes;

    public Native2StyleAdDelegate(Native2StyleView native2StyleView, FragmentActivity owner, String str, Integer num, int i) {
        // The mask value 8 marks the style argument as omitted, so for a mask of 8 the given num
        // is ignored and the default id is used; onLoaded is always null through this constructor.
        this(native2StyleView, owner, str, (i & 8) != 0 ? Integer.valueOf(2131099769) : num, (Function1<? super Boolean, Unit>) null);
    }

    @Override // ads.delegate.BaseAdDelegate
    public final void requestAd(boolean forced) {
        // Running jobs stop before the new bind starts, but the new coroutine is not stored in
        // preloadJob or loadJob.
        cancelJobs();
        LifecycleKt.getCoroutineScope(this.lifecycleOwner).launchWhenCreated(new Native2HomeAdBindCoroutine(this, forced, null));
    }

    public Native2StyleAdDelegate(@NotNull Native2StyleView view, @NotNull FragmentActivity owner, @NotNull String placement, Integer num, Function1<? super Boolean, Unit> function1) {
        super(owner.getLifecycle(), view);
        this.view = view;
        this.owner = owner;
        this.placement = placement;
        this.styleRes = num;
        this.onLoaded = (Function1<Boolean, Unit>) function1;
        // Resolved once per slot, at construction.
        this.config = AdConfigCache.findConfig(placement);
        this.listener = new Native2AdListener(this);
        // The first bind is forced and waits for the CREATED state through launchWhenCreated.
        LifecycleKt.getCoroutineScope(owner.getLifecycle()).launchWhenCreated(new Native2HomeAdBindCoroutine(this, true, null));
    }

    /** The screen the slot is on, under the name the load step uses. */
    @NotNull
    public final FragmentActivity getHost() {
        return owner;
    }

    /** The slot's view, under the name the load step uses. */
    @NotNull
    public final Native2StyleView getNativeView() {
        return view;
    }
}
