package http;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Makes an HTTP client lazily, {@code kind} choosing which: kind 1 is the plain client that
 * app.ads5.NetworkPinger fires its GET pings with.
 */
public final class ClientFactory implements Function0<Object> {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new OkHttpClient();
    }
}
