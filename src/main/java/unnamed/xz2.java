/*
 * Holds a destination id plus optional w03 options and a Bundle of arguments. Equality and hashing
 * cover all three fields, while toString shows only the id in hex and any options.
 */
package unnamed;

import android.os.Bundle;

public final class xz2 {
    public final int a;
    public w03 b;
    public Bundle c;

    public xz2(int destinationId) {
        this.a = destinationId;
        b = null;
        c = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof xz2)) {
            return false;
        }
        xz2 other = (xz2) o;
        int otherId = other.a;
        if (this.a != otherId) {
            return false;
        }
        if (!p22.a(b, other.b)) {
            return false;
        }
        Bundle arguments = this.c;
        Bundle otherArguments = other.c;
        // Arguments match when p22.a accepts them, or when both are non-null and l70.Y reports
        // them equal.
        if (p22.a(arguments, otherArguments)) {
            return true;
        }
        return arguments != null && otherArguments != null && l70.Y(arguments, otherArguments);
    }

    @Override
    public final int hashCode() {
        // Example: id 5 with null options and null arguments hashes to 155; with non-null
        // arguments the result is l70.Z(args) + 155 * 31.
        int hash = a * 31;
        w03 options = this.b;
        int combined = hash + (options != null ? options.hashCode() : 0);
        Bundle arguments = this.c;
        if (arguments != null) {
            return l70.Z(arguments) + combined * 31;
        }
        return combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(xz2.class.getSimpleName());
        builder.append("(0x");
        // Example: id 255 prints as xz2(0xff); the arguments are never printed.
        builder.append(Integer.toHexString(a));
        builder.append(")");
        if (b != null) {
            builder.append(" navOptions=");
            builder.append(b);
        }
        return builder.toString();
    }
}
