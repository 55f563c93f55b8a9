/*
 * Supplies a new Gson instance each time invoke is called.
 */
package app.config;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class GsonProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new Gson();
    }
}
