/*
 * Immutable pairing of a source key and a fetcher with an always-empty extras list. Key and
 * callback each pass through AppHelpers.requireNotNullMessage before being stored; extras is
 * Collections.EMPTY_LIST, which can't be modified.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SourceLoadData {
    public final List extras;
    public final SourceKey key;
    public final SourceFetcher callback;

    public SourceLoadData(SourceKey key, SourceFetcher callback) {
        List list = Collections.EMPTY_LIST;
        AppHelpers.requireNotNullMessage(key, "Argument must not be null");
        this.key = key;
        AppHelpers.requireNotNullMessage(list, "Argument must not be null");
        this.extras = list;
        AppHelpers.requireNotNullMessage(callback, "Argument must not be null");
        this.callback = callback;
    }
}
