/*
 * Forwards a value to target only when the source's version differs from the last version
 * forwarded, so a repeated delivery at an unchanged version is dropped.
 */
package unnamed;

public final class DedupObserver implements Consumer4 {

  public final MutableBooleanLiveData source;
  public final Consumer4 target;
  /**
   * Starting at -1 lets the first delivery through unless the source version is itself -1.
   */
  public int lastVersion = -1;

  public DedupObserver(MutableBooleanLiveData source, Consumer4 target) {
    this.source = source;
    this.target = target;
  }

  @Override
  public final void onNext(Object value) {
    int v = lastVersion;
    int newVersion = source.version;
    if (v != newVersion) {
      lastVersion = newVersion;
      target.onNext(value);
    }
  }
}
