package common.rx;

/**
 * Class for passing two objects through RxJava stream.
 *
 * This is also a mutable class, which it can be reused to pass the given
 * complex object via RxJava value (object) stream.
 *
 * @param <T> Type of chained item.
 * @param <S> Type of chained item.
 * @see RxOptional
 * @see io.reactivex.Observable#startWith(Object)
 */
public final class RxBiComplexItem<T, S> {

    /**
     * The fields are public and mutable, so the pair can be changed in place while it flows
     * through a stream.
     */
    public T item1;
    public S item2;

    /**
     * Instantiate this object and assign two parameters to this complex item.
     * @param item1 Object 1.
     * @param item2 Object 2.
     */
    public RxBiComplexItem(T item1, S item2){
        // Null items are allowed, since there is no check.
        this.item1 = item1;
        this.item2 = item2;
    }

    /**
     * Obtain the first item of this complex item.
     * @return First object.
     */
    public T getItem1(){
        return item1;
    }

    /**
     * Obtain the second item of this complex item.
     * @return Second object.
     */
    public S getItem2(){
        return item2;
    }

    /**
     * Set the first item for this complex item.
     * @param item1 First item.
     */
    public void setItem1(T item1){
        this.item1 = item1;
    }

    /**
     * Set the second item for this complex item.
     * @param item2 Second item.
     */
    public void setItem2(S item2) {
        this.item2 = item2;
    }
}
