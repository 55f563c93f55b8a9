/*
 * Holds a LinearLayout root and an AppCompatEditText search input, each stored once in a final
 * field. getRoot returns the LinearLayout, and text and listeners go through searchInput.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final AppCompatEditText searchInput;

  public SearchBarBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull AppCompatEditText searchInput) {
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
