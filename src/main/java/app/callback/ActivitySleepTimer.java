package app.callback;

import android.os.CountDownTimer;

import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import app.event.SleepTimerEvent;

import org.greenrobot.eventbus.EventBus;
import prefs.PreferenceStore;

public final class ActivitySleepTimer extends CountDownTimer {
    public final TimeOffActivity activity;

    /** The timer's length; the Off preset starts a zero-length one (TimeOffActivity.finish), which only cancels. */
    public final long length;

    public ActivitySleepTimer(long millisInFuture, TimeOffActivity activity) {
        super(millisInFuture, 1000L);
        this.activity = activity;
        this.length = millisInFuture;
    }

    @Override
    public final void onFinish() {
        PreferenceStore.putInt(0, "last_sleep_timer_seconds");
        EventBus.getDefault().post(new SleepTimerEvent(0));
        // Cancels whichever timer WorkHelper holds, then clears it and the active flag.
        CountDownTimer cd = WorkHelper.sleepTimer;
        if (cd != null) {
            cd.cancel();
        }
        WorkHelper.sleepTimer = null;
        WorkHelper.sleepTimerActive = false;
        PreferenceStore.putInt(0, "last_sleep_timer_seconds");
        // Playback is touched only while the service is running: a timer that ran stops it; the Off preset's
        // zero-length timer leaves it playing.
        if (PlaybackService.isServiceRunningFlag && this.length > 0) {
            this.activity.runOnControllerHandler(controller -> { controller.pause(); return kotlin.Unit.INSTANCE; });
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 1999 ms left reports 1 second.
        int seconds = (int) (millisUntilFinished / 1000);
        EventBus.getDefault().post(new SleepTimerEvent(seconds));
    }
}
