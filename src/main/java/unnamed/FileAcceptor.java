/*
 * Callback returning a boolean for an object, a file and decode options.
 */
package unnamed;

import java.io.File;

public interface FileAcceptor {
    boolean accept(Object obj, File file, DecodeOptions decodeOptions);
}
