package app.playback.control;

import java.util.List;

import app.playlist4.PlayerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import t1.z_2;

/**
 * Seeks diff items forward when positive or back when negative. Does nothing when there is no
 * current item.
 */
public final class SeekTrackAction implements Function0 {
    public final int diff;
    public final z_2 receiver;

    public SeekTrackAction(z_2 player, int i) {
        this.receiver = player;
        this.diff = i;
    }

    @Override
    public final Object invoke() {
        SimpleMusicPlayer simpleMusicPlayer = (SimpleMusicPlayer) this.receiver;
        if (simpleMusicPlayer.player.g0() != null) {
            z_2 player = simpleMusicPlayer.player;
            int currentIndex = player.T();
            // Moves by diff items with wrap-around, following the shuffle order when it is enabled.
            if (player.getShuffleModeEnabled()) {
                // If the current index is missing from the shuffle order, indexOf gives -1 and the
                // move starts from diff - 1.
                int count = PlayerUtils.getShuffleOrder(simpleMusicPlayer).indexOf(currentIndex) + this.diff;
                int mediaItemCount = player.i0();
                // The double modulo keeps the position non-negative. For example, count -1 with 5
                // items gives ((-1 % 5) + 5) % 5 = 4, the last position.
                int i = ((count % mediaItemCount) + mediaItemCount) % mediaItemCount;
                List shuffleOrder = PlayerUtils.getShuffleOrder(simpleMusicPlayer);
                // If the shuffle order is shorter than the item count, target is null and no seek
                // happens.
                Integer target = (i < 0 || i >= shuffleOrder.size()) ? null : (Integer) shuffleOrder.get(i);
                if (target != null) {
                    int targetIndex = target.intValue();
                    simpleMusicPlayer.seekTo(targetIndex, 0L);
                    simpleMusicPlayer.pendingNextSeeks = 0;
                    simpleMusicPlayer.pendingPreviousSeeks = 0;
                }
            } else {
                int mediaItemCount = player.i0();
                int index = ((currentIndex + this.diff) % mediaItemCount + mediaItemCount) % mediaItemCount;
                simpleMusicPlayer.seekTo(index, 0L);
                simpleMusicPlayer.pendingNextSeeks = 0;
                simpleMusicPlayer.pendingPreviousSeeks = 0;
            }
        }
        return Unit.INSTANCE;
    }
}
