// Stand-in for Fast Android Networking, which no registry here serves: a GET or POST request sent with
// OkHttp on its own threads; the body (or the error) is delivered on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends an OkHttp request built from a URL alone, and posts the body, or an ANError, to a handler
 * on the main looper.
 */
public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    public void getAsString(StringRequestListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliver(() -> listener.onError(new ANError(e)));
                    return;
                }
                int code = response.code();
                if (response.isSuccessful()) {
                    deliver(() -> listener.onResponse(body));
                } else {
                    deliver(() -> listener.onError(new ANError(code, body)));
                }
            }
        });
    }

    private static void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    /**
     * Takes only a URL, unlike the library's builder, which also accepts headers and query
     * parameters.
     */
    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).get().build());
        }
    }

    public static class PostRequestBuilder {
        private final String url;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        /** A POST with an empty body. */
        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build());
        }
    }
}
