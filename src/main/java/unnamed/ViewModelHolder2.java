/*
 * Pairs the given Repository with a new CacheStore built with the argument 2; both fields are
 * final.
 */
package unnamed;

public final class ViewModelHolder2 {
    public final Repository repository;
    public final CacheStore cache;

    public ViewModelHolder2(Repository repository) {
        this.repository = repository;
        this.cache = new CacheStore(2);
    }
}
