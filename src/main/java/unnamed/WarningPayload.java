/*
 * A warning notification payload parsed from a "#"-separated string. parse picks the localized
 * description, the warning code and the detail, then chooses a title from the code. Malformed
 * input makes parse return null instead of throwing. isValid also requires the warning code to
 * still be active.
 */
package unnamed;

public final class WarningPayload extends SchemaCallback {

      public final  String warningCode;

      public final  String detail;

      public final  String language;

      public WarningPayload( String title,  String body,  String warningCode,  String detail,  String language) {
         super(title, body);
         this.warningCode = warningCode;
         this.detail = detail;
         this.language = language;
      }

      public static WarningPayload parse( LocalizedStrings localizedStrings,  String warningResult,  String language) {
         try {
            String title;
            String description;

            String[] parts = warningResult.split("#");

            // The hash switch is confirmed by equals; for example, "en" hashes to 101 * 31 + 110 =
            // 3241. "tc" and "sc" take part 1; "en" and any other language take part 0.
            int hash = language.hashCode();
            if (hash != 3241) {
               if (hash != 3664) {
                  if (hash == 3695 && language.equals("tc")) {
                     description = parts[1];
                  } else {
                     description = parts[0];
                  }
               } else if (language.equals("sc")) {
                  description = parts[1];
               } else {
                  description = parts[0];
               }
            } else {
               language.equals("en");
               description = parts[0];
            }

            String warningCode = parts[2];
            String detail = parts[3];
            // A fifth part must be present even though it is not kept.
            String trailingPart = parts[4];

            // TC9 and TC10 use the general warning title wrapped in warning-sign emoji, TCPRE8UP
            // uses the pre-8 title, and every other code uses the plain title. For example,
            // "A#B#TC8#x#y" with "sc" gives description "B" and the plain title.
            if (warningCode != null && warningCode.equals("TC9") || warningCode != null && warningCode.equals("TC10")) {
               title = localizedStrings.getString("notification_warning_title_");
               title = "\u26A0\uFE0F " + title + " \u26A0\uFE0F";
            }else if(warningCode != null && warningCode.equals("TCPRE8UP")) {
               title = localizedStrings.getString("notification_pre8_title_");
            }else{
               title = localizedStrings.getString("notification_warning_title_");
            }

            return new WarningPayload(title, description, warningCode, detail, language);
         } catch (Exception e) {
            return null;
         }
      }

      @Override
      public  boolean isValid( SettingsStore settingsStore) {
         // Passes only when the base check passes and the settings still report this warning code
         // as active.
         return super.isValid(settingsStore) && WarningDescriptions.isWarningActive(settingsStore, this.warningCode);
      }

   }
