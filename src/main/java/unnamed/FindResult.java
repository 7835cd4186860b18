/*
 * Three outcomes of a lookup: success, nearest match or missing.
 */
package unnamed;

public enum FindResult {
    SUCCESS, NEAREST, MISSING
}
