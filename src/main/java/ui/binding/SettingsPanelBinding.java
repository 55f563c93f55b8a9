/*
 * Holds a settings panel's views alongside its LinearLayoutCompat root: a checkbox, five rows of
 * two layout types, a RecyclerView, four labels and a divider. Every view is supplied to the
 * thirteen-parameter constructor and stored unchanged, and no lookup happens here.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * rowOne, rowTwo and rowFive are LinearLayout, while rowThree and rowFour are
   * LinearLayoutCompat, which is not a LinearLayout subclass. Passing a row from one group into
   * the other's slot fails to compile. Within a group, constructor order alone decides the
   * mapping.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayoutCompat rowThree;

  @NonNull
  public final LinearLayoutCompat rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final RecyclerView list;

  /**
   * The four labels share one type, so labelOne to labelFour are matched to views purely by
   * argument position.
   */
  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final View divider;

  public SettingsPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayoutCompat rowThree,
      @NonNull LinearLayoutCompat rowFour, @NonNull LinearLayout rowFive,
      @NonNull RecyclerView list, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull View divider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.list = list;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
