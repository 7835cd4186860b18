package unnamed;

/**
 * Result of an attempt to overwrite a value that is already set; carries the existing value.
 */
public final class OverwriteError implements ConflictOutcome, ParseResult
{

    /**
     * The existing value.
     */
    public final Object value;

    /**
     * Holds the value that was already set, not the one that was rejected.
     */
    public OverwriteError(Object value)
    {
        super();
        this.value = value;
    }

    @Override
    public String message()
    {
        return "attempted to overwrite the existing value '" + value + "'";
    }

    @Override
    public void check() {}

    @Override
    public Object value()
    {
        return value;
    }
}
