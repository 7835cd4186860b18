/*
 * Base holder for extras kept in an insertion-ordered map, with equality, hash code and string
 * form taken from that map alone. Subclasses supply lookup by key through get.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras2 {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality checks only the base type and the maps, so two different subclasses holding
        // equal maps compare equal.
        return (obj instanceof CreationExtras2) && AnimationHelper.equalsNullSafe(this.extras, ((CreationExtras2) obj).extras);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.extras.hashCode();
    }

    public abstract Object get(ExtrasKey key);
}
