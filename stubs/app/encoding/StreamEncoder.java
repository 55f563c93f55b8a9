package app.encoding;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for an internal of Firebase encoders (an object-to-stream encoder) that a copied branch calls. */
public interface StreamEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
