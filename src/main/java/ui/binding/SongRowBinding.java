/*
 * Holds a song row with the same five fields and types as SongCardBinding: shaped root and content
 * layouts, a cover, and title and subtitle labels, all set once by the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SongRowBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout content;

  @NonNull
  public final ImageFilterView cover;

  /**
   * titleText and subtitleText share a type, so only constructor position decides which label
   * receives the title.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public SongRowBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout content, @NonNull ImageFilterView cover,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
