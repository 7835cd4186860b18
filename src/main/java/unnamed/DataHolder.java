/*
 * Mutable holder pairing an item list with its metadata, both initially null.
 */
package unnamed;

import java.util.ArrayList;

public final class DataHolder {
    public ArrayList items;
    public Metadata metadata;
}
