/*
 * Abstract base joining SqliteDatabaseHandle and DatabaseHandle, adding nothing itself.
 */
package unnamed;

public abstract class ProxyBase implements SqliteDatabaseHandle, DatabaseHandle {
}
