/*
 * Extends base view callbacks with start, stop and destroy lifecycle hooks.
 */
package unnamed;

public interface ViewCallbacks extends BaseViewCallbacks {

    void onStart();

    void onStop();

    void onDestroy();


}
