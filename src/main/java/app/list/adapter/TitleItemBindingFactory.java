/*
 * Builds a ListItemBinding: it inflates its layout, adds it to the parent if asked, then requires
 * a text view and a badge, in that order. The root must be a LinearLayout. A missing child ends in
 * a NullPointerException naming that child's resource.
 */
package app.list.adapter;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function3;

import com.frame.arch.view.shapeview.ShapeTextView;

import ui.binding.ListItemBinding;

public final class TitleItemBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        boolean attach = (Boolean) attachToRoot;
        // The parent supplies layout params; attaching is done by hand and needs a non-null
        // parent.
        View inflate = inflater.inflate(2131558901, parent, false);
        if (attach) {
            parent.addView(inflate);
        }
        // If textView is missing, badge is never looked up and the error names the text view's id.
        int rootId = 2131363732;
        AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
        if (textView != null) {
            rootId = 2131363775;
            ShapeTextView badge = (ShapeTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
            if (badge != null) {
                LinearLayout root = (LinearLayout) inflate;
                return new ListItemBinding(root, textView, badge);
            }
        }

        String missingId = inflate.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
