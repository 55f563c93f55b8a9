/*
 * Holds the views of one comment row: a ShapeLinearLayout root returned by getRoot, an
 * ImageFilterView, four text views and a shaped text view. The constructor stores them all with no
 * lookup or check.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Comment row of the comment feed (CommentListAdapter).
 */
public final class LayoutCommentItemBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout shapeRoot;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  /**
   * Arguments are stored in the order given. labelFirst to labelFourth share one type, so swapping
   * two of them still compiles and only shows up as text in the wrong place.
   */
  public LayoutCommentItemBinding(@NonNull ShapeLinearLayout shapeRoot, @NonNull ImageFilterView imageFilterView, @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond, @NonNull ShapeTextView shapeText, @NonNull AppCompatTextView labelThird, @NonNull AppCompatTextView labelFourth) {
    this.shapeRoot = shapeRoot;
    this.imageFilterView = imageFilterView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.shapeText = shapeText;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot gives the ShapeLinearLayout typed as a plain View, so callers that need its shape
    // methods use the shapeRoot field instead.
    return shapeRoot;
  }
}
