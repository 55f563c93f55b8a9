/*
 * Sends fire-and-forget GET requests through one OkHttpClient, created on first use. Null or empty
 * URLs are ignored. Failures are swallowed, and any response body is closed so its connection can
 * be released.
 */
package app.ads5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fires GET requests whose responses are discarded.
 */
public final class NetworkPinger {
    /**
     * Lazy with synchronized mode, so the client is built once by the factory on the first
     * getValue and shared by every later ping. It is typed as Object, so ping casts it back to
     * Lazy.
     */
    public static final Object httpClient = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new http.ClientFactory(1));

    public static void ping(String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        // Only null and empty URLs are filtered above, so a malformed URL makes the builder throw
        // IllegalArgumentException to the caller.
        builder.url(url);
        builder.method("GET", null);
        Request request = builder.build();

        OkHttpClient client = (OkHttpClient) ((Lazy) httpClient).getValue();
        // enqueue runs the call on OkHttp's dispatcher threads, so ping returns immediately and
        // the result is seen only in this callback.
        client.newCall(request).enqueue(new Callback() {

			@Override
			public final void onFailure(Call call, IOException exception) {
			}

			@Override
			public final void onResponse(Call call, Response response) throws IOException {

				ResponseBody body = response.body();
				if (body != null) {
					body.close();
				}
			}
		});
    }
}
