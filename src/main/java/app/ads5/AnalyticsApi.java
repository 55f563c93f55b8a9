package app.ads5;

import kotlin.coroutines.Continuation;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import converter.GsonConverter;
import http.JsonBody;
import http.PostRequest;
import httplog.LoggingInterceptor;
import net.HttpClient;
import org.jetbrains.annotations.NotNull;
import rest.RestClient;
import tasks.StringUtils;

public interface AnalyticsApi {

    @PostRequest("/shell/ga/dinit")
    Object sendDeviceInit(@JsonBody @NotNull ResponseWrapper request, @NotNull Continuation<? super AdSettings> cont);

    public static final class ApiFactory {

        @NotNull
        public static AnalyticsApi create() {
            // BODY level logs full request and response bodies.
            LoggingInterceptor logging = new LoggingInterceptor(new StringUtils(21));
            LoggingInterceptor.Level level = LoggingInterceptor.Level.BODY;
            logging.level = level;

            HttpClient.Builder builder = new HttpClient.Builder();
            // Signing is added before logging, so the logged request already carries the
            // signature.
            builder.addInterceptor(new SignInterceptor());

            LoggingInterceptor logger = logging;
            builder.addInterceptor(logger);

            // Connecting gives up after 10 s, while reads and writes each allow 25 s.
            long longTimeout = 10L;
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(longTimeout, unit);
            long longTimeout2 = 25L;
            builder.readTimeout(longTimeout2, unit);
            builder.writeTimeout(longTimeout2, unit);
            HttpClient client = new HttpClient(builder);

            RestClient.Builder retrofitBuilder = new RestClient.Builder();
            // The base URL is read from AdManager each time create runs, and a new client is built
            // on every call.
            retrofitBuilder.baseUrl(AdManager.baseUrl);

            HttpClient okClient = client;
            retrofitBuilder.client = okClient;

            Gson converter = new Gson();
            retrofitBuilder.addConverterFactory(new GsonConverter(converter));

            RestClient retrofit = retrofitBuilder.build();
            return retrofit.create(AnalyticsApi.class);
        }
    }
}
