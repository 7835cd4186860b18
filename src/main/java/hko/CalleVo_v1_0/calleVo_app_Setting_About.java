package hko.CalleVo_v1_0;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import hko.about.vo.WhatsNew;
import hko.callevo.common.json.SimpleContents;

import unnamed.AboutHkoContent;
import unnamed.AboutProgramContent;
import unnamed.AccessibilityContent;
import unnamed.BackgroundSchedulers;
import unnamed.CallableSource;
import unnamed.ErrorConsumer;
import unnamed.PrefsUtil;
import unnamed.Observable2;
import unnamed.ErrorAction;
import unnamed.JsonMapper2;
import unnamed.DelegatingActivityBase;
import unnamed.DisclaimerContent;
import unnamed.DisposableBag;
import unnamed.ConsumerObserver;
import unnamed.CompleteHandler;
import unnamed.MainThreadSchedulers;
import unnamed.ModuleDependency;
import unnamed.PrivacyPolicyContent;
import unnamed.ChoreographerHost;
import unnamed.IntellectualPropertyNotice;
import unnamed.ContentLoader;
import unnamed.RingtoneHelper;

public final class calleVo_app_Setting_About extends DelegatingActivityBase {

    public static final int UNSET_VALUE;

    // App prefs wrapper
    public PrefsUtil appPrefs;

    public ModuleDependency aboutContentHolder;

    public calleVo_app_Setting_About() {
        super(25);
    }

    @Override
    public final void onCleanup() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainappabout);

        // Open prefs and init PrefsUtil
        SharedPreferences sp = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        appPrefs = new PrefsUtil(sp);

        // Logo contentDescription
        findViewById(R.id.logo).setContentDescription(localizer.getText("base_hko_"));

        // Body text view
        TextView body = (TextView) findViewById(R.id.setting_about_content);

        // Get which "about" screen to render
        String which = appPrefs.getString("SettingAboutContent");

        // The key is saved by the caller before this screen opens. A key that matches no case
        // leaves the title and body empty.
        switch (which) {
            case "mainApp_setting_accessibility": {
                ChoreographerHost page = new AccessibilityContent().load(this);
                // Each loader returns a pair: first holds the title and second holds the
                // SimpleContents body.
                pageTitle = (String) page.first;
                body.setText(((SimpleContents) page.second).getText());
                // LinkMovementMethod makes links in the text clickable; it is set only on the
                // pages that may contain links.
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            case "mainApp_setting_about_this_program": {
                ChoreographerHost page = new AboutProgramContent().load(this);
                pageTitle = (String) page.first;
                body.setText(((SimpleContents) page.second).getText());
                break;
            }
            case "mainApp_setting_version": {
                pageTitle = JsonMapper2.getVersionTitle(localizer);
                WhatsNew whatsNew = WhatsNew.getInstance(this);
                // The version screen shows its title even when there is no WhatsNew data.
                if (whatsNew != null) {
                    body.setText(whatsNew.getVersionText(settings));
                }
                break;
            }
            case "mainApp_setting_disclaimer": {
                ChoreographerHost page = new DisclaimerContent().load(this);
                pageTitle = (String) page.first;
                body.setText(((SimpleContents) page.second).getText());
                break;
            }
            case "mainApp_setting_about_hko": {
                ChoreographerHost page = new AboutHkoContent().load(this);
                pageTitle = (String) page.first;
                body.setText(((SimpleContents) page.second).getText());
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            case "privacy_policy": {
                ChoreographerHost page = new PrivacyPolicyContent().load(this);
                pageTitle = (String) page.first;
                body.setText(((SimpleContents) page.second).getText());
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            case "copyright_notice": {
                ChoreographerHost page = new IntellectualPropertyNotice().load(this);
                pageTitle = (String) page.first;
                body.setText(((SimpleContents) page.second).getText());
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Item 10000 reloads the content in the background
            if (item.getItemId() == 10000) {
                DisposableBag disposables = this.subscriptions;

                ContentLoader mapper = new ContentLoader(this, 6);

                // The loading work runs on the io scheduler and results are handled on the main
                // thread, so the views are updated on the UI thread.
                Observable2 stream =
                        new CallableSource(mapper, 1)
                                .subscribeOn(BackgroundSchedulers.io)
                                .observeOn(MainThreadSchedulers.mainThread());

                ErrorConsumer onNext = new ErrorConsumer(this, 22);
                ErrorAction onError = RingtoneHelper.defaultErrorHandler;
                CompleteHandler onComplete = RingtoneHelper.emptyAction;

                ConsumerObserver consumer = new ConsumerObserver(onNext, onError, onComplete);
                stream.subscribe(consumer);
                // Keeping the subscription in the bag lets it be disposed together with the
                // activity's other subscriptions.
                disposables.add(consumer);                                     // keep disposable
            }
        } catch (Exception ignored) {
            // failures are ignored
        }
        return super.onOptionsItemSelected(item);
    }

    static {
        UNSET_VALUE = 0;
    }
}
