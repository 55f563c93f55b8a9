/*
 * A single Runnable that packs many deferred calls into one class. The constructor stores a kind
 * plus an owner and an argument, and run switches on the kind to a fixed call that casts the two
 * objects to the types that call needs. Kinds 0 through 9 each have their own branch. Any other
 * kind treats the owner as a Map.Entry whose key is an EventHandler. The work runs on whichever
 * thread executes this Runnable.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.s2_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFi1iSDK;
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.util.Map;

import crashshield.CrashReporter;
import eventlog.EventLogBridge;
import events.Event;
import events.EventHandler;
import timer.SessionTimer;
import util.PlayerLog;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public DispatchRunnable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 delivers a player message to its target on this thread.
                PlayerMessage message = (PlayerMessage) argument;
                try {
                    synchronized (message) {
                    }
                    try {
                        // The marking sits in finally, so the message is flagged as processed even
                        // when its handler throws.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (AdLoadCoroutine e) {
                    PlayerLog.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 1:
                // Kinds 1 to 6 only forward owner and argument to a static method of the owner's
                // type; all behavior lives in those methods.
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) owner, (AppLovinAd) argument);
                return;
            case 2:
                MaxAdViewImpl.l((MaxAdViewImpl) owner, (s2_2) argument);
                return;
            case 3:
                s3_2.f((s3_2) owner, (String) argument);
                return;
            case 4:
                AppLovinAdServiceImpl.d((AppLovinAdServiceImpl) owner, (com.applovin.impl.p1_2) argument);
                return;
            case 5:
                AFi1iSDK.a((AFi1iSDK) owner, (Context) argument);
                return;
            case 6:
                UnclosedAdDetector.a((UnclosedAdDetector) owner, (String) argument);
                return;
            case 7:
                String eventName = (String) owner;
                Bundle extras = (Bundle) argument;
                // The event is dropped silently once the crash reporter has listed the bridge
                // class among its crashing objects.
                if (!CrashReporter.crashingObjects.contains(EventLogBridge.class)) {
                    try {
                        Context applicationContext = com.facebook.e_2.a();
                        // Note the argument order: the extras come first and the event name
                        // second.
                        new com.facebook.appevents.o_2(applicationContext, null).d(extras, eventName);
                        return;
                    } catch (Throwable th) {
                        // Any Throwable, errors included, is handed to the crash reporter instead
                        // of propagating to the executing thread.
                        CrashReporter.handleThrowable(EventLogBridge.class, th);
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                LyricViewX lyricViewX = (LyricViewX) owner;
                // The text is set before invalidate, so the redraw it schedules shows the new
                // placeholder.
                lyricViewX.placeholderText = (String) argument;
                lyricViewX.invalidate();
                return;
            case 9:
                ((SessionTimer) owner).attach((Context) argument);
                return;
            default:
                ((EventHandler) ((Map.Entry) owner).getKey()).handle((Event) argument);
                return;
        }
    }
}
