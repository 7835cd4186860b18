package unnamed;

import java.util.Objects;

public final class SchemaInfo {
    public final String name;
    public final boolean flag;

    public SchemaInfo(String str, int i, boolean z) {
        // Only variant 2 accepts a null name; every other variant value requires a non-null one.
        switch (i) {
            case 2:
                this.name = str;
                this.flag = z;
                return;
            default:
                Objects.requireNonNull(str);
                this.name = str;
                this.flag = z;
                return;
        }
    }

    public SchemaInfo(String str, boolean z) {
        this.flag = z;
        this.name = str;
    }
}
