/*
 * A mutable style record: a name, polygon fill and line colours as strings, a line width, and fill
 * and outline flags. toString prints them all under a KMLStyle label.
 */
package unnamed;

public final class SymbolEntry {

    public String name;

    public String polyFillColor;

    public String lineColor;

    public int lineWidth;

    public boolean polyFillEnabled;

    public boolean polyOutlineEnabled;

    @Override
    public final String toString() {
        return "KMLStyle [name=" + name + ", polyFillColor=" + polyFillColor + ", lineColor=" + lineColor + ", lineWidth="
                + lineWidth + ", isPolyFill=" + polyFillEnabled + ", isPolyOutline=" + polyOutlineEnabled + "]";
    }
}
