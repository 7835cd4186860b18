/*
 * Base for the homepage activities: it turns app-wide events into dialogs and builds the
 * friendly-reminder pager and the new-homepage prompt. The static PublishSubject fields act as a
 * shared bus that any code can emit into. Each live instance subscribes in onCreate, so one
 * emission reaches every subscribed activity. onCreate calls the parent first and then reads
 * inherited members such as chatbotViewModel and prefControl, so these must be ready by then. The
 * reminder and the theme prompt each save a version before they show, so each appears once per
 * stored version, and their exceptions are swallowed.
 */
package hko.homepage_v3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import callbacks.AppThemeRefreshConsumer;
import callbacks.DialogCloseClickListener;
import callbacks.DialogDismissClickListener;
import callbacks.FriendlyReminderDismissListener;
import callbacks.HomepageThemeNegativeListener;
import callbacks.HomepageThemePositiveListener;
import callbacks.NoOpClickListener;
import callbacks.CardDialogConsumer;
import callbacks.ViewPagerNextClickListener;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyGlideApp;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.deeplink.DeepLinkBuilder;
import hko.homepage.introscreen.IntroScreenAdapter;
import hko.homepage_v3.localweather.adapter.CardAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import third_party.com.viewpagerindicator.CirclePageIndicator;

public abstract class BaseHomepageActivity extends CalleVoFragmentActivity {
    /**
     * These are static and so shared by every instance. A PublishSubject only delivers items
     * emitted after a subscription, so an event fired while no activity is subscribed is lost.
     */
    public static final PublishSubject<Long> REFRESH_APP_THEME = PublishSubject.create();
    public static final PublishSubject<Integer> ON_SHOW_TLS_DIALOG = PublishSubject.create();
    public static final PublishSubject<CardAdapter.Card> DISPLAY_TC_DIALOG = PublishSubject.create();
    public static final PublishSubject<CardAdapter.Card> DISPLAY_TSUNAMI_INFO_DIALOG = PublishSubject.create();

    /**
     * Set through BaseHomepageActivity_MembersInjector and cleared in onDestroy before the
     * parent's teardown.
     */
    @Inject
    public CompositeDisposable onCreateHiltDisposable;

    public DeepLinkBuilder deepLinkBuilder;
    public MyGlideApp myGlideApp;

    /**
     * Both flags are reset on every onCreate; this class only writes them.
     */
    public boolean isHomepageThemeFirstLoaded;
    public boolean isHomepageThemeChanged;
    /**
     * Keeps the TLS error dialog to at most one per activity instance, however many times
     * ON_SHOW_TLS_DIALOG emits.
     */
    public boolean isTlsNotSupportErrorDialogShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.deepLinkBuilder = new DeepLinkBuilder(this, this.chatbotViewModel);
        myGlideApp = MyGlideApp.with(this);

        this.isHomepageThemeFirstLoaded = true;
        this.isHomepageThemeChanged = false;

