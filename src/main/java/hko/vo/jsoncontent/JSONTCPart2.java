/*
 * Parses a bulletin from JSON with Moshi and renders its text. create expects the bulletin object
 * under "WTCB" and registers StringBooleanAdapter. It returns null on blank input or on any parse
 * failure. toContent joins the paragraphs of five sections in a fixed order, keeping only sections
 * marked for display. It then appends a localised update time built from the date and time fields.
 * The display flags are Boolean, and the getters read a missing value as false.
 */
package hko.vo.jsoncontent;

import com.squareup.moshi.Json;
import com.squareup.moshi.Moshi;

import hko.vo.jsonconfig.StringBooleanAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import common.LocalResourceReader;
import unnamed.StringUtils3;

public final class JSONTCPart2 {
   @Json(name = "bulletinDate")
   String date;

   @Json(name = "isTCPart2Display")
   Boolean isTCPart2Display;

   @Json(name = "signalType")
   String signalType;

   @Json(name = "bulletinTime")
   String time;

   @Json(name = "part2Content")
   Part2Content content;

   public JSONTCPart2() {
   }

   public Part2Content getContent() {
      return content;
   }

   public String getDate() {
      return date;
   }

   public String getSignalType() {
      return signalType;
   }

   public Boolean getTCPart2Display() {
      // A null flag reads as false, so a bulletin without "isTCPart2Display" is not shown.
      return isTCPart2Display != null && isTCPart2Display;
   }

   public String getTime() {
      return time;
   }

   public String toContent(LocalResourceReader localResReader) {
      String tcpInfoUpdateTime = date;
      String tcpItemNumber = time;
      String tcUpdateTime = "";
      try {
         Locale locale = Locale.ENGLISH;
         DateFormat dateFormat = new SimpleDateFormat(
                 localResReader.getResString("update_date_format_"),
                 locale);
         // Date and time are joined, then parsed as yyyyMMddHHmm, so the date needs 8 digits and
         // the time 4, e.g. time "1530" gives 15:30. Any failure, including a missing format
         // resource, leaves tcUpdateTime empty and no time line is added.
         Date dd = new SimpleDateFormat("yyyyMMddHHmm", locale).parse(tcpInfoUpdateTime + tcpItemNumber);
         if (dd != null) {
            tcUpdateTime = dateFormat.format(dd);
         }
      } catch (Exception ignored) {
      }

      StringBuilder sb = new StringBuilder();
      try{
         // With no content the result is empty, even when an update time was parsed.
         if (content == null) return sb.toString().trim();

         // collect tc2 str
         Part2SubContent[] tcp2Contents = {
                 content.getConsideration(),
                 content.getInfo(),
                 content.getWindsInfo(),
                 content.getWindsHighlight(),
                 content.getTideInfo()};
         // gen tc2 str
         StringBuilder strings = new StringBuilder();
         // Sections run in the array's order: consideration, info, winds info, winds highlight,
         // tide info.
         for (int i = 0; i < 5; i++) {
            Part2SubContent subContent = tcp2Contents[i];
            // Reset at the top, so a skipped section cannot carry lines from an earlier one.
            strings.setLength(0);
            if (subContent == null) continue;
            if (!subContent.isDisplay() || subContent.getValue() == null) continue;
            for (String str : subContent.getValue()) {
               str = StringUtils3.normalize(str);
               // Lines that are blank after normalising are dropped; values "A", " ", "B" give
               // "A\n\nB".
               if (!StringUtils3.hasText(str)) continue;
               strings.append(str).append("\n\n");
            }
            // Trimming removes the trailing blank line, and a section adds text only if something
            // remains. Sections end up separated by one blank line.
            String str = strings.toString().trim();
            if (!StringUtils3.hasText(str)) continue;
            sb.append(str);
            sb.append("\n\n");
         }

         // The update time, when parsed, becomes the last paragraph.
         if (StringUtils3.hasText(tcUpdateTime))
            sb.append(tcUpdateTime).append("\n\n");
      } catch (Exception ignored) {
      }

      // The trim drops the final separator. If an exception occurs midway, the text built so far
      // is returned.
      return sb.toString().trim();
   }

   public static JSONTCPart2 create(String json) {
      try {
         if (StringUtils3.hasText(json)) {
            Moshi.Builder moshi = new Moshi.Builder();
            moshi.add(new StringBooleanAdapter());
            TCPart2 tcPart2 = moshi.build().adapter(TCPart2.class).fromJson(json);
            // A JSON body without "WTCB" yields null here too.
            if (tcPart2 != null) return tcPart2.wtcb;
         }
      } catch (Exception ignored) {
      }
      return null;
   }

   /**
    * Matches the top-level JSON object, whose only bound field is the bulletin.
    */
   public static final class TCPart2 {
      @Json(name = "WTCB")
      public JSONTCPart2 wtcb;

      public TCPart2() {
      }
   }

   public static final class Part2Content {
      @Json(name = "Consideration")
      Part2SubContent consideration;

      @Json(name = "Info")
      Part2SubContent info;

      @Json(name = "WindsInfo")
      Part2SubContent windsInfo;

      @Json(name = "WindsHighlight")
      Part2SubContent windsHighlight;

      @Json(name = "TideInfo")
      Part2SubContent tideInfo;

      public Part2Content() {
      }

      public Part2SubContent getConsideration() {
         return consideration;
      }

      public Part2SubContent getInfo() {
         return info;
      }

      public Part2SubContent getTideInfo() {
         return tideInfo;
      }

      public Part2SubContent getWindsHighlight() {
         return windsHighlight;
      }

      public Part2SubContent getWindsInfo() {
         return windsInfo;
      }
   }

   public static final class Part2SubContent {
      @Json(name = "isDisplay")
      Boolean isDisplay;

      @Json(name = "value")
      List<String> value;

      public Part2SubContent() {
      }

      public List<String> getValue() {
         return value;
      }

      public Boolean isDisplay() {
         // A null flag counts as false, so the section is skipped.
         return isDisplay != null && isDisplay;
      }
   }
}
