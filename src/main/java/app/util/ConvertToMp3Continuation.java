/*
 * Suspended state for an MP3 transcode call on AudioCompressor, holding the resume result, a state
 * label and the conversion parameters. On resume, invokeSuspend records the result, marks the
 * label and re-enters transcode with this frame, passing null and zero for the other arguments.
 */
package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.AudioConvertUtils", f = "AudioConvertUtils.kt", l = {61}, m = "convertToMp3")
public final class ConvertToMp3Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AudioCompressor utils;

    public ConvertToMp3Continuation(AudioCompressor utils, Continuation completion) {
        super(completion);
        this.utils = utils;
    }

    public int quality;

    public String inputPath;

    public String outputPath;

    public Function2 progressCallback;

    public int sampleRate;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        result = obj;
        // The sign bit marks a resume rather than a first call, following the Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return utils.transcode(null, null, 0, 0, null, this);
    }

}
