/*
 * Click handler for a SongAdapter row that reports the row's position to the adapter's
 * onPositionSelected listener.
 */
package app.list.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionCallback implements Function1 {
    public final SongAdapter owner;

    public final int position;

    public PositionCallback(SongAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object clicked) {
        View it = (View) clicked;
        // Fetched on each tap rather than at construction, so it reflects the current listener.
        // Null means the tap does nothing, and Unit is still returned as Function1 requires.
        Function1 listener = this.owner.getOnPositionSelected();

        if (listener != null) {
            listener.invoke(this.position);
        }

        return Unit.INSTANCE;
    }
}
