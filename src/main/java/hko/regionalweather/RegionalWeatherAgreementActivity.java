package hko.regionalweather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;

import hko.regionalweather.vo.RegionalWeatherMapsRemark;

import unnamed.ActivityComponent;
import unnamed.ActivityComponentHolder;
import unnamed.ActivityRetainedComponent;
import unnamed.AgreementActivity;
import unnamed.ApplicationComponent;
import unnamed.ContentFetcher;
import unnamed.ContextAvailableListener;
import unnamed.ExtensibleJsonModel;
import unnamed.HomepageDataLoader;
import unnamed.LocalizedStrings;
import unnamed.RetainedDependency;
import unnamed.SettingsStore;
import unnamed.UniqueIdGenerator;
import unnamed.z50;

/**
 * Shows the regional weather agreement or remark text, and forwards to the map once the current
 * version has been accepted.
 */
public final class RegionalWeatherAgreementActivity extends AgreementActivity {

    public boolean injected = false;

    public RegionalWeatherAgreementActivity() {
        i(new ContextAvailableListener(this, 14));
    }

    @Override
    public final void injectDependencies() {
        // Guarded so the injection listener and direct calls set fields only once.
        if (!this.injected) {
            this.injected = true;
            ActivityComponentHolder holder = (ActivityComponentHolder) this.c();
            ActivityComponent aComp = (ActivityComponent) holder;
            ApplicationComponent appComp = aComp.applicationComponent;
            this.settings = (SettingsStore) appComp.settingsProvider.get();
            this.localizedStrings = (LocalizedStrings) appComp.localizedStringsProvider.get();
            this.contentFetcher = (ContentFetcher) appComp.contentFetcherProvider.get();
            this.homepageDataLoader = (HomepageDataLoader) appComp.homepageDataLoaderProvider.get();

            ActivityRetainedComponent retainedComp = aComp.retainedComponent;
            this.retainedDisposables = (z50) retainedComp.disposablesProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator) appComp.uniqueIdGeneratorProvider.get();

            this.retainedDependency = (RetainedDependency) retainedComp.retainedDependencyProvider.get();
        }
    }

    public final void launchRegionalWeather() {
        Intent caller = this.getIntent();
        Context context = this;
        Class cls = RegionalWeatherActivity.class;
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_SINGLE_TOP reuses an existing top instance of the map screen.
        intent.setFlags(536870912);
        ExtensibleJsonModel loadedSourceCode = this.sourceData;
        if (loadedSourceCode != null) {
            String source = loadedSourceCode.getSourceString();
            intent.putExtra("sourcecode", source);
        }
        if (caller != null) {
            // -1 is passed on when the caller gave no fragment index.
            intent.putExtra("fragment_index", caller.getIntExtra("fragment_index", -1));
            Parcelable datauri = caller.getParcelableExtra("uri");
            intent.putExtra("uri", datauri);
        }
        this.startActivity(intent);
        // Finished so Back skips the agreement screen.
        this.finish();
    }

    @Override
    public void onAgreeClick(View v) {
        SettingsStore settings = this.settings;
        String key = "regional_weather.version_number";
        // 246 must match the threshold checked in onCreate; raising both makes users accept again.
        settings.preferences.putInt(246, key);
        this.launchRegionalWeather();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageTitle = this.localizedStrings.getString("mainApp_mainMenu_regional_weather_");
        SettingsStore settings = this.settings;
        String key = "regional_weather.version_number";
        int versionNumber = settings.preferences.getInt(0, key);
        Context context = this;
        RegionalWeatherMapsRemark remarkConfig = RegionalWeatherMapsRemark.loadConfig(context);

        if (this.remarkMode) {
            if (remarkConfig == null) return;
            if (mapDisclaimerMode) {
                String mapDisclaimer = this.localizedStrings.getString("map_disclaimer_");
                this.setHeaderText(mapDisclaimer);

                Spanned mapDisclaimerSpanned = remarkConfig.getMapDisclaimerSpannable();
                this.binding.contentText.setText(mapDisclaimerSpanned);

                return;
            }

            if (this.mapCopyrightMode) {
                String copyrightHeader = this.localizedStrings.getString("map_copyright_");
                this.setHeaderText(copyrightHeader);

                Spanned mapCopyright = remarkConfig.getMapCopyRightSpannable();
                this.binding.contentText.setText(mapCopyright);

                return;
            }

            String notesHeader = this.localizedStrings.getString("notes_");
            this.setHeaderText(notesHeader);

            Spanned notes = remarkConfig.getRemarkSpannable();
            this.binding.contentText.setText(notes);

            return;
        }

        // Skip the agreement if this version was already accepted.
        if (246 <= versionNumber) {
            launchRegionalWeather();
            return;
        }
        if (remarkConfig == null) {
            return;
        }
        String empty = "";
        this.setHeaderText(empty);

        Spanned agreementText = remarkConfig.getAgreementSpannable();
        this.binding.contentText.setText(agreementText);
    }

    public static final int DEFAULT_STATE = 0;
}
