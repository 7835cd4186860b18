/*
 * Wraps one non-null City as a list item whose equality, hash code and string form all come from
 * that city, so two items holding equal cities compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CityAddedItem extends ValueHolder {

    public final City city;

    public CityAddedItem(City city) {
        // Every instance passes the same constant 5 to the ValueHolder constructor, whatever the
        // city.
        super(5);
        if (city != null) {
            this.city = city;
            return;
        }
        // A null city throws here, so the city field is never null and hashCode() can call it
        // without a check.
        throw new NullPointerException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CityAddedItem)) {
            return false;
        }
        CityAddedItem cityAddedItem = (CityAddedItem) obj;
        return Intrinsics.areEqual(this.city, cityAddedItem.city);
    }

    @Override
    public final int hashCode() {
        return this.city.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CityAddedItem(city=");
        sb.append(this.city);
        sb.append(")");
        return sb.toString();
    }
}
