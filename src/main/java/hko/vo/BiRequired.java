/*
 * Mutable pair of two values marked @NonNull; the marks guide lint and callers only, as nothing
 * here rejects a null at run time.
 */
package hko.vo;

import androidx.annotation.NonNull;

public final class BiRequired<T, E> {

    @NonNull
    public T data;

    @NonNull
    public E data2;

    public BiRequired(@NonNull T data, @NonNull E data2) {
        this.data = data;
        this.data2 = data2;
    }

    @NonNull
    public T getData() {
        return data;
    }

    @NonNull
    public E getData2() {
        return data2;
    }

    public void setData(@NonNull T data) {
        this.data = data;
    }

    public void setData2(@NonNull E data2) {
        this.data2 = data2;
    }
}
