/*
 * Shows or hides a TabPagerBinding's tabLayout. Mode 0 sets View.VISIBLE and any other mode sets
 * View.GONE. The mode is final, so each instance always does the same.
 */
package app.main;

import ui.binding.TabPagerBinding;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityAction implements Function0 {
    public final int mode;
    public final TabPagerBinding view;

    public VisibilityAction(TabPagerBinding binding, int mode) {
        this.mode = mode;
        this.view = binding;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                int defaultValue = MainActivity.DEFAULT_VALUE;
                this.view.tabLayout.setVisibility(0);
                return Unit.INSTANCE;
            default:
                // Every nonzero mode ends here; GONE also frees the layout space, unlike
                // INVISIBLE.
                this.view.tabLayout.setVisibility(8);
                return Unit.INSTANCE;
        }
    }
}
