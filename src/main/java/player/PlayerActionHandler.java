package player;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.NowPlayingBinding;

/**
 * Position callback of the player screen's PositionFlowHolder (ThunkFunction0 kind 10). Kind 1
 * moves the seek bar and the elapsed-time text to each position (milliseconds) it receives.
 */
public final class PlayerActionHandler implements Function1<Long, Unit> {
    public final SongPlayerActivity activity;
    public final int kind;

    public PlayerActionHandler(SongPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Long positionMs) {
        if (kind == 1 && positionMs != null) {
            NowPlayingBinding binding = (NowPlayingBinding) activity.getViewBinding();
            SongPlayerActivity.Companion.updateProgress(positionMs, binding.seekBar, activity);
        }
        return Unit.INSTANCE;
    }
}
