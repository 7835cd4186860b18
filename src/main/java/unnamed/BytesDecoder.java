/*
 * Contract for turning a raw byte array into an object of the Class that getType returns.
 */
package unnamed;

public interface BytesDecoder {
    Class getType();

    Object decode(byte[] bytes);
}
