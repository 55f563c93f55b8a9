/*
 * A Callable whose job depends on kind. Kind 0 blocks the calling thread until the
 * ConditionVariable opens, then runs the Function0 and returns its result. Every other kind
 * decodes the byte array as a bitmap with media3's BitmapUtil over the whole array. A decode
 * IOException is thrown back to the caller.
 */
package app.callback;

import android.os.ConditionVariable;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class WrappedCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public WrappedCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0: {
                ((ConditionVariable) target).block();
                return ((Function0) argument).invoke();
            }
            default: {
                // The argument must be a byte array; the full length is passed, so the whole
                // buffer is decoded.
                byte[] data = (byte[]) argument;
                return androidx.media3.datasource.BitmapUtil.decode(data, data.length, null, -1);
            }
        }
    }
}
