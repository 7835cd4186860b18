/*
 * Lazily builds and keeps the parts of a Fresco-based image pipeline from one configuration
 * object: memory caches, a platform decoder chosen by API level, an animated-image factory loaded
 * by reflection, and the controller layers behind ImageComponents. Each getter creates its object
 * on the first call and returns the stored instance afterwards. Getters call one another, so
 * getImagePipelineFactory pulls in the decoder, caches and animated factory in the order it needs
 * them. imagePipelineFactory is static, so once any holder builds it, every holder returns that
 * same instance.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;

import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ImagePipelineHolder {

    /**
     * The source of the executors, pools, caches and settings used below; it is fixed at
     * construction.
     */
    public final ImageLoaderComponents config;
    public CountingCache bitmapCountingCache;
    public CountingCache encodedCountingCache;
    public BaseDecoder platformBitmapFactory;
    public InstrumentedCache bitmapCache;
    public InstrumentedCache encodedMemoryCache;
    /**
     * This is static and is the only field getImagePipelineFactory checks first, so the instance
     * built by the first holder is shared by later holders.
     */
    public static ImageComponents imagePipelineFactory;
    public ControllerSequenceBuilder draweeControllerBuilder;
    public PipelineControllerFactory pipelineDraweeControllerFactory;
    public final PooledCacheKeyFactory cacheKeyFactory;
    public ComponentBundle drawableFactory;
    public AnimatedFactoryProviderImpl animatedFactoryProvider;
    public AnimatedFactoryV2Impl animatedFactoryImpl;
    public final PoolFactory pooledByteBufferFactory;
    public RequestListenerSet requestListener;
    public static ImagePipelineHolder instance;
    /**
     * Wraps the config's IO executor and is shared by the controller builder and ImageComponents.
     */
    public final TaggedHolder2 executorSupplier;

    /**
     * Only the executor wrapper, the pooled byte buffer factory and the cache key factory are
     * built here; everything else waits for its getter.
     */
    public ImagePipelineHolder(final ImageLoaderComponents config) {
        ActivityHelper.isTracing();
        this.config = config;
        executorSupplier = new TaggedHolder2((Executor) (ExecutorService) config.sizeCache.ioExecutor);
        pooledByteBufferFactory = new PoolFactory(config.listener);
        ActivityHelper.isTracing();
        cacheKeyFactory = config.imagePipeline;
    }

    /**
     * Returns null when the animated factory could not be loaded. Otherwise the drawable factory
     * is built only while impl.h is null and is then returned from impl.h, so any holder sharing
     * the same impl reuses it.
     */
    public final AnimatedImageDrawableFactory getAnimatedDrawableFactory() {
        final AnimatedFactoryV2Impl impl = this.getAnimatedFactoryImpl();
        if (impl == null)
            return null;
        if (impl.h == null) {
            final TaggedSupplier bitmapConfigs = new TaggedSupplier(17);
            AnimationExecutor animationExecutor = impl.i;
            // If impl.i is null, a new wrapper around the config bundle's decode executor is built
            // for this call only and is not stored back.
            if (animationExecutor == null) {
                final ExecutorService implementation = (ExecutorService) ((ComponentBundle) impl.b).decodeExecutor;
                animationExecutor = new ExecutorWrapper(implementation);
            }
            final TaggedSupplier backendDelegate = new TaggedSupplier(18);
            // impl.f, unlike the executor above, is filled once and kept for later calls.
            if (impl.f == null)
                impl.f = new ChoreographerCallback(impl, 5);
            final ChoreographerCallback flamePool = impl.f;
            // The SingletonHolder is created on first use and shared by the whole process.
            if (SingletonHolder.instance == null)
                SingletonHolder.instance = new SingletonHolder();
            final SingletonHolder animationStrategy = SingletonHolder.instance;
            final RealtimeSinceBootClock monotonicClock = RealtimeSinceBootClock.get();
            final AnimatedFactoryProvider animatedFactoryProvider = impl.a;
            final BitmapMemoryCache bitmapMemoryCache = impl.c;
            final Boolean timeline = impl.k;
            // Each flag and loop count read from impl is wrapped in its own ValueHolder before
            // being passed to the drawable factory.
            final ValueHolder animationEnabled = new ValueHolder(timeline);
            final Boolean papDecode = impl.d;
            final ValueHolder prepareOnDetach = new ValueHolder(papDecode);
            final Integer gifInfiniteLoopCount = impl.j;
            final ValueHolder gifInfiniteLoopCount2 = new ValueHolder(gifInfiniteLoopCount);
            final Integer webpInfiniteLoopCount = impl.l;
            final ValueHolder webpInfiniteLoopCount2 = new ValueHolder(webpInfiniteLoopCount);
            impl.h = new AnimatedImageDrawableFactory(flamePool, animationStrategy, animationExecutor, monotonicClock, animatedFactoryProvider, bitmapMemoryCache, bitmapConfigs, backendDelegate, animationEnabled, prepareOnDetach, gifInfiniteLoopCount2, webpInfiniteLoopCount2);
        }
        return impl.h;
    }

    /**
     * The provider and bitmap memory cache are built before the initialized check, so they exist
     * even when the static factory is already loaded.
     */
    public final AnimatedFactoryV2Impl getAnimatedFactoryImpl() {
        if (animatedFactoryImpl == null) {
            final AnimatedFactoryProvider provider = this.getAnimatedFactoryProvider();
            final ComponentBundle bitmapPool = config.sizeCache;
            final BitmapMemoryCache bitmapMemoryCache = getBitmapMemoryCache();
            if (!ForecastLoader.initialized) {
                try {
                    // Reflection looks up a public constructor with exactly this parameter list,
                    // and the boxed Boolean and Integer arguments are unwrapped for the primitive
                    // slots. Any failure is swallowed and leaves the static factory null.
                    ForecastLoader.animatedFactory = (AnimatedFactoryV2Impl) AnimatedFactoryV2Impl.class.getConstructor(AnimatedFactoryProvider.class, ExecutorProvider.class, BitmapMemoryCache.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, AnimationExecutor.class).newInstance(provider, bitmapPool, bitmapMemoryCache, Boolean.FALSE, Boolean.FALSE, 30, 1000, null);
                } catch (Throwable t) {
                }
                // initialized turns true only after a successful load. A failed attempt is retried
                // by the next call from any holder, because this holder's field also stays null.
                if (ForecastLoader.animatedFactory != null)
                    ForecastLoader.initialized = true;
            }
            this.animatedFactoryImpl = ForecastLoader.animatedFactory;
        }
        return animatedFactoryImpl;
    }

    /**
     * Creates the counting cache for decoded bitmaps with config.activityManagerHelper as its
     * parameter supplier. getBitmapCache wraps this same instance.
     */
    public final BitmapMemoryCache getBitmapMemoryCache() {
        if (bitmapCountingCache == null) {
            final CacheParamsSupplier paramsSupplier = config.activityManagerHelper;
            bitmapCountingCache = new CountingCache(new CipherSuiteRegistry(), paramsSupplier);
        }
        return bitmapCountingCache;
    }

    /**
     * Wraps the bitmap counting cache with a tracker over config.cacheKeyPool. The encoded cache
     * uses the same pool with flag 0 instead of 1.
     */
    public final InstrumentedCache getBitmapCache() {
        if (bitmapCache == null) {
            final BitmapMemoryCache memoryCache = this.getBitmapMemoryCache();
            final ObjectPool2 bitmapCacheParams = config.cacheKeyPool;
            bitmapCache = new InstrumentedCache(13, memoryCache, new CacheTrackerAdapter(bitmapCacheParams, 1));
        }
        return bitmapCache;
    }

    /**
     * The encoded counting cache has no getter of its own and is created only here, together with
     * its instrumented wrapper.
     */
    public final InstrumentedCache getEncodedMemoryCache() {
        if (encodedMemoryCache == null) {
            if (encodedCountingCache == null) {
                final SharedHelper2 encodedMemoryCacheFactory = config.bitmapSource;
                encodedCountingCache = new CountingCache(new ObjectPool2(11), encodedMemoryCacheFactory);
            }
            final ObjectPool2 encodedMemoryCacheParamsSupplier = config.cacheKeyPool;
            encodedMemoryCache = new InstrumentedCache(13, encodedCountingCache, new CacheTrackerAdapter(encodedMemoryCacheParamsSupplier, 0));
        }
        return encodedMemoryCache;
    }

    /**
     * Build order: buffer pool, drawable factory, pipeline controller factory, controller builder,
     * then ImageComponents. Each inner step is skipped if its field is already set.
     */
    public final ImageComponents getImagePipelineFactory() {
        if (ImagePipelineHolder.imagePipelineFactory == null) {
            if (draweeControllerBuilder == null) {
                final Context context = config.context;
                final ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
                if (pipelineDraweeControllerFactory == null) {
                    final CacheBuilder platformBitmapFactory = config.decodeMemoryCache;
                    final Context context2 = this.config.context;
                    // The buffer pool is stored on config.decodeMemoryCache itself, so every user
                    // of that cache builder sees the same pool.
                    if (platformBitmapFactory.bufferPoolCache == null) {
                        final CacheBuilderParams bitmapPool = (CacheBuilderParams) platformBitmapFactory.paramsHolder;
                        final SharedHelper2 cacheKeyFactory = bitmapPool.trimmableRegistry;
                        final ExecutorPool pooledByteBufferFactory = bitmapPool.poolStatsTracker;
                        final SharedHelper floatingPointBitmapFactory = bitmapPool.poolParams;
                        platformBitmapFactory.bufferPoolCache = new BufferPool(cacheKeyFactory, pooledByteBufferFactory, floatingPointBitmapFactory);
                    }
                    final BufferPool bufferPool = (BufferPool) platformBitmapFactory.bufferPoolCache;
                    if (drawableFactory == null) {
                        final AnimatedFactoryV2Impl animatedFactory = this.getAnimatedFactoryImpl();
                        PoolFactory defaultDrawableFactory = null;
                        TaggedDelegate poolFactory = null;
                        // When the animated factory failed to load, both animated parts stay null
                        // and the drawable factory gets only the platform decoder.
                        if (animatedFactory != null) {
                            defaultDrawableFactory = new PoolFactory(animatedFactory, 6);
                            poolFactory = new TaggedDelegate(animatedFactory, 2);
                        }
                        final DecoderFactory platformDecoder = this.getPlatformDecoder();
                        drawableFactory = new ComponentBundle(defaultDrawableFactory, poolFactory, platformDecoder);
                    }
                    final ComponentBundle drawableFactory = this.drawableFactory;
                    final WebViewProviderFactoryAdapter listener = config.progressiveConfig;
                    final DisplayMode threadPolicy = config.threadPolicy;
                    final boolean experimentalThreadHandoffQueueEnabled = config.downsampleEnabled;
                    final ComponentBundle sizeCache = config.sizeCache;
                    final InstrumentedCache bitmapMemoryCacheGetKey = platformBitmapFactory.getPooledFactory(0);
                    final AlertDialogBuilder2 bitmapMemoryCacheParamsSupplier = platformBitmapFactory.getPooledStreams();
                    final InstrumentedCache bitmapCache = this.getBitmapCache();
                    final InstrumentedCache encodedMemoryCacheGetter = this.getEncodedMemoryCache();
                    final CipherSuiteRegistry encodedMemoryCacheParamsSupplier = config.config;
                    final AnimatedFactoryProvider providerGetter = this.getAnimatedFactoryProvider();
                    final PoolFactory poolFactory2 = pooledByteBufferFactory;
                    pipelineDraweeControllerFactory = new PipelineControllerFactory(context2, bufferPool, drawableFactory, listener, threadPolicy, experimentalThreadHandoffQueueEnabled, sizeCache, bitmapMemoryCacheGetKey, bitmapCache, encodedMemoryCacheGetter, cacheKeyFactory, encodedMemoryCacheParamsSupplier, providerGetter, poolFactory2);
                }
                final PipelineControllerFactory factory = pipelineDraweeControllerFactory;
                final FetchHandler autoEvictCacheFactory = config.mainCache;
                final boolean downsampleEnabled = config.downsampleEnabled;
                final DisplayMode threadPolicy = config.threadPolicy;
                final boolean useExternalStorageForTempFileAndBitmapRegionDecoderIfPossible = config.progressiveEnabled;
                // One RequestListenerSet per holder, created the first time a controller builder
                // is made.
                if (requestListener == null)
                    requestListener = new RequestListenerSet();
                final RequestListenerSet statsSenderForImageMetricsForURI = requestListener;
                final ListenerRegistry threadPoolFactory = config.statsListeners;
                draweeControllerBuilder = new ControllerSequenceBuilder(contentResolver, factory, autoEvictCacheFactory, downsampleEnabled, executorSupplier, threadPolicy, useExternalStorageForTempFileAndBitmapRegionDecoderIfPossible, statsSenderForImageMetricsForURI, threadPoolFactory);
            }
            // getBitmapCache and getEncodedMemoryCache return their stored instances here, so
            // ImageComponents and the controller factory share the same caches.
            imagePipelineFactory = new ImageComponents(draweeControllerBuilder, config.outputFormat, config.finalFormat, config.ioScheduler, this.getBitmapCache(), this.getEncodedMemoryCache(), cacheKeyFactory, config.config, executorSupplier, (ValueHolder) config.diskCacheFactory.prefetchSetting, config);
        }

        return ImagePipelineHolder.imagePipelineFactory;
    }

    /**
     * The decode cache builder must supply a bitmap pool, because requireNonNull throws
     * NullPointerException on null. The provider also shares the pooled byte buffer factory made
     * in the constructor.
     */
    public final AnimatedFactoryProvider getAnimatedFactoryProvider() {
        if (animatedFactoryProvider == null) {
            final CacheBuilder platformBitmapDecoder = config.decodeMemoryCache;
            final DecoderFactory decoderFactory = this.getPlatformDecoder();
            final PoolFactory pooledByteBufferFactory = this.pooledByteBufferFactory;
            animatedFactoryProvider = new AnimatedFactoryProviderImpl(Objects.requireNonNull(platformBitmapDecoder.getBitmapPool()), pooledByteBufferFactory);
        }
        return animatedFactoryProvider;
    }

    public final DecoderFactory getPlatformDecoder() {
        if (platformBitmapFactory == null) {
            final CacheBuilder cloudMessagingHelper = config.decodeMemoryCache;
            final DecodeHelper attachToTask = (DecodeHelper) config.diskCacheFactory.decoderSettings;
            // Android 8.0 (API 26) and later get Decoder26, and older releases get
            // ConfigAwareDecoder. Both receive the same non-null bitmap pool, buffer pool and
            // decoder settings.
            if (Build.VERSION.SDK_INT >= 26)
                platformBitmapFactory = new Decoder26(Objects.requireNonNull(cloudMessagingHelper.getBitmapPool()), ForecastLoader.getBufferPool(cloudMessagingHelper), attachToTask);
            else
                platformBitmapFactory = new ConfigAwareDecoder(Objects.requireNonNull(cloudMessagingHelper.getBitmapPool()), ForecastLoader.getBufferPool(cloudMessagingHelper), attachToTask);
        }
        return platformBitmapFactory;
    }
}
