package unnamed;

/**
 * Creates a derived handler for the given context, flags and scope.
 */
public interface ScopedProviderFactory extends RequestHandler {
    // Derives a handler for the given context and options.
    RequestHandler createProvider(ya0 context, int flags, ProviderMode coroutineScope);
}
