/*
 * Single-method contract that computes an int measure from a DecodeOptions value.
 */
package unnamed;

public interface ValueMeasurer extends MeasurerBase {
    int measure(DecodeOptions obj);
}
