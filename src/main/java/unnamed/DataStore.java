/*
 * Loading the class calls toWorkTag with "Data" once; DEFAULT_VERSION is 0.
 */
package unnamed;

public abstract class DataStore {
    public static final int DEFAULT_VERSION = 0;

    static {
        CipherSuiteRegistry.toWorkTag("Data");
    }
}
