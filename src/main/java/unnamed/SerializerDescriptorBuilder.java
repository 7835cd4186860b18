/*
 * Fills an element registry with the descriptor of a sealed serializer, in two modes. Kind 0
 * registers a type element and a value element, whose descriptor is built with a kind 1 builder
 * over the same serializer, then copies the serializer's annotations. Kind 1 registers one element
 * per subclass name, using that subclass serializer's descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SerializerDescriptorBuilder implements Transformer3 {
   public final int kind;
   public final SealedSerializer serializer;

   public SerializerDescriptorBuilder(SealedSerializer serializer, int kind) {
      this.kind = kind;
      this.serializer = serializer;
   }

   @Override
   public final Object transform(Object o) {
      int kind = this.kind;
      ResultUnit unit = ResultUnit.INSTANCE;
      SealedSerializer serializer = this.serializer;
      ElementRegistry registry = (ElementRegistry) o;
      switch (kind) {
         case 0: {
            registry.element("type", TypeNameDescriptor.INSTANCE);
            registry.element("value",
                  DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.Sealed<" + serializer.baseClass.getName() + ">",
                        DescriptorKinds.VALUE_KIND, new MemberDescriptor[0], new SerializerDescriptorBuilder(serializer, 1)));
            List annotations = serializer.annotations;
            registry.defaults = annotations;
            return unit;
         }
         default: {
            for (Map.Entry entry : (Set<Map.Entry>) serializer.serializersByName.entrySet()) {
               registry.element((String) entry.getKey(), ((ValueSerializer) entry.getValue()).getDescriptor());
            }
            return unit;
         }
      }
   }
}
