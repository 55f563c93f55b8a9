/*
 * Configures a WebView in one pass: JavaScript and DOM storage on, file access off, zoom by
 * gesture without on-screen controls, a wide viewport with overview loading, no cache, and mixed
 * content in compatibility mode. Algorithmic darkening follows the allDark flag only where the
 * WebView supports it. Three named JavaScript interfaces are removed at the end.
 */
package app.util;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

public final class WebViewSettingsUtils {

    @SuppressLint({"RequiresFeature"})
    public static void applyWebSettings(@NotNull WebView webView, boolean allDark) {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(1);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // This later call replaces the cache mode set above, so the final mode is LOAD_NO_CACHE.
        settings.setCacheMode(2);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        try {
            if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                if (WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, allDark);
                } else {
                    // The catch below swallows this exception, so a WebView without the feature
                    // keeps its default darkening.
                    throw WebViewFeatureInternal.getUnsupportedOperationException();
                }
            }
        } catch (Exception ignored) {

        }

        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

}
