package unnamed;

/**
 * Mutable holder of configuration fields, including an int array and a string array. It has no
 * logic, so callers fill in every field.
 */
public final class ConfigData {
    public String id;
    public String name;
    public boolean enabled;
    public int type;
    public String value;
    public int flags;
    public String description;
    public int[] values;
    public String[] labels;
    public int index;
    public String extra;
    public String label;
    public String key;
}
