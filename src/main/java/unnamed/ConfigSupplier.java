/*
 * Builds a new Settings object on each create() call. Its feature flags pair a first value fixed
 * by kind with a boolean read from the source module's flag provider. Kind 0 gives false as the
 * first flag, and every other kind gives true.
 */
package unnamed;

public final class ConfigSupplier implements ValueFactory {
    public final int kind;

    public final SettingsModule source;

    public ConfigSupplier(SettingsModule source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.ValueFactory
    public final Object create() {
        switch (this.kind) {
            case 0:
                SettingsBuilder builder = Settings.builder();
                Object value = ((ValueProvider) this.source.flagProvider).get();
                // A null from the provider throws a NullPointerException here, before the Boolean
                // cast. A non-Boolean value fails at the cast instead.
                value.getClass();
                boolean booleanValue = ((Boolean) value).booleanValue();
                builder.flags = new FeatureFlags(false, booleanValue);
                return new Settings(builder);
            default:
                SettingsBuilder builder2 = Settings.builder();
                Object value2 = ((ValueProvider) this.source.flagProvider).get();
                value2.getClass();
                boolean booleanValue2 = ((Boolean) value2).booleanValue();
                builder2.flags = new FeatureFlags(true, booleanValue2);
                return new Settings(builder2);
        }
    }
}
