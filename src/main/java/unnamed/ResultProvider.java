/*
 * Interface with one resolve method taking a ResultContinuation2, plus a shared DEFAULT created
 * once when the interface initializes.
 */
package unnamed;

public interface ResultProvider {
    public static final cq3 DEFAULT = createDefault();

    Object resolve(final ResultContinuation2 p0);

    static cq3 createDefault() {
        final ResolverDefaults defaults = ResolverDefaults.DEFAULT;
        return new cq3();
    }
}
