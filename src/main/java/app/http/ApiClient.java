package app.http;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import ol.y_2;

import org.jetbrains.annotations.NotNull;

import wn.z_2;

public final class ApiClient {
    @NotNull
    public static final y_2 plainClient;
    @NotNull
    public static final y_2 interceptedClient;
    @NotNull
    public static final z_2 retrofit;

    static {
        // Both builders get identical calls and values. The two clients differ only by the two
        // interceptors added here.
        y_2.a_2 clientBuilder = new y_2.a_2();
        clientBuilder.f = true;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.b(30L, timeUnit);
        clientBuilder.d(60L, timeUnit);
        clientBuilder.c(60L, timeUnit);
        SignInterceptor signInterceptor = new SignInterceptor();
        signInterceptor.token = "";
        // Interceptors are added in this order: SignInterceptor, then TouristInvalidInterceptor.
        clientBuilder.a(signInterceptor);
        clientBuilder.a(new TouristInvalidInterceptor());
        y_2 client = new y_2(clientBuilder);
        interceptedClient = client;
        y_2.a_2 plainBuilder = new y_2.a_2();
        plainBuilder.f = true;
        plainBuilder.b(30L, timeUnit);
        plainBuilder.d(60L, timeUnit);
        plainBuilder.c(60L, timeUnit);
        plainClient = new y_2(plainBuilder);
        z_2.b_2 retrofitBuilder = new z_2.b_2();
        retrofitBuilder.b("https://api.player-backend.example");
        Gson gson = new Gson();
        retrofitBuilder.a(new xn.a_2(gson));
        // The builder receives the instance stored in interceptedClient. plainClient is never
        // passed to it.
        retrofitBuilder.b = client;
        z_2 built = retrofitBuilder.c();
        retrofit = built;
    }
}
