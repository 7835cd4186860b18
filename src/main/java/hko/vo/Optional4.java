/*
 * Mutable holder for four values of separate types, each independently nullable, so one result can
 * carry four optional parts without a dedicated class.
 */
package hko.vo;

import androidx.annotation.Nullable;

public final class Optional4<T, E, S, K> {

    @Nullable
    public T data;

    @Nullable
    public E data2;

    @Nullable
    public S data3;

    @Nullable
    public K data4;

    /**
     * This is the only constructor, so every slot is given at creation, with null for an absent
     * part; setters or direct field writes can change any slot later.
     */
    public Optional4(@Nullable T data, @Nullable E data2, @Nullable S data3, @Nullable K data4) {
        this.data = data;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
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

    @Nullable
    public K getData4() {
        return data4;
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

    public void setData4(@Nullable K data4) {
        this.data4 = data4;
    }
}
