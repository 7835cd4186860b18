/*
 * Supplies an image request object together with the priority it should use.
 */
package unnamed;

public interface ImageRequestSource {
    ViewModelFactory2 getImageRequest();

    RequestPriority getPriority();
}
