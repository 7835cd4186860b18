/*
 * Holds default settings built around a Context: limit -1, enabled and active true, display mode
 * AUTO, a new SharedHelper, and a callback registry seeded with a false value holder and a
 * fallback factory. Only mode and handle can be changed after construction; every other field is
 * final.
 */
package unnamed;

import android.content.Context;

public final class ConfigBuilder {
    public final int limit;
    public final boolean enabled;
    public final CallbackRegistry callbacks;
    public final Context context;
    public final boolean active;
    public final SharedHelper clockHelper;
    public DisplayMode mode;
    public RuntimeHandle handle;

    public ConfigBuilder(Context context) {
        this.limit = -1;
        this.enabled = true;
        CallbackRegistry callbackRegistry = new CallbackRegistry(12, false);
        Boolean bool = Boolean.FALSE;
        callbackRegistry.primary = new ValueHolder(bool);
        callbackRegistry.secondary = new WebViewProviderFactoryFallback(0);
        this.callbacks = callbackRegistry;
        this.mode = DisplayMode.AUTO;
        this.active = true;
        this.clockHelper = new SharedHelper();
        this.context = context;
    }
}
