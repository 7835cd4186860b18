/*
 * Builds a JSON POST from the view model's session id, the language read from the preferences and
 * the user's text, and sends it over the fragment's OkHttp client. The call blocks the calling
 * thread until the reply is read, then wraps the body and status in a MessageEntry carrying index
 * unchanged.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.voicebot.fragment.VoicebotFragment;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one recognised question to the voicebot server and returns the answer with its HTTP status;
 * a failed call gives status 0 and no body.
 */
public final class VoicebotMessageTask implements Callable<MessageEntry> {
   public final VoicebotFragment target;
   public final String input;
   public final int index;

   public VoicebotMessageTask(VoicebotFragment target, String input, int index) {
      this.target = target;
      this.input = input;
      this.index = index;
   }

   @Override
   public final MessageEntry call() {
      VoicebotFragment fragment = this.target;
      String message = this.input;
      String locale = fragment.viewModel.getLanguage(fragment.prefControl);
      // The text is cut before trimming, so a 200-character question sends characters 0 to 149
      // with surrounding whitespace removed.
      String trimmed = (message.length() > 150 ? message.substring(0, 150) : message).trim();
      String link;
      // The same link goes into the request object and is reused as the POST URL below.
      VoicebotMessageRequest request = new VoicebotMessageRequest(link = fragment.getString(R.string.voicebot_api_message_link), (String) fragment.viewModel.sessionId.getValue(), trimmed, locale);
      RequestBody body = RequestBody.create(request.toJsonMessage(), MediaType.parse("application/json; charset=utf-8"));
      // try-with-resources closes the response even when reading the body throws.
      try (Response response = fragment.downloadData.getOkHttpClient().newCall(new Request.Builder().url(link).post(body).build()).execute()) {
         // A non-2xx reply is not treated as a failure: its code and any body are returned as they
         // came.
         return new MessageEntry(index, response.body() == null ? null : response.body().string(), response.code());
      } catch (Exception e) {
         return new MessageEntry(index, null, 0);
      }
   }
}
