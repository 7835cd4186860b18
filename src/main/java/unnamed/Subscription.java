package unnamed;

/**
 * Signals demand for items and cancels that demand.
 */
public abstract interface Subscription {

  /**
   * n is how many more items are requested.
   */
  void request(long n);

  void cancel();
}
