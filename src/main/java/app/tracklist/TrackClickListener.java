/*
 * Click handler for one ClickableItemAdapter row: when invoked with the clicked View, it passes
 * the stored position to the adapter's itemClickCallback if one is set.
 */
package app.tracklist;

import android.view.View;

import app.common.LambdaDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackClickListener implements Function1 {
    public final ClickableItemAdapter owner;
    public final int position;

    public TrackClickListener(ClickableItemAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Read at click time, so the callback in effect when the user taps is the one that runs.
        LambdaDispatcher listener = this.owner.itemClickCallback;
        if (listener != null) {
            listener.invoke(this.position);
        }
        return Unit.INSTANCE;
    }
}
