package app.ui.callback;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentActivity;
import app.controller.base.BaseBottomDialog;
import app.main.PlayCurrentSongAction;
import app.ui.ViewClicks;
import app.ui.dialog2.BaseDialog;

import com.dormerex.musicplayer.mp3.audio.player.R;

import kotlin.jvm.functions.Function1;

import ui.binding.ShapeTextButtonsBinding;

/**
 * A bottom dialog with a two-button text layout. initView sends clicks on the primary and
 * secondary buttons to UiClickHandler and UiEventHandler, each given this dialog.
 */
public final class PlaylistFragment extends BaseBottomDialog<ShapeTextButtonsBinding> {
    public PlayCurrentSongAction navigator;

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ShapeTextButtonsBinding binding = getBinding();
        ViewClicks.onClick(binding.secondaryButton, new UiEventHandler(this, 0));
        ViewClicks.onClick(binding.primaryButton, new UiClickHandler(this, 0));
        // Sizes the dialog window from a dimension resource converted to pixels, so the size
        // follows screen density.
        BaseDialog.applyWindowLayout(this, getContext().getResources().getDimensionPixelSize(R.dimen.f63289gh), 0, 6);
    }

    public PlaylistFragment(FragmentActivity activity, Function1 inflater) {
        super(activity, inflater);
    }
}
