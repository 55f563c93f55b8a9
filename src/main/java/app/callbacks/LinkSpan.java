/*
 * Clickable text span that runs an optional callback when tapped and draws its text in a fixed
 * colour, with neither underline nor fake bold.
 */
package app.callbacks;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkSpan extends ClickableSpan {
    public final Function0<Unit> onClick;
    public final int color;

    public LinkSpan(int color, Function0<Unit> onClick) {
        super();
        this.onClick = onClick;
        this.color = color;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Function0<Unit> function0 = this.onClick;
        // A null callback makes the span inert; the tap is simply ignored.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        // The base call applies the link colour and underline; the three lines after it override
        // those, so they must come after it.
        super.updateDrawState(ds);
        ds.setColor(this.color);
        ds.setFakeBoldText(false);
        ds.setUnderlineText(false);
    }

}
