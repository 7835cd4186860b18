/*
 * Mutable, serializable boolean holder that starts as false and prints as "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class SerializableBoolean
    implements Serializable
{

    public boolean value;

    public SerializableBoolean()
    {
    }

    @Override
    public final String toString()
    {
        return String.valueOf(value);
    }
}
