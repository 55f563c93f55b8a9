package app.ui.callback;

import android.view.View;

import app.main.PlayCurrentSongAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handlers of the bottom dialogs in this package. Kind 0 is PlaylistFragment's primary
 * button: it closes the dialog, then runs the dialog's navigator when one is set.
 */
public final class UiClickHandler implements Function1<View, Unit> {
    public final Object receiver;
    public final int kind;

    public UiClickHandler(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 0) {
            PlaylistFragment dialog = (PlaylistFragment) receiver;
            dialog.dismiss();
            PlayCurrentSongAction navigator = dialog.navigator;
            if (navigator != null) {
                navigator.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
