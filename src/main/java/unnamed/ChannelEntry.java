/*
 * Holder that ties a channel name to its callback and an enabled flag, all fixed at construction.
 */
package unnamed;

public final class ChannelEntry extends ChannelBase {

    public final String name;

    public final ChannelCallback callback;

    public final boolean enabled;

    public ChannelEntry(String name, ChannelCallback callback, boolean enabled) {
        this.name = name;
        this.callback = callback;
        this.enabled = enabled;
    }
}
