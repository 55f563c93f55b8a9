/*
 * Builds a view binding for one list row, with the layout chosen by the viewType fixed at
 * construction: 0 inflates an equalizer-style panel into EqualizerPanelBinding, and any other
 * value a cover-and-play row into ImageFilterBinding. invoke receives a LayoutInflater, a parent
 * ViewGroup and an attach flag, and InfoAdapter hands it to its BindingAdapter base with viewType
 * 0. Each branch checks its required children one by one and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.tracklist;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

import kotlin.jvm.functions.Function3;

import ui.binding.EqualizerPanelBinding;
import ui.binding.ImageFilterBinding;

import androidx.viewbinding.ViewBindings;

public final class CardBindingInflater implements Function3 {
    /**
     * Read only in invoke; 0 selects the panel layout and every other value the cover-and-play
     * layout.
     */
    public final int viewType;

    public CardBindingInflater(int i) {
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
                // attachToRoot is false so the parent is used only for layout params; the flag in
                // the third argument decides whether the root is added to the parent.
                View rootView1 = layoutInflater.inflate(2131558855, viewGroup, false);
                if (recycleChildren) {
                    viewGroup.addView(rootView1);
                }
                // id1 is updated before each lookup so that, if that lookup yields null, the error
                // below names that view; for example, if the badge and the layout are found but
                // the right-hand text is not, the right-hand text's ID is reported.
                int id1 = 2131362437;
                ShapeTextView tvEQBadge = (ShapeTextView) ViewBindings.findChildViewById(rootView1, 2131362437);
                if (tvEQBadge != null) {
                    id1 = 2131362472;
                    // This ShapeLinearLayout must exist for the binding to be built, although it
                    // is not passed to the EqualizerPanelBinding constructor.
                    ShapeLinearLayout linearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView1, 2131362472);
                    if (linearLayout != null) {
                        id1 = 2131363779;
                        AppCompatTextView tvEQRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView1, 2131363779);
                        if (tvEQRight != null) {
                            id1 = 2131363780;
                            AppCompatTextView tvEQValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView1, 2131363780);
                            if (tvEQValue != null) {
                                id1 = 2131363781;
                                AppCompatTextView tvEQValue2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView1, 2131363781);
                                if (tvEQValue2 != null) {
                                    // The root is cast to ConstraintLayout here, so a layout whose
                                    // root is another type fails with ClassCastException after all
                                    // five children were found.
                                    return new EqualizerPanelBinding((ConstraintLayout) rootView1, tvEQBadge, tvEQRight, tvEQValue, tvEQValue2);
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; resId then names the first
                // missing child.
                resId = id1;
                String name = rootView1.getResources().getResourceName(resId);
                // getResourceName turns the integer ID into its readable resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            default:
                View rootView2 = layoutInflater.inflate(2131558871, viewGroup, false);
                if (recycleChildren) {
                    viewGroup.addView(rootView2);
                }
                // Same pattern as the first branch: id2 holds the ID currently being looked up, so
                // a missing play view reports the play view's ID and not the cover's.
                int id2 = 2131362909;
                AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, 2131362909);
                if (ivCover != null) {
                    id2 = 2131362945;
                    ImageFilterView ivPlay = (ImageFilterView) ViewBindings.findChildViewById(rootView2, 2131362945);
                    if (ivPlay != null) {
                        return new ImageFilterBinding((ConstraintLayout) rootView2, ivCover, ivPlay);
                    }
                }
                resId = id2;
                String name2 = rootView2.getResources().getResourceName(resId);
                throw new NullPointerException("Missing required view with ID: ".concat(name2));
        }
    }
}
