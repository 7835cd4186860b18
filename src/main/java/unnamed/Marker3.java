/*
 * Package-private empty interface that declares no methods and only tags the types that implement
 * it.
 */
package unnamed;

interface Marker3 {
}
