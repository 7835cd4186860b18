/*
 * Immutable pair of a key and a Long value, whose equality and hash cover both fields.
 */
package unnamed;

/**
 * Data class for preference data.
 */
public final class Preference2 {
    public final String key;

    public final Long value;

    public Preference2(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // Both fields are dereferenced here and in hashCode, so a null key or value makes either
        // method throw. Two pairs with equal key and value compare equal and hash alike.
        if (this != o) {
            if (o instanceof Preference2) {
                Preference2 preference = (Preference2) o;
                if (key.equals(preference.key) &&
                        value.equals(preference.value)
                        ) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = key.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }
}
