/*
 * Helpers for clickable styled text. One helper colours and optionally bolds a whole
 * SpannableString; the other fills a text view with several such strings and turns on link
 * handling.
 */
package app.util;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public final class SpannableUtils {

    public static void setSpannableText(@NotNull AppCompatTextView textView, @NotNull SpannableString... stringArr) {
        textView.setText("");

        for (SpannableString string : stringArr) {
            textView.append(string);
        }
        // A zero highlight colour keeps taps from leaving a tinted background. LinkMovementMethod
        // is what routes taps to the ClickableSpan.
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLongClickable(false);
    }

    public static void applyColoredBoldSpan(@NotNull SpannableString spannableString, int i, boolean z) {
        // 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later is not styled.
        spannableString.setSpan(new ColoredBoldSpan(i, z), 0, spannableString.length(), 0x21);
    }

}
