/*
 * Shows a two-column table read from a bundled text resource, one TableRow per line, with the
 * first line styled as a header. onCreate splits the text and builds each row, and createCell
 * inflates and styles every cell.
 */
package hko.marineforecast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import common.ResourceHelper;

import unnamed.DelegatingActivityBase2;

public final class MarineForecastAbbreviationActivity extends DelegatingActivityBase2 {
    public MarineForecastAbbreviationActivity() {
        super(22);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marine_forecast_abbreviation);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        pageName = localResReader.getResStrIgnoreLang("marine_forecast_abbr_title");
        ViewGroup root = findViewById(R.id.root);
        String buffer = ResourceHelper.GetAllText(MarineForecastAbbreviationActivity.this, "text/marine_forecast/marine_forecast_abbreviation");
        String[] lines = buffer.split("\n");
        for(int i = 0; i < lines.length; i += 1) {
            String line = lines[i];
            TableRow row = new TableRow(this);
            // The row is attached before its layout params are read, because addView assigns them;
            // read before attaching they would be null.
            root.addView(row);
            ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            row.setLayoutParams(layoutParams);
            Boolean isHeader = i == 0;
            // Example: "NE[tab]Northeast[new_line]" gives cells "NE" and "Northeast"; a line
            // missing either marker makes substring throw.
            row.addView(createCell(line.substring(0, line.indexOf("[tab]")), isHeader));
            row.addView(createCell(line.substring(line.indexOf("[tab]") + "[tab]".length(), line.indexOf("[new_line]")), isHeader));
        }
    }
    public final ViewGroup createCell(String text, Boolean isHeader) {
        // Inflated with no parent, so TableRow.addView supplies the cell's layout params.
        ViewGroup view = (ViewGroup)LayoutInflater.from(this).inflate(R.layout.marine_forecast_abbreviation_element, null);
        TextView textView = view.findViewById(R.id.text_content);
        textView.setText(text);
        // Header cells get large bold text; every other line gets medium text.
        if (isHeader) {
            textView.setTextAppearance(this, android.R.style.TextAppearance_Large);
            textView.setTypeface(null, android.graphics.Typeface.BOLD);
        } else {
            textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        }
        return view;
    }
}
