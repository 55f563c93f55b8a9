package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final AppCompatTextView emptyText;

    public EmptyStateBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView emptyText) {
        this.rootLayout = rootView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
