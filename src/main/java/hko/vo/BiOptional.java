/*
 * Mutable pair of two independently nullable values of different types, so one result can carry
 * two parts where either may be absent.
 */
package hko.vo;

import androidx.annotation.Nullable;

public final class BiOptional<T, E> {

    @Nullable
    public T data;

    @Nullable
    public E data2;

    /**
     * Leaves both slots null until a setter or field write fills them.
     */
    public BiOptional() {}

    public BiOptional(@Nullable T data, @Nullable E data2) {
        this.data = data;
        this.data2 = data2;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public E getData2() {
        return data2;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }

    public void setData2(@Nullable E data2) {
        this.data2 = data2;
    }
}
