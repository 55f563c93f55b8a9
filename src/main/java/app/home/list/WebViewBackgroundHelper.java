/*
 * Walks a view tree recursively and sets background color 0 on every WebView at any depth. Nested
 * ViewGroups are searched, but a WebView is matched first, so its own children are never visited.
 */
package app.home.list;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import androidx.core.view.ViewGroupKt;

public final class WebViewBackgroundHelper {
  public static final void makeWebViewsTransparent(@NotNull ViewGroup viewGroup) {
    Iterator<View> iterator = ViewGroupKt.iterator(viewGroup);
    while (iterator.hasNext()) {
      View child = iterator.next();
      if (child instanceof WebView) {
        ((WebView) child).setBackgroundColor(0);
      } else if (child instanceof ViewGroup) {
        makeWebViewsTransparent((ViewGroup) child);
      }
    }
  }
}
