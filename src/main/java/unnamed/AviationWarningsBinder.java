/*
 * Binds a loaded aerodrome-warnings result into its activity. The Action hook starts the loading
 * state. The Consumer unwraps the Optional, writes the heading, the update time and one text view
 * per message, and then calls doPostDownloadProcess even when no data arrived.
 */
package unnamed;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import common.CommonLogic;
import common.LocalResourceReader;

import hko.CalleVo_v1_0.R;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.vo.AviationAerodromeWarning;
import hko.vo.Optional;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Aerodrome warnings screen: run() starts the loading state before the load, accept fills the
 * screen when data arrives and ends the loading state.
 */
public final class AviationWarningsBinder implements Action, Consumer<Object> {
  public final CalleVo_app_AviationAerodromeWarnings activity;

  public AviationWarningsBinder(
      CalleVo_app_AviationAerodromeWarnings activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object wrapper) {
    CalleVo_app_AviationAerodromeWarnings activity = this.activity;
    // The wrapper must be an Optional, or the cast throws. A null data field skips all binding but
    // still reaches doPostDownloadProcess at the end.
    AviationAerodromeWarning data = (AviationAerodromeWarning) ((Optional) wrapper).data;
    if (data != null) {
      TextView heading = (TextView) activity.findViewById(R.id.aero_warning_heading);

      // The heading joins two localized strings with a space only for English. Any other language
      // gets the English-only note in parentheses before the colon, so English reads "<latest>
      // <warnings>:" and others read "<latest><warnings>(<note>):".
      heading.setText(
          new StringBuilder()
              .append(activity.localResReader.getResString("aviation_the_latest_"))
              .append("en".equals(activity.preferenceControl.getLanguage()) ? " " : "")
              .append(activity.localResReader.getResString("aviation_aerodrome_warnings_"))
              .append(!"en".equals(activity.preferenceControl.getLanguage()) ? "(" + activity.localResReader.getResStrIgnoreLang("aviation_english_only") + ")" : "").append(":")
              .toString());
      TextView updateTextView = (TextView) activity.findViewById(R.id.update_at);
      // The pattern gives a four-digit year, month and day, then 24-hour hours and minutes, in the
      // default time zone and locale.
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      // Any exception while formatting is swallowed, so the update label keeps its previous text
      // and the messages below are still bound.
      try {
        updateTextView.setText(
            new StringBuilder()
                .append(dateFormat.format(data.updateTime))
                .append(" ").append(activity.localResReader.getResString("aviation_update_"))
                .toString());
      } catch (Exception e) {
      }
      ViewGroup layout = (ViewGroup) activity.findViewById(R.id.content_view);
      // A null message list adds no rows. Otherwise each message gets a new text view appended to
      // content_view, so a second call adds more views rather than replacing the first set.
      if (data.messageList != null) {
        for (int i = 0; i < data.messageList.size(); i++) {
          AppCompatTextView textView = new AppCompatTextView(activity, null);
          textView.setTextColor(LocalResourceReader.getColorAttr(activity, R.attr.textColor, Color.BLACK));
          TableRow.LayoutParams params = new TableRow.LayoutParams(
              TableRow.LayoutParams.MATCH_PARENT,
              TableRow.LayoutParams.WRAP_CONTENT);
          // A 15 dp top margin, converted to pixels for this device, spaces the messages apart.
          params.setMargins(0, CommonLogic.getPixelFromDp(activity, 15), 0, 0);
          textView.setLayoutParams(params);
          // The style is applied first so that the body text size set on the next line overrides
          // the style's own size.
          textView.setTextAppearance(activity, R.style.HKO_Style_TextAppearance);
          // The size is taken as raw pixels.
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextAppearanceReader.getTextAppearanceBodyTextSize(activity));
          textView.setText(StringUtils3.trimNullToEmpty(data.messageList.get(i)));
          layout.addView(textView);
        }
      }
    }
    // This sits outside the null check, so the loading state ends on both the data and the no-data
    // path.
    activity.doPostDownloadProcess();
  }

  @Override
public void run() {
    // Runs before the load starts, to show the loading state.
    activity.doPreDownloadProcess();
  }
}
