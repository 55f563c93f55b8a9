package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the music space screen's header: a root view and the header view that
 * app.actions.ActionDispatcher kind 2 shows and colours. This class has no factory, so callers
 * supply every view to the constructor.
 */
public final class MusicSpaceBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View headerView;

    public MusicSpaceBinding(@NonNull View root, @NonNull View headerView) {
        this.root = root;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
