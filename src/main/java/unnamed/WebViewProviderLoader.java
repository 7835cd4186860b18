/*
 * Builds the single WebViewProviderFactory at class load by wrapping a reflective proxy of the
 * boundary interface. Reflection errors are logged and leave PROVIDER null, so callers must handle
 * null. A missing class yields a fallback factory instead.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {

    public static final WebViewProviderFactory PROVIDER;

    static {
        WebViewProviderFactory factory;
        try {
            Class<?> superclass = WebViewProviderFactoryBoundaryInterface.class;
            InvocationHandler invocationHandler = Hashing.loadProviderFactoryHandler();
            // The proxy implements the boundary interface and hands each call to the loaded
            // invocation handler.
            factory = new WebViewProviderFactoryAdapter((WebViewProviderFactoryBoundaryInterface)ProxyFactory.createProxy(superclass, invocationHandler));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException reflectiveOperationException) {
            ErrorLogger.log(reflectiveOperationException);
            factory = null;
        } catch (ClassNotFoundException e) {
            factory = new WebViewProviderFactoryFallback(0);
        }
        PROVIDER = factory;
    }
}
