/*
 * Runs once when its message queue goes idle and starts the remote config fetch. Returning false
 * removes the handler, so later idle moments do not repeat it.
 */
package app.splash;

import android.os.MessageQueue;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import app.ads2.RemoteConfigInitializer;

public final class IdleSplashHandler implements MessageQueue.IdleHandler {
    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        boolean sharedFlag = SplashActivity.Companion.getMShowSplash();
        RemoteConfigInitializer.fetchRemoteConfig();
        return false;
    }
}
