/*
 * Picks the layout by kind, inflates it detached and adds it to the parent itself when attach is
 * true. Kind 1 wraps the item_detail_action root alone, with no child lookups. Every other kind
 * needs the preset title and apply text views and casts the root to ConstraintLayout.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dormerex.musicplayer.mp3.audio.player.R;

import kotlin.jvm.functions.Function3;

import ui.binding.ConstraintTwoTextBinding;
import ui.binding.RootBinding;

/**
 * Binding factory taking (inflater, parent, attach). Kind 1 builds the detail page's extra row
 * (RootBinding); any other kind builds an equalizer preset row (ConstraintTwoTextBinding).
 */
public final class ItemBindingInflater implements Function3 {
    public final int kind;

    public ItemBindingInflater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // The flag is unboxed once for both branches, and a null flag throws here.
        boolean attach = (Boolean) attachArg;
        if (kind == 1) {
            View root = layoutInflater.inflate(R.layout.item_detail_action, viewGroup, false);
            if (attach) {
                viewGroup.addView(root);
            }
            // No children are looked up, so any root view type is accepted.
            return new RootBinding(root);
        }
        View root = layoutInflater.inflate(R.layout.item_preset, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }
        // Holds the id of the lookup in progress, so when either text view is missing the
        // exception names that one.
        int missingId = R.id.presetTitle;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
        if (title != null) {
            missingId = R.id.presetApply;
            AppCompatTextView apply = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (apply != null) {
                return new ConstraintTwoTextBinding((ConstraintLayout) root, title, apply);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
