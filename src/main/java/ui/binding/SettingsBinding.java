/*
 * Binds a settings screen: a CoordinatorLayout root with an AppBarLayout, two ShapeLinearLayout
 * sections, a SwitchCompat, seven LinearLayoutCompat views and four AppCompatTextView texts. All
 * sixteen references are stored as given, and getRoot returns the CoordinatorLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootLayout;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final ShapeLinearLayout header;

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final SwitchCompat switchToggle;

  @NonNull public final LinearLayoutCompat itemFirst;

  @NonNull public final LinearLayoutCompat itemSecond;

  @NonNull public final LinearLayoutCompat itemThird;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final LinearLayoutCompat itemFourth;

  @NonNull public final LinearLayoutCompat itemFifth;

  @NonNull public final ShapeLinearLayout footer;

  @NonNull public final AppCompatTextView valueText;

  @NonNull public final AppCompatTextView summaryText;

  @NonNull public final AppCompatTextView detailText;

  @NonNull public final LinearLayoutCompat actionRow;

  /**
   * Seven LinearLayoutCompat parameters (container, five items and actionRow), two
   * ShapeLinearLayout ones and four AppCompatTextView ones share this list, with titleText placed
   * between itemThird and itemFourth. Arguments out of this order still compile but bind the wrong
   * rows or texts, so call sites must follow it exactly.
   */
  public SettingsBinding(
      @NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar,
      @NonNull ShapeLinearLayout header,
      @NonNull LinearLayoutCompat container,
      @NonNull SwitchCompat switchToggle,
      @NonNull LinearLayoutCompat itemFirst,
      @NonNull LinearLayoutCompat itemSecond,
      @NonNull LinearLayoutCompat itemThird,
      @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat itemFourth,
      @NonNull LinearLayoutCompat itemFifth,
      @NonNull ShapeLinearLayout footer,
      @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView summaryText,
      @NonNull AppCompatTextView detailText,
      @NonNull LinearLayoutCompat actionRow) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.header = header;
    this.container = container;
    this.switchToggle = switchToggle;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.titleText = titleText;
    this.itemFourth = itemFourth;
    this.itemFifth = itemFifth;
    this.footer = footer;
    this.valueText = valueText;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.actionRow = actionRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
