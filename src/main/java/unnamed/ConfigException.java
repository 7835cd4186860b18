/*
 * Unchecked exception for invalid configuration arguments; any catch of IllegalArgumentException
 * also catches it.
 */
package unnamed;

public final class ConfigException extends IllegalArgumentException {
    public ConfigException(String str) {
        super(str);
    }

    public ConfigException(String str, Throwable th) {
        super(str, th);
    }

    public ConfigException(Throwable th) {
        super(th);
    }
}
