package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

/**
 * Binding for a ConstraintLayout page around a WebView, with two ad views, a list, a progress bar
 * and two frames.
 */
public final class WebViewPageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Native2StyleView nativeAdView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameBottom;

    /**
     * Holds a nested binding rather than a view. Its views belong to an included layout.
     */
    @NonNull
    public final SwitchIconItemBinding includedBar;

    @NonNull
    public final NativeOrBannerView nativeOrBannerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WebView webView;

    /**
     * The two ConstraintLayout arguments and the two FrameLayout arguments share types. The first
     * of each pair becomes root and frameTop, and the second becomes contentLayout and
     * frameBottom.
     */
    public WebViewPageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Native2StyleView native2StyleView, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull SwitchIconItemBinding switchIconItemBinding, @NonNull NativeOrBannerView nativeOrBannerView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull WebView webView) {
        this.root = constraintLayout;
        this.nativeAdView = native2StyleView;
        this.contentLayout = constraintLayout2;
        this.frameTop = frameLayout;
        this.frameBottom = frameLayout2;
        this.includedBar = switchIconItemBinding;
        this.nativeOrBannerView = nativeOrBannerView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
