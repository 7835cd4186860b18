/*
 * Pairs a supplied MessageDigest with one MessageInfo made per instance, which getMessageInfo
 * returns on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestSchemaProvider implements SchemaProvider {
    public final MessageInfo output = new MessageInfo();
    public final MessageDigest digest;

    public DigestSchemaProvider(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final MessageInfo getMessageInfo() {
        return this.output;
    }
}
