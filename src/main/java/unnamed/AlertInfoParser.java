package unnamed;

import hko.fcm.core.FCMLogic;
import hko.fcm.vo.Message;

/**
 * Reads the sender of a push message ("from": a sender id or a topic) into an AlertInfo of the
 * given category: type is the message type's ordinal plus one (0 when there is none), language
 * the language's ordinal plus one.
 */
public final class AlertInfoParser {
    public final int category;
    public final boolean prod;

    public AlertInfoParser(int category, boolean prod) {
        this.category = category;
        this.prod = prod;
    }

    public AlertInfo parse(String from) {
        Message message = FCMLogic.identify(from);
        int type = message.getType() == null ? 0 : message.getType().ordinal() + 1;
        return new AlertInfo(type, message.getLang().ordinal() + 1, category);
    }
}
