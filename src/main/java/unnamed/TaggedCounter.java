/*
 * An AtomicInteger that also carries a second independent AtomicInteger and two untyped slots, tag
 * and extra, for caller data.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaggedCounter extends AtomicInteger {

    private static final long serialVersionUID = 473971317683868662L;

    public final AtomicInteger counter = new AtomicInteger();

    public Object tag;

    public Object extra;

    public TaggedCounter() {
    }
}
