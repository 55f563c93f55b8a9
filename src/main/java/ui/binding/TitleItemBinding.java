/*
 * Holds a LinearLayoutCompat root and an AppCompatTextView title in final fields set once by the
 * constructor. getRoot returns the root, and the title is set through titleText.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootLayout;

  @NonNull public final AppCompatTextView titleText;

  public TitleItemBinding(
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
