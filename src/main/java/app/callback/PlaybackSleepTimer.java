package app.callback;

import android.os.CountDownTimer;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import app.event.SleepTimerEvent;
import app.storage.PreferenceStore;

public final class PlaybackSleepTimer extends CountDownTimer {
    public final PlaybackService service;

    public PlaybackSleepTimer(long millisInFuture, PlaybackService service) {
        // Ticks once per second.
        super(millisInFuture, 1000L);
        this.service = service;
    }

    @Override
    public final void onFinish() {
        // Resets the stored seconds and posts a zero event before playback is acted on.
        PreferenceStore.putInt(0, "last_sleep_timer_seconds");
        org.greenrobot.eventbus.EventBus.getDefault().post(new SleepTimerEvent(0));
        WorkHelper.cancelSleepTimer();
        PlaybackService service = this.service;
        // Player work is posted to the player thread instead of running inside onFinish.
        service.postOnPlayerThread(new ServiceAction(service, 0));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 1999 ms left reports 1 second.
        int seconds = (int) (millisUntilFinished / 1000);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SleepTimerEvent(seconds));
    }
}
