/*
 * Counter whose list form expands its name into local and network variants.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class NetworkSuffixType extends NamedCount {

    public NetworkSuffixType(String mName, int mCount) {
        super(mName, mCount);
    }

    @Override
    public final LinkedList toLinkedList() {
        String name = this.name;
        // For example, name "dns" gives ["dns-local", "dns-network"].
        List asList = Arrays.asList(name.concat("-local"), name.concat("-network"));
        return new LinkedList(asList);
    }

}
