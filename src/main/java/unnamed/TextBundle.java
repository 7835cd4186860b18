/*
 * Mutable holder of an id, a name, a summary and a url string.
 */
package unnamed;

public final class TextBundle {
    public String id;
    public String name;
    public String summary;
    public String url;

    public TextBundle() {
    }
}
