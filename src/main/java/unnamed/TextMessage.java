/*
 * Carries one string, fixed at construction, as a ChannelBase subtype.
 */
package unnamed;

public final class TextMessage extends ChannelBase {
    public final String text;
    
    public TextMessage(String message) {
        text = message;
    }

}
