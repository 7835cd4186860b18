/*
 * Pairs a getData accessor with a load call given a coroutine body and coroutine.
 */
package unnamed;

public abstract interface DataSource2 {

    RequestHandler getData();

    Object load(CoroutineBody coroutineBody, BaseCoroutine coroutine);
}
