package app.ads5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.io.IOException;

/**
 * Fires GET requests whose responses are discarded.
 */
public final class NetworkPinger {
    public static final Object httpClient = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new http.ClientFactory(1));

    public static void ping(String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        ol.a0_2.a_2 builder = new ol.a0_2.a_2();
        builder.e(url);
        builder.b("GET", null);
        ol.a0_2 request = builder.a();

        ol.y_2 client = (ol.y_2) ((Lazy) httpClient).getValue();
        new sl.e_2(client, request).b0(new ol.f_2() {

			@Override
			public final void onFailure(ol.e_2 call, IOException exception) {
			}

			@Override
			public final void onResponse(ol.e_2 call, ol.f0_2 response) throws IOException {

				ol.g0_2 body = response.z;
				if (body != null) {
					body.close();
				}
			}
		});
    }
}
