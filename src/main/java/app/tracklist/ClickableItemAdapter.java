package app.tracklist;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.common.LambdaDispatcher;
import app.recycler.base.BindingAdapter;

import kotlin.jvm.functions.Function3;

/**
 * Base of the track lists whose row click goes to a LambdaDispatcher: TrackClickListener and
 * TrackCallback kind 0 hand the clicked position to itemClickCallback; null ignores the click.
 */
public abstract class ClickableItemAdapter<B extends ViewBinding> extends BindingAdapter<B> {
    public LambdaDispatcher itemClickCallback;

    public ClickableItemAdapter(@NonNull FragmentActivity activity, @NonNull Function3 inflater) {
        super(activity, inflater);
    }
}
