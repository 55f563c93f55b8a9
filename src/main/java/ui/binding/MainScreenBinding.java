/*
 * Keeps the main screen's views, from the app bar and two shaped tab buttons to a MyTabLayout2 tab
 * layout and a ViewPager2, as final fields. Every view is passed in through the eleven-parameter
 * constructor, so argument order must match field order exactly. Several parameters share a type,
 * and a swap among them compiles without error.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.frame.arch.view.shapeview.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeTextView tabButtonLeft;

  @NonNull
  public final ShapeTextView tabButtonRight;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * toolbar holds a ShapeIconItemBinding object rather than a View, so its views are reached
   * through that object.
   */
  @NonNull
  public final ShapeIconItemBinding toolbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  /**
   * tabLayout and pager are stored as separate fields; this class sets up no link between tabs and
   * pages.
   */
  @NonNull
  public final MyTabLayout2 tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 pager;

  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShapeTextView tabButtonLeft, @NonNull ShapeTextView tabButtonRight,
      @NonNull AppCompatImageView menuIcon, @NonNull ShapeIconItemBinding toolbar,
      @NonNull LinearLayout content, @NonNull LinearLayoutCompat bottomBar,
      @NonNull MyTabLayout2 tabLayout, @NonNull AppCompatTextView titleText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabButtonLeft = tabButtonLeft;
    this.tabButtonRight = tabButtonRight;
    this.menuIcon = menuIcon;
    this.toolbar = toolbar;
    this.content = content;
    this.bottomBar = bottomBar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
