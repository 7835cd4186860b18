/*
 * Holds one SharedService obtained from the provider's lazy instance.
 */
package unnamed;

public abstract class SharedServiceHolder
{
    public static final SharedService sharedService = (SharedService) SharedServiceProvider.lazyInstance.getValue();
}
