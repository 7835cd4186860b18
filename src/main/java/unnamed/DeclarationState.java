/*
 * Two states whose count() returns the fixed integer given to each constant: 0 or 1.
 */
package unnamed;

public enum DeclarationState implements CountProvider {

  DECLARATION(0),
  
  UNVERIFIED(1);

  public final int value;

  DeclarationState(int potential)
   {
      value = potential;
  }
        
  @Override
  public int count() 
    	{ return value; }
}
