/*
 * Downloads text, files and byte replies through one OkHttp client shared by every instance. The
 * client is created lazily under the class lock, with a 128 MiB disk cache in the app cache
 * directory, 30-second timeouts and a DomainListStore cookie jar. Each public call builds a
 * request and hands it to fetchText, fetchToFile or postBody. Those run it synchronously and turn
 * a non-2xx status, a missing body or any exception into null or false. clearSession empties the
 * jar's per-domain lists, so it first makes sure the client, and with it the jar, exists.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hko.vo.Path;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Downloads text, images and bytes over one shared HTTP client with a disk cache and the CWOS
 * session cookie jar; every download reports failure as false or null and never throws.
 */
public final class DownloadData {

    /**
     * The one client for all instances; getOkHttpClient builds it on first use and keeps it from
     * then on.
     */
    private static OkHttpClient sharedClient;

    /**
     * Set only together with sharedClient, so it stays null until getOkHttpClient has run once.
     */
    private static DomainListStore cookieJar;

    public final Context context;

    public DownloadData(Context context) {
        // The given context is used only when it has no application context; the cache directory
        // is taken from this context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public OkHttpClient getOkHttpClient() {
        // Locking on the class makes the null check and the build one step, so two threads calling
        // at once cannot build two clients with separate caches and jars.
        synchronized (DownloadData.class) {
            if (sharedClient == null) {
                // The jar is built from whichever instance gets here first; later instances reuse
                // it.
                cookieJar = new DomainListStore(this);
                // 128L * 1024 * 1024 = 134,217,728 bytes; the L keeps the product in long
                // arithmetic.
                sharedClient = new OkHttpClient.Builder()
                        .cache(new Cache(new File(context.getCacheDir(), "http_cache"), 128L * 1024 * 1024))
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .cookieJar(cookieJar)
                        .build();
            }
            return sharedClient;
        }
    }

    /**
     * Forgets the cookies of the signed-in session.
     */
    public void clearSession() {
        // Called only for its side effect: it makes sure cookieJar is non-null before it is locked
        // and cleared below.
        getOkHttpClient();
        // Clearing under the map's own lock keeps the clear from interleaving with other code that
        // locks the same map.
        synchronized (cookieJar.listsByDomain) {
            cookieJar.listsByDomain.clear();
        }
    }

    private String fetchText(Request request) {
        // try-with-resources closes the response, and with it the connection, on every path,
        // including the early null return.
        try (Response response = getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // string() reads the whole body into memory, decoding it with the Content-Type charset
            // or UTF-8 when there is none.
            return response.body().string();
        } catch (Exception e) {
            return null;
        }
    }

    public String downloadText(String url) {
        try {
            // The outer catch also covers Request.Builder.url, which throws on a URL it cannot
            // parse before fetchText runs.
            return fetchText(new Request.Builder().url(url).build());
        } catch (Exception e) {
            return null;
        }
    }

    public String downloadTextNoCache(String url) {
        try {
            // FORCE_NETWORK makes this read skip the disk cache.
            return fetchText(new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Streams the body into file.tmp and only then renames it onto file, so a failed or broken
     * download never changes an existing file.
     */
    private boolean fetchToFile(Request request, File file) {
        try (Response response = getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // The mkdirs result is ignored; if the directory is still missing, opening the
                // temp file throws and the method returns false.
                parent.mkdirs();
            }
            File temp = new File(file.getAbsolutePath() + ".tmp");
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at end of stream; a read of 0 bytes just writes nothing.
                while ((count = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, count);
                }
            }
            // If renaming onto file fails, the old file is deleted and the rename tried once more;
            // false when either step fails.
            return temp.renameTo(file) || (file.delete() && temp.renameTo(file));
        } catch (Exception e) {
            return false;
        }
    }

    public boolean downloadImg(String url, File file) {
        try {
            return fetchToFile(new Request.Builder().url(url).build(), file);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean downloadImg(String url, Path path) {
        return downloadImg(url, path.getFile());
    }

    public boolean downloadImg(String url, String dirPath, String fileName) {
        return downloadImg(url, new File(dirPath, fileName));
    }

    public boolean downloadImgNoCache(String url, Path path) {
        try {
            // path.getFile() runs inside the try, so a failure there also gives false.
            return fetchToFile(new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build(), path.getFile());
        } catch (Exception e) {
            return false;
        }
    }

    private byte[] postBody(String url, RequestBody body) {
        try (Response response = getOkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // The whole reply is read into memory as bytes.
            return response.body().bytes();
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] post(String url, byte[] data) {
        // The bytes are sent unchanged as application/octet-stream.
        return postBody(url, RequestBody.create(data, MediaType.parse("application/octet-stream")));
    }

    public byte[] post(String url, JSONObject data) {
        // The JSON is serialised with toString and sent as UTF-8 application/json.
        return postBody(url, RequestBody.create(data.toString(), MediaType.parse("application/json; charset=utf-8")));
    }

    public byte[] downloadByteArray(String url, byte[] body) {
        // Sends body as a POST, exactly as post(url, byte[]).
        return post(url, body);
    }

    public Bitmap downloadImageByPost(String url) {
        // Posts an empty body with no media type; decodeByteArray gives null when the bytes are
        // not a decodable image, so null covers both a failed request and bad image data.
        byte[] bytes = postBody(url, RequestBody.create(new byte[0], null));
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
