/*
 * Minimal chained JSON writer contract: each call returns a writer to keep chaining on and may
 * throw IOException.
 */
package app.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface JsonValueWriter {

    @NonNull
    JsonValueWriter name(@Nullable String name) throws IOException;

    @NonNull
    JsonValueWriter value(boolean value) throws IOException;
}
