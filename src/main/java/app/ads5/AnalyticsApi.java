/*
 * Declares a Retrofit endpoint that posts a device-init request body and, as a suspending call,
 * yields AdSettings; the nested factory builds the client for it. SignInterceptor is added before
 * the body-level logging interceptor, so the logger sees each request as SignInterceptor passes it
 * on. The client uses a 10 s connect timeout, 25 s read and write timeouts, and Gson for JSON.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.jetbrains.annotations.NotNull;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import tasks.StringUtils;

public interface AnalyticsApi {

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root, dropping any
     * path segments in the base URL.
     */
    @POST("/shell/ga/dinit")
    Object sendDeviceInit(@Body @NotNull ResponseWrapper request, @NotNull Continuation<? super AdSettings> cont);

    public static final class ApiFactory {

        @NotNull
        public static AnalyticsApi create() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new StringUtils(21));
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            // BODY logs the headers and full bodies of both requests and responses.
            logging.setLevel(level);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new SignInterceptor());

            HttpLoggingInterceptor logger = logging;
            builder.addInterceptor(logger);

            long longTimeout = 10L;
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(longTimeout, unit);
            long longTimeout2 = 25L;
            builder.readTimeout(longTimeout2, unit);
            builder.writeTimeout(longTimeout2, unit);
            OkHttpClient client = new OkHttpClient(builder);

            // Retrofit rejects a null or malformed base URL when it is set, so
            // AdConfigHolder.sessionId must hold a valid URL before create is called.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The base URL is read from AdConfigHolder.sessionId each time create runs, and a new client is built
            // on every call.
            retrofitBuilder.baseUrl(AdConfigHolder.sessionId);

            OkHttpClient okClient = client;
            retrofitBuilder.callFactory(okClient);

            Gson converter = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(converter));

            Retrofit retrofit = retrofitBuilder.build();
            return retrofit.create(AnalyticsApi.class);
        }
    }
}
