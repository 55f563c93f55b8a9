/*
 * Holds a ShapeLinearLayout root with an ImageFilterView, four LinearLayoutCompat rows and three
 * AppCompatTextView labels. It also exposes a second set of field names that the constructor
 * points at the same objects. getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
  @NonNull public final ShapeLinearLayout rootLayout;

  @NonNull public final ImageFilterView filterImage;

  @NonNull public final LinearLayoutCompat row1;

  @NonNull public final LinearLayoutCompat row2;

  @NonNull public final LinearLayoutCompat row3;

  @NonNull public final LinearLayoutCompat row4;

  @NonNull public final AppCompatTextView labelFirst;

  @NonNull public final AppCompatTextView labelSecond;

  @NonNull public final AppCompatTextView labelThird;

  /** The song card's names for the same views: cover, title and subtitle texts, four action rows. */
  @NonNull public final ImageFilterView imageCover;
  /**
   * This alias is bound to labelSecond, not labelFirst. textSubtitle is labelThird, and labelFirst
   * has no alias, so setting text through textTitle changes the view that is also seen as
   * labelSecond.
   */
  @NonNull public final AppCompatTextView textTitle;
  @NonNull public final AppCompatTextView textSubtitle;
  @NonNull public final LinearLayoutCompat actionFirst;
  @NonNull public final LinearLayoutCompat actionSecond;
  @NonNull public final LinearLayoutCompat actionThird;
  @NonNull public final LinearLayoutCompat actionFourth;

  public ProfileBinding(
      @NonNull ShapeLinearLayout rootLayout,
      @NonNull ImageFilterView filterImage,
      @NonNull LinearLayoutCompat row1,
      @NonNull LinearLayoutCompat row2,
      @NonNull LinearLayoutCompat row3,
      @NonNull LinearLayoutCompat row4,
      @NonNull AppCompatTextView labelFirst,
      @NonNull AppCompatTextView labelSecond,
      @NonNull AppCompatTextView labelThird) {
    this.rootLayout = rootLayout;
    this.filterImage = filterImage;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    // These assignments copy references, not views, so each alias and its original name share one
    // object. Passing a different constructor argument changes both names together.
    this.imageCover = filterImage;
    this.textTitle = labelSecond;
    this.textSubtitle = labelThird;
    this.actionFirst = row1;
    this.actionSecond = row2;
    this.actionThird = row3;
    this.actionFourth = row4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
