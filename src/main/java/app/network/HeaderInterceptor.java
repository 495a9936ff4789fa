/*
 * Adds fixed headers to each request, choosing the set by the mode fixed at construction.
 */
package app.network;

import android.util.Base64;

import app.util.HttpConstants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Mode 0 : ajoute l'en-tête Accept ; autre mode : ajoute aussi un en-tête
 * dont le nom et la valeur sont encodés en Base64.
 */
public final class HeaderInterceptor implements Interceptor {

    public final int mode;

    public HeaderInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final okhttp3.Response intercept(Chain chain) throws IOException {
        // Mode 0 takes the first branch, and every other value, including negatives, takes the
        // default branch.
        switch (mode) {
            case 0: {
                // Get the request from the chain.
                Request.Builder newRequest = chain.request()
                        .newBuilder()
                        .addHeader("Accept", "application/json");

                // Build into new request.
                return chain.proceed(newRequest.build());
            }
            default: {
                MediaType jsonMediaType = HttpConstants.JSON_MEDIA_TYPE;
                Request.Builder newRequest = chain.request().newBuilder();
                // The header name and value are kept as Base64 text and decoded with the DEFAULT
                // flag (0) on every request.
                byte[] headerNameBytes = Base64.decode("QXV0aG9yaXphdGlvbg==".getBytes(StandardCharsets.UTF_8), 0);
                String headerName = new String(headerNameBytes);
                byte[] headerValueBytes = Base64.decode("QmVhcmVyIEd4b05kUGhPcnNrV1laZlN3MmQ5aGdlWFRvU2xVQmFs"
                        .getBytes(StandardCharsets.UTF_8), 0);
                // addHeader appends, so a header of that name already on the request is kept as
                // well.
                newRequest.addHeader(headerName, new String(headerValueBytes));
                // Both branches add Accept: application/json, so every request through this
                // interceptor asks for JSON.
                newRequest.addHeader("Accept", "application/json");
                return chain.proceed(newRequest.build());
            }
        }
    }
}
