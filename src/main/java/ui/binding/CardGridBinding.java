/*
 * Binds a LinearLayoutCompat root that holds four CardView fields and a nested
 * TextIconItemBinding, with getRoot returning the LinearLayoutCompat.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootLayout;

  @NonNull public final CardView cardFirst;

  @NonNull public final CardView cardSecond;

  @NonNull public final CardView cardThird;

  @NonNull public final CardView cardFourth;

  /**
   * Header views are reached through this nested binding, for example includedHeader.titleText,
   * not through fields of this class.
   */
  @NonNull public final TextIconItemBinding includedHeader;

  /**
   * All four CardView parameters share one type, so the compiler cannot catch swapped arguments.
   * Call sites must pass them in first-to-fourth order, or the fields point at the wrong cards.
   */
  public CardGridBinding(
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull CardView cardFirst,
      @NonNull CardView cardSecond,
      @NonNull CardView cardThird,
      @NonNull CardView cardFourth,
      @NonNull TextIconItemBinding includedHeader) {
    this.rootLayout = rootLayout;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.includedHeader = includedHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
