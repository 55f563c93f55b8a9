package app.callback;

import app.lyrics2.SongCardHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click callbacks selected by kind. Kind 11 is the song card's second action button: like the
 * first (ActionDispatcher2 kind 11, which reports 1) and the fourth (SwitchLambda kind 12, which
 * reports 4), it closes the card and then reports its own number, 2, to the card's onClick.
 */
public final class ClickHandler implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object clicked) {
        switch (kind) {
            case 11: {
                SongCardHolder card = (SongCardHolder) target;
                card.dismiss();
                // A card built without a click callback just closes.
                Function1<? super Integer, Unit> onClick = card.onClick;
                if (onClick != null) {
                    onClick.invoke(2);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("ClickHandler kind " + kind);
        }
    }
}
