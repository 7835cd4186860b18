/*
 * Converts between UTF-8 byte ranges and Java strings in one of two modes chosen by variant.
 * Variant 0 works by hand: ASCII runs are copied byte for char, multi-byte sequences are
 * validated, with CodingException on malformed input, and four-byte sequences map to surrogate
 * pairs and back. Other variants decode through the JDK UTF-8 charset, rejecting replacement
 * characters that the input did not encode, and pass encoding to encodeFallback. encode returns
 * the dst index just past the last byte written.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Utf8Codec extends TileCoordinates {

    public final int variant;

    public Utf8Codec(int variant) {
        this.variant = variant;
    }

    @Override
    public final String decode(int offset, byte[] bytes, int length) throws CodingException {
        switch (variant) {
            case 0: {
                // Fast path: count leading ASCII bytes.
                if ((offset | length | bytes.length - offset - length) < 0) {
                    throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", bytes.length, offset, length));
                }

                int offset2 = offset + length;
                // One char per input byte is always enough: two- and three-byte sequences yield
                // one char and four-byte ones yield two.
                char[] value = new char[length];
                int offset3 = offset;
                int valuePos = 0;
                while (offset3 < offset2) {
                    byte b = bytes[offset3];
                    // Java bytes are signed, so b >= 0 means 0x00 to 0x7F, a single ASCII char.
                    if (b >= 0) {
                        offset3++;
                        value[valuePos] = (char) b;
                        valuePos++;
                    } else {
                        break;
                    }
                }
                int offset4 = offset3;
                int valuePos2 = valuePos;

                // Full UTF-8 decode for the remainder.
                while (offset4 < offset2) {
                    int offset5 = offset4 + 1;
                    byte b = bytes[offset4];
                    if (b >= 0) {
                        int valuePos3 = valuePos2 + 1;
                        value[valuePos2] = (char) b;
                        // handle fast-path chunk inline
                        while (offset5 < offset2) {
                            byte b2 = bytes[offset5];
                            if (b2 < 0) break;
                            offset5++;
                            int valuePos4 = valuePos3 + 1;
                            value[valuePos3] = (char) b2;
                            valuePos3 = valuePos4;
                        }
                        valuePos2 = valuePos3;
                        offset4 = offset5;
                    } else if (b < -32) {
                        // 2-byte sequence
                        if (offset5 >= offset2) {
                            throw CodingException.malformedInput();
                        }
                        // Leads 0xC0 to 0xDF reach here (below -32 signed); the check above
                        // guarantees one trailing byte exists.
                        int offset6 = offset5 + 1;
                        byte b3 = bytes[offset5];
                        int valuePos5 = valuePos2 + 1;
                        // b < -62 rejects 0x80 to 0xC1, that is stray continuation bytes and the
                        // overlong leads C0 and C1.
                        if (b < -62 || SerialWriter.isNotContinuationByte(b3)) {
                            throw CodingException.malformedInput();
                        }
                        // Example: C3 A9 gives (3 << 6) | 0x29 = 233, U+00E9.
                        value[valuePos2] = (char) (((b & 31) << 6) | (b3 & 63));
                        valuePos2 = valuePos5;
                        offset4 = offset6;
                    } else if (b < -16) {
                        // 3-byte sequence
                        if (offset5 >= offset2 - 1) {
                            throw CodingException.malformedInput();
                        }
                        // Leads 0xE0 to 0xEF; two trailing bytes exist because offset5 is below
                        // offset2 - 1.
                        int offset7 = offset5 + 1;
                        byte b4 = bytes[offset5];
                        int offset8 = offset5 + 2;
                        byte b5 = bytes[offset7];
                        int valuePos6 = valuePos2 + 1;
                        // Besides the continuation checks, lead E0 needs a second byte of at least
                        // A0 (else overlong) and ED needs one below A0 (else a UTF-16 surrogate
                        // code point).
                        if (SerialWriter.isNotContinuationByte(b4) || ((b == -32 && b4 < -96) || ((b == -19 && b4 >= -96) || SerialWriter.isNotContinuationByte(b5)))) {
                            throw CodingException.malformedInput();
                        }
                        // Example: E2 82 AC gives (2 << 6) | (2 << 12) | 0x2C = 8364, U+20AC.
                        value[valuePos2] = (char) (((b4 & 63) << 6) | ((b & 15) << 12) | (b5 & 63));
                        valuePos2 = valuePos6;
                        offset4 = offset8;
                    } else {
                        // 4-byte sequence
                        if (offset5 >= offset2 - 2) {
                            throw CodingException.malformedInput();
                        }
                        // Leads 0xF0 and above; three trailing bytes are available.
                        byte b6 = bytes[offset5];
                        int offset9 = offset5 + 1;
                        byte b7 = bytes[offset9];
                        int offset10 = offset5 + 2;
                        byte b8 = bytes[offset10];
                        int offset11 = offset5 + 3;
                        // The shifted sum rejects leads F5 to FF, F0 with a second byte below 0x90
                        // (overlong), and F4 with one of 0x90 or more (above U+10FFFF); example:
                        // F0 9F gives (-97 + 112) + 0 = 15, and 15 >> 30 = 0, so it passes.
                        if (SerialWriter.isNotContinuationByte(b6) || (b6 + 112) + (b << 28) >> 30 != 0 || SerialWriter.isNotContinuationByte(b7) || SerialWriter.isNotContinuationByte(b8)) {
                            throw CodingException.malformedInput();
                        }
                        int codePoint = ((b6 & 63) << 12) | ((b & 7) << 18) | ((b7 & 63) << 6) | (b8 & 63);
                        int valuePos7 = valuePos2 + 1;
                        // 55232 is 0xD800 minus (0x10000 >> 10), giving the high surrogate;
                        // example: F0 9F 98 80 is code point 0x1F600, stored as 0xD83D then
                        // 0xDE00.
                        value[valuePos2] = (char) ((codePoint >>> 10) + 55232);
                        value[valuePos7] = (char) ((codePoint & 1023) + Character.MIN_LOW_SURROGATE);
                        valuePos2 = valuePos7 + 1;
                        offset4 = offset11;
                    }
                }
                // Only the filled prefix is used, since multi-byte input leaves value longer than
                // the decoded text.
                return new String(value, 0, valuePos2);
            }
            default: {
                // The JDK decoder substitutes U+FFFD (65533) for bad input instead of throwing.
                String result = new String(bytes, offset, length, StandardCharsets.UTF_8);
                // A U+FFFD is accepted only if re-encoding reproduces the input bytes exactly,
                // which means the input really encoded that character.
                if (result.indexOf(65533) < 0 || Arrays.equals(result.getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(bytes, offset, offset + length))) {
                    return result;
                }
                throw CodingException.malformedInput();
            }
        }
    }

    @Override
    public final int encode(String utf16String, byte[] dst, int dstOffsetBytes, int dstLength) {
        switch (variant) {
            case 0: {
                // Fast-path: copy leading ASCII chars.
                int utf16Length = utf16String.length();
                // Exclusive end of the writable area in dst; every write below is checked against
                // it.
                int i = dstLength + dstOffsetBytes;
                int i2 = 0;
                // Example: "abc" copies three bytes here and ends the loop with i2 = 3.
                while (i2 < utf16Length && i2 + dstOffsetBytes < i) {
                    char c = utf16String.charAt(i2);
                    if (c >= 128) break;
                    dst[i2 + dstOffsetBytes] = (byte) c;
                    i2++;
                }
                int i3 = i2;
                // Taken when a non-ASCII char remains or room ran out; the second case ends in the
                // ArrayIndexOutOfBoundsException below.
                if (i3 != utf16Length) {
                    int i4 = i3 + dstOffsetBytes;
                    while (i3 < utf16Length) {
                        char charAt = utf16String.charAt(i3);
                        if (charAt < 128 && i4 < i) {
                            dst[i4] = (byte) charAt;
                            i4++;
                            i3++;
                        } else {
                            // Two-byte form for U+0080 to U+07FF; the byte cast keeps the low
                            // eight bits, so 960 (0x3C0) leaves the 0xC0 lead marker; example: 233
                            // gives C3 A9.
                            if (charAt < 2048 && i4 <= i - 2) {
                                int i5 = i4 + 1;
                                dst[i4] = (byte) ((charAt >>> 6) | 960);
                                i4 = i5 + 1;
                                dst[i5] = (byte) ((charAt & '?') | 128);
                            } else if ((charAt < 55296 || 57343 < charAt) && i4 <= i - 3) {
                                int i6 = i4 + 1;
                                dst[i4] = (byte) ((charAt >>> '\f') | 480);
                                int i7 = i6 + 1;
                                dst[i6] = (byte) (((charAt >>> 6) & 63) | 128);
                                i4 = i7 + 1;
                                dst[i7] = (byte) ((charAt & '?') | 128);
                            } else {
                                // With four free bytes this is reached only for a surrogate, since
                                // any other char would have fit an earlier branch.
                                if (i4 <= i - 4) {
                                    int i8 = i3 + 1;
                                    // A high surrogate followed by its low one becomes one
                                    // four-byte sequence, and i3 = i8 skips the low char; U+1F600
                                    // gives F0 9F 98 80.
                                    if (i8 != utf16String.length() && Character.isSurrogatePair(charAt, utf16String.charAt(i8))) {
                                        int codePoint = Character.toCodePoint(charAt, utf16String.charAt(i8));
                                        int i9 = i4 + 1;
                                        dst[i4] = (byte) ((codePoint >>> 18) | 240);
                                        int i10 = i9 + 1;
                                        dst[i9] = (byte) (((codePoint >>> 12) & 63) | 128);
                                        int i11 = i10 + 1;
                                        dst[i10] = (byte) (((codePoint >>> 6) & 63) | 128);
                                        i4 = i11 + 1;
                                        dst[i11] = (byte) ((codePoint & 63) | 128);
                                        i3 = i8;
                                    } else {
                                        // An unpaired surrogate sends the whole string to
                                        // encodeFallback with the original arguments.
                                        return encodeFallback(utf16String, dst, dstOffsetBytes, dstLength);
                                    }
                                } else {
                                    // With too little room, an unpaired surrogate still goes to
                                    // encodeFallback, while any other char, including a valid
                                    // pair, throws.
                                    if (55296 <= charAt && charAt <= 57343) {
                                        int i12 = i3 + 1;
                                        if (i12 == utf16String.length() || !Character.isSurrogatePair(charAt, utf16String.charAt(i12))) {
                                            return encodeFallback(utf16String, dst, dstOffsetBytes, dstLength);
                                        }
                                    }
                                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                                }
                            }
                            i3++;
                        }
                    }
                    // Returns an end position, not a count: encoding "é" at dstOffsetBytes 3
                    // returns 5.
                    return i4;
                }
                // All chars were ASCII, so the end is the start plus the string length, e.g. "abc"
                // at offset 5 returns 8.
                return dstOffsetBytes + i3;
            }
            default: {
                return encodeFallback(utf16String, dst, dstOffsetBytes, dstLength);
            }
        }
    }
}
