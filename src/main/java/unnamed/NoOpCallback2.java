/*
 * Implements LoaderContract with start, stop and cancel callbacks that do nothing.
 */
package unnamed;

public final class NoOpCallback2 implements LoaderContract {
  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

  @Override
  public void onCancel() {}
}
