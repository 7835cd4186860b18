/*
 * Writes integer values as unsigned decimal text. directOutput chooses between the inherited
 * printValue and writing to the writer cast to AlertDialogBuilder2. Each width is widened or
 * masked so that negative bit patterns print as large positive numbers.
 */
package unnamed;

public final class UnsignedTextWriter extends Sink {
    public final boolean directOutput;

    @Override
    public void writeUnsignedByte(byte b) {
        if (this.directOutput) {
            // Masking with 255 widens without sign extension; byte −1 prints "255".
            printValue(String.valueOf(b & 255));
        }
        else {
            ((AlertDialogBuilder2) this.writer).write(String.valueOf(b & 255));

        }
    }

    @Override
    public void writeUnsignedShort(short s) {
        if (this.directOutput) {
            // Short −1 prints "65535".
            printValue(String.valueOf(s & 65535));
        }
        else {
            ((AlertDialogBuilder2) this.writer).write(String.valueOf(s & 65535));
        }

    }

    @Override
    public void writeUnsignedInt(int i) {

        if (this.directOutput) {
            // Widening to long, then masking to 32 bits, turns int −1 into 4294967295.
            String longAsUInt = Long.toString(((long) i) & 4294967295L, 10);

            printValue(longAsUInt);
        }
        else {
         ((AlertDialogBuilder2) this.writer).write(Long.toString(((long) i) & 4294967295L, 10));
        }

    }

    @Override
    public void writeUnsignedLong(long j) {

        if (this.directOutput) {
            String longAsUInt = "0";
            // Zero and positive values use Long.toString. A negative long is its unsigned value at
            // or above 2⁶³, so digits are built by hand. (j >>> 1) / 5 equals the unsigned j
            // divided by 10, because halving first keeps the value positive.
            if (j != 0) {
                if (j > 0) {
                    longAsUInt = Long.toString(j, 10);
                }
                else {
                    char[] buf = new char[64];
                    int radix = 10;
                    long i = (j >>> 1) / 5;
                    int charPos = 63;

                    // Wrapping subtraction gives the true unsigned remainder, 0 to 9. Example: j =
                    // −1 gives i = 1844674407370955161 and a last digit of 5, so the output is
                    // 18446744073709551615.
                    buf[63] = Character.forDigit((int) ((long) j - ((long) radix * i)), radix);

                    while (i > 0) {
                        charPos -= 1;
                        buf[charPos] = Character.forDigit((int) (i % (long) radix), radix);
                        i /= (long) radix;
                    }

                   // Digits fill the buffer from index 63 downward, so the text spans from charPos
                   // to the end.
                   longAsUInt = new String(buf, charPos, 64 - charPos);

                }
            }
            printValue(longAsUInt);
        }
        else {
               // Same unsigned conversion as the direct branch, written to the writer instead.
               String longAsUInt = "0";
            if (j != 0) {
                if (j > 0) {
                    longAsUInt = Long.toString(j, 10);
                }
                else {
                    char[] buf = new char[64];
                    int radix = 10;
                    long i = (j >>> 1) / 5;
                    int charPos = 63;

                    buf[63] = Character.forDigit((int) (j - ((long) radix * i)), radix);

                    while (i > 0) {
                        charPos -= 1;
                        buf[charPos] = Character.forDigit((int) (i % (long) radix), radix);
                        i /= (long) radix;
                    }

                    longAsUInt = new String(buf, charPos, 64 - charPos);
                }
            }
            ((AlertDialogBuilder2)this.writer).write(longAsUInt);
        }

    }

    public UnsignedTextWriter(AlertDialogBuilder2 output, boolean directOutput) {
        super(output, 1);
        this.directOutput = directOutput;
    }
}
