/*
 * Fragment base that keeps added listeners in insertion order, each distinct listener stored once.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends androidx.fragment.app.b {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(Listener2 listener) {
        this.listeners.add(listener);
    }
}
