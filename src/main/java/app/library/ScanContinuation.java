/*
 * Suspension state for MediaLibrary.scanStorage; resuming stores the result and re-enters
 * scanStorage with this object, so the scan continues from label.
 */
package app.library;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.SimpleMediaScanner", f = "SimpleMediaScanner.kt", l = 92, m = "scan")
public final class ScanContinuation extends ContinuationImpl {
    /**
     * Keeps the scanner across the suspension for the resumed call.
     */
    public MediaLibrary scanner;
    public Object result;
    public int label;
    public final MediaLibrary owner;

    public ScanContinuation(MediaLibrary mediaScanner, Continuation continuation) {
        super(continuation);
        this.owner = mediaScanner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks the re-entry as a resume, not as a new scan.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanStorage(false, null, this);
    }
}
