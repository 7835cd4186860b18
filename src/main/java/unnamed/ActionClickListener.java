/*
 * Handles a click on a LocationHostFragment with one of several actions chosen when the listener
 * is built. Action 0 opens the voicebot screen and closes the dialog. Action 1 builds a chatbot
 * link from the fragment's settings, link options and language, and subscribes to it. Any other
 * value only closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import hko.voicebot.VoicebotActivity;

public final class ActionClickListener implements View.OnClickListener {
   public final int action;
   public final LocationHostFragment target;

   public ActionClickListener(LocationHostFragment target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      LocationHostFragment target = this.target;
      switch (action) {
         case 0:
            target.startIntent(new Intent(target.hostContext, VoicebotActivity.class));
            target.closeDialog(false, false);
            return;
         case 1:
            try {
               z50 disposables = target.disposables;
               AppSettings settings = target.settings;
               c73 request = c73.g(WidgetUtils.buildChatbotLink(settings, target.linkOptions, settings.getLanguage())).h(m9.a());
               LinkResultHandler handler = new LinkResultHandler(target, 2);
               d33 onError = RxFunctions.DEFAULT_ON_ERROR;
               Action2 onComplete = RxFunctions.EMPTY_ACTION;
               // The observer passes the link to the handler and uses the default error and empty
               // completion callbacks. Adding it to the fragment's disposables ties the
               // subscription to that container.
               CallbackObserver observer = new CallbackObserver(handler, onError, onComplete);
               request.k(observer);
               disposables.a(observer);
            } catch (Exception e) {
               // Failures while opening the chatbot link are ignored.
            }
            return;
         default:
            target.closeDialog(false, false);
            return;
      }
   }
}
