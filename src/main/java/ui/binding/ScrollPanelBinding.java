/*
 * Holds the views of a horizontally scrolling panel of four ConstraintLayout cards, each with an
 * ImageFilterView and a text, plus a count text on the language card. The constructor stores each
 * of its fourteen arguments as given. getRoot returns the scroll view typed as
 * MyHorizontalScrollView, so callers reach that class's own methods without a cast.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dormerex.musicplayer.mp3.audio.player.views.scroll.MyHorizontalScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the horizontal panel of four cards at the top of the songs tab (layout
 * item_scroll_panel): each card has an image and a text; the second (language) card has a second
 * text for its count.
 */
public final class ScrollPanelBinding implements ViewBinding {
  @NonNull
  public final MyHorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout firstCard;

  @NonNull
  public final ConstraintLayout langHotCard;

  @NonNull
  public final ConstraintLayout middleCard;

  @NonNull
  public final ConstraintLayout bottomCard;

  @NonNull
  public final ImageFilterView imageTop;

  @NonNull
  public final ImageFilterView imageSecond;

  @NonNull
  public final ImageFilterView imageFirst;

  @NonNull
  public final ImageFilterView imageThird;

  @NonNull
  public final AppCompatTextView textTop;

  @NonNull
  public final AppCompatTextView langText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView textMiddle;

  @NonNull
  public final AppCompatTextView textBottom;

  /**
   * Cards, images and texts each arrive as a run of one type, so the compiler cannot catch two
   * swapped arguments within a run. Callers must keep the order shown here.
   */
  public ScrollPanelBinding(@NonNull MyHorizontalScrollView rootView, @NonNull ConstraintLayout firstCard,
      @NonNull ConstraintLayout langHotCard, @NonNull ConstraintLayout middleCard,
      @NonNull ConstraintLayout bottomCard, @NonNull ImageFilterView imageTop,
      @NonNull ImageFilterView imageSecond, @NonNull ImageFilterView imageFirst,
      @NonNull ImageFilterView imageThird, @NonNull AppCompatTextView textTop,
      @NonNull AppCompatTextView langText, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView textMiddle, @NonNull AppCompatTextView textBottom) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.langHotCard = langHotCard;
    this.middleCard = middleCard;
    this.bottomCard = bottomCard;
    this.imageTop = imageTop;
    this.imageSecond = imageSecond;
    this.imageFirst = imageFirst;
    this.imageThird = imageThird;
    this.textTop = textTop;
    this.langText = langText;
    this.countText = countText;
    this.textMiddle = textMiddle;
    this.textBottom = textBottom;
  }

  @Override
  @NonNull
  public final MyHorizontalScrollView getRoot() {
    return rootView;
  }
}
