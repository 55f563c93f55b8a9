/*
 * Holds the views of a screen with a text input: an AppBarLayout, a MyEditText, a container, a
 * result list and two texts under a CoordinatorLayout root. The constructor stores the seven
 * references as given, and getRoot returns the CoordinatorLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dormerex.musicplayer.mp3.audio.player.views.text.MyEditText;

import androidx.viewbinding.ViewBinding;

public final class MainSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MyEditText searchEditText;

  @NonNull
  public final LinearLayoutCompat linearContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * textFirst and textSecond are filled from the two AppCompatTextView parameters after
   * recyclerView, matched by position alone.
   */
  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * Seven arguments map one to one onto the seven final fields; nothing is checked or looked up
   * here.
   */
  public MainSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull MyEditText searchEditText, @NonNull LinearLayoutCompat linearContainer,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.searchEditText = searchEditText;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
