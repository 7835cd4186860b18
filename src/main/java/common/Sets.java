package common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Sets {
    private Sets() {
    }

    /**
     * A new modifiable set of the values.
     */
    @SafeVarargs
    public static <T> Set<T> asSet(T... values) {
        return new HashSet<>(Arrays.asList(values));
    }
}
