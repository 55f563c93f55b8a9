/*
 * Zero-argument callback whose target is cast per type. Type 0 opens the privacy policy page in a
 * browser from the about screen. Type 1 returns a field of the value read from the target. Type 3
 * runs the lyrics dialog banner's pending action. Any other type builds an AlbumDaoImpl over the
 * given database. Type 2 only dereferences the application and returns Unit.
 */
package app.callbacks;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase_Impl;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.AboutMeActivity;

import ads.delegate.BannerOrNativeDelegate;
import app.data.dao.AlbumDaoImpl;
import app.lyrics2.LyricsDialog;
import sessions.b0_2;
import sessions.c0_2;
import app.util2.GlobalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryAction implements Function0 {
    public final int type;
    public final Object target;

    public SecondaryAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                int defaultIndex = AboutMeActivity.DEFAULT_INDEX;
                GlobalKt.openUrlInBrowser((AboutMeActivity) obj, "https://www.app-vendor.example/privacy-policy.html");
                return Unit.INSTANCE;
            case 1:
                // The target must be a b0_2 whose e holds a c0_2; any other object makes a cast
                // throw.
                return ((c0_2) ((b0_2) obj).e.getValue()).a;
            case 2:
                boolean sFirstRun = MyApp.sFirstRun;
                ((MyApp) obj).getClass();
                return Unit.INSTANCE;
            case 3:
                BannerOrNativeDelegate bannerOrNativeDelegate = ((LyricsDialog) obj).bannerAd;
                // If the dialog has no banner delegate, nothing runs and Unit is still returned.
                if (bannerOrNativeDelegate != null) {
                    bannerOrNativeDelegate.runPendingAction();
                }
                return Unit.INSTANCE;
            default:
                // Each call builds a new DAO bound to the given database.
                return new AlbumDaoImpl((SongsDatabase_Impl) obj);
        }
    }
}
