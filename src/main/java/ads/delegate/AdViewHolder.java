/*
 * Pairs a NativeOrBannerView with a fixed compact flag and a loaded flag that starts false and is
 * left for callers to set.
 */
package ads.delegate;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

import org.jetbrains.annotations.NotNull;

public final class AdViewHolder {
    public final boolean compact;
    public boolean loaded;
    @NotNull
    public final NativeOrBannerView view;

    public AdViewHolder(@NotNull NativeOrBannerView nativeOrBannerView, boolean z) {
        this.view = nativeOrBannerView;
        this.compact = z;
    }
}
