/*
 * Inflates the layout behind ConfirmDialogBinding and requires four children in order: back icon,
 * close icon, confirm button and cancel button. The first one missing stops the lookups and raises
 * a NullPointerException naming its resource. Otherwise the root, which must be a
 * ConstraintLayout, is wrapped together with the four views.
 */
package app.list.adapter;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;

import com.frame.arch.view.shapeview.ShapeTextView;

import ui.binding.ConfirmDialogBinding;

public final class ShapeItemBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        boolean attach = (Boolean) attachToRoot;

        int rootId = 2131558899;
        // Inflated with the parent but not attached, so layout params come from the parent. When
        // attach is true the view is added afterwards, which needs a non-null parent.
        View inflate = inflater.inflate(rootId, parent, false);
        if (attach) {
            parent.addView(inflate);
        }
        // From here rootId holds the id being searched, so when a lookup fails it names that id at
        // the throw below.
        rootId = 2131363866;
        AppCompatImageView backIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
        if (backIcon != null) {
            rootId = 2131362957;
            AppCompatImageView closeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
            if (closeIcon != null) {
                rootId = 2131363736;
                ShapeTextView confirmButton = (ShapeTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                if (confirmButton != null) {
                    rootId = 2131363737;
                    ShapeTextView cancelButton = (ShapeTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                    if (cancelButton != null) {
                        // The root cast happens only after all four lookups succeed.
                        return new ConfirmDialogBinding((ConstraintLayout) inflate, backIcon, closeIcon, confirmButton, cancelButton);
                    }
                }
            }
        }

        // getResourceName supplies the name for the message and throws Resources.NotFoundException
        // for an id the resources do not know.
        String missingId = inflate.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
