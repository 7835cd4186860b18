/*
 * Seven operation names whose declaration order fixes their ordinals at 0 to 6.
 */
package unnamed;

public enum wg1 {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER;

    private wg1() {
    }
}
