/*
 * Builds a ScrollPanelBinding for a horizontally scrolling panel. It inflates the layout and looks
 * up required child views in a fixed order: four ConstraintLayouts, then alternating image and
 * symbol views, then eight text views. Lookups are nested, so each runs only after every earlier
 * view has been found, and the first absent view stops the chain. On success the root, layouts,
 * images and text views are wrapped in a binding; any failure ends in a NullPointerException
 * naming the missing resource.
 */
package app.list.adapter;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;

import com.dormerex.musicplayer.mp3.audio.player.views.scroll.MyHorizontalScrollView;

import ui.binding.ScrollPanelBinding;

public final class ScrollPanelBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToRoot) {
        // The three arguments arrive untyped through Function3. Wrong types fail these casts with
        // ClassCastException, and unboxing a null attachToRoot throws NullPointerException.
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        boolean attach = (Boolean) attachToRoot;
        // Before it tracks lookups, rootId first carries the layout resource to inflate.
        int rootId = 2131558902;
        // Inflating against the parent without attaching lets the inflater build layout params
        // from it. The parent may be null only when attach is false, since addView below needs it.
        View inflate = inflater.inflate(rootId, parent, false);
        if (attach) {
            parent.addView(inflate);
        }
        // Every required view is checked; rootId holds the id reported when one is missing
        rootId = 2131362470;
        // findChildViewById searches the inflated tree and returns null when the id is absent,
        // which is the case each nested test checks.
        ConstraintLayout firstLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
        if (firstLayout != null) {
            // The second layout is reached only once the first exists; the same holds at every
            // deeper level.
            rootId = 2131363855;
            ConstraintLayout secondLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
            if (secondLayout != null) {
                // The third and fourth layouts follow; all four must be ConstraintLayouts or their
                // casts throw.
                rootId = 2131362473;
                ConstraintLayout thirdLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                if (thirdLayout != null) {
                    rootId = 2131362485;
                    ConstraintLayout fourthLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                    if (fourthLayout != null) {
                        rootId = 2131363865;
                        // The image views are ImageFilterView, while the views named as symbols
                        // between them are AppCompatImageView, so a layout change to either type
                        // breaks these casts.
                        ImageFilterView firstImage = (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                        if (firstImage != null) {
                            rootId = 2131362918;
                            // daySymbol is required: removing it from the layout makes every
                            // inflation of the panel throw.
                            AppCompatImageView daySymbol = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                            if (daySymbol != null) {
                                rootId = 2131363867;
                                ImageFilterView secondImage = (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                if (secondImage != null) {
                                    rootId = 2131363868;
                                    // Like daySymbol, hourSymbol, minSymbol and secSymbol below
                                    // must all be present for the chain to continue.
                                    AppCompatImageView hourSymbol = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                    if (hourSymbol != null) {
                                        rootId = 2131363869;
                                        ImageFilterView thirdImage = (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                        if (thirdImage != null) {
                                            rootId = 2131362937;
                                            AppCompatImageView minSymbol = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                            if (minSymbol != null) {
                                                rootId = 2131363873;
                                                ImageFilterView fourthImage = (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                if (fourthImage != null) {
                                                    rootId = 2131362974;
                                                    AppCompatImageView secSymbol = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                    if (secSymbol != null) {
                                                        rootId = 2131363678;
                                                        // The text lookups begin only after all eight image
                                                        // and symbol views are found.
                                                        AppCompatTextView firstText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                        if (firstText != null) {
                                                            rootId = 2131363679;
                                                            // firstDaySymbol, secValueSymbol and fifthDaySymbol
                                                            // are cast to AppCompatTextView like the other text
                                                            // views.
                                                            AppCompatTextView firstDaySymbol = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                            if (firstDaySymbol != null) {
                                                                rootId = 2131363902;
                                                                AppCompatTextView secondText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                                if (secondText != null) {
                                                                    rootId = 2131363903;
                                                                    AppCompatTextView thirdText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                                    if (thirdText != null) {
                                                                        rootId = 2131363710;
                                                                        AppCompatTextView fourthText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                                        if (fourthText != null) {
                                                                            rootId = 2131363711;
                                                                            AppCompatTextView secValueSymbol = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                                            if (secValueSymbol != null) {
                                                                                rootId = 2131363789;
                                                                                AppCompatTextView fifthText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                                                if (fifthText != null) {
                                                                                    rootId = 2131363790;
                                                                                    // This is the last check; passing it is the only way
                                                                                    // to reach the return.
                                                                                    AppCompatTextView fifthDaySymbol = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, rootId);
                                                                                    if (fifthDaySymbol != null) {
                                                                                        // The root is cast only after every child check
                                                                                        // passes, and it must be a MyHorizontalScrollView or
                                                                                        // this throws ClassCastException.
                                                                                        MyHorizontalScrollView root = (MyHorizontalScrollView) inflate;
                                                                                        // Several arguments share a type, so swapping two
                                                                                        // would compile but bind the wrong views. The order
                                                                                        // here is root, layouts one to four, images one to
                                                                                        // four, then the first to fifth text views.
                                                                                        return new ScrollPanelBinding(root, firstLayout, secondLayout,
                                                                                                thirdLayout, fourthLayout, firstImage,
                                                                                                secondImage, thirdImage, fourthImage,
                                                                                                firstText, secondText, thirdText,
                                                                                                fourthText, fifthText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing id into its resource name for the message, and itself
        // throws Resources.NotFoundException for an unknown id.
        String missingId = inflate.getResources().getResourceName(rootId);
        // invoke either returns a finished binding or throws; it never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
