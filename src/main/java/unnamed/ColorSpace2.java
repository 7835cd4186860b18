/*
 * Declares two color space choices as enum constants: standard sRGB and Display P3.
 */
package unnamed;

public enum ColorSpace2 {
    SRGB,
    DISPLAY_P3;

    private ColorSpace2() {
    }
}
