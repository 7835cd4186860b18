/*
 * ResultChecker subtype that holds only a path string given at construction.
 */
package unnamed;

public final class FileTileSource extends ResultChecker {
    public final String path;

    public FileTileSource(String str) {
        this.path = str;
    }
}
