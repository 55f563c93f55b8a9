package app.lyrics2;

import ui.binding.PlayerBinding;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

// Holds either a byte buffer with a data stream writing into it, or a lyrics dialog with its binding.
public final class ByteStreamHolder {
    public final Object buffer;
    public final Object stream;

    public ByteStreamHolder() {
        // The buffer starts at 512 bytes and grows as needed; writes to the stream land in it.
        this.buffer = new ByteArrayOutputStream(512);
        this.stream = new DataOutputStream((OutputStream) this.buffer);
    }

    public ByteStreamHolder(PlayerBinding playerBinding, LyricsDialog lyricsDialog) {
        // Here stream holds the binding and buffer the dialog, so readers must cast each field
        // according to the constructor used.
        this.stream = playerBinding;
        this.buffer = lyricsDialog;
    }
}
