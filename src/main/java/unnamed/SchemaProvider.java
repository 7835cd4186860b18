/*
 * A single-method interface through which implementers hand out a MessageInfo.
 */
package unnamed;

public interface SchemaProvider {
    MessageInfo getMessageInfo();
}
