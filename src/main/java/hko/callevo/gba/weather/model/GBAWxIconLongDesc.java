/*
 * Long icon description data, built through the CodeBasedFieldData superclass constructor.
 */
package hko.callevo.gba.weather.model;

public final class GBAWxIconLongDesc extends CodeBasedFieldData
{
    public GBAWxIconLongDesc(CodeBasedFieldData codeBasedFieldData) {
        super(codeBasedFieldData);
    }
}
