package app.callback;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.playlist4.PlayerUtils;
import s3.t2_2;

public final class PlayerEventListener implements Function1 {
    public final kk.u_2 state;
    public final qb.t_2 callback;
    public final PlaybackService service;

    public PlayerEventListener(kk.u_2 state, qb.t_2 callback, PlaybackService service) {
        this.state = state;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final Object invoke(Object eventObj) {
        t2_2.f_2 event = (t2_2.f_2) eventObj;
        // The first event goes to callback and sets state.n. Later events reorder the player
        // around event.a and event.b instead.
        if (!state.n) {
            callback.l(event);
            state.n = true;
        } else {
            PlayerUtils.reorderAroundIndex(service.getPlayer(), event.a, event.b);
        }
        return Unit.INSTANCE;
    }
}
