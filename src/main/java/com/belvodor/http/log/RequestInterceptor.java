/*
 * OkHttp interceptor: the request passes through the handler's hook and then HeaderCreator before
 * it is sent. The reply goes back to the handler, along with its body text when the media type is
 * text or JSON.
 */
package com.belvodor.http.log;

import androidx.annotation.Nullable;

import com.belvodor.http.GlobalHttpHandler;
import com.belvodor.http.net.HeaderCreator;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Lets the GlobalHttpHandler change each request before it is sent, then hands it the text of the
 * response body (read without consuming it) together with the response.
 */
public class RequestInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The handler runs before HeaderCreator, so an Authorization header the handler sets stops
        // HeaderCreator from adding its own.
        Request request = HeaderCreator.getInstance().create(mHandler.onHttpRequestBefore(chain, chain.request()));
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        String result = null;
        if (body != null && body.contentType() != null
                && ("text".equals(body.contentType().type()) || isJson(body.contentType()))) {
            BufferedSource source = body.source();
            // Asking for Long.MAX_VALUE pulls the whole body into the source's buffer so it can be
            // read in one piece.
            source.request(Long.MAX_VALUE);
            // clone() reads a copy and leaves the buffer for whoever consumes the body later; the
            // charset comes from the content type, else UTF-8.
            result = source.buffer().clone().readString(body.contentType().charset(UTF8));
        }
        return mHandler.onHttpResultResponse(result, chain, response);
    }

    public static boolean isJson(@Nullable MediaType mediaType) {
        // Matches any subtype containing json in any case, e.g. application/vnd.api+json.
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
