package unnamed;

import org.json.JSONObject;

/**
 * Voice message request to the voicebot server (moved out of TaggedHolder, kind 1); the link
 * argument is not stored, only sender, message and language.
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

    /**
     * Maps language "tc" to "tc_can", "sc" to "sc", anything else to "en". Returns an empty string
     * if building the JSON fails.
     */
    public String toJsonMessage() {
        String str;
        String str2 = this.language;
        try {
            if ("tc".equals(str2)) {
                str = "tc_can";
            } else {
                str = "sc".equals(str2) ? "sc" : "en";
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("message", this.message);
            jSONObject.put("sender", this.sender);
            jSONObject.put("lang", str);
            jSONObject.put("platform", "android");
            jSONObject.put("ch", "voice");
            return jSONObject.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
