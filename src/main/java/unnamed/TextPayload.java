/*
 * ChannelBase subtype that carries one final text string, set at construction.
 */
package unnamed;

public final class TextPayload extends ChannelBase {
    public final String text;

    public TextPayload(final String text) {
        super();
        this.text = text;
    }
}
