/*
 * Declares a single test that decides whether a given string matches.
 */
package unnamed;

public interface StringMatcher {
    boolean matches(String s);
}
