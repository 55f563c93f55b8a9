/*
 * Builds view bindings for three row layouts and serves as the inflate function handed to list
 * adapters. It takes a LayoutInflater, a parent ViewGroup and an attach flag, inflates the layout
 * chosen by kind, and wraps the required child views in a binding object. Kind 0 yields
 * CardGridBinding, kind 1 ShapeLinearPairBinding and any other kind TitleItemBinding. If a
 * required child cannot be found, it stops with a NullPointerException that names the child's
 * resource.
 */
package app.feed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.dormerex.musicplayer.mp3.audio.player.R;


import ui.binding.CardGridBinding;
import ui.binding.ShapeLinearPairBinding;
import ui.binding.TextIconItemBinding;
import ui.binding.TitleItemBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemViewBindingFactory implements Function3 {

    /**
     * Set at construction; PlaylistAdapter passes 0 to get the card grid.
     */
    public final int kind;

    public ItemViewBindingFactory(int kind) {

        this.kind = kind;
    }

    @Override // Function3
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {

        int i = kind;
        // Holds the ID of the first required child found missing in the kind 0 branch; it is used
        // only to build the error message.
        int missingId = 0;
        // Java matches case labels by value, so default being written first still catches only
        // kinds other than 0 and 1.
        switch (i) {
            default:
                LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
                ViewGroup viewGroup = (ViewGroup) parentArg;
                // Unboxing throws NullPointerException if the attach flag is null.
                boolean booleanValue = ((Boolean) attachArg).booleanValue();
                // Inflating with attachToRoot false returns the new view itself rather than the
                // parent, and the binding needs that view as its root. Attaching is then done by
                // hand, and only when the flag asks for it.
                View inflate = layoutInflater.inflate(2131558874, viewGroup, false);
                if (booleanValue) {
                    viewGroup.addView(inflate);
                }
                int i3 = R.id.artistSeeAll;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i3);
                if (appCompatTextView != null) {
                    return new TitleItemBinding((LinearLayoutCompat) inflate, appCompatTextView);
                }
                // getResourceName gives the full package:type/name form, so the message names the
                // missing child even though only its ID is known here.
                String resourceName = inflate.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 0:
                LayoutInflater layoutInflater2 = (LayoutInflater) inflaterArg;
                ViewGroup viewGroup2 = (ViewGroup) parentArg;
                boolean booleanValue2 = ((Boolean) attachArg).booleanValue();
                View inflate2 = layoutInflater2.inflate(2131558875, viewGroup2, false);
                if (booleanValue2) {
                    viewGroup2.addView(inflate2);
                }
                // Children are checked in a fixed order: cardFirst through cardFourth, then
                // included_header, staticFlow and tvCards. The first absent one stops the checks.
                // For example, if cardThird is missing, missingId becomes its ID and the later
                // children are never looked up.
                int i4 = R.id.cardFirst;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate2, i4);
                if (cardView != null) {
                    int i5 = R.id.cardSecond;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate2, i5);
                    if (cardView2 != null) {
                        int i6 = R.id.cardThird;
                        CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate2, i6);
                        if (cardView3 != null) {
                            int i7 = R.id.cardFourth;
                            CardView cardView4 = (CardView) ViewBindings.findChildViewById(inflate2, i7);
                            if (cardView4 != null) {
                                int i8 = R.id.included_header;
                                View find = ViewBindings.findChildViewById(inflate2, i8);
                                if (find != null) {
                                    // The included header is bound as its own TextIconItemBinding,
                                    // which the grid binding then carries as a single field.
                                    TextIconItemBinding bind = TextIconItemBinding.bind(find);
                                    int i9 = R.id.staticFlow;
                                    // staticFlow and tvCards must exist, but they are not stored
                                    // in the binding; only their presence is checked.
                                    if (((Flow) ViewBindings.findChildViewById(inflate2, i9)) != null) {
                                        int i10 = R.id.tvCards;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate2, i10)) != null) {
                                            return new CardGridBinding((LinearLayoutCompat) inflate2, cardView, cardView2, cardView3, cardView4, bind);
                                        }
                                        missingId = i10;
                                    } else {
                                        missingId = i9;
                                    }
                                } else {
                                    missingId = i8;
                                }
                            } else {
                                missingId = i7;
                            }
                        } else {
                            missingId = i6;
                        }
                    } else {
                        missingId = i5;
                    }
                } else {
                    missingId = i4;
                }
                String resourceName2 = inflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 1:
                LayoutInflater layoutInflater3 = (LayoutInflater) inflaterArg;
                ViewGroup viewGroup3 = (ViewGroup) parentArg;
                boolean booleanValue3 = ((Boolean) attachArg).booleanValue();
                View inflate3 = layoutInflater3.inflate(2131558876, viewGroup3, false);
                if (booleanValue3) {
                    viewGroup3.addView(inflate3);
                }
                if (inflate3 != null) {
                    ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) inflate3;
                    // The root ShapeLinearLayout fills both constructor slots, so both binding
                    // fields point at the same view.
                    return new ShapeLinearPairBinding(shapeLinearLayout, shapeLinearLayout);
                }
                throw new NullPointerException("rootView");
        }
    }
}
