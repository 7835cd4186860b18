/*
 * Holds one question and serializes it into the JSON body for the voicebot server, with the
 * platform fixed to android and the channel fixed to voice.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Voice message request to the voicebot server; the link argument is not stored, only sender,
 * message and language.
 */
public final class VoicebotMessageRequest {
    public final String sender;
    public final String message;
    public final String language;

    public VoicebotMessageRequest(String link, String sender, String message, String language) {
        this.sender = sender;
        this.message = message;
        this.language = language;
    }

    public String toJsonMessage() {
        String apiLanguage;
        try {
            // Language codes map to the API's codes: tc becomes tc_can, sc stays sc, and anything
            // else, null included, becomes en.
            if ("tc".equals(language)) {
                apiLanguage = "tc_can";
            } else {
                apiLanguage = "sc".equals(language) ? "sc" : "en";
            }
            JSONObject json = new JSONObject();
            json.put("message", this.message);
            json.put("sender", this.sender);
            json.put("lang", apiLanguage);
            json.put("platform", "android");
            json.put("ch", "voice");
            return json.toString();
        } catch (Exception e) {
            // An exception from building the JSON yields an empty string instead of a body.
            return "";
        }
    }
}
