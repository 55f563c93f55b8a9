package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of a comment detail header: a root view with the comment's title and text views. This
 * class has no factory, so callers supply every view to the constructor.
 */
public final class CommentDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView contentText;

    public CommentDetailBinding(@NonNull View root, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView contentText) {
        this.root = root;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
