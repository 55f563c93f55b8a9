/*
 * Click handler shared by two adapters, with kind choosing which one owner is: kind 0 treats it as
 * an InfoAdapter, and any other kind as a FolderAdapter. When invoked with the clicked View, it
 * reads that adapter's current item-click listener and, if one is set, passes it the stored
 * position.
 */
package app.tracklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.FolderAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowClickAction implements Function1 {
    public final int kind;
    /**
     * Its type must match kind; a kind 0 action built with any adapter other than an InfoAdapter
     * throws ClassCastException on click.
     */
    public final RecyclerView.Adapter owner;
    public final int position;

    /**
     * The third argument is stored as kind, while owner and position keep the order of the other
     * two.
     */
    public RowClickAction(RecyclerView.Adapter owner, int position, int i) {
        this.kind = i;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        View view = (View) obj;
        switch (kind) {
            case 0:
                Function1 listener = ((InfoAdapter) this.owner).onItemClickListener;
                if (listener != null) {
                    listener.invoke(this.position);
                }
                return Unit.INSTANCE;
            default:
                Function1 listener2 = ((FolderAdapter) this.owner).getOnItemClickListener();
                if (listener2 != null) {
                    listener2.invoke(this.position);
                }
                return Unit.INSTANCE;

        }
    }
}
