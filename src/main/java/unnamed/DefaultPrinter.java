/*
 * Builds one shared RequestHolder when the class loads, from the default JsonCodec's configuration
 * and type resolver. It is built only when the configured indent equals four spaces; otherwise
 * Logger4.fail reports the misuse and no holder is created in that branch.
 */
package unnamed;

import java.util.Objects;

public abstract class DefaultPrinter {
    public static final RequestHolder PRINTER;

    static {
        JsonCodec jsonCodec = JsonCodec.defaultInstance;
        HolderOwner holderOwner = jsonCodec.config;
        boolean omitDefaults = holderOwner.omitDefaults;
        String indent = holderOwner.indent;
        String lineSeparator = holderOwner.lineSeparator;
        EscapeStrategy escapeStrategy = holderOwner.escapeStrategy;
        boolean sortKeys = holderOwner.sortKeys;
        SharedHelper extern = jsonCodec.typeResolver;
        boolean escapeHtml = holderOwner.escapeHtml;
        RequestHolder printer = null;
        if (AnimationHelper.equalsNullSafe(indent, "    ")) {
            // The first two flags are forced true, and every other setting is copied unchanged
            // from the codec's configuration.
            HolderOwner holderOwner2 = new HolderOwner(true, true, omitDefaults, indent, lineSeparator, sortKeys, escapeStrategy, escapeHtml);
            Objects.requireNonNull(extern);
            printer = new RequestHolder(holderOwner2, extern);
        } else {
            Logger4.fail("Indent should not be specified when default printing mode is used");
        }
        PRINTER = printer;
    }
}
