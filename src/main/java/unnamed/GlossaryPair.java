/*
 * Holder that carries a raw item list together with a glossary model as one value. Both references
 * are fixed at construction.
 */
package unnamed;

import hko.callevo.glossary.model.GlossaryModel;

import java.util.ArrayList;

public final class GlossaryPair
{
    public final ArrayList items;

    public final GlossaryModel glossary;

    public GlossaryPair(ArrayList items, GlossaryModel glossary)
    {
        this.items = items;
        this.glossary = glossary;
    }
}
