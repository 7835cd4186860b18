package unnamed;

/**
 * One answer of the voicebot server: the position of the question in the conversation and the
 * answer body (a JSON array of recipients, see hko.voicebot.vo.Message).
 */
public final class MessageEntry {
    public final int index;
    public final String message;
    public final int statusCode;

    public MessageEntry(int index, String message, int statusCode) {
        this.index = index;
        this.message = message;
        this.statusCode = statusCode;
    }
}
