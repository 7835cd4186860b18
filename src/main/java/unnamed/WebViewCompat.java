/*
 * Holds one shared adapter, built at class load from the loaded provider's webkit-to-compat
 * converter.
 */
package unnamed;

public abstract class WebViewCompat {

    public static final SafeBrowsingResponseAdapter converter = new SafeBrowsingResponseAdapter(WebViewProviderLoader.PROVIDER.getWebkitToCompatConverter());
}
