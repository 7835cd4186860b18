/*
 * Mutable holder for three values of separate types, each of which may be null, so one result can
 * carry three independent parts.
 */
package hko.vo;

import androidx.annotation.Nullable;

public final class Optional3<T, E, S> {

    @Nullable
    public T data;

    @Nullable
    public E data2;

    @Nullable
    public S data3;

    /**
     * All three slots are given at construction, with null for any absent part; the setters or
     * fields can change them later.
     */
    public Optional3(@Nullable T data, @Nullable E data2, @Nullable S data3) {
        this.data = data;
        this.data2 = data2;
        this.data3 = data3;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public E getData2() {
        return data2;
    }

    @Nullable
    public S getData3() {
        return data3;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }

    public void setData2(@Nullable E data2) {
        this.data2 = data2;
    }

    public void setData3(@Nullable S data3) {
        this.data3 = data3;
    }
}
