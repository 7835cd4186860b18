/*
 * Base for handlers that each process one linked map entry.
 */
package unnamed;

public abstract class NodeListBase {
   public abstract void handle(LinkedMapEntry entry);
}
