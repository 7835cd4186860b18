/*
 * Immutable pair of width and height with value equality and hashing, and a "width-height" text
 * form built from ObjectPool2.describe of each side.
 */
package unnamed;

import java.util.Arrays;

public final class Dimensions {
    public static final Codec CACHE;

    static {
        LazyValueFactory caching = new LazyValueFactory(2);
        CACHE = new Codec(caching);
    }

    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class objClass = obj != null ? obj.getClass() : null;
        // Requires exactly the Dimensions class, so null or any other type is unequal.
        if (!Dimensions.class.equals(objClass)) {
            return false;
        }
        Dimensions variant = (Dimensions)obj;
        return this.width == variant.width && this.height == variant.height;
    }

    @Override
    public final int hashCode() {
        // Width weighted by 31 plus height: 3 by 4 gives 97, while 4 by 3 gives 127.
        return this.height + this.width * 31;
    }

    @Override
    public final String toString() {
        return String.format(null, "%s-%s", Arrays.copyOf(new Object[]{ObjectPool2.describe(this.width), ObjectPool2.describe(this.height)}, 2));
    }
}
