/*
 * Base RecyclerView adapter that creates every view holder from a ViewBinding factory, leaving the
 * item count and binding to subclasses.
 */
package app.recycler.base;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public abstract class BindingAdapter<B extends ViewBinding> extends RecyclerView.Adapter {
    /**
     * Set from outside. Click handlers such as PresetClickListener read it at click time and skip
     * the call while it is null.
     */
    public Function1<? super Integer, Unit> onItemClickListener;
    @NotNull
    public final FragmentActivity fragment;
    @NotNull
    public final Function3<LayoutInflater, ViewGroup, Boolean, B> inflater;

    public BindingAdapter(@NotNull FragmentActivity fragment, @NotNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflater) {
        this.fragment = fragment;
        // The unchecked cast narrows the wildcard types so that invoke returns B directly.
        this.inflater = (Function3<LayoutInflater, ViewGroup, Boolean, B>) (Function3) inflater;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the activity's LayoutInflater and passes false so the row is not attached to
        // parent, because RecyclerView attaches it itself. viewType is ignored, so every row uses
        // the one inflater.
        return new BindingViewHolder(this.inflater.invoke(this.fragment.getLayoutInflater(), parent, false));
    }
}
