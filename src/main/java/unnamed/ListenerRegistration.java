/*
 * Pairs a callback with a FlowState and registers it there as soon as it is constructed.
 */
package unnamed;

public final class ListenerRegistration {
  public final FlowState registry;

  public ListenerCallback callback;

  public ListenerRegistration(FlowState registry, ListenerCallback callback) {
    this.registry = registry;
    this.callback = callback;
    registry.register(callback);
  }
}
