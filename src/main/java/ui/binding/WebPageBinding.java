/*
 * Keeps a web page screen's views beside a LinearLayout root and a FrameLayout container: a
 * WebView, a loading bar, retry and back buttons, an ad view, a toolbar and a nested
 * EmptyStateBinding. All are passed to the constructor and stored as final fields.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat toolbar;

  /**
   * emptyState is an EmptyStateBinding, so its views are reached as emptyState.icon and
   * emptyState.divider, and emptyState.getRoot() gives its ConstraintLayout root.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final NativeOrBannerView adView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ShapeTextView retryButton;

  @NonNull
  public final ShapeTextView backButton;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayoutCompat toolbar, @NonNull EmptyStateBinding emptyState,
      @NonNull NativeOrBannerView adView, @NonNull ProgressBar loadingBar,
      @NonNull ShapeTextView retryButton, @NonNull ShapeTextView backButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.emptyState = emptyState;
    this.adView = adView;
    this.loadingBar = loadingBar;
    this.retryButton = retryButton;
    this.backButton = backButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
