package hko.lightning;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import unnamed.ActivityInjector3;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AsyncStream;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import unnamed.DisclaimerActivityBase;
import unnamed.Listener;
import unnamed.Observable3;
import unnamed.RxFunctions;
import io.reactivex.schedulers.Schedulers;

/**
 * Disclaimer gate for the lightning map: it is skipped when the stored agreed version is at least
 * the current agreement version.
 */
public final class LightningAgreementActivity extends DisclaimerActivityBase
{
    public static final int DEFAULT_VALUE;
    public SharedPreferences.Editor prefsEditor;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public LightningAgreementActivity()
    {
        super(1);
        forceShow = false;
        addInjector(new ActivityInjector3(this, 11));
    }

    /**
     * Records the current agreement version as accepted, then opens the map and closes this screen
     * so back navigation skips the disclaimer.
     */
    @Override  public void onAgreeClick(View view)
    {
        String s = getResources().getString(R.string.lightning_agreement_version);
        // Integer.parseInt throws if the version resource is not a plain integer, so the resource
        // must stay numeric.
        prefsEditor.putInt("calleVo.lightning_agree_version_number", Integer.parseInt(s));
        prefsEditor.apply();
        startActivity(new Intent(this, LightningPositionActivity.class));
        finish();
    }

    @Override  public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        SharedPreferences prefs = getSharedPreferences("calleVo_v1.0", 0);
        prefsEditor = prefs.edit();
        // A missing key reads as 0, so any agreement version above 0 makes a fresh install see the
        // disclaimer.
        int agreedVersion = prefs.getInt("calleVo.lightning_agree_version_number", 0);
        // Agreement is current when resource version <= stored version; raising the resource
        // number makes every user agree again. With displayOnly set, the disclaimer is always
        // shown.
        if (Integer.parseInt(getResources().getString(R.string.lightning_agreement_version)) <= agreedVersion && !displayOnly)
        {
            startActivity(new Intent(this, LightningPositionActivity.class));
            finish();
            // Return here so no views are bound or loads started for an activity that is already
            // finishing.
            return;
        }
        customTitle = strings.get("lighting_disclaimer_title_");
        TextView contentText = findViewById(R.id.txt_content);
        contentText.setText(strings.get("lighting_disclaimer_"));
        AsyncStream stream = new Observable3(new ContentLoadTask(this, 10), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new Listener(this, 26),
                RxFunctions.ERROR_CONSUMER,
                RxFunctions.EMPTY_ACTION
        );
        stream.subscribe(observer);
        disposables.add(observer);
    }
}
