/*
 * Holds references to a ConstraintLayout section with a FrameLayout container, a
 * NativeOrBannerView, a progress bar, a RecyclerView, a title text, a message text and a divider.
 * The class's only constructor stores each argument in its matching field, and getRoot returns the
 * ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

public final class NativeOrBannerListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NativeOrBannerView nativeView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView messageView;

    /**
     * A plain View, so callers must cast it if they need anything beyond View methods.
     */
    @NonNull
    public final View divider;

    /**
     * The two AppCompatTextView arguments are told apart only by position: the first becomes
     * titleView and the second becomes messageView.
     */
    public NativeOrBannerListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull NativeOrBannerView nativeOrBannerView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.nativeView = nativeOrBannerView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = appCompatTextView;
        this.messageView = appCompatTextView2;
        this.divider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
