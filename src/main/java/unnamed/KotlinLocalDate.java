/*
 * Wraps a j$.time LocalDate as an immutable value type. Ordering, equality, hashing and text are
 * all delegated to the wrapped date. Java serialization is redirected by writeReplace to a
 * JavaTimeSerialForm tagged 2. readObject refuses any direct stream read.
 */
package unnamed;

import j$.time.DateTimeException;
import j$.time.LocalDate;
import j$.time.Month;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;

@SerializableWith(with = LocalDateSerializer.class)
public final class KotlinLocalDate implements Comparable, Serializable {
    private static final long serialVersionUID = 0L;
    public static final KotlinLocalDateCompanion Companion = new KotlinLocalDateCompanion();
    public final LocalDate date;

    static {
        // Builds wrappers for the LocalDate minimum and maximum; neither instance is kept.
        new KotlinLocalDate(Objects.requireNonNull(LocalDate.MIN));
        new KotlinLocalDate(Objects.requireNonNull(LocalDate.MAX));
    }

    /**
     * Fields are checked by LocalDate.of, so month 13 or February 30 raises DateTimeException,
     * which is rethrown as IllegalArgumentException.
     */
    public KotlinLocalDate(int year, int month, int dayOfMonth) {
        LocalDate value;
        try {
            value = LocalDate.of(year, month, dayOfMonth);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
        this.date = value;
    }

    private final void readObject(ObjectInputStream input) throws InvalidObjectException {
        // Always throws, so a stream that bypasses the writeReplace proxy cannot rebuild an
        // instance.
        throw new InvalidObjectException("kotlinx.datetime.LocalDate must be deserialized via kotlinx.datetime.Ser");
    }

    private final Object writeReplace() {
        return new JavaTimeSerialForm(2, this);
    }

    public final MonthOfYear month() {
        Month month = this.date.getMonth();
        // Month numbers 1..12 map to list indices 0..11; March (3) reads MonthOfYear.values at
        // index 2.
        return (MonthOfYear) MonthOfYear.values.get(month.getValue() - 1);
    }

    @Override
    public final int compareTo(Object o) {
        // Comparing with anything other than a KotlinLocalDate throws ClassCastException.
        KotlinLocalDate other = (KotlinLocalDate) o;
        return this.date.compareTo(other.date);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof KotlinLocalDate) {
            LocalDate otherDate = ((KotlinLocalDate) other).date;
            return Intrinsics.areEqual(this.date, otherDate);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        String text = this.date.toString();
        return text;
    }

    public KotlinLocalDate(LocalDate date) {
        this.date = date;
    }
}
