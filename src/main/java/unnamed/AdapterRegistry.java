package unnamed;

/**
 * Maps each built-in class to its serializer. The table is built once, when the class is loaded.
 */
public abstract class AdapterRegistry {
   public static final TagList ADAPTERS;

   static {
      TagList registry = new TagList();
      registry.put(ClassUtils.getKotlinClass(String.class), StringSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(char.class), CharSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(char[].class), CharArraySerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(double.class), DoubleSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(float.class), FloatSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(float[].class), FloatArrayCodec.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(long.class), LongSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(long[].class), LongArraySerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(UInt.class), UIntSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(int.class), IntSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(int[].class), IntArraySerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(UByte.class), UByteSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(short.class), ShortSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(ULong.class), ULongSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(byte.class), ByteSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(UShort.class), UShortSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(boolean.class), BooleanSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(ResultUnit.class), UnitSerializer.INSTANCE);
      registry.put(ClassUtils.getKotlinClass(Void.class), VoidSerializer.INSTANCE);

      // Optional entries are skipped when their classes are missing at runtime
      try {
         ClassReference classBoxClass = ClassUtils.getKotlinClass(ClassBox.class);
         // Reading the companion makes a missing class fail here
         ClassBoxCompanion companion = ClassBox.COMPANION;
         registry.put(classBoxClass, ClassBoxSerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         registry.put(ClassUtils.getKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         // The ULongArray class is paired with RepeatedIntCodec here, which differs from
         // ULongArrayHolder further down.
         registry.put(ClassUtils.getKotlinClass(ULongArray.class), RepeatedIntCodec.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         registry.put(ClassUtils.getKotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         registry.put(ClassUtils.getKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         registry.put(ClassUtils.getKotlinClass(ULongArrayHolder.class), ULongArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         ClassReference timestampClass = ClassUtils.getKotlinClass(Timestamp2.class);
         // Reading the constant makes a missing class fail here
         Timestamp2 min = Timestamp2.MIN;
         registry.put(timestampClass, TimestampSerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      // The registry is frozen here, after all optional entries have been tried.
      ADAPTERS = registry.build();
   }
}
