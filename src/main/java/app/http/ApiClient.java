/*
 * Builds the shared HTTP clients once, in a static initializer, when the class is first used. Both
 * OkHttp clients retry on connection failure and use a 30-second connect timeout and 60-second
 * read and write timeouts. Only interceptedClient adds SignInterceptor and
 * TouristInvalidInterceptor. The Retrofit instance decodes JSON with Gson and sends each of its
 * calls through interceptedClient.
 */
package app.http;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    @NotNull
    public static final OkHttpClient plainClient;
    @NotNull
    public static final OkHttpClient interceptedClient;
    @NotNull
    public static final Retrofit retrofit;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.retryOnConnectionFailure(true);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, timeUnit);
        clientBuilder.readTimeout(60L, timeUnit);
        clientBuilder.writeTimeout(60L, timeUnit);
        SignInterceptor signInterceptor = new SignInterceptor();
        signInterceptor.setDeviceId("");
        // OkHttp runs application interceptors in the order they are added, so SignInterceptor
        // sees each outgoing request before TouristInvalidInterceptor does.
        clientBuilder.addInterceptor(signInterceptor);
        clientBuilder.addInterceptor(new TouristInvalidInterceptor());
        OkHttpClient client = clientBuilder.build();
        interceptedClient = client;
        OkHttpClient.Builder plainBuilder = new OkHttpClient.Builder();
        plainBuilder.retryOnConnectionFailure(true);
        plainBuilder.connectTimeout(30L, timeUnit);
        plainBuilder.readTimeout(60L, timeUnit);
        plainBuilder.writeTimeout(60L, timeUnit);
        plainClient = plainBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The player.api.base system property overrides the base URL, but only if it is set before
        // this class loads.
        retrofitBuilder.baseUrl(System.getProperty("player.api.base", "https://api.player-backend.example"));
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(client);
        Retrofit built = retrofitBuilder.build();
        retrofit = built;
    }
}
