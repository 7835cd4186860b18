/*
 * Gates entry to the nowcast screen behind an agreement. onCreate goes straight to launchNowcast
 * when the stored accepted agreement number is at least 246 and the page is not display-only.
 * Otherwise it builds the agreement text with loadAgreementText on an IO thread and shows it on
 * the main thread. Agreeing stores 246 and then launches. launchNowcast passes the caller's
 * location extra on and finishes this activity.
 */
package hko.nowcast;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.SimpleContents;
import hko.nowcast.vo.NowcastMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

import unnamed.AgreementActivity;
import unnamed.StringUtils3;
import unnamed.UrlUtils;

public final class NowcastAgreementActivity extends AgreementActivity {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public final void launchNowcast() {
        Intent intent = new Intent(this, NowcastActivity.class);
        Intent caller = this.getIntent();
        // The location extra is copied only when the caller has one, so the nowcast gets no extra
        // otherwise.
        if (caller != null && caller.hasExtra("bundle_lat_lng")) {
            intent.putExtra("bundle_lat_lng",
                            caller.getStringExtra("bundle_lat_lng"));
        }

        startActivity(intent);
        // Finishing removes this page from the back stack, so going back from the nowcast does not
        // land here.
        this.finish();
    }

    // Stores the accepted agreement version and opens the nowcast.
    @Override
    public void onAgreeClick(View view) {
        // This value must match the threshold in onCreate; a lower value would bring the agreement
        // back on the next launch.
        preferenceControl.setNowcastAgreementNbr(246);
        this.launchNowcast();
    }

    // Opens the nowcast directly if the current agreement was accepted, otherwise loads the agreement content.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = localResReader.getResString("rainfall_lightning_nowcast_title_");
        // For example, a stored 246 or higher with displayOnly false launches at once, while a
        // stored 0, or displayOnly true, shows the agreement.
        if (246 <= preferenceControl.getNowcastAgreementNbr()
            && !displayOnly) {
            this.launchNowcast();
        } else {
            // The text is built off the main thread because it downloads and does file IO, and the
            // result is set on the view on the main thread.
            Disposable disposable = Single.fromCallable(() -> (CharSequence) loadAgreementText())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(text -> binding.disclaimerText.setText(text), Functions.ON_ERROR_MISSING);
            // Adding the subscription to the disposables ties it to this activity's
            // disposables.
            onCreateDisposable.add(disposable);
        }
    }

    /**
     * The maps notes (downloaded, else the last cached copy) followed by the disclaimer.
     */
    public final SpannableStringBuilder loadAgreementText() throws Exception {
        String url = getString(R.string.nowcast_maps_notes_json_link);
        // The cache file sits under files/maps/notes and is named from the URL.
        File cache = new File(new File(new File(getFilesDir(), "maps"), "notes"), UrlUtils.toCacheFileName(url));
        String json = downloadData.downloadText(url);
        // A null or blank download falls back to the cached copy; with no cache, json stays null.
        if (StringUtils3.isBlank(StringUtils3.nullToEmpty(json))) {
            json = cache.exists() ? FileUtils.readFileToString(cache, StandardCharsets.UTF_8) : null;
        } else {
            // A successful download replaces the cached copy for later offline use.
            FileUtils.writeStringToFile(cache, json, StandardCharsets.UTF_8);
        }
        SimpleContents contents = SimpleContents.create(json);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // If no contents can be made from json, the notes are left out and only the disclaimer can
        // appear.
        if (contents != null) {
            sb.append(contents.getText());
        }
        BaseMapsRemarkConfig config = NowcastMapsRemark.loadConfig(this, preferenceControl);
        if (config != null) {
            String disclaimer = StringUtils3.nullToEmpty(config.getDisclaimer());
            if (StringUtils3.isNotBlank(disclaimer)) {
                // The disclaimer follows the notes after a blank line and is rendered from HTML.
                sb.append("\n\n").append(CommonLogic.fromHtml(disclaimer));
            }
        }
        return sb;
    }
}
