/*
 * Passes a fragment and a string to mz4 unchanged, adding no behavior.
 */
package unnamed;

public final class FragmentStateFactory extends mz4 {

    public FragmentStateFactory(androidx.fragment.app.b bVar, String str) {
        super(bVar, str);
    }
}
