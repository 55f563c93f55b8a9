/*
 * Callbacks for a Native4AdDelegate, on the analytics base built with argument 2. A show moves
 * content into the container and posts a follow-up to the slot's view. An error first reports true
 * to the delegate's onResult, then stores the delegate weakly as ForegroundAdLifecycle.pendingAd.
 */
package ads.delegate;

import kotlin.Lazy;
import app.ads.AnalyticsAdCallbacks;
import app.ads4.ForegroundAdLifecycle;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native4StyleView;

import androidx.lifecycle.p0_2;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class Native4AdListener extends AnalyticsAdCallbacks {
    public final Native4AdDelegate delegate;

    public Native4AdListener(Native4AdDelegate native4AdDelegate) {
        super(2);
        this.delegate = native4AdDelegate;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onShow() {
        Native4AdDelegate native4AdDelegate = this.delegate;
        native4AdDelegate.loadIntoContainer();
        Native4StyleView native4StyleView = native4AdDelegate.view;
        native4StyleView.post(new p0_2(native4AdDelegate, 10));
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onError(@NotNull String str, @NotNull String str2) {
        super.onError(str, str2);
        Native4AdDelegate native4AdDelegate = this.delegate;
        // Here true signals an error, whereas the other listeners send true after a load or a
        // dismiss.
        native4AdDelegate.onResult.invoke(Boolean.TRUE);
        Lazy<ForegroundAdLifecycle> instance = ForegroundAdLifecycle.instance;
        ForegroundAdLifecycle.pendingAd = new WeakReference(native4AdDelegate);
    }
}
