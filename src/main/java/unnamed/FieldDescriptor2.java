/*
 * Identifies a field by a name plus a property map. Two descriptors are equal only when both the
 * names and the maps are equal, and of() builds one whose map is empty.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor2 {
    public final String name;
    public final Map properties;

    public FieldDescriptor2(Map map, String str) {
        this.name = str;
        this.properties = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FieldDescriptor2)) {
                return false;
            }
            FieldDescriptor2 fieldDescriptor2 = (FieldDescriptor2) obj;
            if (!this.name.equals(fieldDescriptor2.name) || !this.properties.equals(fieldDescriptor2.properties)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the name and the properties, so descriptors that are equal under equals also share
        // a hash.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static FieldDescriptor2 of(String str) {
        return new FieldDescriptor2(Collections.EMPTY_MAP, str);
    }
}
