package hko.vo;

/**
 * One choice of a filter: the text shown, its value and how the value is applied.
 */
public final class Option<T> {
    public String displayName;
    public T value;
    public String mode;
    public String getDisplayName() {
        return displayName;
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public T getValue() {
        return value;
    }
    public void setValue(T value) {
        this.value = value;
    }
    public String getMode() {
        return mode;
    }
    public void setMode(String mode) {
        this.mode = mode;
    }
}
