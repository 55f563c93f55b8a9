/*
 * Holds the suspended state of an audio-probe call on AudioCompressor: the resume result, a state
 * label and the owning compressor. When resumed, invokeSuspend stores the result, flags the label
 * and calls probeAudioFormat again with this object as its continuation.
 */
package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.AudioConvertUtils", f = "AudioConvertUtils.kt", l = {120}, m = "getBitrateAndSimple")
public final class BitrateAndSimpleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AudioCompressor utils;

    public BitrateAndSimpleContinuation(AudioCompressor utils, Continuation completion) {
        super(completion);
        this.utils = utils;
    }

    public int bitrate;

    public int sampleRate;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention that tells the called
        // method it is being resumed with this frame rather than started fresh.
        this.label |= Integer.MIN_VALUE;
        AudioCompressor compressor = AudioCompressor.INSTANCE;
        return utils.probeAudioFormat(null, this);
    }

}
