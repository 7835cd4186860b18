/*
 * Describes one schema field whose values run from zero up to a maximum, and works out from that
 * maximum how many decimal digits a value needs. The constructor reads the name from the schema
 * entry, applies two flag bits to the default and type, and derives the digit count. The getters
 * return what the constructor stored.
 */
package unnamed;

public final class ContentBinding2 extends FieldDescriptor {

  public final String text;
  public final int maxValue;
  public final Integer defaultValue;
  public final FieldType option;
  public final int digits;
  public final FieldSchema source;
  public final int index;

    public ContentBinding2(FieldSchema NullTag, int index, int max, FieldType NullTag2, int i) {
        
        super();

        String text = NullTag.fieldName;
        // Dereferencing the name makes a schema entry without a field name fail here, at
        // construction.
        text.getClass();
      
        Integer num = 0;
        // Flag bit 16 makes the default null, otherwise it is 0; bit 32 likewise makes the type
        // null. For example, flags 48 clear both.
        Integer i3 = (i & 16) != 0 ? null : num;
        FieldType option = (i & 32) != 0 ? null : NullTag2;
        
        this.source = NullTag;
        this.index = index;
        this.maxValue = max;
        this.text = text;
        this.defaultValue = i3;
        this.option = option;
        
        int i2;
        // The digit count follows the maximum: 7 gives 1, 42 gives 2 and 999 gives 3. A maximum of
        // 1000 or more is reported and construction ends with an exception.
        if (max < 10) {
            i2 = 1;
        } else if (max < 100) {
            i2 = 2;
        } else if (max < 1000) {
            i2 = 3;
        } else {
            Logger4.reportError(MessageFormatter.format(max, "Max value ", " is too large"));
            throw null;
        }
        
        this.digits = i2;
    }

    @Override // unnamed.FieldDescriptor
    public final FieldSchema getSchema() {
        return this.source;
    }

    @Override // unnamed.FieldDescriptor
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override // unnamed.FieldDescriptor
    public final String getName() {
        return this.text;
    }

    @Override // unnamed.FieldDescriptor
    public final FieldType getType() {
        return this.option;
    }
}
