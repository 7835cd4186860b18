/*
 * Works out the starting mode and which TC entries to use from the launching intent and a TCFront.
 * The constructor reads a "mode" query parameter from the intent's uri extra and falls back to 1
 * when it is missing or unparseable. Any value outside 1 to 3 is then replaced with 3 or 1. Next
 * it scans the front's TC list, skipping entries without an id, and records the first qualifying
 * TC overall, the first with a strike probability map, and the first with GIS static data. Which
 * TCs qualify depends on whether the front holds only F3 or only F4 data.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko._tc_track.vo.tcfront.TC;
import hko._tc_track.vo.tcfront.TCFront;
import hko.vo.TCStrikeProbMapConfig;

import java.util.Iterator;

public final class TcTrackInitializer {
   public final TCStrikeProbMapConfig config;
   public final TCFront front;
   /**
    * Stays 0 if the activity has no intent, and the range check below then replaces it.
    */
   public int mode;
   public TC firstTc;
   public TC strikeProbTc;
   public TC gisStaticTc;

   public TcTrackInitializer(calleVo_app_TcTrack activity, TCFront front, TCStrikeProbMapConfig config) {
      this.front = front;
      this.config = config;
      Intent intent = activity.getIntent();
      if (intent != null) {
         Uri uri = (Uri)intent.getParcelableExtra("uri");

         int parsedMode;
         try {
            String modeParam;
            modeLookup: {
               noModeParam: {
                  // The parameter name is matched case-insensitively, so "Mode" or "MODE" also
                  // count, and the first match wins.
                  if (uri != null) {
                     Iterator names = uri.getQueryParameterNames().iterator();

                     String name;
                     do {
                        if (!names.hasNext()) {
                           break noModeParam;
                        }

                        name = (String)names.next();
                     } while(!name.equalsIgnoreCase("mode"));

                     modeParam = uri.getQueryParameter(name);
                     break modeLookup;
                  }
               }

               modeParam = null;
            }

            if (StringUtils3.isNotNullOrEmpty(modeParam)) {
               // A non-numeric value throws NumberFormatException, which the catch below turns
               // into 1.
               parsedMode = Integer.parseInt(modeParam);
            } else {
               parsedMode = 1;
            }
         } catch (Exception e) {
            parsedMode = 1;
         }

         this.mode = parsedMode;
      }

      TCFront tcFront = this.front;
      int currentMode = this.mode;
      byte validMode;
      if (currentMode >= 1 && currentMode <= 3) {
         validMode = 1;
      } else {
         validMode = 0;
      }

      byte f3Only;
      if (tcFront != null && tcFront.isF3DataOnly()) {
         f3Only = 1;
      } else {
         f3Only = 0;
      }

      byte f4Only;
      if (tcFront != null && tcFront.isF4DataOnly()) {
         f4Only = 1;
      } else {
         f4Only = 0;
      }

      // An out-of-range mode becomes 3 when the front holds only F3 data and 1 otherwise. For
      // example, mode 7 with an F3-only front becomes 3, and mode 0 with a front that is not
      // F3-only becomes 1.
      if (validMode == 0) {
         if (f3Only != 0) {
            this.mode = 3;
         } else {
            this.mode = 1;
         }
      }

      // A null front leaves all three TC fields null.
      if (tcFront != null) {
         Iterator tcIterator = tcFront.getTcList().iterator();

         while(true) {
            TC tc;
            do {
               if (!tcIterator.hasNext()) {
                  return;
               }

               tc = (TC)tcIterator.next();
            } while(tc == null || StringUtils.isEmpty(tc.getTcId()));

            // With F3-only data, only strike-probability TCs count; with F4-only data, only GIS
            // static ones count; otherwise both kinds count. firstTc is whichever qualifying TC
            // comes first.
            if (f3Only != 0) {
               if (tc.isStrikeProbMapAvailable()) {
                  if (this.firstTc == null) {
                     this.firstTc = tc;
                  }

                  if (this.strikeProbTc == null) {
                     this.strikeProbTc = tc;
                  }
               }
            } else if (f4Only != 0) {
               if (tc.isGisStaticAvailable()) {
                  if (this.firstTc == null) {
                     this.firstTc = tc;
                  }

                  if (this.gisStaticTc == null) {
                     this.gisStaticTc = tc;
                  }
               }
            } else {
               if (tc.isGisStaticAvailable()) {
                  if (this.firstTc == null) {
                     this.firstTc = tc;
                  }

                  if (this.gisStaticTc == null) {
                     this.gisStaticTc = tc;
                  }
               }

               if (tc.isStrikeProbMapAvailable()) {
                  if (this.firstTc == null) {
                     this.firstTc = tc;
                  }

                  if (this.strikeProbTc == null) {
                     this.strikeProbTc = tc;
                  }
               }
            }

            // The scan stops early only when all three slots are filled. In the F3-only or F4-only
            // branch one slot is never set, so the loop runs to the end of the list.
            if (this.firstTc != null && this.strikeProbTc != null && this.gisStaticTc != null) {
               return;
            }
         }
      }
   }
}
