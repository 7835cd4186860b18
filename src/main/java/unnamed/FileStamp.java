/*
 * Stores four numbers in a file as a fixed 24-byte binary record: two ints, then two longs.
 * writeTo and readFrom use DataOutputStream and DataInputStream in the same field order, so
 * reading a written file gives an equal stamp. Equality and hash cover all four fields.
 */
package unnamed;

import j$.util.Objects;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileStamp {
    public final int version;
    public final int format;
    public final long createdAt;
    public final long size;

    public FileStamp(int version, int format, long createdAt, long size) {
        this.version = version;
        this.format = format;
        this.createdAt = createdAt;
        this.size = size;
    }

    /**
     * Throws EOFException if the file holds fewer than 24 bytes; any bytes after the first 24 are
     * ignored.
     */
    public static FileStamp readFrom(File file) throws IOException {
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            return new FileStamp(stream.readInt(), stream.readInt(), stream.readLong(), stream.readLong());
        }
    }

    public final void writeTo(File file) throws IOException {
        // Any earlier file is removed before writing; the delete result is not checked.
        file.delete();
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeInt(this.version);
            stream.writeInt(this.format);
            stream.writeLong(this.createdAt);
            stream.writeLong(this.size);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first; after that, every one of the four fields must match.
        if (this == obj) {
            return true;
        } else if (obj != null && obj instanceof FileStamp) {
            FileStamp other = (FileStamp) obj;
            return this.format == other.format &&
                    this.createdAt == other.createdAt &&
                    this.version == other.version &&
                    this.size == other.size;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.format, this.createdAt, this.version, this.size);
    }
}
