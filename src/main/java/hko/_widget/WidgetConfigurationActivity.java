/*
 * Reads the widget id from the launch intent, marks the result as cancelled, then builds one radio
 * button per background colour and keeps the checked colour in colorName. If either the disclaimer
 * or the privacy agreement is not accepted, a non-cancellable dialog lets the user leave. Saving
 * stores the colour under the widget's provider class name, puts the widget id in an OK result,
 * and hands on to the parent's interval save and delayed close.
 */
package hko._widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import hko.CalleVo_v1_0.R;

/**
 * Configuration screen the launcher opens when a widget is placed: the widget's background colour
 * and the update interval of all widgets.
 */
public class WidgetConfigurationActivity extends WidgetConfigurationInSetting {

    /**
     * Equals AppWidgetManager.INVALID_APPWIDGET_ID, which is 0, so a missing extra or a failed
     * read ends the screen at once.
     */
    public static final int NO_WIDGET_ID = 0;

    /**
     * Background colour names, in the order of the background options.
     */
    public static final String[] COLOR_NAMES = {"blue", "green", "purple", "transparent", "gary", "black", "fully_transparent"};

    /**
     * Stays 0 if anything in the try block throws before it is assigned.
     */
    public int appWidgetId;
    /**
     * Provider class of the placed widget, used as the key for its saved colour; null when the
     * manager has no info for the id.
     */
    public String widgetClassName;
    public String colorName = "blue";

    public RadioButton blueOption;
    public RadioButton greenOption;
    public RadioButton purpleOption;
    public RadioButton transparentOption;
    public RadioButton grayOption;
    public RadioButton blackOption;
    public RadioButton fullyTransparentOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent intent = getIntent();
            // A null intent is swapped for an empty one, so the read falls back to NO_WIDGET_ID
            // instead of throwing.
            appWidgetId = (intent == null ? new Intent() : intent).getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, NO_WIDGET_ID);
            AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
            if (info != null) {
                widgetClassName = info.provider.getClassName();
            }
        } catch (Exception e) {
            // anything can go wrong from: intent -> int -> appWidgetId
        }

        // Set before any exit, so finishing by back, by the id check or by the dialog's exit
        // button reports cancellation, and the host then does not add the widget.
        setResult(Activity.RESULT_CANCELED);

        if (appWidgetId == NO_WIDGET_ID) {
            finish();
            return;
        }

        colorName = prefControl.getWidgetBackgroundColor(widgetClassName);
        RadioGroup group = findViewById(R.id.conf_background_group);
        // When the labels array is shorter than COLOR_NAMES, the extra buttons show the colour
        // name itself; for example, five labels give the last two buttons the texts "black" and
        // "fully_transparent".
        String[] labels = localResReader.getResStringArray("mainApp_setting_widget_background_Options_");
        RadioButton[] options = new RadioButton[COLOR_NAMES.length];
        for (int i = 0; i < COLOR_NAMES.length; i++) {
            options[i] = new RadioButton(this);
            options[i].setId(android.view.View.generateViewId());
            options[i].setText(i < labels.length ? labels[i] : COLOR_NAMES[i]);
            group.addView(options[i]);
            // A saved colour that is not in COLOR_NAMES leaves every button unchecked, while
            // colorName keeps the saved value.
            if (COLOR_NAMES[i].equals(colorName)) {
                options[i].setChecked(true);
            }
        }
        // These fixed indices need COLOR_NAMES to hold at least seven entries, in this order.
        blueOption = options[0];
        greenOption = options[1];
        purpleOption = options[2];
        transparentOption = options[3];
        grayOption = options[4];
        blackOption = options[5];
        fullyTransparentOption = options[6];
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The first match wins, and an unmatched id falls back to "blue".
                colorName = "blue";
                for (int i = 0; i < COLOR_NAMES.length; i++) {
                    if (options[i].getId() == checkedId) {
                        colorName = COLOR_NAMES[i];
                    }
                }
            }
        });

        try {
            if (!prefControl.getAppDisclaimerAgreementIsAccepted() || !prefControl.getAppPrivacyAgreementIsAccepted()) {
                // show an alert dialog to remind user to acknowledge the latest policy
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getString(R.string.widget_alert_title))
                        .setMessage(getString(R.string.widget_alert_msg))
                        .setPositiveButton(getString(R.string.widget_alert_inapp), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // This result carries no widget id extra, unlike the one set in
                                // finishConfiguration.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        })
                        .setNegativeButton(getString(R.string.widget_alert_exit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The RESULT_CANCELED set earlier stays in place.
                                finish();
                            }
                        })
                        .create();
                addAutoDismiss(dialog);
                dialog.show();
            }
        } catch (Exception e) {
            // failures while showing the alert are ignored
        }
    }

    /**
     * Saves the background colour of this widget's class with the interval, reports success to
     * the host with the widget id, then redraws the widgets and closes.
     */
    @Override
    public void saveAndFinish() {
        // When no provider class is known, no colour is stored, but the widget still finishes with
        // an OK result.
        if (widgetClassName != null) {
            prefControl.setWidgetBackgroundColor(widgetClassName, colorName);
        }
        finishConfiguration();
    }

    /**
     * The OK result with the widget id is set before the parent's save, whose delayed finish then
     * delivers it to the host.
     */
    public void finishConfiguration() {
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(Activity.RESULT_OK, resultValue);
        super.saveAndFinish();
    }
}
