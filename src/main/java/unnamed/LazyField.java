/*
 * Holds a message that can be kept as serialized bytes and parsed on demand, falling back to a
 * default instance when parsing fails. ensureParsed fills message from delayedBytes using the
 * default's parser and the extension registry. getValueOrDefault wraps that call, so equals,
 * hashCode and toString work on the parsed value or on the default. The fields are volatile and
 * shared across threads, and parsing runs under the object's lock.
 */
package unnamed;

public final class LazyField {
    public final ProtoMessageType defaultInstance;
    public final ProtoRegistry extensionRegistry;
    public volatile ByteSequence delayedBytes;
    public volatile boolean corrupted;
    public volatile ProtoMessageType message;

    public LazyField(ProtoMessageType defaultInstance) {
        if (defaultInstance == null) {
            Logger4.reportNull("message cannot be null");
            throw null;
        }
        this.message = defaultInstance;
        this.defaultInstance = defaultInstance.getDefaultInstanceForType();
        this.extensionRegistry = ProtoRegistry.getDefaultInstance();
        this.delayedBytes = null;
        this.corrupted = false;
    }

    // Parses the delayed bytes on first access; a failed parse marks the field as corrupted.
    public final void ensureParsed() throws CodingException {
        // Lock-free fast path: once message is set, no parse or locking happens. The constructor
        // sets message, so parsing only runs after message has been cleared and delayedBytes
        // supplied.
        if (this.message != null) {
            return;
        }
        synchronized (this) {
            // A previous failure is sticky: later calls throw at once instead of parsing again.
            if (this.corrupted) {
                throw new CodingException("Repeat access to corrupted lazy field");
            }
            try {
                MessageParser parserForType = this.defaultInstance.getParserForType();
                ByteSequence bytes = this.delayedBytes;
                ProtoRegistry registry = this.extensionRegistry;
                InstanceParser parser = (InstanceParser) parserForType;
                ProtoInput input = bytes.newInput();
                com.google.protobuf.i0 parsed = com.google.protobuf.i0.parsePartialFrom(parser.defaultInstance, input, registry);
                input.checkLastTag(0);
                // A partial parse tolerates missing required fields, so an uninitialized result is
                // turned into a CodingException here, which the catch below marks as corrupted.
                if (parsed != null && !parsed.isInitialized()) {
                    Throwable error = parsed.newUninitializedMessageException();
                    throw new CodingException(error.getMessage());
                }
                this.message = parsed;
            } catch (CodingException exception) {
                this.corrupted = true;
                throw exception;
            }
        }
    }

    public final ProtoMessageType getValueOrDefault() {
        try {
            ensureParsed();
            return this.message;
        } catch (CodingException exception) {
            // The parse error is swallowed and the default instance stands in for the value.
            return this.defaultInstance;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof LazyField) {
            LazyField lazyField = (LazyField) o;
            // Two fields holding equal bytes with the same registry instance are equal without
            // parsing; otherwise the parsed values or defaults are compared.
            if (this.delayedBytes != null && lazyField.delayedBytes != null && this.extensionRegistry == lazyField.extensionRegistry && this.delayedBytes.equals(lazyField.delayedBytes)) {
                return true;
            }
            return getValueOrDefault().equals(lazyField.getValueOrDefault());
        }
        return getValueOrDefault().equals(o);
    }

    @Override
    public final int hashCode() {
        return getValueOrDefault().hashCode();
    }

    @Override
    public final String toString() {
        return getValueOrDefault().toString();
    }
}
