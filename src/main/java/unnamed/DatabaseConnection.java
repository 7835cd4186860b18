/*
 * A closeable connection that prepares SQL statements from query text.
 */
package unnamed;

public interface DatabaseConnection extends AutoCloseable {
    SqlStatement prepareStatement(String sql);
}
