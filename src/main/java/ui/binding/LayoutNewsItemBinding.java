/*
 * Holds the views of one news row: a ConstraintLayout root, an artwork ImageFilterView, title and
 * subtitle text views and a shaped counter text, each stored as given.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import com.frame.arch.view.shapeview.ShapeTextView;
import androidx.viewbinding.ViewBinding;

/**
 * News row of the discover feed (NewsListAdapter).
 */
public final class LayoutNewsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageFilterView artworkImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView counterText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The title and subtitle share one type, so only the argument order decides which view each name
   * reaches.
   */
  public LayoutNewsItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageFilterView artworkImage, @NonNull AppCompatTextView titleText, @NonNull ShapeTextView counterText, @NonNull AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.artworkImage = artworkImage;
    this.titleText = titleText;
    this.counterText = counterText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as a View, the root loses its ConstraintLayout type; the rootLayout field keeps it.
    return rootLayout;
  }
}
