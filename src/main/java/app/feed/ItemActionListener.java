/*
 * Handles clicks on list rows. kind picks which adapter type holder is cast to, and invoking it
 * forwards the position stored at construction to that adapter's item callback.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.list.adapter.TextListAdapter;

public final class ItemActionListener implements Function1 {

    public final int kind;
    public final RecyclerView.Adapter holder;
    public final int position;

    public ItemActionListener(RecyclerView.Adapter holder, int position, int kind) {

        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // Kind 0 means a NewsListAdapter and any other kind means a TextListAdapter; a holder of
        // the wrong type throws ClassCastException.
        int i = kind;
        switch (i) {
            case 0:
                View it2 = (View) obj;
                NewsListAdapter newsAdapter = (NewsListAdapter) this.holder;
                Function1 newsClick = newsAdapter.getOnPositionSelected();
                // With no callback set the click does nothing. The clicked View is cast but not
                // passed on; only the fixed position is.
                if (newsClick != null) {
                    newsClick.invoke(this.position);
                }
                return Unit.INSTANCE;
            default:
                View it = (View) obj;
                TextListAdapter textAdapter = (TextListAdapter) this.holder;
                Function1 textClick = textAdapter.onItemClickListener;
                if (textClick != null) {
                    textClick.invoke(this.position);
                }
                return Unit.INSTANCE;
        }
    }
}
