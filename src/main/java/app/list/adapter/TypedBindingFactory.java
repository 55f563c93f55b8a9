/*
 * Inflation factory that picks one of two layouts by the type given at construction. Type 0 yields
 * a CoverCardBinding with an icon and a label, and any other type yields a HeaderRowBinding with a
 * single label. Both paths inflate against the parent without attaching and add the view
 * themselves when asked. Each fails with a NullPointerException naming the first required child
 * that is missing.
 */
package app.list.adapter;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;

import ui.binding.CoverCardBinding;
import ui.binding.HeaderRowBinding;

public final class TypedBindingFactory implements Function3 {
    /**
     * Fixed for the factory's life; only 0 is treated specially, and every other value takes the
     * default branch.
     */
    public final int type;

    public TypedBindingFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        boolean attach = (Boolean) attachToRoot;
        switch (type) {
            case 0:
                View inflate = inflater.inflate(2131558896, parent, false);
                if (attach) {
                    parent.addView(inflate);
                }
                // The root is cast before any lookup, so a layout whose root is not a
                // ConstraintLayout fails here with ClassCastException.
                ConstraintLayout root = (ConstraintLayout) inflate;
                int rootId = 2131362972;
                AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                if (iconImage != null) {
                    rootId = 2131363722;
                    AppCompatTextView labelText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                    if (labelText != null) {
                        // The root view fills both of the first two constructor arguments.
                        return new CoverCardBinding(root, root, iconImage, labelText);
                    }
                }

                // rootId names the lookup that returned null: the icon id if iconImage is missing,
                // otherwise the label id.
                String missingId = inflate.getResources().getResourceName(rootId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));

            default:
                View inflate2 = inflater.inflate(2131558883, parent, false);
                if (attach) {
                    parent.addView(inflate2);
                }
                // This is the rootId declared in case 0; a switch body is one scope in Java, and
                // this assignment makes it definitely assigned before use.
                rootId = 2131363707;
                AppCompatTextView labelText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, rootId);
                if (labelText != null) {
                    // The default layout's root must be a LinearLayoutCompat, and the cast runs
                    // only after the label is found.
                    LinearLayoutCompat root1 = (LinearLayoutCompat) inflate2;
                    return new HeaderRowBinding(root1, labelText);
                } else {
                    String missingId2 = inflate2.getResources().getResourceName(rootId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
                }
        }
    }
}
