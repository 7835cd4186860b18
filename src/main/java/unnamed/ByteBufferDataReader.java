/*
 * Reads unsigned big-endian values from a ByteBuffer and writes a Long into a MessageDigest as
 * eight big-endian bytes. Reads, copies and skips all advance the buffer's shared position. Digest
 * writes lock the buffer and reset that position first.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferDataReader implements BinaryReader, DigestWriter
{
	public final ByteBuffer buffer;

	public ByteBufferDataReader(ByteBuffer buffer)
	{
		this.buffer = buffer;
		buffer.order(ByteOrder.BIG_ENDIAN);
	}

	public ByteBufferDataReader()
	{
		this(ByteBuffer.allocate(8));
	}

	@Override
	public void write(byte[] bytes, Object obj, MessageDigest messageDigest)
	{
		Long l = (Long)obj;
		messageDigest.update(bytes);
		// The lock keeps concurrent digest writes from interleaving their position reset and
		// putLong on the shared buffer.
		synchronized(buffer)
		{
			((Buffer)buffer).position(0);
			messageDigest.update(buffer.putLong(l).array());
		}
	}

	@Override
	public short readShort() throws UnexpectedEndOfFileException
	{
		if(buffer.remaining() < 1) throw new UnexpectedEndOfFileException();
		return (short)(buffer.get() & 0XFF);
	}

	@Override
	public int readInt() throws UnexpectedEndOfFileException
	{
		// The first byte is the high byte: 0x01 then 0x02 gives 0x0102, which is 258.
		return (readShort() << 8) | readShort();
	}

	@Override
	public int readInto(int len, byte[] arr)
	{
		int count = Math.min(len, buffer.remaining());
		// Count is zero when len is zero or nothing remains, and either case reports -1.
		if(count == 0)
		{
			return -1;
		}
		buffer.get(arr, 0, count);
		return count;
	}

	@Override
	public long skip(long count)
	{
		int toSkip = (int)Math.min(buffer.remaining(), count);
		((Buffer)buffer).position(buffer.position() + toSkip);
		return toSkip;
	}
}
