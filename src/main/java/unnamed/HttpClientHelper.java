package unnamed;

import android.content.Context;
import android.os.Build;

import hko.CalleVo_v1_0.DomainListStore;
import hko.CalleVo_v1_0.DownloadData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import util.EnumOrdinals;

/**
 * Owns one HTTP client per instance, with a disk cache, retries and a cookie jar; every fetch
 * method except fetchResponse reports failure as false or null and never throws.
 */
public final class HttpClientHelper {

    public final OkHttpClient httpClient;
    public final CookieJar cookieJar;
    public final Context context;

    public HttpClientHelper(Context context) {
        this.context = context;
        this.cookieJar = new DomainListStore(new DownloadData(context));

        // Cache size grows with the SDK level: 512 MB from R, 256 MB from O, otherwise 128 MB.
        long cacheMB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 512L :
                       Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 256L : 128L;

        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(100);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dispatcher(dispatcher);
        builder.protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
        // The cache lives in the app cache directory, so the system may clear it; 256 MB gives 256
        // * 1024 * 1024 = 268435456 bytes. DownloadData's client keeps "http_cache", and two caches
        // must not share a directory.
        builder.cache(new Cache(new File(context.getCacheDir(), "http_cache_helper"), cacheMB * 1024 * 1024));
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.connectionPool(new ConnectionPool(20, 15000L, TimeUnit.MILLISECONDS));
        // Application interceptors run once per call, before the network layer: a call that
        // fails with an I/O error is tried up to 2 more times.
        builder.addInterceptor(chain -> {
            IOException failure = null;
            for (int attempt = 0; attempt <= 2; attempt++) {
                try {
                    return chain.proceed(chain.request());
                } catch (IOException e) {
                    failure = e;
                }
            }
            throw failure;
        });
        builder.cookieJar(cookieJar);
        httpClient = builder.build();
    }

    /**
     * Builds a POST request for the JSON text but does not execute it; the caller still has to
     * turn it into a Request.
     */
    public static Request.Builder buildPostRequest(String url, String json) {
        // Encoded as UTF-8, the charset the media type names.
        RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        return new Request.Builder().url(url).post(requestBody);
    }

    /**
     * Any mode that maps to none of the cases below leaves the request without a Cache-Control
     * override.
     */
    public static Request buildRequest(int cacheMode, String url) {
        Request.Builder requestBuilder = new Request.Builder().url(url);

        switch (EnumOrdinals.ordinal(cacheMode)) {
            case 2:
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                break;
            case 1:
                // max-age=0
                requestBuilder.cacheControl(new CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build());
                break;
            case 0:
                // no-cache
                requestBuilder.cacheControl(new CacheControl.Builder().noCache().build());
                break;
        }

        return requestBuilder.build();
    }

    public static Request buildCachedRequest(String url, boolean useCache) {
        // true gives mode 2 (max-age=0: a cached copy is revalidated) and false gives mode 1
        // (no-cache).
        return buildRequest(useCache ? 2 : 1, url);
    }

    /**
     * Returns true only after the whole body has been copied into dst; any exception, including a
     * partial write, gives false.
     */
    public final boolean downloadToFile(String url, File dst, boolean useCache) {
        boolean downloaded = false;

        try (Response response = httpClient.newCall(buildCachedRequest(url, useCache)).execute()) {
            // 403 and 404 count as a missing file
            int code = response.code();
            if (code == 403 || code == 404) return false;
            if (!response.isSuccessful()) return false;

            // The old file is removed only after a successful response has arrived, so error codes
            // leave it in place.
            dst.delete();

            try (InputStream inputStream = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(dst)) {

                byte[] buffer = new byte[8192];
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
        downloadToFile(url, new File(new File(assetFile).getParentFile(), baseUrl), true);
    }

    public final String fetchText(int cacheMode, String url) {
        try (Response response = httpClient.newCall(buildRequest(cacheMode, url)).execute()) {
            // The body is read before the status check, so an error body is consumed and then
            // thrown away.
            String text = response.body().string();
            int code = response.code();

            return code == 403 || code == 404 || !response.isSuccessful() ? null : text;
        } catch (Exception e) {
            return null;
        }
    }

    public final String fetchTextCached(String url, boolean useCache) {
        try (Response response = httpClient.newCall(buildCachedRequest(url, useCache)).execute()) {
            String text = response.body().string();
            int code = response.code();

            return code == 403 || code == 404 || !response.isSuccessful() ? null : text;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the other fetch methods this one can throw, and the caller must close the response.
     */
    public final Response fetchResponse(String url, boolean useCache) throws IOException {
        return httpClient.newCall(buildCachedRequest(url, useCache)).execute();
    }

    /**
     * Returns the response body whatever the status code; it gives null only when an exception is
     * thrown.
     */
    public final byte[] postForBytes(String url, RequestBody requestBody) {
        byte[] bytes = null;
        try {
            Request request = new Request.Builder().url(url).post(requestBody).build();

            try (Response response = httpClient.newCall(request).execute()) {
                bytes = response.body().bytes();
            }
        } catch (Exception e) {
        }
        return bytes;
    }

    public final byte[] postBytes(String url, byte[] data) {
        try {
            return postForBytes(url, RequestBody.create(data, MediaType.parse("application/octet-stream")));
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
            Request request = buildPostRequest(url, json).build();
            try (Response response = httpClient.newCall(request).execute()) {
                result.body = response.body().string();
                result.code = response.code();
            }
        } catch (Exception ignored) {
        }

        return result;
    }
}
