/*
 * Gives File and Path locations under the app's internal files folder or its internal cache
 * folder, through two shared Storage objects. The two differ only in which base folder getFile
 * returns. The overloads that take names build on that base, and the static helpers forward to one
 * of the two objects. No folder or file is created here.
 */
package common;

import android.content.Context;

import hko.vo.Path;
import hko.vo.Storage;

import java.io.File;

/**
 * Places of the app's own files: the internal files folder and the internal cache folder.
 */
public final class StorageHelper {
    private StorageHelper() {
    }

    /** A storage over one base folder of the app; folder and file names are taken below it. */
    private static final class AppStorage extends Storage {
        /**
         * Chooses the base folder: true for the cache folder, false for the files folder.
         */
        private final boolean isCache;

        AppStorage(boolean isCache) {
            this.isCache = isCache;
        }

        @Override
        public File getFile(Context context) {
            // The folder is read from the context on each call rather than stored, so these
            // objects keep no context.
            return isCache ? context.getCacheDir() : context.getFilesDir();
        }

        @Override
        public File getFile(Context context, String fileName) {
            return new File(getFile(context), fileName);
        }

        @Override
        public File getFile(Context context, String folderName, String fileName) {
            // The folder is joined under the base and the file under that folder. For example,
            // folder "a" and file "b.txt" give files/a/b.txt.
            return new File(new File(getFile(context), folderName), fileName);
        }
    }

    /**
     * Holds no state beyond its cache flag, so one instance serves every caller.
     */
    public static final Storage INTERNAL = new AppStorage(false);
    public static final Storage INTERNAL_CACHE = new AppStorage(true);

    public static File getInternalFile(Context context, String folderName, String fileName) {
        return INTERNAL.getFile(context, folderName, fileName);
    }

    public static File getInternalCacheFile(Context context) {
        return INTERNAL_CACHE.getFile(context);
    }

    public static Path getInternalPath(Context context) {
        return INTERNAL.getPath(context);
    }

    public static Path getInternalPath(Context context, String fileName) {
        return INTERNAL.getPath(context, fileName);
    }

    public static Path getInternalPath(Context context, String folderName, String fileName) {
        return INTERNAL.getPath(context, folderName, fileName);
    }

    public static Path getInternalCachePath(Context context) {
        return INTERNAL_CACHE.getPath(context);
    }

    public static Path getInternalCachePath(Context context, String fileName) {
        return INTERNAL_CACHE.getPath(context, fileName);
    }

    public static Path getInternalCachePath(Context context, String folderName, String fileName) {
        return INTERNAL_CACHE.getPath(context, folderName, fileName);
    }
}
