/*
 * Reads the pool size once from a system property, using 2097152 when the property is absent, is
 * not an integer, or reading it throws.
 */
package unnamed;

public abstract class JsonPoolSettings {
    public static final int POOL_SIZE;

    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            parsed = property != null ? StringParsing.toIntOrNull(property) : null;
        } catch (Throwable th) {
            parsed = new FailureResult(th);
        }
        Object obj = null;
        if (!(parsed instanceof FailureResult)) {
            obj = parsed;
        }
        POOL_SIZE = ((Integer) obj) != null ? ((Integer) obj).intValue() : 2097152;
    }
}
