/*
 * Three ordered priority levels, with one converter created at class load.
 */
package unnamed;

public enum Priority {
    LOW, MEDIUM, HIGH;

    public static final PriorityConverter converter;

    static {
        converter = new PriorityConverter(18);
    }
}
