/*
 * Core of a JSON codec holding settings and a helper module. Decoding runs a value decoder over a
 * text reader and then insists on end of input. Encoding writes into a char buffer taken from a
 * shared pool, falling back to a new 128-char array when the pool is empty. DEFAULT uses one fixed
 * settings object with "type" as the discriminator and a four-space indent string.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class JsonCodec {
   public static final DefaultJsonCodec DEFAULT = new DefaultJsonCodec(new JsonSettings(false, false, true, "    ", "type", true, DiscriminatorMode.POLYMORPHIC, true), SharedHelpers.DEFAULT);
   public final JsonSettings configuration;
   public final SharedHelper module;
   public final ConcurrentCache cache;

   public JsonCodec(JsonSettings configuration, SharedHelper module) {
      this.configuration = configuration;
      this.module = module;
      this.cache = new ConcurrentCache(21);
   }

   public final Object decodeFromString(ValueSerializer deserializer, String string) {
      JsonTextReader reader = AssetReader.createReader(this, string);
      TypeDescriptor descriptor = deserializer.getDescriptor();
      StructureMode mode = StructureMode.OBJ;
      Object result = new JsonValueDecoder(this, mode, reader, descriptor, null).decode(deserializer);
      // Token 10 from nextToken is taken as end of input. Anything else fails, and the report
      // quotes the character just before the reader position.
      if (reader.nextToken() == 10) {
         return result;
      } else {
         JsonTextReader.fail(reader, "Expected EOF after parsing, but had " + ((String) reader.source).charAt(reader.position - 1) + " instead", 0, null, 6);
         throw null;
      }
   }

   public final String encodeToString(ValueSerializer serializer, Object value) throws IllegalAccessException, InvocationTargetException {
      AlertDialogBuilder2 writer = new AlertDialogBuilder2(8, '\0');
      CharBufferPool pool = CharBufferPool.INSTANCE;
      char[] buffer;
      // The pool is shared, so removing the last array and lowering its total size happen together
      // under its lock.
      synchronized (pool) {
         DequeList arrays = pool.arrays;
         boolean empty = arrays.isEmpty();
         buffer = null;
         char[] pooled = (char[]) (empty ? null : arrays.removeLast());
         if (pooled != null) {
            pool.totalSize -= pooled.length;
            buffer = pooled;
         }
      }

      // Reuse a pooled buffer when one is available
      writer.buffer = buffer == null ? new char[128] : buffer;

      try {
         StructureMode mode = StructureMode.OBJ;
         // One encoder slot is made for each structure mode.
         JsonValueEncoder[] encoders = new JsonValueEncoder[StructureMode.entries.count()];
         Sink sink = new Sink(writer, 1);
         new JsonValueEncoder(sink, this, mode, encoders).encode(serializer, value);
         return writer.toString();
      } finally {
         // release runs even when encoding throws.
         writer.release();
      }
   }
}
