/*
 * Mutable holder for one value that may be null; unlike java.util.Optional, it accepts null at
 * construction and can be changed later.
 */
package hko.vo;

import androidx.annotation.Nullable;

public final class Optional<T> {

    @Nullable
    public T data;

    public Optional(@Nullable T data) {
        this.data = data;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }
}
