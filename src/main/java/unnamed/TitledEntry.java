/*
 * Plain mutable holder for a title string, a text string and a SymbolEntry.
 */
package unnamed;

public final class TitledEntry {
   public String title;
   public String text;
   public SymbolEntry extra;
}
