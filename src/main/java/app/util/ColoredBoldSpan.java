/*
 * A clickable text span whose click does nothing. It only paints the covered text in a fixed
 * color, optionally fake-bold, and always without underline.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ColoredBoldSpan extends ClickableSpan {
    public final int color;
    public final boolean bold;

    public final void onClick(View view) {
    }

    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);

        ds.setColor(this.color);
        ds.setFakeBoldText(this.bold);
        ds.setUnderlineText(false);
    }

    public ColoredBoldSpan(int color, boolean bold) {
        this.color = color;
        this.bold = bold;
    }

}
