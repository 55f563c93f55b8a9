/*
 * Builds a view binding for one list row, with the layout chosen by the viewType fixed at
 * construction: 0 inflates a track row into ImageLabelsBinding, and any other value a two-toggle
 * row into ToggleRowBinding. invoke receives a LayoutInflater, a parent ViewGroup and an attach
 * flag, and TrackAdapter hands it to its BindingAdapter base with viewType 0. Each branch requires
 * all of its child views and throws a NullPointerException naming the first one it cannot find, so
 * a layout that lacks a view fails at inflation rather than at bind time.
 */
package app.tracklist;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.frame.arch.view.shapeview.ShapeTextView;

import kotlin.jvm.functions.Function3;

import ui.binding.ImageLabelsBinding;
import ui.binding.ToggleRowBinding;

import androidx.viewbinding.ViewBindings;

public final class TrackBindingInflater implements Function3 {
    /**
     * Only 0 is matched in invoke; every other value builds the toggle row.
     */
    public final int viewType;

    public TrackBindingInflater(int i) {
        this.viewType = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int resId;
        int i = this.viewType;
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean recycleChildren = (Boolean) obj3;
        switch (i) {
            case 0:
                // attachToRoot is false so the parent only supplies layout params; the third
                // argument decides separately whether the root is added to it.
                View rootView1 = layoutInflater.inflate(2131558870, viewGroup, false);
                if (recycleChildren) {
                    viewGroup.addView(rootView1);
                }
                // id1 is set to each view's ID just before its lookup, so the error names the view
                // that failed; for example, finding the state text, cover and name but not the
                // path reports the path's ID.
                int id1 = 2131362424;
                AppCompatTextView tvEQState = (AppCompatTextView) ViewBindings.findChildViewById(rootView1, 2131362424);
                if (tvEQState != null) {
                    id1 = 2131362947;
                    ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(rootView1, 2131362947);
                    if (ivCover != null) {
                        id1 = 2131363673;
                        AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView1, 2131363673);
                        if (tvName != null) {
                            id1 = 2131363674;
                            AppCompatTextView tvPath = (AppCompatTextView) ViewBindings.findChildViewById(rootView1, 2131363674);
                            if (tvPath != null) {
                                id1 = 2131363720;
                                AppCompatTextView tvSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView1, 2131363720);
                                if (tvSize != null) {
                                    // This layout's root must be a LinearLayout, unlike the other
                                    // branch, whose root is cast to ConstraintLayout.
                                    return new ImageLabelsBinding((LinearLayout) rootView1, tvEQState, ivCover, tvName, tvPath, tvSize);
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; resId holds the ID of the first
                // missing child.
                resId = id1;
                String name = rootView1.getResources().getResourceName(resId);
                // getResourceName turns the integer ID into its readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            default:
                View rootView2 = layoutInflater.inflate(2131558898, viewGroup, false);
                if (recycleChildren) {
                    viewGroup.addView(rootView2);
                }
                // Same pattern: id2 follows the lookup in progress, so a missing second
                // ShapeTextView reports its ID and not the first's.
                int id2 = 2131363008;
                LinearLayoutCompat clEqualizer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, 2131363008);
                if (clEqualizer != null) {
                    id2 = 2131363016;
                    LinearLayoutCompat clReverb = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, 2131363016);
                    if (clReverb != null) {
                        id2 = 2131363729;
                        ShapeTextView tvEQRight = (ShapeTextView) ViewBindings.findChildViewById(rootView2, 2131363729);
                        if (tvEQRight != null) {
                            id2 = 2131363743;
                            ShapeTextView tvEQValue = (ShapeTextView) ViewBindings.findChildViewById(rootView2, 2131363743);
                            if (tvEQValue != null) {
                                // All four children must be found; the root is cast to
                                // ConstraintLayout and passed as the binding's root.
                                return new ToggleRowBinding((ConstraintLayout) rootView2, clEqualizer, clReverb, tvEQRight, tvEQValue);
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
