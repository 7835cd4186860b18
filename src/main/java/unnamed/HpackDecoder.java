/*
 * Decodes header-block data read through an ArrayProvider and maintains a dynamic header table.
 * readInt decodes prefix-coded integers, and readString decodes length-prefixed strings, either
 * raw or Huffman-coded. insertEntry stores new entries and evicts the oldest to stay within
 * maxDynamicTableSize. getEntry resolves an index that counts the static table first, then dynamic
 * entries from newest to oldest. The array fills from its end toward the front, so headIndex,
 * dynamicEntryCount and dynamicTableSize must change together.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class HpackDecoder {
    /**
     * Free slot for the next entry; the newest entry sits at headIndex + 1 and the oldest at the
     * last slot.
     */
    public int headIndex;
    public HeaderEntry[] dynamicTable;
    public int dynamicTableSize;
    public int dynamicEntryCount;
    public final ArrayProvider source;
    public int maxDynamicTableSize = 4096;
    public final ArrayList entries = new ArrayList();

    public HpackDecoder(Source4 upstream) {
        super();
        this.source = new ArrayProvider(upstream);
        this.dynamicTable = new HeaderEntry[8];
        this.headIndex = this.dynamicTable.length - 1;
    }

    public final int evictEntries(int bytesToRecover) {
        int evicted = 0;
        if(bytesToRecover > 0) {
            int index;
            // Evicts from the oldest end until enough bytes are freed, so it can free more than
            // asked, e.g. asking for 10 bytes when the oldest entry holds 40 frees 40.
            for(index = this.dynamicTable.length - 1; index >= this.headIndex && bytesToRecover > 0; --index) {
                bytesToRecover -= this.dynamicTable[index].size;
                this.dynamicTableSize -= this.dynamicTable[index].size;
                --this.dynamicEntryCount;
                ++evicted;
            }

            // Shifts the surviving entries toward the end by the number evicted, so the oldest
            // again sits in the last slot.
            System.arraycopy(this.dynamicTable, this.headIndex + 1, this.dynamicTable, evicted + (this.headIndex + 1), this.dynamicEntryCount);
            this.headIndex += evicted;
        }

        return evicted;
    }

    public final ByteString2 getEntry(int index) throws IOException {
        int dynamicIndex;
        if(index >= 0 && index <= StaticTable.entries.length - 1) {
            return StaticTable.entries[index].name;
        }

        // With an 8-slot array and headIndex 5, an index equal to the static table length maps to
        // slot 6, the newest dynamic entry.
        dynamicIndex = this.headIndex + 1 + (index - StaticTable.entries.length);
        if(dynamicIndex >= 0 && dynamicIndex < this.dynamicTable.length) {
            return this.dynamicTable[dynamicIndex].name;
        }

        ErrorThrowingHelper.throwIoException(index + 1, "Header index too large ");
        return null;
    }

    public final void insertEntry(HeaderEntry entry) {
        this.entries.add(entry);
        int entrySize = entry.size;
        // An entry larger than the whole limit empties the table and is not stored, though it was
        // already added to entries.
        if(entrySize > this.maxDynamicTableSize) {
            SetUtils.fill(this.dynamicTable, null);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicEntryCount = 0;
            this.dynamicTableSize = 0;
            return;
        }

        // Frees only the overflow: a size of 4000 plus a 200-byte entry against 4096 asks to evict
        // 104 bytes, while zero or a negative amount evicts nothing.
        this.evictEntries(this.dynamicTableSize + entrySize - this.maxDynamicTableSize);
        if(this.dynamicEntryCount + 1 > this.dynamicTable.length) {
            // Old entries go into the upper half so they stay at the array's end, with headIndex
            // just below them.
            HeaderEntry[] doubled = new HeaderEntry[this.dynamicTable.length * 2];
            System.arraycopy(this.dynamicTable, 0, doubled, this.dynamicTable.length, this.dynamicTable.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = doubled;
        }

        int slot = this.headIndex;
        this.headIndex = slot - 1;
        this.dynamicTable[slot] = entry;
        ++this.dynamicEntryCount;
        this.dynamicTableSize += entrySize;
    }

    public final ByteString2 readString() {
        ByteString2 result;
        int accumulator = 0;
        ArrayProvider source = this.source;
        byte firstByte = source.readByte();
        byte[] codes = HuffmanTables.codes;
        int huffmanDecode = 1;
        // The high bit of the first byte flags Huffman coding; the low seven bits start the
        // length.
        if((firstByte & 0x80) != 0x80) {
            huffmanDecode = 0;
        }

        long length = ((long)this.readInt(firstByte & 255, 127));
        if(huffmanDecode != 0) {
            Buffer2 buffer = new Buffer2();
            int[] lengths = HuffmanTree.lengths;
            source.getClass();
            long count = 0;
            HuffmanNode root = HuffmanTree.root;
            HuffmanNode node = root;
            int bits = 0;
            while(count < length) {
                byte nextByte = source.readByte();
                byte[] table = HuffmanTables.codes;
                // Each input byte adds eight bits. The tree is walked one byte-wide chunk at a
                // time, and a leaf consumes only its codeLength bits, leaving the rest for the
                // next symbol.
                accumulator = accumulator << 8 | nextByte & 255;
                bits += 8;
                while(bits >= 8) {
                    node = ((HuffmanNode[]) node.children)[accumulator >>> bits - 8 & 255];
                    node.getClass();
                    if(node.children == null) {
                        buffer.writeByte(node.symbol);
                        bits -= node.codeLength;
                        node = root;
                    }
                    else {
                        bits -= 8;
                    }
                }

                ++count;
            }

            // Fewer than eight bits remain. They are left-aligned into a byte and decoded while a
            // complete leaf fits; anything left over is padding.
            while(bits > 0) {
                HuffmanNode next = ((HuffmanNode[]) node.children)[accumulator << 8 - bits & 255];
                int codeLength = next.codeLength;
                if(next.children != null) {
                }
                else {
                    if(codeLength > bits) {
                        break;
                    }
                    else {
                        buffer.writeByte(next.symbol);
                        bits -= codeLength;
                        node = root;
                        continue;
                    }
                }

                break;
            }

            result = buffer.readByteString(buffer.size);
        }
        else {
            result = source.readByteString(length);
        }

        return result;
    }

    /**
     * Returns the prefix bits directly when they are below prefixMask. Otherwise it adds seven-bit
     * groups, lowest first; prefixMask serves as the running total. With prefixMask 31, a full
     * prefix and bytes 0x9A, 0x0A give 31 + 26 + (10 << 7) = 1337.
     */
    public final int readInt(int firstByte, int prefixMask) {
        int value;
        int prefix = firstByte & prefixMask;
        if(prefix < prefixMask) {
            return prefix;
        }

        int shift = 0;
        while(true) {
            byte nextByte = this.source.readByte();
            byte[] codes = HuffmanTables.codes;
            value = nextByte & 255;
            if((nextByte & 128) == 0) {
                break;
            }

            prefixMask += ((nextByte & 127)) << shift;
            shift += 7;
        }

        return prefixMask + (value << shift);
    }
}
