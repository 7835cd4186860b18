package common.location.vo;

/** How the position of an old stored location result was set. */
public enum LocationResultType {
    DEFAULT,
    AUTO,
    MANUAL
}
