/*
 * Retrofit declaration of a bid endpoint, together with a factory that builds its client. create()
 * puts a signing interceptor and a body-level logging interceptor on an OkHttp client with a 10 s
 * connect timeout and 25 s read and write timeouts. It then binds Retrofit to the base URL held in
 * AdConfigHolder.sessionId and adds Gson conversion.
 */
package app.ads5;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import tasks.StringUtils;

import org.jetbrains.annotations.NotNull;

public interface BidApi {

    public final class ClientFactory {
        @NotNull
        public static BidApi create() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new StringUtils(21));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Interceptors run in the order they are added, so the logger sees each request after
            // SignInterceptor has handled it.
            builder.addInterceptor(new SignInterceptor());
            builder.addInterceptor(loggingInterceptor);

            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(10L, timeUnit);
            builder.readTimeout(25L, timeUnit);
            builder.writeTimeout(25L, timeUnit);

            OkHttpClient client = new OkHttpClient(builder);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Retrofit's baseUrl rejects a null or unparsable string, so AdConfigHolder.sessionId
            // must hold a valid URL before create() is called.
            retrofitBuilder.baseUrl(AdConfigHolder.sessionId);
            retrofitBuilder.callFactory(client);

            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            return retrofitBuilder.build().create(BidApi.class);
        }
    }

    /**
     * Seen from Java this is a suspend function: the continuation receives the ApiResponse, and
     * the call may return the suspended marker instead of a result.
     */
    @POST("/dbid")
    Object postBid(@Body @NotNull ResponseData responseData, @NotNull Continuation<? super ApiResponse> continuation);
}
