/*
 * Collects the views of a scrolling layout: four cards, a frame and a shaped container, a native
 * ad view, a list, three texts and a nested binding, all under a NestedScrollView root. The
 * constructor stores fourteen references. The four getters at the end return existing fields under
 * other names rather than other views, so a change made through either name reaches the same
 * widget.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;

import androidx.viewbinding.ViewBinding;

public final class HomeScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Passed separately from rootView and of a different type, so the two never alias;
   * getHotLanguageLayout returns this one.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ShapeLinearLayout shapeContainer;

  @NonNull
  public final Native2StyleView nativeAdView;

  /**
   * Held as the nested binding object itself rather than a single view; this class neither creates
   * nor changes it.
   */
  @NonNull
  public final FolderItemBinding toolbarState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  public HomeScrollBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull CardView cardFourth, @NonNull FrameLayout frameContainer,
      @NonNull ShapeLinearLayout shapeContainer, @NonNull Native2StyleView nativeAdView,
      @NonNull FolderItemBinding toolbarState, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.frameContainer = frameContainer;
    this.shapeContainer = shapeContainer;
    this.nativeAdView = nativeAdView;
    this.toolbarState = toolbarState;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  /**
   * Returns the NestedScrollView, not rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The playlist tab's names: the hot-language card and its title, playlist and language texts. */
  @NonNull
  public ConstraintLayout getHotLanguageLayout() {
    return rootLayout;
  }

  /**
   * Returns textFirst itself, not a separate view.
   */
  @NonNull
  public AppCompatTextView getHotLanguageTitle() {
    return textFirst;
  }

  /**
   * Returns textSecond itself.
   */
  @NonNull
  public AppCompatTextView getHotPlaylistText() {
    return textSecond;
  }

  /**
   * Returns textThird itself.
   */
  @NonNull
  public AppCompatTextView getHotLanguageText() {
    return textThird;
  }
}
