/*
 * Lets callers obtain a primary or a secondary provider.
 */
package unnamed;

public interface ProtoSource {
    PrimaryProvider getPrimaryProvider();

    SecondaryProvider getSecondaryProvider();
}
