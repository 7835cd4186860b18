/*
 * Holds one shared instance made in the static block. serialVersionUID 0 fixes the stream version
 * that this class accepts.
 */
package unnamed;

import java.io.Serializable;

/**
 * Serializable singleton that deserializes to {@link PlatformSupport#NO_OP_HELPER}.
 */
public final class SerializedSingleton implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final SerializedSingleton INSTANCE;

    static {
        SerializedSingleton instance = new SerializedSingleton();
        INSTANCE = instance;
    }

    /**
     * Java serialization finds this private method by name after reading an object, so its
     * signature must stay as it is.
     */
    private Object readResolve() {
        return PlatformSupport.NO_OP_HELPER;
    }

}
