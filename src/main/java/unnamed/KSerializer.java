/*
 * Reads a value through a Decoder, writes one through an Encoder, and exposes the MemberDescriptor
 * that describes it.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface KSerializer {
    public Object getValue(Decoder decoder);

    public void setValue(Encoder encoder, Object value)
            throws IllegalAccessException, InvocationTargetException;

    public MemberDescriptor getDescriptor();
}
