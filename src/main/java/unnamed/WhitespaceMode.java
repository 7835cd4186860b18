package unnamed;

/**
 * Enum of three constants, with no fields or methods beyond what every enum has.
 */
public enum WhitespaceMode {
    NONE,
    ZERO,
    SPACE
}
