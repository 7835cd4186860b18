package unnamed;

/**
 * Why a refresh happened: the first load, a timed refresh or the user's own.
 */
public enum RefreshStatus {
    INIT,
    AUTO,
    MANUAL
}
