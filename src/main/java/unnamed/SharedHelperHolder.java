package unnamed;

public interface SharedHelperHolder {
    /** Shared registry instance. */
    CipherSuiteRegistry REGISTRY = new CipherSuiteRegistry();
}
