/*
 * Binds a page that combines a WebView, a RecyclerView, a progress bar, two ad views, two
 * FrameLayouts, an inner ConstraintLayout and a bar wrapped in a SwitchIconItemBinding. inflate
 * creates the detached view tree and hands it to bind. bind looks each view up by ID with
 * View.findViewById and passes the results straight to the constructor. The bar's binding is built
 * first because the page binding takes it as a constructor argument.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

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
     * A nested binding rather than a single view, so the bar's views are reached through that
     * binding.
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

    /** Inflates R.layout.web_view_page (the page NewsWebActivity shows) and binds its views. */
    @NonNull
    public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the tree gets no parent-derived layout parameters and is not
        // attached, so the caller must add getRoot to a view hierarchy.
        View root = inflater.inflate(com.dormerex.musicplayer.mp3.audio.player.R.layout.web_view_page, null, false);
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere as well as the one from inflate. root must be a
     * ConstraintLayout, or the cast in the return statement throws a ClassCastException.
     */
    @NonNull
    public static WebViewPageBinding bind(@NonNull View root) {
        // Unlike the lookups in the ad item bindings, these findViewById calls have no null check,
        // so every ID must exist in the tree for its field to hold a view. The bar's children are
        // looked up from root rather than from bar. Because findViewById searches the whole
        // subtree, this finds them as long as their IDs are not reused elsewhere in the page.
        ConstraintLayout bar = root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_bar);
        SwitchIconItemBinding includedBar = new SwitchIconItemBinding(bar,
                (SwitchCompat) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_bar_switch),
                (AppCompatImageView) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_bar_icon),
                (AppCompatTextView) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_bar_text));
        // The root itself becomes the root field after a cast. The remaining arguments follow
        // constructor order, with includedBar sixth, between the two frames and the
        // NativeOrBannerView.
        return new WebViewPageBinding((ConstraintLayout) root,
                (Native2StyleView) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_native_ad),
                (ConstraintLayout) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_content),
                (FrameLayout) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_frame_top),
                (FrameLayout) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_frame_bottom),
                includedBar,
                (NativeOrBannerView) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_native_or_banner),
                (ProgressBar) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_progress),
                (RecyclerView) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_list),
                (WebView) root.findViewById(com.dormerex.musicplayer.mp3.audio.player.R.id.wvp_web_view));
    }
}
