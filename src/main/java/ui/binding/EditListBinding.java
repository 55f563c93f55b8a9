/*
 * Holds the views of a layout with an edit field and a list: a shaped text view, a shaped edit
 * text and a RecyclerView inside a LinearLayoutCompat root. The constructor stores them unchanged,
 * and getRoot returns the root for attaching to a parent or setting as content.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.arch.view.shapeview.ShapeEditText;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class EditListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final ShapeEditText shapeEditText;

  @NonNull
  public final RecyclerView recyclerView;

  public EditListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView shapeTextView, @NonNull ShapeEditText shapeEditText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.shapeTextView = shapeTextView;
    this.shapeEditText = shapeEditText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
