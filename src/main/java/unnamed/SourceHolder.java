package unnamed;

public final class SourceHolder {
    public final LocalizedStrings source;

    public SourceHolder(LocalizedStrings source) {
        this.source = source;
    }
}
