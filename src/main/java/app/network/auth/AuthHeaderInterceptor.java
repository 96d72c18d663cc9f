/*
 * OkHttp interceptor that copies each outgoing request, adds an Authorization header and a JSON
 * content-type header, and sends the copy on down the chain.
 */
package app.network.auth;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request original = chain.request();

        // newBuilder copies the url, method, body and tags of the original request
        Headers.Builder headers = original.headers().newBuilder();
        // add appends rather than replaces, so a request that already carries either header ends
        // up with both values.
        headers.add("Authorization", "YOUR_AUTHORIZATION_VALUE");
        headers.add("content-type", "application/json");

        Request request = original.newBuilder().headers(headers.build()).build();

        return chain.proceed(request);
    }
}
