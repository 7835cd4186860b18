/*
 * Collects static helpers and an abstract base that turns a column-named FieldData table into row
 * objects. parseFieldDataJson parses text into FieldData, and parseFieldData lines each data row
 * up with the columns a subclass names in getFieldNames, passing the values to its createRow.
 * buildOptions sorts a set of byte strings, records where each came from, drops entries that can
 * never match, and calls encodeOptions recursively to write a trie of ints into a Buffer2, which
 * is then copied into an int array. The remaining helpers cover widget lookup, link and path
 * building, text measuring, step alignment and file deletion.
 */
package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import hko._widget.Widget1x1Info;
import hko._widget.Widget2x1Forecast;
import hko._widget.Widget2x1Info;
import hko._widget.Widget4x1Forecast;
import hko._widget.Widget4x1Info;
import hko._widget.Widget4x2Forecast;
import hko._widget.Widget4x2ForecastV2;
import hko._widget.Widget4x2Info;
import hko._widget.Widget4x4Forecast;
import hko.callevo.wwis.util.FieldData;
import hko.widget.RadarImageryWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public abstract class FieldDataParserBase {
   public static final Object LOCK = new Object();
   public static ExecutorService executor;
   /**
    * Shared zero-length result of toArrayOrEmpty, so empty inputs allocate nothing; every such
    * caller gets this one instance.
    */
   public static final MemberDescriptor[] EMPTY_ARRAY = new MemberDescriptor[0];

   public FieldDataParserBase() {
   }

   /**
    * Builds an ErrorDispatcher with a null trace, so its shouldRetry answers false for every
    * error.
    */
   public static ErrorDispatcher newHandler() {
      return new ErrorDispatcher(null);
   }

   /**
    * Only a TaskNode receiver is accepted; any other StringCallback2 ends in
    * illegalState("impossible"). The args array is copied before attachChildren, so later writes
    * by the caller to args do not reach the node, and function must pass the one-argument arity
    * check first.
    */
   public static final void dispatchWithArgs(StringCallback2 $this$dispatchWithArgs, Transformer3[] args, Transformer3 function) {
      if ($this$dispatchWithArgs instanceof TaskNode) {
         TaskNode node = (TaskNode) $this$dispatchWithArgs;
         Transformer3[] argsCopy = Arrays.copyOf(args, args.length);
         CoroutineContextOps.checkArity(1, function);
         node.attachChildren(argsCopy, function);
         return;
      }
      StateErrors.illegalState("impossible");
   }

   // Writes the trie node for the sorted byte strings in [terms, values) into out.
   public static void encodeOptions(long base, Buffer2 out, int byteStringOffset, ArrayList byteStrings, int terms, int values, ArrayList indices) {
      // The range must be non-empty and every string in it at least byteStringOffset bytes long,
      // or illegalArgument is raised. Ints are placed relative to base, the absolute int position
      // where out's first int sits in the final trie, so a node's position is base plus the ints
      // already in out.
      if (terms < values) {
         for (int i = terms; i < values; i++) {
            if (((ByteString2) byteStrings.get(i)).size() < byteStringOffset) {
               Logger4.illegalArgument("Failed requirement.");
               return;
            }
         }

         ByteString2 from = (ByteString2) byteStrings.get(terms);
         ByteString2 to = (ByteString2) byteStrings.get(values - 1);
         int prefixIndex;
         // A string ending exactly at this offset is a complete option matched by the bytes
         // already consumed; its original index becomes the node's prefixIndex (otherwise -1) and
         // it leaves the range.
         if (byteStringOffset == from.size()) {
            prefixIndex = ((Number) indices.get(terms)).intValue();
            terms++;
            from = (ByteString2) byteStrings.get(terms);
         } else {
            prefixIndex = -1;
         }

         // Because the range is sorted, its first and last strings bound it: if they differ at
         // this offset a select node is written, otherwise a scan node.
         if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
            // Select node: one branch per distinct byte at this offset.
            int selectChoiceCount = 1;
            for (int i = terms + 1; i < values; i++) {
               if (((ByteString2) byteStrings.get(i - 1)).getByte(byteStringOffset) != ((ByteString2) byteStrings.get(i)).getByte(byteStringOffset)) {
                  selectChoiceCount++;
               }
            }

            // Select layout is [count, prefixIndex, count bytes, count results], so children start
            // 2 + 2*count ints after this node's start. Example: base 4 with an empty out and two
            // distinct bytes puts children at 4 + 2 + 4 = 10.
            long childNodesOffset = out.size / 4L + base + 2L + selectChoiceCount * 2;
            out.writeInt(selectChoiceCount);
            out.writeInt(prefixIndex);

            // One byte is written per distinct value, in ascending order because the range is
            // sorted.
            for (int i = terms; i < values; i++) {
               byte rangeByte = ((ByteString2) byteStrings.get(i)).getByte(byteStringOffset);
               if (i == terms || rangeByte != ((ByteString2) byteStrings.get(i - 1)).getByte(byteStringOffset)) {
                  out.writeInt(rangeByte & 0xff);
               }
            }

            Buffer2 childBuffer = new Buffer2();
            int rangeEnd;
            // Each pass takes the run of strings sharing the byte at this offset, [terms,
            // rangeEnd), and emits exactly one result int for it.
            for (; terms < values; terms = rangeEnd) {
               byte rangeByte = ((ByteString2) byteStrings.get(terms)).getByte(byteStringOffset);
               int rangeStart = rangeEnd = terms + 1;
               while (true) {
                  if (rangeEnd >= values) {
                     rangeEnd = values;
                     break;
                  }
                  if (rangeByte != ((ByteString2) byteStrings.get(rangeEnd)).getByte(byteStringOffset)) {
                     break;
                  }
                  rangeEnd++;
               }

               // A run of one string that ends right after this byte resolves to that string's
               // original index, which is non-negative; any other run gets a negative pointer to a
               // child node encoded at offset + 1 into childBuffer.
               if (rangeStart == rangeEnd && byteStringOffset + 1 == ((ByteString2) byteStrings.get(terms)).size()) {
                  out.writeInt(((Number) indices.get(terms)).intValue());
               } else {
                  out.writeInt((int) (childBuffer.size / 4L + childNodesOffset) * -1);
                  encodeOptions(childNodesOffset, childBuffer, byteStringOffset + 1, byteStrings, terms, rangeEnd, indices);
               }
            }

            // Children are appended only after all result ints, matching the offsets computed
            // above.
            out.writeAll(childBuffer);
            return;
         }

         // Scan node: all byte strings share a common run of bytes.
         int min = Math.min(from.size(), to.size());
         int scanByteCount = 0;
         for (int i = byteStringOffset; i < min && from.getByte(i) == to.getByte(i); i++) {
            scanByteCount++;
         }

         // Scan layout is [-scanByteCount, prefixIndex, scanned bytes, one result]; the negative
         // header tells it apart from a select node, whose count is positive. Example: options ab
         // and ac at offset 0 scan one byte, writing -1, -1, 97 and then pointer -4 to a select
         // node at int 4 over bytes 98 and 99.
         long childNodesOffset = out.size / 4L + base + 2L + scanByteCount + 1L;
         out.writeInt(-scanByteCount);
         out.writeInt(prefixIndex);
         int scanEnd = byteStringOffset + scanByteCount;
         for (; byteStringOffset < scanEnd; byteStringOffset++) {
            out.writeInt(from.getByte(byteStringOffset) & 0xff);
         }

         // With one string left it must end exactly where the scan ends, and its index is the
         // result; otherwise illegalState("Check failed.") is raised.
         if (terms + 1 == values) {
            if (scanEnd == ((ByteString2) byteStrings.get(terms)).size()) {
               out.writeInt(((Number) indices.get(terms)).intValue());
               return;
            }
            StateErrors.illegalState("Check failed.");
            return;
         }

         // With several strings left, the single result is a negative pointer to the child at
         // childNodesOffset, which continues from scanEnd over the same range.
         Buffer2 childBuffer = new Buffer2();
         out.writeInt((int) (childBuffer.size / 4L + childNodesOffset) * -1);
         encodeOptions(childNodesOffset, childBuffer, scanEnd, byteStrings, terms, values, indices);
         out.writeAll(childBuffer);
         return;
      }
      Logger4.illegalArgument("Failed requirement.");
   }

   public static final Set toSet(MemberDescriptor $this$toSet) {
      // A NamedDescriptor supplies its own element-name set; other descriptors get a new HashSet
      // filled with the names at 0 to count-1, so repeated names appear once.
      if ($this$toSet instanceof NamedDescriptor) {
         return ((NamedDescriptor) $this$toSet).getElementNames();
      }
      HashSet set = new HashSet<>($this$toSet.getElementsCount());
      int count = $this$toSet.getElementsCount();
      for (int i = 0; i < count; i++) {
         set.add($this$toSet.getElementName(i));
      }
      return set;
   }

   public static final void appendChar(StringCallback2 $this$appendChar, char value) {
      // Sends the char through encodeString as a one-character string.
      $this$appendChar.encodeString(String.valueOf(value));
   }

   public static int clamp(int v, int min, int max) {
      if (v < min) {
         v = min;
      } else if (v > max) {
         v = max;
      }

      return v;
   }

   public static final MemberDescriptor[] toArrayOrEmpty(List $this$toArrayOrEmpty) {
      // Null and empty lists both fall through to the shared EMPTY_ARRAY.
      if ($this$toArrayOrEmpty == null || $this$toArrayOrEmpty.isEmpty()) {
         $this$toArrayOrEmpty = null;
      }
      if ($this$toArrayOrEmpty != null) {
         MemberDescriptor[] array = (MemberDescriptor[]) $this$toArrayOrEmpty.toArray(new MemberDescriptor[0]);
         if (array != null) {
            return array;
         }
      }
      return EMPTY_ARRAY;
   }

   // Deletes the files below a directory (the directory itself is kept), or deletes a single file.
   public static boolean deleteRecursively(File path) {
      // Each child is visited even after an earlier failure, because the recursive call is
      // evaluated before result in the condition; result stays true only if every child reported
      // true. Subdirectories are emptied the same way but are themselves left in place.
      if (path.isDirectory()) {
         File[] files = path.listFiles();
         // listFiles gives null when the directory cannot be listed, which is reported as false.
         if (files == null) {
            return false;
         }
         boolean result = true;
         for (File file : files) {
            if (deleteRecursively(file) && result) {
               result = true;
            } else {
               result = false;
            }
         }
         return result;
      }
      // For a non-directory, the outcome of delete() is not checked and true is returned.
      path.delete();
      return true;
   }

   public static final int combineHash(int $this$combineHash, Object other) {
      // Mixes a value into a running hash as h*31 plus its hashCode, with null counting as 0; for
      // example, 1 combined with null gives 31.
      return $this$combineHash * 31 + (other != null ? other.hashCode() : 0);
   }

   public static Class[] getWidgetClasses() {
      // Ten widget provider classes; hasAnyWidget loops over exactly ten entries, so its bound has
      // to track this array's length.
      return new Class[]{Widget1x1Info.class, Widget2x1Info.class, Widget2x1Forecast.class, Widget4x1Info.class, Widget4x1Forecast.class, Widget4x2Info.class, Widget4x2Forecast.class, Widget4x2ForecastV2.class, Widget4x4Forecast.class, RadarImageryWidget.class};
   }

   public static HashMap getWidgetNames() {
      // Maps each widget class's canonical name to a key; RadarImageryWidget, listed in
      // getWidgetClasses, has no entry, so looking it up gives null.
      HashMap<String, String> map = new HashMap<>();
      map.put(Widget1x1Info.class.getCanonicalName(), "widget1x1Info");
      map.put(Widget2x1Info.class.getCanonicalName(), "widget2x1Info");
      map.put(Widget2x1Forecast.class.getCanonicalName(), "widget2x1Forecast");
      map.put(Widget4x1Info.class.getCanonicalName(), "widget4x1Info");
      map.put(Widget4x1Forecast.class.getCanonicalName(), "widget4x1Forecast");
      map.put(Widget4x2Info.class.getCanonicalName(), "widget4x2Info");
      map.put(Widget4x2Forecast.class.getCanonicalName(), "widget4x2Forecast");
      map.put(Widget4x2ForecastV2.class.getCanonicalName(), "widget4x2ForecastV2");
      map.put(Widget4x4Forecast.class.getCanonicalName(), "widget4x4Forecast");
      return map;
   }

   public static final Object resolveComponent(Context $this$resolveComponent, Class serviceInterface) {
      // Resolves serviceInterface through EntryPointLookup against the application obtained from
      // the context's application context.
      return EntryPointLookup.get(RxFunctions.getApplication($this$resolveComponent.getApplicationContext()), serviceInterface);
   }

   public static String buildChatbotLink(SettingsStore appStorage, LocalizedStrings localizedStrings, String lang) {
      // The id comes from appStorage first, then from the stored uuid preference; only when both
      // are empty is a random UUID made and stored under uuid, so later calls reuse it.
      String uuid = appStorage.getUuid();
      ProviderSettings prefs = appStorage.prefs;
      if (StringUtils.isEmpty(uuid)) {
         uuid = prefs.getString("uuid", "");
         if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.putString("uuid", uuid);
         }
      }

      String langCode = "en";
      // lang must not be null, since switching on a null String throws NullPointerException; sc
      // stays sc, tc becomes zh and every other value becomes en.
      switch (lang) {
         case "sc":
            langCode = "sc";
            break;
         case "tc":
            langCode = "zh";
            break;
         default:
            break;
      }

      // The stored chatbot_link string gets platform, id and language query parameters, and trim
      // strips surrounding whitespace from the whole result.
      return (localizedStrings.strings.getString("chatbot_link") + "?const.platform=android&const.appId=" + uuid + "&const.lang=" + langCode).trim();
   }

   public static String buildJsonPath(int size, int[] formatHints, int[] aguments, String[] argumentsObjects) {
      // Each position adds a step to a path rooted at $: hints 1 and 2 add [n] from aguments,
      // hints 3 to 5 add a dot and the name (only the dot when it is null), and other hints add
      // nothing. Example: hints {3, 1}, names {a, null} and aguments {0, 4} give $.a[4]. All three
      // arrays need at least size entries.
      StringBuilder jsonPath = new StringBuilder("$");

      for (int index = 0; index < size; ++index) {
         switch (formatHints[index]) {
            case 1:
            case 2:
               jsonPath.append('[');
               jsonPath.append(aguments[index]);
               jsonPath.append(']');
               break;
            case 3:
            case 4:
            case 5:
               jsonPath.append('.');
               String name = argumentsObjects[index];
               if (name != null) {
                  jsonPath.append(name);
               }
               break;
            default:
         }
      }

      return jsonPath.toString();
   }

   // Returns the last element of the progression from $this$alignToStep towards origin with the given step.
   public static final int alignToStep(int $this$alignToStep, int origin, int step) {
      // For a positive step the result is origin minus ((origin mod step) - (start mod step)) mod
      // step, using non-negative remainders. Example: start 0, origin 10, step 3 gives 10 - (1 -
      // 0) = 9, the last of 0, 3, 6, 9.
      if (step > 0) {
         if ($this$alignToStep < origin) {
            int originMod = origin % step;
            int originRem = originMod < 0 ? originMod + step : originMod;
            int startMod = $this$alignToStep % step;
            int diff = (originRem - (startMod < 0 ? startMod + step : startMod)) % step;
            return origin - (diff < 0 ? diff + step : diff);
         }
      } else {
         // A zero step raises illegalArgument and returns 0.
         if (step >= 0) {
            Logger4.illegalArgument("Step is zero.");
            return 0;
         }
         // For a negative step the result is origin plus ((start mod |step|) - (origin mod
         // |step|)) mod |step|. Example: start 10, origin 1, step -4 gives 1 + (2 - 1) = 2, the
         // last of 10, 6, 2.
         if ($this$alignToStep > origin) {
            int negStep = -step;
            int startMod = $this$alignToStep % negStep;
            int startRem = startMod < 0 ? startMod + negStep : startMod;
            int originMod = origin % negStep;
            int diff = (startRem - (originMod < 0 ? originMod + negStep : originMod)) % negStep;
            return (diff < 0 ? diff + negStep : diff) + origin;
         }
      }
      // When start is already at or past origin in the step's direction, origin itself is
      // returned.
      return origin;
   }

   public static int measureTextHeight(Activity activity, LocalizedStrings localizedStrings, String text, int scale) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      // The text size comes from scaledTextSize with 14 as its base and is applied in unit 0,
      // which TypedValue defines as pixels.
      float textSize = LocalizedStrings.scaledTextSize(activity, scale, 14.0F);
      int width = displayMetrics.widthPixels;
      Typeface typeface = Typeface.DEFAULT;
      AppCompatTextView textView = new AppCompatTextView(activity, null);
      textView.setPadding(0, 0, 0, 0);
      textView.setTypeface(typeface);
      textView.setText(text, TextView.BufferType.SPANNABLE);
      textView.setTextSize(0, textSize);
      textView.setIncludeFontPadding(false);
      // Width spec Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the text wraps within the display
      // width, and height spec 0 is UNSPECIFIED, so the view grows to fit; with padding and font
      // padding zeroed, the height covers only the text lines.
      textView.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
      return textView.getMeasuredHeight();
   }

   public static boolean isValidColor(String $this$isValidColor) {
      try {
         // True only for text that passes hasText and that Color.parseColor accepts; any exception
         // it throws yields false.
         if (StringUtils3.hasText($this$isValidColor)) {
            Color.parseColor($this$isValidColor);
            return true;
         }
      } catch (Exception e) {
      }

      return false;
   }

   public static boolean hasAnyWidget(Context context) {
      try {
         AppWidgetManager manager = AppWidgetManager.getInstance(context);
         Class[] widgetClasses = getWidgetClasses();
         // Any widget class with at least one placed instance yields true; an exception from the
         // widget manager yields false.
         for (int i = 0; i < 10; i++) {
            Class widgetsClass = widgetClasses[i];
            ComponentName component = new ComponentName(context, widgetsClass);
            if (manager.getAppWidgetIds(component).length > 0) {
               return true;
            }
         }
      } catch (Exception e) {
      }

      return false;
   }

   public static ListOptions buildOptions(ByteString2... byteStrings) {
      // No options gives a select node with zero choices and prefixIndex -1.
      if (byteStrings.length == 0) {
         return new ListOptions(new ByteString2[0], new int[]{0, -1});
      }

      ArrayList list = new ArrayList<>(new ArrayCollection(byteStrings, false));
      ListSorter.sortList(list);
      int size = list.size();
      // indices[i] will hold the original position of sorted entry i, starting at -1.
      ArrayList indices = new ArrayList<>(size);
      for (int i = 0; i < size; i++) {
         indices.add(Integer.valueOf(-1));
      }

      // Map each sorted byte string back to its original position.
      int index = 0;
      // Every original string is in the list, so the binary search ends at an equal entry.
      for (ByteString2 byteString : byteStrings) {
         int nextIndex = index + 1;
         int listSize = list.size();
         RangeChecks.checkBounds(list.size(), listSize);
         int high = listSize - 1;
         int low = 0;
         int location;
         while (true) {
            if (low > high) {
               low++;
               location = -low;
               break;
            }
            location = low + high >>> 1;
            int cmp = Comparisons.compareValues((Comparable) list.get(location), byteString);
            if (cmp < 0) {
               low = location + 1;
               continue;
            }
            if (cmp <= 0) {
               break;
            }
            high = location - 1;
         }
         // Equal strings can land on the same entry, with the later index overwriting the earlier
         // one; such duplicates are rejected below.
         indices.set(location, index);
         index = nextIndex;
      }

      // Sorting puts any empty string first, so checking element 0 is enough to reject it.
      if (((ByteString2) list.get(0)).size() > 0) {
         // Drop entries that can never match because an earlier option is their prefix.
         int next;
         // Later entries starting with entry a are checked in turn: equal length is a duplicate
         // and raises illegalArgument; an entry given after a in the original order is removed,
         // since a would always match first; one given before a is kept. Example: inputs ab, abc
         // drop abc, while inputs abc, ab keep both.
         for (int a = 0; a < list.size(); a = next) {
            ByteString2 prefix = (ByteString2) list.get(a);
            int b;
            next = b = a + 1;
            while (b < list.size()) {
               ByteString2 byteString = (ByteString2) list.get(b);
               if (!byteString.rangeEquals(0, prefix, prefix.size())) {
                  break;
               }
               if (byteString.size() == prefix.size()) {
                  ValueErrors.illegalArgument(byteString, "duplicate option: ");
                  return null;
               }
               if (((Number) indices.get(b)).intValue() > ((Number) indices.get(a)).intValue()) {
                  list.remove(b);
                  indices.remove(b);
                  continue;
               }
               b++;
            }
         }

         Buffer2 buffer = new Buffer2();
         encodeOptions(0L, buffer, 0, list, 0, list.size(), indices);
         // Every int takes 4 bytes, so the buffer size divided by 4 is the trie length, and
         // reading the ints back fills the array.
         int count = (int) (buffer.size / 4L);
         int[] trie = new int[count];
         for (int i = 0; i < count; i++) {
            trie[i] = buffer.readInt();
         }

         // The byte strings keep the caller's original order, which the trie's result indices
         // refer to.
         return new ListOptions(Arrays.copyOf(byteStrings, byteStrings.length), trie);
      }
      Logger4.illegalArgument("the empty byte string is not a supported option");
      return null;
   }

   public static final void writeString(StringCallback2 $this$writeString, String value, Transformer3 function) {
      // As in dispatchWithArgs, only a TaskNode receiver is accepted; value and function go to
      // putChild after the one-argument arity check.
      if ($this$writeString instanceof TaskNode) {
         TaskNode node = (TaskNode) $this$writeString;
         CoroutineContextOps.checkArity(1, function);
         node.putChild(value, function);
         return;
      }
      StateErrors.illegalState("impossible");
   }

   public static final void putStringList(Bundle $this$putStringList, String key, List value) {
      // An ArrayList is passed through as it is; any other list is copied into a new ArrayList.
      $this$putStringList.putStringArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList<>(value));
   }

   public static void setHeight(View view, int height) {
      // The view must already have layout params; they are changed in place and set again so the
      // new height applies, then a layout pass is requested.
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = height;
      view.setLayoutParams(layoutParams);
      view.requestLayout();
   }

   /**
    * Column names to extract, in the order createRow receives their values.
    */
   public abstract String[] getFieldNames();

   /**
    * Builds one row object from values aligned with getFieldNames; any entry may be null.
    */
   public abstract Object createRow(String[] fieldNames);

   public LinkedList<Object> parseFieldDataJson(String fieldDataJson) {
      FieldData fieldData = null;

      try {
         // Input that fails hasText, or fails to parse, leaves fieldData null, which
         // parseFieldData turns into an empty list.
         if (StringUtils3.hasText(fieldDataJson)) {
            com.squareup.moshi.a builder = new com.squareup.moshi.a();
            fieldData = (FieldData) new com.squareup.moshi.c(builder)
                    .a(FieldData.class).fromJson(fieldDataJson);
         }
      } catch (Exception e) {
      }

      return this.parseFieldData(fieldData);
   }

   public LinkedList<Object> parseFieldData(FieldData fieldData) {
      LinkedList<Object> rows = new LinkedList<>();
      // Rows are produced only when both fields and data are present.
      if (fieldData != null && fieldData.fields != null && fieldData.data != null) {
         HashMap<String, Integer> indexMap = new HashMap<>();
         if (fieldData.fields != null) {
            int index = 0;

            while (true) {
               String[] fields = fieldData.fields;
               if (index >= fields.length) {
                  break;
               }

               // If a column name repeats, its later position wins.
               indexMap.put(fields[index], index);
               ++index;
            }
         }

         String[] fieldNames = this.getFieldNames();
         // One row object is made per data row, in data order, even for a null row, whose values
         // are then all null.
         for (String[] row : fieldData.data) {
            String[] values = new String[fieldNames.length];
            int index = 0;
            for (String fieldName : fieldNames) {
               Integer position = indexMap.get(fieldName);
               String value = null;
               // A missing column, a null row or a row too short for the position gives null, and
               // present values are trimmed. Example: fields {b, a}, names {a, c} and row {" 1 ",
               // " 2 "} give {"2", null}.
               if (row != null && position != null && position.intValue() >= 0 && position.intValue() < row.length) {
                  value = row[position.intValue()];
               }
               if (value != null) {
                  value = value.trim();
               }
               values[index++] = value;
            }
            rows.add(this.createRow(values));
         }

         indexMap.clear();
      }

      return rows;
   }
}
