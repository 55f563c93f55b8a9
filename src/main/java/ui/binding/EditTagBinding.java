/*
 * Wraps a LinearLayout root holding three shaped text inputs, two icons and two text views. Every
 * reference is final and set once in the constructor, and getRoot exposes the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeEditText;

public final class EditTagBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;

    @NonNull public final ShapeEditText albumInput;

    @NonNull public final ShapeEditText artistInput;

    @NonNull public final ShapeEditText titleInput;

    @NonNull public final AppCompatImageView leftIcon;

    @NonNull public final AppCompatTextView labelText;

    @NonNull public final AppCompatImageView rightIcon;

    @NonNull public final AppCompatTextView hintText;

    /**
     * The three inputs share one type, as do the two icons, so argument order alone decides which
     * field gets which view. Note that rightIcon is taken before labelText, although the fields
     * list labelText first.
     */
    public EditTagBinding(
        @NonNull LinearLayout rootView,
        @NonNull ShapeEditText albumInput,
        @NonNull ShapeEditText artistInput,
        @NonNull ShapeEditText titleInput,
        @NonNull AppCompatImageView leftIcon,
        @NonNull AppCompatImageView rightIcon,
        @NonNull AppCompatTextView labelText,
        @NonNull AppCompatTextView hintText
    ) {
        this.rootLayout = rootView;
        this.albumInput = albumInput;
        this.artistInput = artistInput;
        this.titleInput = titleInput;
        this.leftIcon = leftIcon;
        this.labelText = labelText;
        this.rightIcon = rightIcon;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
