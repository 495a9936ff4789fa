/*
 * Adds session headers to each outgoing request, re-reading the access token from SessionStore on
 * every call. A login or logout therefore takes effect on the next request.
 */
package app.network;

import app.session.SessionStore;
import app.state.AppState;
import app.util.UserAgent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session headers, Authorization among them, when a token is known.
 */
public final class AuthInterceptor implements Interceptor {

    public final SessionStore sessionStore;

    public AuthInterceptor(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        // With no token, the request proceeds with no headers added.
        if (sessionStore.getAuth().getAccessToken() != null) {
            builder.addHeader("Authorization", "Bearer " + sessionStore.getAuth().getAccessToken());
            // OkHttp rejects a null header value, so AppState.token must be set whenever an access
            // token exists.
            builder.addHeader("token", AppState.token);
            // addHeader appends, so requests that already carry a User-Agent keep both values.
            builder.addHeader("User-Agent", UserAgent.get());
        }

        return chain.proceed(builder.build());
    }
}
