package unnamed;

/**
 * A name paired with its index.
 */
public final class NamedIndex {
   public final int index;
   public final String name;

   public NamedIndex(String name, int index) {
      this.name = name;
      this.index = index;
   }
}
