/*
 * Builds a view binding for one list row, with the layout chosen by the type fixed at
 * construction: type 0 inflates an image-and-title row into ConstraintImageTextBinding, and any
 * other value inflates a card into ArtistCardBinding. invoke takes a LayoutInflater, a parent
 * ViewGroup and an attach flag, in that order, which PlaylistAdapter hands to its BindingAdapter
 * base as its binding factory. Each branch looks up its required child views in turn and throws if
 * one is absent, naming the view that was missing.
 */
package app.playlist;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;

import kotlin.jvm.functions.Function3;

import ui.binding.ArtistCardBinding;
import ui.binding.ConstraintImageTextBinding;

import androidx.viewbinding.ViewBindings;

public final class PlaylistItemBindingInflater implements Function3 {
    /**
     * Only 0 is matched in invoke; every other value falls through to the card layout.
     */
    public final int type;

    public PlaylistItemBindingInflater(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int resId;
        int i = this.type;
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = (Boolean) obj3;
        switch (i) {
            case 0:
                // Inflated with attachToRoot false so the parent only supplies layout params;
                // whether the view is added to the parent is decided by the third argument just
                // below.
                View rootView1 = p0.inflate(2131559113, p1, false);
                if (p2) {
                    p1.addView(rootView1);
                }
                // id1 is set to each view's ID before that view is looked up, so when a lookup
                // returns null the error names that exact view; for example, a found cover but a
                // missing title reports the title's ID.
                int id1 = 2131362969;
                AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView1, 2131362969);
                if (ivCover != null) {
                    id1 = 2131363771;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView1, 2131363771);
                    if (tvTitle != null) {
                        return new ConstraintImageTextBinding((ConstraintLayout) rootView1, ivCover, tvTitle);
                    }
                }
                // Reached only when one of the lookups above returned null; resId then holds the
                // ID of the first view that was not found.
                resId = id1;
                String name = rootView1.getResources().getResourceName(resId);
                // getResourceName turns the integer ID into its resource name, so the message
                // names the view rather than a raw number.
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            default:
                View rootView2 = p0.inflate(2131558856, p1, false);
                if (p2) {
                    p1.addView(rootView2);
                }
                // The card layout's root must be a ConstraintLayout; this cast throws
                // ClassCastException before any child lookup if it is not.
                ConstraintLayout binding1 = (ConstraintLayout) rootView2;
                // As in the first branch, id2 tracks the view being looked up, so a failure
                // partway through, say at the count text, reports that view's ID.
                int id2 = 2131362640;
                FrameLayout llIcon = (FrameLayout) ViewBindings.findChildViewById(rootView2, 2131362640);
                if (llIcon != null) {
                    id2 = 2131362947;
                    ImageFilterView ivCover2 = (ImageFilterView) ViewBindings.findChildViewById(rootView2, 2131362947);
                    if (ivCover2 != null) {
                        id2 = 2131363430;
                        ShapeConstraintLayout innerRoot = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView2, 2131363430);
                        if (innerRoot != null) {
                            id2 = 2131363673;
                            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, 2131363673);
                            if (tvName != null) {
                                id2 = 2131363720;
                                AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, 2131363720);
                                if (tvCount != null) {
                                    // All five children must be found before the binding is built;
                                    // the root itself is passed as the binding's root.
                                    return new ArtistCardBinding(binding1, llIcon, ivCover2, innerRoot, tvName, tvCount);
                                }
                            }
                        }
                    }
                }
                resId = id2;
                String name2 = rootView2.getResources().getResourceName(resId);
                throw new NullPointerException("Missing required view with ID: ".concat(name2));
        }
    }
}
