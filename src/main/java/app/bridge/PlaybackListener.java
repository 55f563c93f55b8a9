/*
 * Bridges renderer sleep and wakeup callbacks into the player's internal state. A sleep request
 * only sets a flag, while a wakeup posts message 2 to the player's handler, and only while the
 * player is awaiting one.
 */
package app.bridge;

import androidx.media3.exoplayer.Renderer;

public final class PlaybackListener implements Renderer.WakeupListener {

    public final PlayerInternal player;

    public PlaybackListener(PlayerInternal player) {
        this.player = player;
    }

    @Override
    public final void onSleep() {
        this.player.sleepRequested = true;
    }

    @Override
    public final void onWakeup() {
        PlayerInternal player = this.player;
        if (player.awaitingWakeup) {
            // When the player is not waiting, the wakeup is dropped and no message is sent.
            player.handler.sendEmptyMessage(2);
        }
    }
}
