/*
 * Wraps a non-null name as a value object whose equality, hash and text form all come from that
 * one string.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        super();
        // A null name is logged and then rejected with an exception, so name is never null once
        // construction succeeds.
        if (name == null) {
            ErrorLogger.log("name is null");
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Encoding)) return false;
        return this.name.equals(((Encoding)other).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("Encoding{name=\"")
                .append(this.name)
                .append("\"}")
                .toString();
    }
}
