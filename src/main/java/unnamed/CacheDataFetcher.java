/*
 * Supplies map tiles from one of four backings chosen by sourceType: bundled assets, an archive
 * list plus a scan of the maps directory, a file-system TileWriter, or a SQL tile cache. The int
 * constructor builds the SQL cache for type 3 and the archive path for any other value, while the
 * other two constructors fix types 2 and 0. Every constructor stores the DownloadSource in
 * callbackRef, which the zoom getters read back. getTileLoader returns a loader bound to this
 * fetcher, and detach releases per-type state before calling the base detach.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheDataFetcher extends AbstractDownloader {

    /**
     * Fixed at construction: 0 assets, 1 archives, 2 file system, 3 SQL cache; getName,
     * getTileLoader and detach all branch on it.
     */
    public final int sourceType;
    /**
     * Holds the current DownloadSource; it is created before setTileSource runs in each
     * constructor, because that method writes into it.
     */
    public final AtomicReference callbackRef;

    /**
     * Holds the backing for sourceType: an AssetManager, an ArrayList, a TileWriter or a
     * SqlTileCache; detach sets it to null for type 3.
     */
    public Object source;

    public CacheDataFetcher(DownloadSource downloadSource, Context context, int type) {
        super(8);
        sourceType = type;

        switch (sourceType) {
            case 3:
                callbackRef = new AtomicReference<>();
                setTileSource(downloadSource);

                this.source = new SqlTileCache(context);
                break;

            default:
                ArrayList pending = new ArrayList();
                this.source = pending;
                callbackRef = new AtomicReference<>();
                setTileSource(downloadSource);

                while (!pending.isEmpty()) {
                    if (pending.get(0) != null) {
                        ArchiveSupport.unsupported();
                        throw null;
                    }
                    pending.remove(0);
                }

                // A null directory, or a null listing from listFiles, skips the scan entirely.
                File primaryDir = MapCacheConfig.getMapsDir(context);

                if (primaryDir != null) {
                    File[] files = primaryDir.listFiles();

                    if (files != null) {
                        int length = files.length;

                        for (int index = 0; index < length; ++index) {
                            File file = files[index];
                            HashMap types = TileSourceRegistry.SOURCE_TYPES;

                            // Extract the extension from the file name
                            String name = file.getName();
                            // A name without a dot is used whole as the key; otherwise only the
                            // text after the last dot counts, so "area.MAP.SQLITE" looks up
                            // "sqlite" after lowercasing.
                            if (name.contains(".")) {
                                try {
                                    name = name.substring(name.lastIndexOf(".") + 1);
                                } catch (Exception ignored) {
                                }
                            }

                            Class sourceClass = (Class) TileSourceRegistry.SOURCE_TYPES.get(name.toLowerCase());

                            // Exceptions raised while creating a registered class are caught per
                            // file, so the scan goes on with the next file.
                            try {
                                if (sourceClass != null) {
                                    Object instance = sourceClass.newInstance();

                                    if (instance != null) {
                                        throw new ClassCastException();
                                    }
                                    throw null;
                                }

                            } catch (InstantiationException e) {
                                file.getAbsolutePath();
                            } catch (IllegalAccessException e) {
                                file.getAbsolutePath();
                            } catch (Exception e) {
                                file.getAbsolutePath();
                            }
                        }
                    }
                }
                break;
        }
    }

    public CacheDataFetcher(DownloadSource downloadSource, Context context, MapTileLoader tileLoader) {
        super(8);
        sourceType = 2;

        callbackRef = new AtomicReference<>();
        setTileSource(downloadSource);

        source = new TileWriter(context, tileLoader);
        TileWriter writer = (TileWriter) source;
        writer.lastUpdate = 900000L;
    }

    public CacheDataFetcher(AssetManager assetManager, DownloadSource downloadSource) {
        super(10);
        sourceType = 0;

        callbackRef = new AtomicReference<>();
        setTileSource(downloadSource);

        source = assetManager;
    }

    @Override
    public void detach() {
        // For type 1, null entries at the head are removed one at a time; the first non-null entry
        // calls ArchiveSupport.unsupported and returns before super.detach.
        switch (sourceType) {
            case 1:
                ArrayList archives = (ArrayList) source;
                while (!archives.isEmpty()) {
                    if (archives.get(0) != null) {
                        ArchiveSupport.unsupported();
                        return;
                    }
                    archives.remove(0);
                }

                super.detach();
                break;
            case 3:
                // The SQL cache reference is dropped before the base detach, so later calls see a
                // null source.
                SqlTileCache fetcher = (SqlTileCache) source;
                if (fetcher != null) {
                    fetcher.getClass();
                }
                source = null;
                super.detach();
                break;
            default:
                super.detach();
        }
    }

    /**
     * Every type reads the same reference. With no source set, the result is
     * TileSystem.MAX_ZOOM_LEVEL. A set source must be a ProgressState.
     */
    @Override
    public final int getMaximumZoomLevel() {
        switch (sourceType) {
            case 1:
                DownloadSource archiveSource = (DownloadSource) callbackRef.get();
                return archiveSource != null ? ((ProgressState) archiveSource).maxZoom : TileSystem.MAX_ZOOM_LEVEL;
            case 2:
                DownloadSource fileSource = (DownloadSource) callbackRef.get();
                return fileSource != null ? ((ProgressState) fileSource).maxZoom : TileSystem.MAX_ZOOM_LEVEL;
            default:
                DownloadSource current = (DownloadSource) callbackRef.get();
                return current != null ? ((ProgressState) current).maxZoom : TileSystem.MAX_ZOOM_LEVEL;
        }
    }

    @Override
    public final int getMinimumZoomLevel() {
        // Same lookup as getMaximumZoomLevel, except that an unset source yields 0.
        switch (sourceType) {
            case 1:
                DownloadSource archiveSource = (DownloadSource) callbackRef.get();
                return archiveSource != null ? ((ProgressState) archiveSource).minZoom : 0;
            case 2:
                DownloadSource fileSource = (DownloadSource) callbackRef.get();
                return fileSource != null ? ((ProgressState) fileSource).minZoom : 0;
            default:
                DownloadSource current = (DownloadSource) callbackRef.get();
                return current != null ? ((ProgressState) current).minZoom : 0;
        }
    }

    @Override
    public final String getName() {
        // Any sourceType other than 0, 1 or 2 reports "sqlcache", including an archive-path
        // fetcher built with such a value.
        switch (sourceType) {
            case 0:
                return "assets";
            case 1:
                return "filearchive";
            case 2:
                return "filesystem";
            default:
                // 3
                return "sqlcache";
        }
    }

    @Override
    public final DownloadEventListener getTileLoader() {
        // Types 1 to 3 all get a DownloadListener and differ only in the int passed (2, 3 or 4);
        // type 0 wraps the AssetManager kept in source.
        switch (sourceType) {
            case 0:
                // AssetLoader
                AssetManager assetManager = (AssetManager) source;
                return new AssetLoader(this, assetManager);
            case 1:
                return new DownloadListener(this, 2);
            case 2:
                return new DownloadListener(this, 3);
            default:
                // 3
                return new DownloadListener(this, 4);
        }
    }

    @Override
    public final boolean getUsesDataConnection() {
        // Every branch returns false, so no backing reports a need for a data connection.
        switch (sourceType) {
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setTileSource(DownloadSource downloadSource) {
        // Every branch writes the same reference, which the zoom getters read on each call.
        switch (sourceType) {
            case 1:
                this.callbackRef.set(downloadSource);
                break;
            case 2:
                this.callbackRef.set(downloadSource);
                break;
            default:
                this.callbackRef.set(downloadSource);
        }
    }
}
