/*
 * Click handler for one DetailListAdapter row: given the tapped view, it calls the owner's
 * onItemClickListener with the row position when a listener is set.
 */
package app.list.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function1 {
    public final DetailListAdapter owner;
    public final int position;

    public ItemClickAction(DetailListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object clicked) {
        View it = (View) clicked;
        // Read at tap time, so a listener assigned after binding still gets clicks; a null
        // listener makes the tap a no-op.
        Function1 listener = owner.onItemClickListener;
        if (listener != null) {
            listener.invoke(position);
        }

        return Unit.INSTANCE;
    }

}
