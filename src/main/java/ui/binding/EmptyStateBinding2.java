/*
 * Inflates or wraps the empty_state layout and keeps its root ConstraintLayout and the emptyText
 * view. inflate builds the view tree and hands it to bind, which finds the text child by id and
 * throws at once if it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dormerex.musicplayer.mp3.audio.player.R;

public final class EmptyStateBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final AppCompatTextView emptyText;

    public EmptyStateBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView emptyText) {
        this.rootLayout = rootView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // and bind needs that root. parent still supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding2 bind(@NonNull View rootView) {
        int id = R.id.emptyText;
        AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
        // A missing child is reported by its resource name rather than left as a null field.
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if rootView is not a ConstraintLayout.
        return new EmptyStateBinding2((ConstraintLayout) rootView, emptyText);
    }
}
