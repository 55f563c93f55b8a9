/*
 * Keeps three references of a card container: the outer FrameLayout, an inner FrameLayout and a
 * CardView. getRoot returns frameRoot, not frameContent, and FrameGroupBinding nests this type as
 * includedLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardContainerBinding implements ViewBinding {
  @NonNull public final FrameLayout frameRoot;

  @NonNull public final FrameLayout frameContent;

  @NonNull public final CardView cardView;

  public CardContainerBinding(
      @NonNull FrameLayout frameRoot,
      @NonNull FrameLayout frameContent,
      @NonNull CardView cardView) {
    this.frameRoot = frameRoot;
    this.frameContent = frameContent;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return frameRoot;
  }
}
