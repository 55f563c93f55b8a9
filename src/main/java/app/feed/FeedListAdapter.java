package app.feed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.recycler.base.BindingAdapter;

import kotlin.jvm.functions.Function3;

/**
 * Base of the feed's card lists: rows are built by the binding factory, and a row click (through
 * ItemEventListener kind 0) reports its position to onItemClickListener.
 */
public abstract class FeedListAdapter<B extends ViewBinding> extends BindingAdapter<B> {
    public FeedListAdapter(@NonNull FragmentActivity activity, @NonNull Function3 inflater) {
        super(activity, inflater);
    }
}
