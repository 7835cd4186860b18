/*
 * Puts a disclaimer in front of the lightning position screen. If the stored agreed version is at
 * least the version in the string resources and displayOnly is false, onCreate forwards straight
 * to LightningPositionActivity. Otherwise it shows the disclaimer and loads the maps notes in the
 * background. onAgreeClick stores the current version and then forwards.
 */
package hko.lightning;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.text.SpannableString;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.SimpleContents;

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

public final class LightningAgreementActivity extends AgreementActivity
{
    public static final int DEFAULT_VALUE;
    /**
     * The editor is created in onCreate, and onAgreeClick writes through it, so onAgreeClick
     * depends on onCreate having run.
     */
    public SharedPreferences.Editor prefsEditor;

    static
    {
        DEFAULT_VALUE = 0;
    }

    @Override  public void onAgreeClick(View view)
    {
        String s = getResources().getString(R.string.lightning_agreement_version);
        // The resource version is stored, so raising lightning_agreement_version asks everyone to
        // agree again. For example, with 2 stored and a resource value of 3, the check 3 <= 2
        // fails and the disclaimer shows.
        prefsEditor.putInt("calleVo.lightning_agree_version_number", Integer.parseInt(s));
        prefsEditor.apply();
        startActivity(new Intent(this, LightningPositionActivity.class));
        finish();
    }

    @Override  public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        SharedPreferences prefs = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        int agreedVersion = prefs.getInt("calleVo.lightning_agree_version_number", 0);
        // When displayOnly is true, the forward is skipped even after agreement, so the disclaimer
        // stays on screen. parseInt throws if the resource string is not an integer.
        if (Integer.parseInt(getResources().getString(R.string.lightning_agreement_version)) <= agreedVersion && !displayOnly)
        {
            startActivity(new Intent(this, LightningPositionActivity.class));
            finish();
            // Returning here stops the views and background load from being set up in an activity
            // that is finishing.
            return;
        }
        pageName = localResReader.getResString("lighting_disclaimer_title_");
        TextView contentText = findViewById(R.id.txt_content);
        contentText.setText(localResReader.getResString("lighting_disclaimer_"));
        Disposable subscription = Single.fromCallable(this::loadNotes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> binding.disclaimerText.setText(text), Functions.ON_ERROR_MISSING);
        onCreateDisposable.add(subscription);
    }

    /**
     * The lightning maps notes: downloaded, else the last cached copy.
     */
    public final CharSequence loadNotes() throws Exception
    {
        String url = getString(R.string.lightning_location_maps_notes_json_link);
        // The cache file is files/maps/notes/ plus a name derived from the URL.
        File cache = new File(new File(new File(getFilesDir(), "maps"), "notes"), UrlUtils.toCacheFileName(url));
        String json = downloadData.downloadText(url);
        // A blank download falls back to the cached copy, or to null if none exists. A non-blank
        // download overwrites the cache, so the cache holds the last non-blank response.
        if (StringUtils3.isBlank(StringUtils3.nullToEmpty(json))) {
            json = cache.exists() ? FileUtils.readFileToString(cache, StandardCharsets.UTF_8) : null;
        } else {
            FileUtils.writeStringToFile(cache, json, StandardCharsets.UTF_8);
        }
        SimpleContents contents = SimpleContents.create(json);
        // When SimpleContents.create returns null, an empty SpannableString is returned instead of
        // null.
        return contents == null ? new SpannableString("") : contents.getText();
    }
}
