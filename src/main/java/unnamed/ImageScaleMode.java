/*
 * Two image scale choices, FILL with ordinal 0 and FIT with ordinal 1.
 */
package unnamed;

public enum ImageScaleMode {
    FILL,

    FIT
}
