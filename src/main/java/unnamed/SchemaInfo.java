/*
 * Holds a name and a boolean flag.
 */
package unnamed;

import java.util.Objects;

public final class SchemaInfo {
    public final String name;
    public final boolean flag;

    /**
     * Any variant except 2 throws NullPointerException for a null name; the variant itself is not
     * stored.
     */
    public SchemaInfo(String name, int variant, boolean flag) {
        switch (variant) {
            case 2:
                this.name = name;
                this.flag = flag;
                return;
            default:
                Objects.requireNonNull(name);
                this.name = name;
                this.flag = flag;
                return;
        }
    }

    /**
     * Stores the name unchecked, so null is allowed.
     */
    public SchemaInfo(String name, boolean flag) {
        this.flag = flag;
        this.name = name;
    }
}
