/*
 * Lazily creates a file-backed disk cache in a named subdirectory of a supplied directory and
 * forwards every DiskStore call to it. delegateHolder pairs the store (primary) with its directory
 * (secondary). getDelegate rebuilds both whenever either is missing or the directory has vanished
 * from disk, so the cache recovers after its directory is deleted. All forwarding goes through the
 * synchronized getDelegate, so only one thread at a time can rebuild the delegate.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

public final class DiskCacheWrapper implements DiskStore
{
    public final PrefsUtil callback;
    /**
     * Only ever replaced as a whole, and volatile so that a holder published by initCache is seen
     * by other threads.
     */
    public volatile ChoreographerHost delegateHolder;
    public final String directoryName;
    public final int maxSize;
    public final ValueSupplier directoryProvider;

    /**
     * Builds the directory path from the supplied parent and the name, makes sure the directory
     * exists, then publishes a new holder. The holder is assigned only after success, so a failure
     * keeps the old one and the next getDelegate call tries again.
     */
    public final void initCache() throws CacheIoException {
        final File file = new File((File)this.directoryProvider.get(), this.directoryName);
        try {
            // ensureDirectory may throw CacheIoException without declaring it
            if (false) {
                throw (CacheIoException)null;
            }
            ForecastLoader.ensureDirectory(file);
            final String absolutePath = file.getAbsolutePath();
            LogSettings.instance.getClass();
            if (Logger.isLoggable(3)) {
                Logger.log(3, DiskCacheWrapper.class.getSimpleName(), "Created cache directory " + absolutePath);
            }
            this.delegateHolder = new ChoreographerHost(file, new FileDiskCache(file, this.maxSize, this.callback), false);
        }
        catch (final CacheIoException exception) {
            this.callback.getClass();
            throw exception;
        }
    }
    
    public DiskCacheWrapper(final int maxSize, final CacheDirectorySupplier directorySupplier, final String directoryName, final PrefsUtil callback) {
        this.maxSize = maxSize;
        this.callback = callback;
        this.directoryProvider = directorySupplier;
        this.directoryName = directoryName;
        // Starts with an empty holder, so the first getDelegate call always runs initCache.
        this.delegateHolder = new ChoreographerHost(null, null, false);
    }
    
    public final synchronized DiskStore getDelegate() throws CacheIoException {
        final boolean b = this.delegateHolder.primary != null && this.delegateHolder.secondary != null && ((File)this.delegateHolder.secondary).exists();
        if (!b) {
            // Only a fully set holder whose directory has gone has that directory deleted before
            // it is recreated; an empty holder goes straight to initCache.
            if (this.delegateHolder.primary != null && this.delegateHolder.secondary != null) {
                FileUtils.deleteDirectory((File)this.delegateHolder.secondary);
            }
            this.initCache();
        }
        return (DiskStore)this.delegateHolder.primary;
    }
    
    @Override
    public final Collection entries() throws CacheIoException {
        return this.getDelegate().entries();
    }

    @Override
    public final boolean isClosed() {
        // Reports false, rather than throwing, when the delegate cannot be created.
        try {
            return this.getDelegate().isClosed();
        }
        catch (IOException ex) {
            return false;
        }
    }

    @Override
    public final CacheResource edit(final String s, final ImageRequest2 imageRequest2) throws CacheIoException {
        return this.getDelegate().edit(s, imageRequest2);
    }
    @Override
    public final void flush() {
        // Flush failures, including a failure to create the delegate, are logged at priority 6
        // rather than thrown.
        try {
            this.getDelegate().flush();
        }
        catch (IOException cause) {
            LogSettings.instance.getClass();
            if (Logger.isLoggable(6)) {
                Logger.logThrowable(6, DiskCacheWrapper.class.getSimpleName(), "purgeUnexpectedResources", cause);
            }
        }
    }

    @Override
    public final BitmapSource newSink(final Object o, final String s) throws IOException {
        return this.getDelegate().newSink(o, s);
    }

    @Override
    public final long remove(final String s) throws CacheIoException {
        return this.getDelegate().remove(s);
    }

    @Override
    public final long sizeOf(final TimestampedItem timestampedItem) throws CacheIoException {
        return this.getDelegate().sizeOf(timestampedItem);
    }
}
