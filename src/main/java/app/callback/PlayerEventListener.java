package app.callback;

import kotlin.jvm.internal.Ref.BooleanRef;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.playlist4.PlayerUtils;
import s3.t2_2;

public final class PlayerEventListener implements Function1 {
    public final BooleanRef state;
    public final qb.t_2 callback;
    public final PlaybackService service;

    public PlayerEventListener(BooleanRef state, qb.t_2 callback, PlaybackService service) {
        this.state = state;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final Object invoke(Object eventObj) {
        t2_2.f_2 event = (t2_2.f_2) eventObj;
        // The first event goes to callback and sets state.element. Later events reorder the player
        // around event.a and event.b instead.
        if (!state.element) {
            callback.l(event);
            state.element = true;
        } else {
            PlayerUtils.reorderAroundIndex(service.getPlayer(), event.a, event.b);
        }
        return Unit.INSTANCE;
    }
}
