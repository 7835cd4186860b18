/*
 * A startup operation that shows the intro screen dialog. At construction it copies the JSON, the
 * full update time and the can-show flag out of IntroScreenItems. apply stores that update time as
 * the config version and then shows a fresh IntroScreenFragment under the "IntroScreenAppDialog"
 * tag.
 */
package unnamed;

import android.os.Bundle;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.homepage.introscreen.vo.IntroScreenItems;

public final class IntroScreenShowAction extends Operation {

      public final  boolean canShow;

      public final  String version;

      public final  String json;

      public IntroScreenShowAction( IntroScreenItems introScreenItems) {
         this.json = introScreenItems.toJson();
         this.version = introScreenItems.getFullUpdateTime();
         this.canShow = introScreenItems.isCanShow();
      }

      @Override
      public  boolean isEnabled() {
         return canShow;
      }

      @Override
      public  void apply( CalleVoFragmentActivity activity,  SettingsStore store) {
         try {
            if (canShow) {
               // The version is recorded before the activity state is checked, so it is saved even
               // when the dialog is then skipped.
               store.preferences.putString("homepage_intro_screen_config_version", version);
               if (!activity.isFinishing() && !activity.isDestroyed()) {
                  try {
                     // If a fragment under this tag is already an IntroScreenFragment, z0(false,
                     // false) is called on it before a new one is added; a failure here is
                     // ignored.
                     androidx.fragment.app.b f = activity.o().F("IntroScreenAppDialog");
                     if (f instanceof IntroScreenFragment) {
                        ((IntroScreenFragment)f).z0(false, false);
                     }
                  } catch (Exception ignored) {
                  }

                  Bundle args = new Bundle();
                  // The fragment receives the intro content as JSON through its arguments under
                  // "extra_json".
                  args.putString("extra_json", json);
                  IntroScreenFragment fragment = new IntroScreenFragment();
                  fragment.s0(args);
                  fragment.E0(activity.o(), "IntroScreenAppDialog");
               }
            }
         } catch (Exception ignored) {

         }
      }
   }
