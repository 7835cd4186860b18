package unnamed;

/**
 * Implements Callback without declaring any members of its own.
 */
public final class NoopCallback implements Callback {
}
