/*
 * Immutable pairing of a Class with the FileAcceptor that serves it.
 */
package unnamed;

public final class ClassRegistration {
    public final Class type;
    public final FileAcceptor provider;

    public ClassRegistration(Class cls, FileAcceptor fileAcceptor) {
        this.type = cls;
        this.provider = fileAcceptor;
    }
}
