/*
 * Tests a range of text, from start to end, against a CodepointTable, and gives access to a result
 * object.
 */
package unnamed;

public interface SearchPredicate {
    boolean matches(CharSequence text, int start, int end, CodepointTable codepointTable);

    Object getResult();
}
