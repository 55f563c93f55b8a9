/*
 * Glide DataFetcher that downloads a GlideUrl with OkHttp asynchronously. loadData copies the URL
 * and headers into a request, stores the callback and enqueues the call with itself as the OkHttp
 * callback. onResponse wraps the body stream with its declared content length and hands it to
 * Glide, or reports an HttpException carrying the status. onFailure passes the IOException on.
 * cancel aborts the current call, and cleanup closes the stream and the body and drops the
 * callback, so any later OkHttp callback finds no one to tell.
 */
package app.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {

    @NotNull
    public final OkHttpClient client;
    @NotNull
    public final GlideUrl url;

    public InputStream stream;
    public DataCallback<? super InputStream> callback;
    /**
     * Volatile so that a cancel from another thread sees the call most recently set by loadData.
     */
    public volatile Call call;

    /**
     * Set in onResponse whatever the status, so cleanup can close it after a success or after an
     * HTTP error.
     */
    public ResponseBody responseBody;

    public OkHttpStreamFetcher(@NotNull OkHttpClient client, @NotNull GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    @NotNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            // The wrapped stream is closed before the body; an IOException here is printed and
            // does not stop the body from closing.
            InputStream it = stream;
            if (it != null) {
                it.close();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        ResponseBody body = responseBody;
        if (body != null) {
            body.close();
        }

        callback = null;
    }

    @Override
    public void cancel() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    @NotNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(@NotNull Priority priority, @NotNull DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder = requestBuilder.url(url.toStringUrl());
        Map it = url.getHeaders();

        for (Object object : it.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // header, unlike addHeader, replaces any earlier value of the same name.
            requestBuilder = requestBuilder.header(key, value);
        }

        Request request = requestBuilder.build();
        // The callback is stored before enqueueing, so a response on OkHttp's thread finds it.
        this.callback = callback;
        call = client.newCall(request);

        Call pendingCall = call;
        if (pendingCall != null) {
            pendingCall.enqueue(this);
        }
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        DataCallback<? super InputStream> dataCallback = callback;
        if (dataCallback != null) dataCallback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        responseBody = response.body();
        if (response.isSuccessful()) {
            long contentLength;
            InputStream inputStream;

            ResponseBody body = responseBody;
            // With a null body, stream is not set and onDataReady receives whatever stream already
            // holds, which is null on a fresh fetcher.
            if (body != null) {
                contentLength = body.contentLength();
                inputStream = body.byteStream();
                stream = ContentLengthInputStream.obtain(inputStream, contentLength);
            }

            DataCallback<? super InputStream> dataCallback = callback;
            if (dataCallback != null) {
                dataCallback.onDataReady(stream);
            }
        } else {
            DataCallback<? super InputStream> dataCallback = callback;
            if (dataCallback != null) {
                // The status message and code go into Glide's HttpException with no cause.
                dataCallback.onLoadFailed(new HttpException(response.message(), response.code(), null));
            }
        }
    }
}
