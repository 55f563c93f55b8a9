/*
 * Holds the views of a row rooted in a ShapeLinearLayout: a check box, an ImageFilterView, six
 * AppCompatImageViews and three text views. Every field is final and set once from the
 * constructor's arguments, and getRoot exposes the ShapeLinearLayout to ViewBinding callers.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;

public final class ShapeCheckableBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageFilterView imageFilterView;

    /**
     * The six image fields, firstImage through sixthImage, share one type and are filled strictly
     * in argument order. Any code that treats them as a sequence depends on that order.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final AppCompatImageView fourthImage;

    @NonNull
    public final AppCompatImageView fifthImage;

    @NonNull
    public final AppCompatImageView sixthImage;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView detailView;

    /**
     * Takes twelve views: the six image views are arguments four through nine, and the text views
     * are ten through twelve. Arguments of one type are interchangeable to the compiler, so a
     * misordered call would still compile and bind the wrong views.
     */
    public ShapeCheckableBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull ImageFilterView imageFilterView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull AppCompatImageView appCompatImageView6, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.root = shapeLinearLayout;
        this.checkBox = appCompatCheckBox;
        this.imageFilterView = imageFilterView;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.thirdImage = appCompatImageView3;
        this.fourthImage = appCompatImageView4;
        this.fifthImage = appCompatImageView5;
        this.sixthImage = appCompatImageView6;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.detailView = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
