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
        ViewGroup root_ = findViewById(R.id.root);
        String buffer_ = ResourceHelper.GetAllText(MarineForecastAbbreviationActivity.this, "text/marine_forecast/marine_forecast_abbreviation");
        // Each line of the asset becomes one table row, and the first line is styled as the
        // header.
        String[] lines_ = buffer_.split("\n");
        for(int i = 0; i < lines_.length; i += 1) {
            String line_ = lines_[i];
            TableRow row_ = new TableRow(this);
            // The row is attached first because getLayoutParams returns null until addView gives
            // it default params from the parent.
            root_.addView(row_);
            ViewGroup.LayoutParams layoutParams_ = row_.getLayoutParams();
            layoutParams_.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams_.width = ViewGroup.LayoutParams.MATCH_PARENT;
            row_.setLayoutParams(layoutParams_);
            Boolean isHeader_ = i == 0;
            // Each line must hold "[tab]" followed later by "[new_line]". For example,
            // "A[tab]B[new_line]" yields cells "A" and "B". A missing marker makes indexOf return
            // -1 and substring throw.
            row_.addView(createCell(line_.substring(0, line_.indexOf("[tab]")), isHeader_));
            row_.addView(createCell(line_.substring(line_.indexOf("[tab]") + "[tab]".length(), line_.indexOf("[new_line]")), isHeader_));
        }
    }
    public final ViewGroup createCell(String buffer_, Boolean isHeader_) {
        // Inflated without a parent, so the row supplies the layout params when the cell is added.
        ViewGroup view_ = (ViewGroup)LayoutInflater.from(this).inflate(R.layout.marine_forecast_abbreviation_element, null);
        TextView textView_ = view_.findViewById(R.id.text_content);
        textView_.setText(buffer_);
        if (isHeader_) {
            textView_.setTextAppearance(this, android.R.style.TextAppearance_Large);
            textView_.setTypeface(null, android.graphics.Typeface.BOLD);
        } else {
            textView_.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        }
        return view_;
    }
}