        // Each subscription goes into onCreateDisposable so it is tied to this activity. The TC
        // dialog is built inline by showCardDialog, while theme refresh and tsunami info go
        // through callback consumers.
        onCreateDisposable.add(REFRESH_APP_THEME.subscribe(new AppThemeRefreshConsumer(this, 0)));
        onCreateDisposable.add(DISPLAY_TC_DIALOG.subscribe(card -> showCardDialog(BaseHomepageActivity.this, card)));
        onCreateDisposable.add(DISPLAY_TSUNAMI_INFO_DIALOG.subscribe(new CardDialogConsumer(this, 0)));
        // Dialogs have to be created on the UI thread, so observeOn moves the handler to the main
        // thread. The emitted integer is ignored; only the fact of an emission matters.
        onCreateDisposable.add(ON_SHOW_TLS_DIALOG.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(failFlag -> {
                if (!BaseHomepageActivity.this.isTlsNotSupportErrorDialogShown) {
                    // The flag is set before showing, so a second emission while the dialog is up
                    // adds no second dialog. Nothing here resets it.
                    BaseHomepageActivity.this.isTlsNotSupportErrorDialogShown = true;
                    CommonLogic.showDialog(BaseHomepageActivity.this.getErrorDialogTls());
                }
            }));
        onDialogChanged();
    }

    @Override
    public void onDestroy() {
        onCreateHiltDisposable.clear();
        super.onDestroy();
    }

    /**
     * Shows the friendly reminder once per app version. If the stored version differs from the
     * running one (stored 5.0, running 5.1), 5.1 is saved first, and the dialog is built with 5.0,
     * which is handed on to IntroScreenAdapter. Because the save comes first, a failure while
     * building or showing is swallowed and is not retried for that version.
     */
    public void onDialogChanged() {
        try {
            // friendly reminder show up due to version check
            String lastFriendlyReminderVer = this.prefControl.getFriendlyReminderRead();
            if (!CommonLogic.getAppVersion().equals(lastFriendlyReminderVer)) {
                // set version
                this.prefControl.setFriendlyReminderRead(CommonLogic.getAppVersion());
                Dialog dialog = setupFriendlyReminder(this, myGlideApp, lastFriendlyReminderVer);
                addAutoDismiss(dialog);
                dialog.show();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void setPermissions() {
        //intentionally EMPTY
    }


    /**
     * A null card is ignored. The OK listener does nothing, and an AlertDialog button dismisses
     * its dialog by default, so tapping OK just closes it.
     */
    public static void showCardDialog(BaseHomepageActivity context, CardAdapter.Card card) {
        if (card != null) {
            //show a dialog for each card
            AlertDialog.Builder cardAlertBuilder = new AlertDialog.Builder(context);
            cardAlertBuilder.setTitle(card.getTitle());
            cardAlertBuilder.setMessage(card.getContent());
            //normally listener should just close the dialog
            cardAlertBuilder.setPositiveButton(context.localResReader.getResString("mainApp_ok_str_"), NoOpClickListener.INSTANCE);

            Dialog cardAlertDialog = cardAlertBuilder.create();
            context.addAutoDismiss(cardAlertDialog);
            cardAlertDialog.show();
        }
    }

    /**
     * Builds but does not show the full-screen reminder; the caller shows it. The skip button's
     * mode depends on the page count. With 2 or more pages it starts as a next button and becomes
     * a close button once the last page is selected. With 0 or 1 page it is a close button from
     * the start.
     */
    public static Dialog setupFriendlyReminder(CalleVoFragmentActivity context, MyGlideApp myGlideApp, @NonNull String previousFriendlyReminderVersion) {
        final Dialog dialog = new Dialog(context);

        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.friendly_reminder);

        dialog.setOnDismissListener(new FriendlyReminderDismissListener(context));
        /**
         * make it full screen
         */
        Window window = dialog.getWindow();
        // getWindow is nullable, so the full-screen size is applied only when a window exists.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        /**
         * setup view pager inside
         */
        final ViewPager viewPager = dialog.findViewById(R.id.view_pager);
        PagerAdapter pagerAdapter = new IntroScreenAdapter(context, myGlideApp, previousFriendlyReminderVersion);
        viewPager.setAdapter(pagerAdapter);

        /**
         * For changing close button to next button or close button depending on the position and closing dialog on click
         */
        final ImageView skipButton = dialog.findViewById(R.id.btn_friendly_reminder_skip);
        if (pagerAdapter.getCount() >= 2) {
            skipButton.setImageResource(R.drawable.reminder_next);
            skipButton.setContentDescription(context.getLocalResourceReader().getResString("base_next_"));
            skipButton.setOnClickListener(new ViewPagerNextClickListener(viewPager, 0));
            // Read once here and reused by the page listener below.
            final String closeLabel = context.getLocalResourceReader().getResString("base_close_");
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    /* Do nothing */
                }

                @Override
                public void onPageSelected(int position) {
                    PagerAdapter pagerAdapter = viewPager.getAdapter();
                    if (pagerAdapter != null) {
                        if (pagerAdapter.getCount() - 1 == position) {  // is last page
                            skipButton.setImageResource(R.drawable.reminder_close);
                            skipButton.setContentDescription(closeLabel);
                            skipButton.setOnClickListener(new DialogDismissClickListener(dialog));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    /* Do nothing */
                }
            });
        }
        else {
            // With one page or an empty adapter there is nothing to page through, so the button
            // closes the dialog directly.
            skipButton.setImageResource(R.drawable.reminder_close);
            skipButton.setContentDescription(context.getLocalResourceReader().getResString("base_close_"));
            skipButton.setOnClickListener(new DialogCloseClickListener(dialog, 0));
        }

        /**
         * To add page position indicator to footer
         */
        CirclePageIndicator circlePageIndicator = dialog.findViewById(R.id.friendly_reminder_page_indication);
        // The indicator follows the same pager, so its dots track the selected page.
        circlePageIndicator.setViewPager(viewPager);
        return dialog;
    }

    /**
     * Prompts once about the new homepage look. Only a stored theme version from 1 to 182 triggers
     * it: 150 is raised to 183 before the dialog shows, so it never repeats, while 0 or 183 and
     * above shows nothing. The dialog can be cancelled with back but not by touching outside, and
     * any exception is swallowed.
     */
    public static void showNewHomepageDialog(CalleVoFragmentActivity context) {
        try {
            //Unified preference Control
            final PreferenceControl prefControl = context.getPrefControl();
            final LocalResourceReader localResReader = context.getLocalResourceReader();

            //check for the version
            int currentThemeVersion = prefControl.getHomepageThemeVersion();
            if ((currentThemeVersion > 0) && (currentThemeVersion <= 182)) {
                //only display for those has last visited previous version, otherwise do nothing
                prefControl.setHomepageThemeVersion(183);

                //popup dialog and request for changes
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle(localResReader.getResString("base_new_look_of_homepage_"));
                alertBuilder.setMessage(localResReader.getResString("homepage_new_look_pop_up_"));
                alertBuilder.setNegativeButton(localResReader.getResString("homepage_new_look_pop_up_ans1_"), new HomepageThemeNegativeListener(prefControl, context));
                alertBuilder.setPositiveButton(localResReader.getResString("homepage_new_look_pop_up_ans2_"), HomepageThemePositiveListener.INSTANCE);

                Dialog alertDialog = alertBuilder.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(true);
                context.addAutoDismiss(alertDialog);
                alertDialog.show();
            }
        }
        catch (Exception e) {//ignore
        }
    }


}
