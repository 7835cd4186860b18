/*
 * Creates transport backends by name on first request and caches them, so later calls for the same
 * name return the same instance. A CallbackRegistry built from the context supplies a factory for
 * each name. The BitmapSource passed in supplies the context and the two time sources that each
 * new backend is created with.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {

    public final CallbackRegistry factoryProvider;
    public final BitmapSource creationParams;
    /**
     * Maps a backend name to its created TransportBackend, and is read and written only inside the
     * synchronized block of getBackend.
     */
    public final HashMap backends = new HashMap();

    public BackendRegistry(Context context, BitmapSource bitmapSource) {
        CallbackRegistry cctBackendFactoryCallbackRegistry = new CallbackRegistry(context, 21);
        this.factoryProvider = cctBackendFactoryCallbackRegistry;
        this.creationParams = bitmapSource;
    }

    public final TransportBackend getBackend(String backendName) {
        synchronized (this) {
            if (this.backends.containsKey(backendName)) {
                return (TransportBackend) this.backends.get(backendName);
            }
            CctBackendFactory backendFactory = this.factoryProvider.getBackendFactory(backendName);
            // When no factory exists for this name, nothing is cached, so a later call looks the
            // factory up again.
            if (backendFactory == null) {
                return null;
            } else {
                BitmapSource bitmapSource = this.creationParams;
                BackendContext newContext = new BackendContext(
                        (Context) bitmapSource.first,
                        (TimeSource) bitmapSource.second,
                        (TimeSource) bitmapSource.third,
                        backendName);
                TransportBackend transportBackend = backendFactory.create(newContext);
                this.backends.put(backendName, transportBackend);
                return transportBackend;
            }
        }
    }
}
