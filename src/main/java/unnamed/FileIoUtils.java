/*
 * Static helpers move whole files or streams between disk and NIO byte buffers. mapFile maps an
 * existing file read-only into memory. readToDirectBuffer drains a stream into a direct buffer,
 * using a scratch array shared through bufferPool. writeToFile replaces a file's contents with a
 * buffer's bytes. The buffer helpers use rewind, so the buffers they return or write are read from
 * position zero.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileIoUtils {

    /**
     * Holds at most one spare 16384-byte scratch array for readToDirectBuffer. It is empty while a
     * call has claimed the array, so two concurrent callers never read into the same array.
     */
    public static final AtomicReference bufferPool = new AtomicReference();

    public static MappedByteBuffer mapFile(File sourceFile) throws IOException {
        RandomAccessFile fileStream = null;
        AbstractInterruptibleChannel channel = null;

        MappedByteBuffer buffer;
        try {
            long size = sourceFile.length();
            // A mapped buffer is indexed by int, so a file larger than Integer.MAX_VALUE bytes
            // cannot be mapped in one piece.
            if (size > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }

            if (size == 0L) {
                throw new IOException("File unsuitable for memory mapping");
            }

            fileStream = new RandomAccessFile(sourceFile, "r");
            FileChannel fileChannel = fileStream.getChannel();
            channel = fileChannel;

            // The mapping stays valid after the channel and file are closed below. load() asks the
            // operating system to page the contents in now rather than on first access.
            buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size).load();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return buffer;
    }

    public static ByteBuffer readToDirectBuffer(InputStream input) throws IOException {
        ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream(16384);
        byte[] tempBuffer = (byte[]) FileIoUtils.bufferPool.getAndSet(null); // static cache
        if (tempBuffer == null) {  // If someone else took it, then generate a new one.
            tempBuffer = new byte[16384];
        }

        int bytesRead;
        while ((bytesRead = input.read(tempBuffer)) >= 0) {
            outputBuffer.write(tempBuffer, 0, bytesRead);
        }

        // The array is put back only after a read that completes. If read throws, the pool stays
        // empty and the next caller allocates a new array.
        FileIoUtils.bufferPool.set(tempBuffer); // static cache

        byte[] resultBytes = outputBuffer.toByteArray();

        ByteBuffer directBuffer = ByteBuffer.allocateDirect(resultBytes.length);
        directBuffer.put(resultBytes);
        // After put, the position equals the length and the limit equals the capacity, so
        // rewinding makes every copied byte readable.
        return rewind(directBuffer);
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        // Calling through Buffer links to Buffer.position(int), which exists on every Java
        // version. Only the position changes; the limit is kept.
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }

    public static void writeToFile(ByteBuffer content, File outputFile) throws IOException {
        rewind(content);

        RandomAccessFile fileStream = null;
        FileChannel channel = null;

        try {
            fileStream = new RandomAccessFile(outputFile, "rw");
            FileChannel fileChannel = fileStream.getChannel();
            channel = fileChannel;
            fileChannel.write(content);
            // Cutting the file at the write position removes leftover bytes when the old file was
            // longer than the new content. force(false) then flushes the content but not the file
            // metadata.
            fileChannel.truncate(fileChannel.position());
            fileChannel.force(false);
            // Closing here, and not only in finally, lets a close failure on the success path
            // reach the caller. Nulling the references stops the finally block from closing them
            // again.
            channel.close();
            channel = null;
            fileStream.close();
            fileStream = null;
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
