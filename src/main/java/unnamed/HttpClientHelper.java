package unnamed;

import android.content.Context;
import android.os.Build;

import hko.CalleVo_v1_0.AppCookieJar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Owns one HTTP client per instance, with a disk cache, retries, a cookie jar and an offline cache
 * interceptor; every fetch method reports failure as false or null and never throws.
 */
public final class HttpClientHelper {

    public final HttpClient httpClient;
    public final AppCookieJar appInterceptor;
    public final Context context;

    public HttpClientHelper(Context context) {
        this.context = context;
        this.appInterceptor = new AppCookieJar(this);

        // Cache size grows with the SDK level: 512 MB from R, 256 MB from O, otherwise 128 MB.
        long cacheMB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 512L :
                       Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 256L : 128L;

        Dispatcher dispatcher = new Dispatcher();
        synchronized (dispatcher) {
            // The limit is written under the dispatcher's own lock, the same one its other
            // accesses take.
            dispatcher.maxRequests = 100;
        }
        Dispatcher.promoteAndExecute(dispatcher, null, null, null, 7);
        dispatcher.updateIdleState();

        HttpClientBuilder builder = new HttpClientBuilder();
        builder.dispatcher = dispatcher;
        List protocols = Arrays.asList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1});
        protocols.equals(builder.protocols);
        builder.protocols = HttpUtils.toImmutableList(protocols);
        // The cache lives in the app cache directory, so the system may clear it; 256 MB gives 256
        // * 1024 * 1024 = 268435456 bytes.
        builder.cache = new Cache(new File(context.getCacheDir(), "http_cache"), cacheMB * 1024 * 1024);
        builder.followRedirects = true;
        builder.followSslRedirects = true;
        builder.retryOnConnectionFailure = true;
        HttpUtils.checkTimeout();
        builder.connectTimeoutMillis = 30000;
        HttpUtils.checkTimeout();
        builder.writeTimeoutMillis = 30000;
        HttpUtils.checkTimeout();
        builder.readTimeoutMillis = 30000;
        builder.connectionPool = new MenuItemImpl(20, 15000L, TimeUnit.MILLISECONDS);
        // Application interceptors run once per call, before the network layer.
        builder.interceptors.add(new RetryInterceptor(2));
        // Network interceptors see each network exchange, so this one runs only when a request
        // actually hits the network.
        builder.networkInterceptors.add(new OfflineCacheInterceptor(context));
        builder.cookieJar = appInterceptor;
        httpClient = new HttpClient(builder);
    }

    /**
     * Builds a POST request for the JSON text but does not execute it; the caller still has to
     * turn it into a Request.
     */
    public static RequestBuilder buildPostRequest(String url, String json) {
        MediaType mediaType = null;
        MediaType contentType = null;
        try {
            contentType = MediaTypeParser.parse("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
        }
        // Falls back to UTF-8 and appends it when the media type names no charset
        Charset charset = TextCharsets.UTF_8;
        if (contentType != null) {
            Charset declared = MediaType.charsetOf(contentType);
            if (declared == null) {
                String withCharset = contentType + "; charset=utf-8";
                try {
                    mediaType = MediaTypeParser.parse(withCharset);
                } catch (IllegalArgumentException e) {
                }
                // If the parse with a charset fails, contentType becomes null and the body goes
                // out without a media type.
                contentType = mediaType;
            } else {
                charset = declared;
            }
        }
        // Encodes with the declared charset when there is one, otherwise with UTF-8.
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        ArrayBounds.checkOffsetAndCount(bytes.length, 0L, length);
        RequestBody requestBody = new RequestBody(contentType, length, bytes);
        RequestBuilder requestBuilder = new RequestBuilder(4);
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        return requestBuilder;
    }

    /**
     * Any mode that maps to none of the cases below leaves the request without a Cache-Control
     * override.
     */
    public static Request buildRequest(int cacheMode, String url) {
        CacheControl cacheControl;

        RequestBuilder requestBuilder = new RequestBuilder(4);
        requestBuilder.url(url);

        switch (ArrayUtils.cacheModeOf(cacheMode)) {
            case 2:
                cacheControl = CacheControl.FORCE_NETWORK;
                requestBuilder.cacheControl(cacheControl);
                break;
            case 1:
                // max-age=0
                cacheControl =
                        new CacheControl(false, false, 0, -1,
                                         false, false, false,
                                         -1, -1, false, false,
                                         false, null);
                requestBuilder.cacheControl(cacheControl);
                break;
            case 0:
                // no-cache
                cacheControl =
                        new CacheControl(true, false, -1, -1,
                                         false, false, false,
                                         -1, -1, false, false,
                                         false, null);
                requestBuilder.cacheControl(cacheControl);
                break;
        }

        return new Request(requestBuilder);
    }

    public static Request buildCachedRequest(String url, boolean useCache) {
        // true gives mode 2 (force network) and false gives mode 1 (max-age=0).
        return buildRequest(useCache ? 2 : 1, url);
    }

    /**
     * Returns true only after the whole body has been copied into dst; any exception, including a
     * partial write, gives false.
     */
    public final boolean downloadToFile(String url, File dst, boolean useCache) {
        boolean downloaded = false;

        try (HttpResponse response = new HttpCall(httpClient, buildCachedRequest(url, useCache)).execute()) {
            // 403 and 404 count as a missing file
            int code = response.code;
            if (code == 403 || code == 404) return false;

            // The old file is removed only after a response other than 403 or 404 has arrived, so
            // those codes leave it in place.
            CoroutineIntrinsics.delete(dst);

            try (InputStream inputStream = response.body.byteStream();
                 FileOutputStream out = new FileOutputStream(dst)) {

                byte[] buffer = CoroutineIntrinsics.allocateBuffer(context);
                int count;
                while ((count = inputStream.read(buffer)) >= 0) {
                    out.write(buffer, 0, count);
                }
            }
            downloaded = true;
        } catch (Exception e) {
        }
        return downloaded;
    }

    public final void downloadToDirectory(String url, String assetFile, String baseUrl) {
        // The target is the directory of assetFile joined with baseUrl, and the request always
        // passes useCache true.
        downloadToFile(url,
                new File(ArrayUtils.join(ArrayUtils.directoryOf(assetFile),
                                                     java.io.File.separator, baseUrl)),
                true);
    }

    public final String fetchText(int cacheMode, String url) {
        try (HttpResponse response = new HttpCall(httpClient, buildRequest(cacheMode, url)).execute()) {
            // The body is read before the status check, so a 403 or 404 body is consumed and then
            // thrown away.
            String text = response.body.string();
            int code = response.code;

            return code == 403 || code == 404 ? null : text;
        } catch (Exception e) {
            return null;
        }
    }

    public final String fetchTextCached(String url, boolean useCache) {
        try (HttpResponse response = new HttpCall(httpClient, buildCachedRequest(url, useCache)).execute()) {
            String text = response.body.string();
            int code = response.code;

            return code == 403 || code == 404 ? null : text;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the other fetch methods this one can throw, and the caller must close the response.
     */
    public final HttpResponse fetchResponse(String url, boolean useCache) {
        Request request = buildCachedRequest(url, useCache);
        return new HttpCall(httpClient, request).execute();
    }

    /**
     * Returns the response body whatever the status code; it gives null only when an exception is
     * thrown.
     */
    public final byte[] postForBytes(String url, RequestBody requestBody) {
        byte[] bytes = null;
        try {
            RequestBuilder requestBuilder = new RequestBuilder(4);
            requestBuilder.url(url);
            requestBuilder.method("POST", requestBody);
            Request request = new Request(requestBuilder);

            try (HttpResponse response = new HttpCall(httpClient, request).execute()) {
                bytes = response.body.bytes();
            }
        } catch (Exception e) {
        }
        return bytes;
    }

    public final byte[] postBytes(String url, byte[] data) {
        try {
            MediaType mediaType = null;
            try {
                mediaType = MediaTypeParser.parse("application/octet-stream");
            } catch (IllegalArgumentException e) {
            }
            int length = data.length;
            ArrayBounds.checkOffsetAndCount(data.length, 0L, length);
            return postForBytes(url, new RequestBody(mediaType, length, data));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A code of -1 means the call threw before any response arrived, and the body is then left
     * unset.
     */
    public final FetchResult postJsonForResult(String url, String json) {
        FetchResult result = new FetchResult();
        result.code = -1;

        try {
            Request request = new Request(buildPostRequest(url, json));
            try (HttpResponse response = new HttpCall(httpClient, request).execute()) {
                String body = response.body.string();
                int code = response.code;
                result.body = body;
                result.code = code;
            }
        } catch (Exception ignored) {
        }

        return result;
    }
}
