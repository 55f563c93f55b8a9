/*
 * Inflation factory that CheckItemAdapter hands to its base class. It inflates the row layout and
 * attaches it to the parent only when asked. It then requires a checkbox, an image, a subtitle and
 * a title, looked up in that order. With all four present it returns a CheckImageRowBinding over
 * the ConstraintLayout root; otherwise a NullPointerException names the missing view's resource.
 */
package app.list.adapter;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;

import ui.binding.CheckImageRowBinding;

public final class CheckItemBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        // Unboxing a null flag throws NullPointerException, and arguments of the wrong types fail
        // these casts with ClassCastException.
        boolean attach = (Boolean) attachToRoot;
        // Passing the parent with attach false lets the inflater build layout params from the
        // parent. Adding the view by hand afterwards needs a non-null parent.
        View inflate = inflater.inflate(2131558867, parent, false);
        if (attach) {
            parent.addView(inflate);
        }
        // rootId is reassigned before each lookup, so at the throw it names the child whose search
        // failed. For example, a missing image view leaves it at the image id even though the
        // checkbox was found.
        int rootId = 2131362453;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
        if (checkBox != null) {
            // Reached only once the checkbox exists; the layout root must be a ConstraintLayout or
            // this cast throws.
            ConstraintLayout root = (ConstraintLayout) inflate;
            rootId = 2131362922;
            ImageFilterView imageView = (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
            if (imageView != null) {
                rootId = 2131363784;
                AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                if (subtitleText != null) {
                    rootId = 2131363785;
                    AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                    if (titleText != null) {
                        return new CheckImageRowBinding(root, checkBox, imageView, subtitleText, titleText);
                    }
                }
            }
        }
        // getResourceName itself throws Resources.NotFoundException for an id the resources do not
        // know.
        String missingId = inflate.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
