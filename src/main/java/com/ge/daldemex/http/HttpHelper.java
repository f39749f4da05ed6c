/*
 * One shared OkHttpClient, built once by getInstance, runs every request. enqueue reads the whole
 * body on OkHttp's thread, closes the response, converts the body, and posts onError or onResponse
 * through a main-looper Handler. execute uses the same client on the caller's thread and returns
 * the raw body, so it must not run on the main thread.
 */
package com.ge.daldemex.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the cloud requests with OkHttp (expired tokens are renewed by TokenInterceptor) and hands
 * the answer to a ResultCallback on the main thread: the HTTP status and the body, as a String or,
 * for any other callback type, parsed by Gson (null when the status is not 200).
 */
public class HttpHelper {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpHelper instance;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Both timeouts are 15 seconds, and the token interceptor sees every request, including those
     * sent by execute.
     */
    private HttpHelper() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    /**
     * synchronized keeps two threads from building two clients on first use.
     */
    public static synchronized HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    public static RequestBody jsonBody(String json) {
        return RequestBody.create(JSON, json);
    }

    public <T> void enqueue(final Request request, final ResultCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    // A missing body becomes "", which convert turns into null for parsed types.
                    body = response.body() == null ? "" : response.body().string();
                } catch (final IOException e) {
                    // A failed body read reaches the callback as onError, just like a failed
                    // connection.
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs before the return above as well, so the response is closed on every
                    // path.
                    response.close();
                }
                final T result;
                try {
                    // A RuntimeException here, such as Gson rejecting malformed JSON, goes to
                    // onError on the main thread instead of escaping on OkHttp's thread.
                    result = convert(code, body, callback);
                } catch (final RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(request, e);
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(code, result);
                    }
                });
            }
        });
    }

    /** Sends the request on the calling thread and returns the body. */
    public String execute(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T convert(int code, String body, ResultCallback<T> callback) {
        // String callbacks get the raw body for any status, so a response with code 500 and an
        // error body still arrives through onResponse with that text.
        if (callback.mType == String.class) {
            return (T) body;
        }
        // For parsed types a non-200 status or an empty body gives null, so onResponse(code, null)
        // must be handled.
        if (code != 200 || body.isEmpty()) {
            return null;
        }
        return gson.fromJson(body, callback.mType);
    }

    public abstract static class ResultCallback<T> {

        final Type mType;

        public ResultCallback() {
            // An anonymous subclass such as new ResultCallback<UpgradeTask>() {} records
            // UpgradeTask here; a subclass that names no type argument falls back to String.class.
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(int code, T response);
    }
}
