/*
 * Serializes date and time values through a proxy. writeExternal writes a one-byte type tag and
 * then the value as longs or an int. readExternal reads them back in the same order into a new
 * value object. readResolve makes deserialization return that value rather than the proxy. The
 * tags are 2 for epoch day, 3 for nano of day, 4 for both, 10 for an offset in seconds and 11 for
 * months since 1970.
 */
package unnamed;

import j$.time.DateTimeException;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.LocalTime;
import j$.time.YearMonth;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Objects;

public final class JavaTimeSerialForm implements Externalizable {
    private static final long serialVersionUID = 0L;

    public Serializable value;

    /**
     * The tag decides both the stream layout and which value class value must hold. If the two
     * disagree, writeExternal's cast throws ClassCastException.
     */
    public int typeTag;

    public JavaTimeSerialForm(int typeTag, Serializable value) {
        this.typeTag = typeTag;
        this.value = value;
    }

    // readExternal，将传入的 ObjectInput 对象中的序列化数据读取出来，
    // 并通过反序列化转换为对象，最终保存到 value 中。
    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // The tag is stored before the switch, so an unknown tag is still recorded when the error
        // helper runs, while value keeps its old content.
        byte paramName = in.readByte();
        this.typeTag = paramName;
        Serializable persistent;
        switch (paramName) {
            case 2: {
                LocalDate date = LocalDate.ofEpochDay(in.readLong());
                persistent = new DateValue(Objects.requireNonNull(date));
                break;
            }
            case 3: {
                long nanos = in.readLong();
                // Nano of day must lie in 0 to 86,399,999,999,999; for example, 3,600,000,000,000
                // is 01:00. An out-of-range value is rethrown as IllegalArgumentException rather
                // than DateTimeException.
                try {
                    LocalTime time = LocalTime.ofNanoOfDay(nanos);
                    persistent = new TimeValue(time);
                } catch (DateTimeException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            }
            case 4: {
                // The layout is tags 2 and 3 back to back: epoch day first, then nano of day,
                // joined into one value.
                LocalDate date = LocalDate.ofEpochDay(in.readLong());
                DateValue datePart = new DateValue(Objects.requireNonNull(date));
                long nanos = in.readLong();
                TimeValue timePart;
                try {
                    LocalTime time = LocalTime.ofNanoOfDay(nanos);
                    timePart = new TimeValue(time);
                } catch (DateTimeException e) {
                    throw new IllegalArgumentException(e);
                }
                persistent = new DateTimeValue(datePart, timePart);
                break;
            }
            case 10:
                // The int is the offset in total seconds, for example 28800 for eight hours ahead
                // of UTC.
                persistent = UtcOffsets.of(null, null, in.readInt());
                break;
            case 11: {
                long count = in.readLong();
                Object unit = YearMonthSupport.unit;
                // count is the number of months since January 1970
                long year = Math.floorDiv(count, 12L) + 1970L;
                // floorDiv and floorMod keep negative counts in range. A count of 25 gives year
                // 1972, month 2. A count of -1 gives year 1969, month 12, where plain / and %
                // would give 1970 and month 0.
                long month = Math.floorMod(count, 12L) + 1L;
                persistent = new YearMonthValue((int) year, (int) month);
                break;
            }
            default:
                ErrorHelper.invalidTag(this.typeTag, "Unknown type tag: ");
                return;
        }

        this.value = persistent;
    }


    // writeExternal，将其中的对象序列化为字节流，并将结果写到传入的
    // ObjectOutput 对象中。
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeByte(this.typeTag);
        Serializable value = this.value;
        switch (this.typeTag) {
            case 2:
                output.writeLong(((DateValue) value).value.toEpochDay());
                break;
            case 3:
                output.writeLong(((TimeValue) value).value.toNanoOfDay());
                break;
            case 4:
                // This writes the same two longs that readExternal expects for tag 4. The wrapper
                // objects built here are not kept; the requireNonNull calls throw on a null part.
                LocalDateTime dateTime = ((DateTimeValue) value).value;
                LocalDate date = dateTime.toLocalDate();
                new DateValue(Objects.requireNonNull(date));
                output.writeLong(date.toEpochDay());
                LocalTime time = dateTime.toLocalTime();
                new TimeValue(Objects.requireNonNull(time));
                output.writeLong(time.toNanoOfDay());
                break;
            case 10:
                UtcOffset utcOffset = (UtcOffset) value;
                output.writeInt(utcOffset.offset.getTotalSeconds());
                break;
            case 11:
                YearMonthValue monthOfYear = (YearMonthValue) value;
                Object unit = YearMonthSupport.unit;
                YearMonth yearMonth = monthOfYear.value;
                // This is the inverse of the read: year 1972, month 2 gives 2*12 + 2 - 1 = 25.
                output.writeLong((yearMonth.getYear() - 1970L) * 12L + yearMonth.getMonthValue() - 1L);
                break;
            default:
                // The tag byte has already been written before this helper is reached.
                ErrorHelper.invalidTagValue("Unknown type tag: ", this.typeTag, " for value: ", value);
                break;
        }
    }

    /**
     * Java serialization calls this after readExternal, so readers receive the wrapped value
     * object rather than this proxy.
     */
    private Object readResolve() {
        return this.value;
    }
}
