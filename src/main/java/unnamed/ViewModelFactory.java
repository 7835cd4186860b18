/*
 * Declares create, which gives a ModelInfo for a class, and a boolean supports check.
 */
package unnamed;

public interface ViewModelFactory {
    ModelInfo create(Class type);

    boolean supports(Class type);
}
