/*
 * Holds the views of one reply row: a ShapeLinearLayout root that getRoot returns, three text
 * views and a shaped text view, each given to the constructor and only stored.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Reply row under a comment (CommentReplyAdapter).
 */
public final class LayoutCommentChildItemBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout shapeRoot;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatTextView labelThird;

  /**
   * Each argument is stored as passed, with no lookup or check, so the caller must pass views that
   * belong to this row's own layout.
   */
  public LayoutCommentChildItemBinding(@NonNull ShapeLinearLayout shapeRoot, @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond, @NonNull ShapeTextView shapeText, @NonNull AppCompatTextView labelThird) {
    this.shapeRoot = shapeRoot;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.shapeText = shapeText;
    this.labelThird = labelThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return shapeRoot;
  }
}
