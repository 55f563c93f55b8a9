/*
 * Has the same shape as ConstraintListBinding but holds a FastScrollRecyclerView instead of a
 * plain RecyclerView. The ConstraintLayout root and the list are stored as given, and getRoot
 * returns the root. Code that needs the fast-scroll type uses fastScrollList directly, without a
 * cast.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dormerex.musicplayer.mp3.audio.player.views.faster.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FastScrollListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final FastScrollRecyclerView fastScrollList;

  public FastScrollListBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull FastScrollRecyclerView fastScrollList) {
    this.rootLayout = rootLayout;
    this.fastScrollList = fastScrollList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
