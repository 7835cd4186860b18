/*
 * Looks for an already transformed resource in the disk cache. For each source key and each
 * resource class that can reach the transcode class, it builds a cache key and looks up a file. On
 * a hit it tries the loaders registered for that file until one yields load data with a usable
 * load path, then starts the fetch with itself as the callback. The indices and the loader list
 * persist between startNext calls, so a later call resumes after the last position tried.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathFetcher implements CancellableTask, DataReadyCallback
{
    public final LoadHelper helper;
    public volatile LoadRequest loadData;
    public int loadPathIndex;
    public ResourceKey cacheKey;
    public File cacheFile;
    public final FetchCallback callback;
    public List fetchers;
    public int fetcherIndex;
    public SourceKey currentKey;
    public int sourceIndex;
    
    public LoadPathFetcher(final LoadHelper helper, final FetchCallback callback) {
        super();
        // Starts at -1 so that the first increment selects resource class 0.
        this.loadPathIndex = -1;
        this.helper = helper;
        this.callback = callback;
    }
    
    @Override
    public final boolean startNext() {
        final ArrayList sourceKeys = this.helper.getCacheKeys();
        if (!sourceKeys.isEmpty()) {
            final LoadHelper helper = this.helper;
            ComponentRegistry registry = helper.context.registry();
            final Class modelClass = helper.model.getClass();
            final Class resourceClass = helper.resourceClass;
            final Class transcodeClass = helper.transcodeClass;
            final LoadPathCache cache = registry.loadPathCache;
            // Takes the single pooled key atomically so two threads never fill it at once, and
            // returns it after the lookup; a new key is built when the pool is empty.
            final ClassTripleKey pooledKey = (ClassTripleKey)((AtomicReference)cache.keyRef).getAndSet(null);
            ClassTripleKey lookupKey;
            if (pooledKey == null) {
                lookupKey = new ClassTripleKey(modelClass, resourceClass, transcodeClass);
            }
            else {
                pooledKey.first = modelClass;
                pooledKey.second = resourceClass;
                pooledKey.third = transcodeClass;
                lookupKey = pooledKey;
            }
            List resourceClasses;
            synchronized ((KeyedMap)cache.entries) {
                resourceClasses = (List)((KeyedMap)cache.entries).get(lookupKey);
            }
            ((AtomicReference)cache.keyRef).set(lookupKey);
            // On a cache miss, collects, without duplicates, each resource class that is decodable
            // from any data class the model yields and that has a transcoder to the target class.
            // The list is then cached as unmodifiable.
            if (resourceClasses == null) {
                final ArrayList<Class> found = new ArrayList<Class>();
                final Iterator iterator = registry.dataSources.getDataClasses(modelClass).iterator();
                while (iterator.hasNext()) {
                    final Class dataClass = (Class)iterator.next();
                    final Iterator iterator2 = registry.decoders.getResourceClasses(dataClass, resourceClass).iterator();
                    while (iterator2.hasNext()) {
                        final Class clazz = (Class)iterator2.next();
                        if (!registry.transcoders.getTranscodeClasses(clazz, transcodeClass).isEmpty() && !found.contains(clazz)) {
                            found.add(clazz);
                        }
                    }
                }
                registry.loadPathCache.put(modelClass, resourceClass, transcodeClass, DesugarCollections.unmodifiableList(found));
                resourceClasses = found;
            }
            if (!resourceClasses.isEmpty()) {
                while (true) {
                    final List fetchers = this.fetchers;
                    // With loaders left over from an earlier hit, tries them in order and returns
                    // whether one started, without moving on to another cache key in this call.
                    if (fetchers != null && this.fetcherIndex < fetchers.size()) {
                        this.loadData = null;
                        boolean b = false;
                        while (!b) {
                            if (this.fetcherIndex >= this.fetchers.size()) {
                                break;
                            }
                            while (this.fetcherIndex < this.fetchers.size()) {
                                final DataLoader loader = (DataLoader)this.fetchers.get(this.fetcherIndex++);
                                this.loadData = loader.buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                                // A loader counts only if it builds load data and the helper has a
                                // load path for that data class.
                                if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                                    this.loadData.fetcher.loadData(this.helper.priority, this);
                                    b = true;
                                    break;
                                }
                            }
                        }
                        return b;
                    }
                    // Advances through the resource classes, then through the source keys. Example
                    // with 2 keys and 3 classes: key 0 with classes 0, 1, 2, then key 1 with
                    // classes 0, 1, 2, then the method returns false.
                    ++this.loadPathIndex;
                    if (this.loadPathIndex >= resourceClasses.size()) {
                        ++this.sourceIndex;
                        if (this.sourceIndex >= sourceKeys.size()) {
                            return false;
                        }
                        this.loadPathIndex = 0;
                    }
                    final SourceKey sourceKey = (SourceKey)sourceKeys.get(this.sourceIndex);
                    final Class clazz2 = (Class)resourceClasses.get(this.loadPathIndex);
                    final ResourceTransform transform = this.helper.getTransformation(clazz2);
                    final LoadHelper helper2 = this.helper;
                    this.cacheKey = new ResourceKey(helper2.context.arrayPool, sourceKey, helper2.signature, helper2.width, helper2.height, transform, clazz2, helper2.options);
                    // A null file means there is no cached entry for this pairing, and the loop
                    // moves on.
                    this.cacheFile = this.helper.diskCacheProvider.getDiskCache().get(this.cacheKey);
                    if (this.cacheFile != null) {
                        this.currentKey = sourceKey;
                        this.fetchers = this.helper.context.registry().getLoaders(this.cacheFile);
                        this.fetcherIndex = 0;
                    }
                }
            }
            // With no resource class that reaches the transcode class, nothing in the disk cache
            // can serve the request, so the result is false either way.
            if (!File.class.equals(this.helper.transcodeClass)) {
                final StringBuilder sb = new StringBuilder("Failed to find any load path from ");
                sb.append(this.helper.model.getClass());
                StringHelper.appendAll(sb, " to ", this.helper.transcodeClass);
                return false;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public final void cancel() {
        // Reads the volatile field once so that the null check and the cancel act on the same
        // request.
        final LoadRequest loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }
    
    @Override
    public final void onDataReady(final Object o) {
        // Reports the source key of the hit as the data key and passes the cache key alongside it.
        this.callback.onFetchReady(this.currentKey, o, this.loadData.fetcher, 4, this.cacheKey);
    }
    
    @Override
    public final void onFailure(final Exception ex) {
        this.callback.onFetchFailed(this.cacheKey, ex, this.loadData.fetcher, 4);
    }
}
