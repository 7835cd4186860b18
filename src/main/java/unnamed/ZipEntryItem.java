/*
 * Pairs a ZipEntry with an int index, passing the name and the entry's CRC as decimal text to
 * IconDescStore. Equality and hashing use the entry and the index, while ordering compares the
 * inherited key as strings.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ZipEntryItem extends IconDescStore implements Comparable {

    public final ZipEntry zipEntry;
    public final int index;

    public ZipEntryItem(String name, ZipEntry zipEntry, int index) {
        super(name, String.valueOf(zipEntry.getCrc()));
        this.zipEntry = zipEntry;
        this.index = index;
    }

    @Override
    public int compareTo(Object o) {
        ZipEntryItem another = (ZipEntryItem) o;
        return ((String) this.key).compareTo((String) another.key);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ZipEntryItem that = (ZipEntryItem) o;
        return zipEntry.equals(that.zipEntry) && index == that.index;
    }

    @Override
    public int hashCode() {
        // For example, index 2 adds 62 to the entry's hash.
        int result = index * 31;
        return zipEntry.hashCode() + result;
    }
}
