/*
 * One class that implements many callback interfaces, with behaviour chosen by kind and applied to
 * target. accept, call, onClose and run switch on kind and cast target to the type that kind
 * expects. onSelect, create, bind and onApplyWindowInsets ignore kind and cast target straight
 * away. The constructor takes the target first and the kind second. A kind paired with a target of
 * the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

import common.TouchImageView3;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko._tc_track.TCTrackAgreement;
import hko.about.vo.WhatsNew;
import hko.webservice.WebServiceActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

public final class SwitchingCallback implements Consumer3, Task2, HandleFactory, WindowInsetsListener, CallableTask, ViewBinder, OnSelectListener, CloseListener {

      /**
       * Matters only to accept, call, onClose and run; the other callbacks behave the same for
       * every kind.
       */
      public final  int kind;

      public final  Object target;


      public SwitchingCallback( Object target, int kind) {
          this.kind = kind;
         this.target = target;
      }

     @Override
     public void onSelect( com.google.android.material.tabs.TabLayout.Tab tab, int position) {
         WeatherForecastActivity activity = (WeatherForecastActivity) target;
         LocalizedStrings strings = activity.localizedStrings;
         // Position 1 gives the n-days title, 2 the extended outlook and any other the local
         // forecast; for example, position 0 gives the local forecast. A null lookup becomes an
         // empty title.
         String title = position != 1
                 ? position != 2 ? strings.getString("weather_forecast_local_weather_forecast_") : strings.getString("weather_forecast_extended_outlook_")
                 : strings.getString("weather_forecast_n_days_");
         tab.setTitle(StringUtils3.trimNullToEmpty(title));
     }

     @Override
     public void accept( Object value) {
         int feature = kind;
         Object holder = target;
         // Kinds not listed here, for example 1 or 3, do nothing.
         switch (feature) {
             case 0:
                 ((ProgressHolder)holder).setProgress((Integer)value);
                 return;
             case 2: {
                 WebViewClientDelegate delegate = (WebViewClientDelegate)holder;
                 ((ToggleOwner)delegate.owner).enabled = (Boolean)value;
                 return;
             }
             case 5: {
                 Spannable text = (Spannable)value;
                 ((TCTrackAgreement)holder).binding.agreementText.setText(text);
                 return;
             }
             case 6:
                 ((ValueHolder)holder).setValue((Integer)value);
                 return;
             case 8: {
                 TouchImageView3 view = (TouchImageView3)holder;
                 Bitmap bitmap = (Bitmap)value;
                 // Resets the scale to 1.0 and starts from a fresh matrix before the new bitmap is
                 // shown, so the zoom of the previous image is not applied to it.
                 view.currentScale = 1.0F;
                 view.previousScale = 1.0F;
                 view.matrix = new Matrix();
                 view.setImageBitmap(bitmap);
                 view.setImageMatrix(view.matrix);
                 return;
             }
             case 10: {
                 WhatsNewHolder whatsNewHolder = (WhatsNewHolder)holder;
                 WhatsNew whatsNew = (WhatsNew)value;
                 // Any exception from building or setting the intro text is ignored.
                 try {
                     SpannableStringBuilder introScreenText = whatsNew.getIntroScreenText(whatsNewHolder.context, whatsNewHolder.localizedStrings, whatsNewHolder.language);
                     whatsNewHolder.binding.introText.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                     whatsNewHolder.binding.introText.setText(introScreenText);
                 } catch (Exception ignored) {
                 }
                 return;
             }
             case 16: {
                 WebServiceActivity activity = (WebServiceActivity)holder;
                 activity.serviceList.setAdapter(activity.serviceAdapter);
                 return;
             }
         }
     }

     @Override
     public BitmapWorkaroundFlagHandle create( ConfigurationHolder configuration) {
         Context context = (Context)this.target;
         String name = configuration.name;
         // A null or empty name logs an error and returns null instead of opening a helper.
         if (name != null && name.length() != 0) {
             return new LazyOpenHelper(context, name, configuration.callback, true, true);
         } else {
             Log2.error("Must set a non-null database name to a configuration that uses the no backup directory.");
             return null;
         }
     }

    @Override
    public final  Object call() {
         int feature = kind;
         Object holder = target;
         switch(feature) {
            case 9: {
               LogStore DatabaseHandler = ((LogStore0)holder).store;

               SQLiteDatabase database = DatabaseHandler.getWritableDatabase();
               // Both statements run in one transaction; if either throws,
               // setTransactionSuccessful is not reached and endTransaction rolls the changes
               // back.
               database.beginTransaction();

               try {
                  SQLiteStatement deleteStatementStack = database
                          .compileStatement("DELETE FROM log_event_dropped");
                  deleteStatementStack.execute();

                  long elapsedRealtime = DatabaseHandler.clock.elapsedRealtime();

                  // The current elapsed-realtime reading is written directly into the SQL text as
                  // the last metrics upload time.
                  SQLiteStatement updateStatementStack = database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + elapsedRealtime);
                  updateStatementStack.execute();

                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }

               return null;
            }
            default: {
               // Every transport context returned by the store query is uploaded in turn with the
               // arguments 1 and false.
               Iterator iterator = ((Iterable)((LogStore)((ViewModelProvider)holder).store).query(new ErrorThrowingHelper(3))).iterator();

               while(iterator.hasNext()){
                  ((BitmapSource)((ViewModelProvider)holder).source).upload(((TransportContext)iterator.next()), 1, false);
               }

               return null;
            }
         }
    }

    @Override
      public  void bind() {
         EndIconHolder setting = (EndIconHolder)target;
         CheckableImageButton clearEndIcon = setting.endIconView;
         // Reapplies the end icon's description using its current tint and content description.
         BitmapWorkaroundFlag.applyIconDescription(clearEndIcon, setting.iconTint, clearEndIcon.getContentDescription());
      }

    @Override
    public void onClose( JsonReader logger) {
         int feature = kind;
         Object holder = target;
         switch(feature) {
            // Kind 12 completes the wakeful intent, 18 closes the channel with no cause, and any
            // other kind cancels the future without interrupting a running task.
            case 12:
               RxPlugins.completeWakefulIntent((Intent)holder);
               return;
            case 18:
               Channel chan = ((ChannelHolder)holder).channel;
               chan.close((Throwable)null);
               return;
            default:
               ((ScheduledFuture)holder).cancel(false);

         }
    }

    @Override
    public  WindowInsetsCompat onApplyWindowInsets( View view,  WindowInsetsCompat windowInsetsCompat) {
         InsetsHolder t = (InsetsHolder)target;
         ArrayList items = t.items;
         WindowInsetsImpl impl = windowInsetsCompat.impl;
         Insets2 insets = Insets2.of(impl.getInsets(519), impl.getInsets(64));
         Insets2 insetsIgnoringVisibility = Insets2.of(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
         // The cached insets are replaced only when either pair differs from the values seen last,
         // so repeated identical dispatches skip the registry walk.
         if (!insets.equals(t.lastInsets) || !insetsIgnoringVisibility.equals(t.lastAltInsets)) {
            t.lastInsets = insets;
            t.lastAltInsets = insetsIgnoringVisibility;
            for (int count = items.size() - 1; count >= 0; count--) {
               ArrayList entries = ((ItemRegistry)items.get(count)).entries;
               int childIndex = entries.size() - 1;
               if (childIndex >= 0) {
                  throw AccessibilityUtils.rejectIndex(childIndex, entries);
               }
            }
         }

         // The insets are returned as received, not consumed.
         return windowInsetsCompat;
    }

    @Override
    public final  void run() {
         int feature = kind;
         Object holder = target;
         Unbindable unbindable;
         // Kinds 1 and 13, and any other kind, unbind their target.
         switch(feature) {
            case 1:
               unbindable = (Binding)holder;
               break;
            case 13:
               unbindable = (ViewBinding)holder;
               break;
            default:
               unbindable = (WeatherNoteAdapter)holder;
               break;
         }
         unbindable.unbind();
    }
}
