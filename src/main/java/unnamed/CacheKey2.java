/*
 * Composite key over font settings, font options and a tag string. Equality compares the three
 * fields one by one through AssetReader.equalsSafe, and the hash is computed once in the
 * constructor.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey2 {
    public final FontSettings fontSettings;
    public final FontOptions fontOptions;
    public final String tag;
    public final int hashCode;

    public CacheKey2(FontSettings fontSettings, FontOptions fontOptions, String string) {
        this.fontSettings = fontSettings;
        this.fontOptions = fontOptions;
        this.tag = string;
        // The hash can be cached because all three fields are final; a null field adds 0 to the
        // Arrays.hashCode result instead of throwing.
        this.hashCode = Arrays.hashCode(new Object[]{this.fontSettings, this.fontOptions, this.tag});
    }

    public boolean equals(Object object) {
        if (object == this) return true;
        if (object == null) return false;
        if (!(object instanceof CacheKey2)) return false;
        if (!AssetReader.equalsSafe(this.fontSettings, ((CacheKey2)object).fontSettings)) return false;
        if (!AssetReader.equalsSafe(this.fontOptions, ((CacheKey2)object).fontOptions)) return false;
        if (!AssetReader.equalsSafe(this.tag, ((CacheKey2)object).tag)) return false;
        return true;
    }

    public int hashCode() {
        return this.hashCode;
    }
}
