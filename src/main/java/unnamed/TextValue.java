/*
 * Final wrapper around one string, assigned once in the constructor.
 */
package unnamed;

public final class TextValue  {
  public final String text;
    
  public TextValue(String text) {
    this.text = text;
  }
}
