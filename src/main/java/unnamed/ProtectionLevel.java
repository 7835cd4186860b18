/*
 * Three levels whose ordinals follow declaration order: DEFAULT, SIGNED, FIXED.
 */
package unnamed;

public enum ProtectionLevel {
    DEFAULT,
    SIGNED,
    FIXED;

    private ProtectionLevel() {
    }
}
