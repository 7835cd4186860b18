/*
 * Icon description data, built through the CodeBasedFieldData superclass constructor.
 */
package hko.callevo.gba.weather.model;

public final class GBAWxIconDesc extends CodeBasedFieldData
{
    public GBAWxIconDesc(CodeBasedFieldData codeBasedFieldData) {
        super(codeBasedFieldData);
    }
}
