/*
 * Cache key that adds nothing to a digest, shared through a single instance.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {
   public static final EmptySignature instance = new EmptySignature();

   /**
    * Leaves the digest untouched, so this key changes no computed hash.
    */
   @Override
   public final void updateDigest(MessageDigest digest) {
   }

   @Override
   public final String toString() {
      return "EmptySignature";
   }
}
