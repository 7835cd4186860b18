package unnamed;

/**
 * Gives access to a Sink2 configuration and a StateHolder state.
 */
public interface Presentable {
    Sink2 getConfig();
    StateHolder getState();
}
