/*
 * Holds one static TypeRegistry, built once when the class loads, with a single MappingFunction
 * registered for RegisteredModel.
 */
package unnamed;

public abstract class AdapterRegistry2 {
    public static final TypeRegistry registry;

    static {
        RegistryBuilder registryBuilder = new RegistryBuilder(0);
        MappingFunction mappingFunction = new MappingFunction(23);
        registryBuilder.register(TypeRefs.of(RegisteredModel.class), mappingFunction);
        registry = registryBuilder.build();
    }
}
