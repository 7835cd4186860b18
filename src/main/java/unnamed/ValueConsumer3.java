/*
 * Callback interface adding to StringCallback2 one method that receives a
 * BasicFormatStructureHolder.
 */
package unnamed;

public interface ValueConsumer3
        extends StringCallback2 {

    void accept(BasicFormatStructureHolder format);
}
