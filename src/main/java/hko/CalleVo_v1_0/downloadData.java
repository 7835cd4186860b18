/*
 * Blocking HTTP helpers over two static OkHttp clients shared by every instance, with no cache or
 * cookie jar. One client has 30-second connect and read timeouts; the other is derived from it
 * with 10-second ones for the "Timeout" calls. Every call reads the whole reply into memory
 * through fetch, which gives null on a non-2xx status, a missing body or any exception. File calls
 * turn that null into false, and bitmap calls pass it on as null.
 */
package hko.CalleVo_v1_0;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain blocking downloads for the older pages, widgets and services (callers run it off the main thread).
 * Text calls give "" when the download fails.
 */
public final class downloadData {
    /**
     * The "Timeout" calls give up sooner than the others.
     */
    public static final int TIMEOUT_SECONDS = 10;

    public static final int DEFAULT_TIMEOUT_SECONDS = 30;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /**
     * newBuilder shares the connection pool and dispatcher with client; only the two timeouts
     * differ.
     */
    private static final OkHttpClient timeoutClient = client.newBuilder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    public downloadData() {
    }

    private static byte[] fetch(OkHttpClient httpClient, Request request) {
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().bytes();
        } catch (Exception e) {
            return null;
        }
    }

    private static String fetchText(OkHttpClient httpClient, Request request, Charset charset) {
        byte[] bytes = fetch(httpClient, request);
        // An empty reply and a failed one both give "", so callers cannot tell them apart.
        return bytes == null ? "" : new String(bytes, charset);
    }

    private static String fetchText(OkHttpClient httpClient, Request request) {
        // Always UTF-8, whatever charset the reply declares, because the bytes are decoded here
        // and not by OkHttp.
        return fetchText(httpClient, request, StandardCharsets.UTF_8);
    }

    private static boolean fetchToFile(OkHttpClient httpClient, String url, String dirPath, String fileName) {
        // Request.Builder.url runs outside fetch's try, so a URL it rejects throws to the caller
        // instead of giving false.
        byte[] bytes = fetch(httpClient, new Request.Builder().url(url).build());
        if (bytes == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The mkdirs result is ignored; a directory that still does not exist makes
            // FileOutputStream throw, which gives false.
            dir.mkdirs();
        }
        // Writes straight to dirPath/fileName and replaces any file already there; nothing is
        // written when the download failed.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(bytes);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String downloadText(String url) {
        // Request.Builder.url runs outside fetch, so a URL it rejects throws here instead of
        // giving "".
        return fetchText(client, new Request.Builder().url(url).build());
    }

    public String downloadTextTimeout(String url) {
        return fetchText(timeoutClient, new Request.Builder().url(url).build());
    }

    /**
     * As downloadTextTimeout(url), the text read in the given charset ("utf8").
     */
    public String downloadTextTimeout(String url, String charset) {
        // Charset.forName throws for an unknown or malformed charset name before any download
        // starts.
        return fetchText(timeoutClient, new Request.Builder().url(url).build(), Charset.forName(charset));
    }

    /**
     * Saves the image at url as dirPath/fileName; false when the download fails.
     */
    public boolean downloadImg(String url, String dirPath, String fileName) {
        return fetchToFile(client, url, dirPath, fileName);
    }

    public boolean downloadImgTimeout(String url, String dirPath, String fileName) {
        return fetchToFile(timeoutClient, url, dirPath, fileName);
    }

    /**
     * The image at url; null when the download fails.
     */
    public Bitmap downloadImg(String url) {
        byte[] bytes = fetch(client, new Request.Builder().url(url).build());
        // decodeByteArray gives null when the bytes are not a decodable image.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public Bitmap downloadImage(String url) {
        // Same result as downloadImg(url).
        return downloadImg(url);
    }

    /**
     * Posts the form parameters (name=value&...) to url and gives the reply text.
     */
    public String sendHTTPsData(String url, String param) {
        // param is sent as given, so it must already be URL-encoded; OkHttp encodes the string as
        // UTF-8 because the media type names no charset.
        RequestBody body = RequestBody.create(param, MediaType.parse("application/x-www-form-urlencoded"));
        return fetchText(client, new Request.Builder().url(url).post(body).build());
    }
}
