/*
 * CharSequence view that makes reads one character at a time cancellable: charAt throws once the
 * current thread is interrupted, without clearing the flag. subSequence returns another wrapper,
 * so slices keep the check. A consumer such as a regex Matcher working over it stops with a
 * RuntimeException.
 */
package app.ads5;

import androidx.annotation.NonNull;

public final class CharSequenceWrapper implements CharSequence {
    public final CharSequence source;

    public CharSequenceWrapper(CharSequence s) {
        this.source = s;
    }

    @Override
    public final char charAt(int index) {
        if (Thread.currentThread().isInterrupted()) {
            throw new RuntimeException("Interrupted!");
        } else {
            return this.source.charAt(index);
        }
    }

    @Override
    public final int length() {
        return this.source.length();
    }

    @Override
    @NonNull
    public final CharSequence subSequence(int start, int end) {
        return new CharSequenceWrapper(this.source.subSequence(start, end));
    }

    @Override
    @NonNull
    public final String toString() {
        return this.source.toString();
    }
}
