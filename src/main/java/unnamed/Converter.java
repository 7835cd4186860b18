/*
 * Contract for turning one source object into a ConversionResult.
 */
package unnamed;

public interface Converter {
    ConversionResult convert(Object source);
}
