/*
 * View helpers that set visibility and show a string resource in two colors with clickable spans
 * enabled.
 */
package app.playlist4;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.ColoredBoldSpan;

import com.dormerex.musicplayer.mp3.audio.player.R;

import org.jetbrains.annotations.NotNull;

public final class ViewUtils {
    public static final void hide(@NotNull View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    public static final void setVisibleIf(@NotNull View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The text comes from a fixed string resource. colorResId colors everything except the last
     * two characters, which always use a fixed pink color resource.
     */
    public static final void setTextWithColors(@NotNull AppCompatTextView appCompatTextView, int colorResId) {
        try {
            String text = appCompatTextView.getContext().getString(R.string.by_devpol_doc);
            // The last two characters get their own color
            String textPart1 = text.substring(0, text.length() - 2);
            String textPart2 = text.substring(text.length() - 2);
            SpannableString spannableString1 = new SpannableString(textPart1);
            SpannableString spannableString2 = new SpannableString(textPart2);
            spannableString1.setSpan(new ColoredBoldSpan(appCompatTextView.getContext().getColor(colorResId), true), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ColoredBoldSpan(appCompatTextView.getContext().getColor(R.color.palush_pink), true), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Cleared first, so the two appended parts replace the old text rather than adding to
            // it.
            appCompatTextView.setText("");
            appCompatTextView.append(spannableString1);
            appCompatTextView.append(spannableString2);
            // LinkMovementMethod lets clickable spans in the text respond to taps. The transparent
            // highlight hides the tap highlight, and long click is turned off.
            appCompatTextView.setHighlightColor(Color.TRANSPARENT);
            appCompatTextView.setMovementMethod(LinkMovementMethod.getInstance());
            appCompatTextView.setLongClickable(false);
        } catch (Exception e) {
            e.toString();
        }
    }
}
