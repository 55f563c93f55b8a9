/*
 * Click handler for one playlist row that forwards the row position captured at bind time to the
 * adapter's item-click listener, if one is set.
 */
package app.playlist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements Function1 {
    public final PlaylistAdapter adapter;
    public final int position;

    public ItemClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        // The listener is read when the click happens, not when this object is built, so a
        // listener set after binding still gets the click.
        Function1 listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.invoke(position);
        }
        return Unit.INSTANCE;
    }
}
