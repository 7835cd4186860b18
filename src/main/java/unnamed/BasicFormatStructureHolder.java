/*
 * Wraps a ComponentProvider2 as a FormatStructure and forwards settings and repository lookups to
 * it. Equality, hash code and text form all come from the wrapped structure, so two holders of
 * equal structures are interchangeable as map keys.
 */
package unnamed;

public final class BasicFormatStructureHolder implements FormatStructure {
  public final ComponentProvider2 structure;

  public BasicFormatStructureHolder(ComponentProvider2 structure) {
    this.structure = structure;
  }

  @Override
  public final Settings getSettings() {
    return structure.getSettings();
  }

  @Override
  public final Repository getRepository() {
    return structure.getRepository();
  }

  @Override
  public final boolean equals(Object o) {
    return (o instanceof BasicFormatStructureHolder)
      && structure.equals(((BasicFormatStructureHolder)o).structure);
  }

  @Override
  public final int hashCode() {
    return structure.hashCode();
  }

  @Override
  public final String toString() {
    return "BasicFormatStructure(" + structure + ")";
  }
}
