package common.rx;

import androidx.annotation.Nullable;

/**
 * Class for wrapping empty object and filling object.
 * <p>
 * This is a mutable class, which it is served as an blank source
 * to pass the given object via RxJava value (object) stream.
 *
 * @param <T> Type of chained item.
 * @see io.reactivex.Observable#startWith(Object)
 */
public final class RxOptional<T> {

    /**
     * RxJava 2 streams may not emit null, so an absent value is carried in this holder instead.
     */
    @Nullable
    public T value;

    /**
     * Instantiate this object and store something variable.
     *
     * @param value Any value.
     */
    public RxOptional(@Nullable T value){
        this.value = value;
    }

    /**
     * Get the value from this object.
     *
     * @return Any value.
     */
    @Nullable
    public T get(){
        return value;
    }

    /**
     * Check whether the value is empty from the stream.
     *
     * @return Whether the value is empty.
     */
    public boolean isEmpty(){
        // A stored null is the only state that counts as empty.
        return value == null;
    }

    /**
     * Set this object with new value.
     *
     * @param value An object retrieved from the stream.
     */
    public void set(T value){
        this.value = value;
    }
}
