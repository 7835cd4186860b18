/*
 * Disk store for map tiles: each tile is a .tile image file plus a .ts text file beside it under
 * the tiles directory, both named from the provider's tile name. writeTile saves the timestamp and
 * then the bytes, trimming the cache when a shared byte total grows too large. readTile decodes
 * the image into a pooled bitmap and marks it stale by age or by a fetched layer update time. The
 * static totalBytes is seeded by a CacheSizeThread that only the first instance starts, and all
 * instances share it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hk.gov.nordatia.android.maps.model.MapTileConfig;

import hko.CalleVo_v1_0.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class TileWriter implements DownloadCallback {
    /**
     * These statics are process-wide: initialized lets only the first instance start the thread,
     * and totalBytes is updated by every instance without locking.
     */
    public static boolean initialized;
    public static long totalBytes;
    public final HttpClientHelper tileConfig;
    public final MapTileLoader tileSemaphoreHolder;
    public final Context context;
    public long lastUpdate;
    /**
     * Stays null in every instance but the first, so stopWriter does nothing on later ones.
     */
    public CacheSizeThread writerThread = null;

    public TileWriter(Context context, MapTileLoader tileSemaphoreHolder) {
        this.context = context;
        MapModule mapModule = (MapModule) wf0.i(context.getApplicationContext(), MapModule.class);
        this.tileConfig = ((AppComponentImpl) mapModule).getHttpClientHelper();
        this.tileSemaphoreHolder = tileSemaphoreHolder;
        if (!initialized) {
            initialized = true;
            this.writerThread = new CacheSizeThread(this, context);
            this.writerThread.setName("TileWriter#init");
            this.writerThread.setPriority(Thread.MIN_PRIORITY);
            this.writerThread.start();
        }
    }

    /**
     * Adds to totalBytes rather than resetting it, so a fresh total needs it zeroed first; a
     * directory that cannot be listed adds nothing.
     */
    public static void measureSize(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    totalBytes += f.length();
                }
                if (f.isDirectory()) {
                    // only descend into directories whose canonical parent is this directory
                    boolean differentDir = true;
                    try {
                        if (file.getCanonicalPath().equals(f.getCanonicalFile().getParent())) {
                            differentDir = false;
                        }
                    } catch (IOException | NoSuchElementException ignored) {
                    }
                    if (!differentDir) {
                        measureSize(f);
                    }
                }
            }
        }
    }

    /**
     * Unlike measureSize, this follows every subdirectory without the canonical-path check.
     */
    public static ArrayList<File> listFilesRecursive(File file) {
        ArrayList<File> fileList = new ArrayList<>();
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    fileList.add(f);
                }
                if (f.isDirectory()) {
                    fileList.addAll(listFilesRecursive(f));
                }
            }
        }
        return fileList;
    }

    @Override
    public final void stopWriter() {
        Thread worker = writerThread;
        if (worker != null) {
            try {
                worker.interrupt();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final boolean writeTile(DownloadProvider tilesProvider, long tileId, ByteArrayInputStream inputStream, Long lastUpdate) throws TileSaveException {
        try {
            // file and timestampFile resolve to the same .ts path, and the .tile path uses the
            // same tile name.
            File file = getTimestampFile(tilesProvider, tileId);
            File target = new File(MapCacheConfig.getTilesDir(context), tilesProvider.getTileName(tileId).concat(".tile"));
            File timestampFile = getTimestampFile(tilesProvider, tileId);
            try {
                // Preparation and directory creation are best effort: failures are swallowed and
                // show up, if at all, in the later existence check or write.
                FileUtils.prepare(target, 50);
                target.getParentFile().mkdirs();
            } catch (Exception ignored) {
            }
            try {
                FileUtils.prepare(timestampFile, 50);
                timestampFile.getParentFile().mkdirs();
            } catch (Exception ignored) {
            }
            File file2 = file.getParentFile();
            if (file2 != null) {
                boolean result = true;
                // A failed mkdirs is not final: after a 500 ms pause the directory counts as ready
                // if it exists by then.
                if (!file2.exists()) {
                    result = file2.mkdirs();
                    if (!result) {
                        try {
                            Thread.sleep(500L);
                        } catch (InterruptedException ignored) {
                        }
                        result = file2.exists();
                    }
                }
                if (result) {
                    // The timestamp is written before the image, and the image is copied only if
                    // that write succeeded; with a null stream, a successful timestamp write alone
                    // returns true.
                    result = FileUtils.writeText(timestampFile, String.valueOf(lastUpdate));
                    if (result && inputStream != null) {
                        FileUtils.reset(target);
                        try (OutputStream fileOutputStream = new FileOutputStream(target.getPath());
                             OutputStream bufferedWriter = new BufferedOutputStream(fileOutputStream, 8192)) {
                            byte[] buff = new byte[8192];
                            int read = 0;
                            long bytesWritten = 0;
                            // Bytes are copied in 8192-byte chunks and counted, so a 20000-byte
                            // tile reads as 8192, 8192 and 3616 and adds 20000 to totalBytes.
                            while ((read = inputStream.read(buff)) != -1) {
                                bufferedWriter.write(buff, 0, read);
                                bytesWritten += read;
                            }
                            totalBytes += bytesWritten;
                            // Trimming starts when the total passes diskCacheBytes, but trimCache
                            // deletes down to tileCacheBytes.
                            if (totalBytes > MapCacheConfig.diskCacheBytes) {
                                trimCache();
                            }
                        }
                    }
                    return result;
                }
                return false;
            }
        } catch (Exception e) {
            throw new TileSaveException(e);
        }

        // Reached only when the .ts path has no parent directory.
        return false;
    }

    public final void trimCache() {
        // All errors are swallowed, so a failed trim leaves the cache over its limit until a later
        // write triggers another trim.
        try {
            File tilesDir = MapCacheConfig.getTilesDir(context);
            if (tilesDir != null) {
                long maxSize = MapCacheConfig.tileCacheBytes;
                if (totalBytes > maxSize) {
                    ArrayList<File> fileList = listFilesRecursive(tilesDir);
                    // Files are deleted in KindComparator(6) order until the total is at or below
                    // the limit; a failed delete leaves totalBytes unchanged and the loop moves
                    // on.
                    Collections.sort(fileList, new KindComparator(6));
                    for (File file : fileList) {
                        if (totalBytes <= maxSize) {
                            break;
                        }
                        long fileSize = file.length();
                        if (file.delete()) {
                            totalBytes -= fileSize;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The cast requires tilesProvider to be a DownloadProvider.
     */
    public final File getTimestampFile(DownloadSource tilesProvider, long tileId) {
        return new File(MapCacheConfig.getTilesDir(context), ((DownloadProvider) tilesProvider).getTileName(tileId).concat(".ts"));
    }

    public final TileLoadResult readTile(DownloadSource tilesProvider, long tileId) throws TileLoadException {
        TileLoadResult imageState = new TileLoadResult();
        // Without a .ts file the result comes back with no drawable, even if a .tile file exists.
        if (getTimestampFile(tilesProvider, tileId).exists()) {
            long lastUpdateTime = lastUpdate;
            try {
                File file = getTimestampFile(tilesProvider, tileId);
                if (file.exists()) {
                    String timeStr = "";
                    try {
                        if (file.exists() && file.isFile()) {
                            timeStr = FileUtils.readText(file.getAbsolutePath());
                        }
                    } catch (Exception ignored) {
                    }
                    // A missing or blank timestamp keeps the lastUpdate field value, and a
                    // non-numeric one also deletes the .ts file.
                    timeStr = timeStr.trim();
                    if (StringUtils.isNotEmpty(timeStr)) {
                        try {
                            lastUpdateTime = Long.parseLong(timeStr);
                        } catch (NumberFormatException ex) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            // The effective value is the larger of the stored timestamp and the lastUpdate field.
            lastUpdateTime = Math.max(lastUpdateTime, lastUpdate);
            File file = new File(MapCacheConfig.getTilesDir(context), ((DownloadProvider) tilesProvider).getTileName(tileId).concat(".tile"));
            boolean exists = file.exists();
            StatefulBitmapDrawable cachedBitmapDrawable = null;
            if (exists) {
                String tilePath = file.getPath();
                try {
                    File savedTile = new File(tilePath);
                    if (savedTile.exists()) {
                        if (savedTile.length() > 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only decode reads the height first, so a square pooled
                            // bitmap of that size can be offered through inBitmap; inMutable is
                            // set because bitmap reuse needs a mutable target.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(tilePath, options);
                            int tileSize = options.outHeight;
                            options = new BitmapFactory.Options();
                            options.inBitmap = TileBitmapPool.instance.obtainBitmap(tileSize, tileSize);
                            options.inSampleSize = 1;
                            options.inMutable = true;
                            Bitmap bitmap = BitmapFactory.decodeFile(tilePath, options);
                            if (bitmap != null) {
                                cachedBitmapDrawable = new StatefulBitmapDrawable(bitmap);
                            }
                        }

                        // an empty or undecodable tile file is removed
                        if (cachedBitmapDrawable == null && savedTile.exists()) {
                            try {
                                savedTile = new File(tilePath);
                                savedTile.delete();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                } catch (OutOfMemoryError e) {
                    System.gc();
                    throw new TileLoadException(e);
                } catch (Exception e) {
                    System.gc();
                }
            }

            imageState.drawable = cachedBitmapDrawable;
            long now = System.currentTimeMillis();
            long lastModified = file.lastModified();
            // The stored timestamp acts as a lifetime added to the file's modification time: with
            // lastModified 1000, a stored value of 500 and now at 1600, 1500 < 1600, so the tile
            // is expired; a missing .tile file has lastModified 0.
            boolean expired = lastUpdateTime + lastModified < now;
            MapTileLoader configTimer = tileSemaphoreHolder;
            long configTimestamp = -1;
            if (configTimer != null) {
                // A configTimestamp of 0 means the layer update time is not yet fetched; the
                // semaphore, waited on for up to 10 seconds, lets one caller fetch, and the
                // recheck stops a second fetch after the first finishes. A failure or missing
                // config stores -1, so no retry follows.
                if (configTimer.configTimestamp == 0) {
                    boolean success = false;

                    try {
                        success = ((Semaphore) configTimer.semaphore).tryAcquire(1, 10, TimeUnit.SECONDS);
                        if (success && configTimer.configTimestamp == 0) {
                            String response = tileConfig.fetchTextCached(context.getString(R.string.map_tiles_config_link), true);
                            MapTileConfig mapTiles = MapTileConfig.getInstance(response);
                            if (mapTiles == null) {
                                configTimestamp = -1;
                            } else {
                                configTimestamp = mapTiles.getUpdateTimestamp(((DownloadProvider) tilesProvider).layerName);
                            }
                            configTimer.configTimestamp = configTimestamp;
                        }
                    } catch (Exception e) {
                        configTimer.configTimestamp = -1;
                    } finally {
                        if (success) {
                            try {
                                ((Semaphore) configTimer.semaphore).release(1);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                configTimestamp = configTimer.configTimestamp;
            }

            // A tile is also stale when the layer update time is known, the file is more than 10
            // seconds old, and the update time is newer than the file: lastModified 5000, now
            // 20000 and a config time of 6000 make the tile stale.
            boolean stale = expired || configTimestamp > 0 && lastModified + 10000L < now && configTimestamp > lastModified;
            if (stale && cachedBitmapDrawable != null) {
                // flag the cached tile as stale
                cachedBitmapDrawable.states = new int[]{-2};
            }
        }
        return imageState;
    }

}
