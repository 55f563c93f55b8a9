/*
 * Holds the views of a card whose root is a ShapeConstraintLayout: three AppCompatTextViews, a
 * ScrollableTextView and a ShapeTextView. The constructor stores each view once, and getRoot
 * exposes the card root through the ViewBinding interface.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;
import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.views.text.ScrollableTextView;

public final class ScrollableTextCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ScrollableTextView scrollableText;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final ShapeTextView actionView;

    @NonNull
    public final AppCompatTextView detailView;

    /**
     * The three AppCompatTextView arguments become titleView, subtitleView and detailView by their
     * positions, second, fourth and sixth. The scrollable text and the ShapeTextView sit between
     * them.
     */
    public ScrollableTextCardBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull ScrollableTextView scrollableTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull ShapeTextView shapeTextView, @NonNull AppCompatTextView appCompatTextView3) {
        this.root = shapeConstraintLayout;
        this.titleView = appCompatTextView;
        this.scrollableText = scrollableTextView;
        this.subtitleView = appCompatTextView2;
        this.actionView = shapeTextView;
        this.detailView = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
