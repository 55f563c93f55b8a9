/*
 * Suspended state for a lossless conversion on AudioCompressor, holding the owning compressor, the
 * resume result, a label and fields for the conversion inputs. invokeSuspend records the result,
 * sets the label's sign bit so the callee sees a resume, and re-enters compressAudio with this
 * frame and null for the other arguments.
 */
package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.AudioConvertUtils", f = "AudioConvertUtils.kt", l = {39, 40}, m = "convertToLossless")
public final class LosslessConvertContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AudioCompressor utils;

    public LosslessConvertContinuation(AudioCompressor utils, Continuation completion) {
        super(completion);
        this.utils = utils;
    }

    public AudioCompressor converter;

    public String inputPath;

    public String outputPath;

    public Function2 progressCallback;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return utils.compressAudio(null, null, null, this);
    }

}
