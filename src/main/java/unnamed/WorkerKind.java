/*
 * Nine shared WorkerKind constants, all built with arity 13 and differing only by identity, so
 * they are told apart only by reference. The constructor passes its arity straight to ArityLambda.
 */
package unnamed;

public final class WorkerKind extends ArityLambda {
    public static final WorkerKind PRIMARY = new WorkerKind(13);
    public static final WorkerKind SECONDARY = new WorkerKind(13);
    public static final WorkerKind TERTIARY = new WorkerKind(13);
    public static final WorkerKind QUATERNARY = new WorkerKind(13);
    public static final WorkerKind QUINARY = new WorkerKind(13);
    public static final WorkerKind SENARY = new WorkerKind(13);
    public static final WorkerKind SEPTENARY = new WorkerKind(13);
    public static final WorkerKind OCTONARY = new WorkerKind(13);
    public static final WorkerKind NONARY = new WorkerKind(13);

    public WorkerKind(int arity) {
        super(arity);
    }
}
