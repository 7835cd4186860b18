/*
 * Builds the shared homepage shell that subclasses put their own layout into. onCreate inflates a
 * binding whose container later receives any layout passed to the overridden setContentView, and
 * fetches two view models from the activity's store. It then subscribes four shared subjects to
 * consumer callbacks held in destroyScope. It may show a mobile-services notice gated by a stored
 * preference value, and signals periodicSubject when started from a deep link. The options menu
 * maps fixed item ids to settings sections, photo sharing and a language picker, and subclasses
 * add their items after calling super.
 */
package hko.homepage3;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import common.json.SimpleJsonAsset;

import hko.CalleVo_v1_0.R;
import hko.homepage.vo.MobileServiceNotes;
import hko.photosharing.PhotoSharingActivity;
import hko.settings.AppSettingsActivity;

import unnamed.Action;
import unnamed.ActivityBase;
import unnamed.ActivityConsumer;
import unnamed.AlertDialogBuilder2;
import unnamed.AlertParams;
import unnamed.AndroidSchedulers;
import unnamed.CallbackObserver;
import unnamed.ClassReference;
import unnamed.ClassUtils;
import unnamed.CompositeDisposable;
import unnamed.CreationExtras;
import unnamed.DataBindingInflater;
import unnamed.DeepLinkHandler;
import unnamed.DialogButtonListener;
import unnamed.DialogClickHandler;
import unnamed.ErrorConsumer;
import unnamed.GlideRequests;
import unnamed.GooglePlayServices;
import unnamed.HomepageDataSource;
import unnamed.HswwFragment;
import unnamed.LocationProvider2;
import unnamed.LocationWrapperViewModel;
import unnamed.Logger2;
import unnamed.Logger4;
import unnamed.Observable2;
import unnamed.PlayServicesVersion;
import unnamed.RingtoneHelper;
import unnamed.SharingViewModel;
import unnamed.TextFormatter;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;
import unnamed.BaseHomepageLayoutBinding;

public abstract class BaseHomepageActivity extends ActivityBase {
   /**
    * These subjects are static, so posts to them reach every instance that subscribed in onCreate;
    * each is observed on the main thread and handed to ActivityConsumer with its own mode (1, 2
    * and 3).
    */
   public static final Logger2 mobileServiceSubject = new Logger2();
   public static final Logger2 alertSubject = new Logger2();
   public static final Logger2 themeSubject = new Logger2();
   /**
    * HomepageActivity.onResume reads both flags to decide whether to redirect. onCreate sets
    * launchPending to true, so the first resume after creation always checks the stored theme.
    */
   public boolean redirectPending;
   public boolean launchPending;
   /**
    * Read from the launching intent's "bundle_is_positioning_processed" extra. It stays false when
    * the extra is absent or reading the intent throws.
    */
   public boolean isPositioningProcessed;
   public LocationWrapperViewModel homepageViewModel;
   public SharingViewModel sharingViewModel;
   public LocationProvider2 settingsHelper;
   public GlideRequests imageLoader;
   public DeepLinkHandler deepLinkHelper;
   public BaseHomepageLayoutBinding binding;
   public HswwFragment weatherViewModel;
   public HomepageDataSource dataSource;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      // The view is set through super because this class's setContentView(View) adds into
      // binding.container. At this point binding is still null, so calling the override here would
      // fail.
      super.setContentView((this.binding = (BaseHomepageLayoutBinding) DataBindingInflater.inflate(layoutInflater, R.layout.base_homepage_layout, null, false)).root);
      this.imageLoader = com.bumptech.glide.Glide.getRetriever(this).get(this);
      this.launchPending = true;
      this.redirectPending = false;
      this.initialized = true;
      ViewModelStore store = this.getViewModelStore();
      ViewModelFactory2 factory = this.getDefaultViewModelProviderFactory();
      CreationExtras extras = this.getDefaultViewModelCreationExtras();
      ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
      ClassReference modelClass = ClassUtils.kotlinClass(LocationWrapperViewModel.class);
      String className = modelClass.getQualifiedName();
      // A null qualified name makes onCreate log an error and return early. In that case neither
      // view model is assigned and no subscriptions are made.
      if (className != null) {
         // This key follows the lifecycle library's default-key format, so the lookup returns the
         // same instance as any other default get for this class in this store.
         this.homepageViewModel = (LocationWrapperViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
         ViewModelStore sharingStore = this.getViewModelStore();
         ViewModelFactory2 sharingFactory = this.getDefaultViewModelProviderFactory();
         CreationExtras sharingExtras = this.getDefaultViewModelCreationExtras();
         ViewModelProvider sharingProvider = new ViewModelProvider(sharingStore, sharingFactory, sharingExtras);
         ClassReference sharingClass = ClassUtils.kotlinClass(SharingViewModel.class);
         String sharingClassName = sharingClass.getQualifiedName();
         if (sharingClassName != null) {
            this.sharingViewModel = (SharingViewModel) sharingProvider.get(sharingClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sharingClassName));

            try {
               Intent intent = this.getIntent();
               if (intent != null) {
                  this.isPositioningProcessed = intent.getBooleanExtra("bundle_is_positioning_processed", false);
               }
            } catch (Exception e) {
            }

            this.weatherViewModel = new HswwFragment();
            ErrorConsumer onError = RingtoneHelper.onError;
            Action onComplete = RingtoneHelper.onComplete;
            CompositeDisposable scope = this.destroyScope;
            // The four subscriptions follow one pattern: observe on the main thread, wrap an
            // ActivityConsumer with a distinct mode, and add the observer to destroyScope so it
            // can be disposed with that composite.
            Observable2 observable = HswwFragment.sharedHelper.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
            CallbackObserver observer = new CallbackObserver(new ActivityConsumer(this, 0), onError, onComplete);
            observable.subscribe(observer);
            scope.add(observer);
            scope = this.destroyScope;
            observable = mobileServiceSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
            observer = new CallbackObserver(new ActivityConsumer(this, 1), onError, onComplete);
            observable.subscribe(observer);
            scope.add(observer);
            scope = this.destroyScope;
            observable = alertSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
            observer = new CallbackObserver(new ActivityConsumer(this, 2), onError, onComplete);
            observable.subscribe(observer);
            scope.add(observer);
            scope = this.destroyScope;
            observable = themeSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
            observer = new CallbackObserver(new ActivityConsumer(this, 3), onError, onComplete);
            observable.subscribe(observer);
            scope.add(observer);

            // The labelled block lets one break skip the notice when the availability status is
            // acceptable.
            checkServices: {
               try {
                  int status = GooglePlayServices.instance.isGooglePlayServicesAvailable(this, PlayServicesVersion.versionCode);
                  // Available, updating or update required: no notice needed
                  if (status == 0 || status == 18 || status == 2) {
                     break checkServices;
                  }
               } catch (Exception e) {
               }

               // This check is reached when the status is not one of the three accepted codes, or
               // when the availability check throws. The notice is shown only while the stored
               // value under "mobile_service_not_found_dialog" is below 246.
               if (this.settings.prefs.getInt(0, "mobile_service_not_found_dialog") < 246) {
                  SimpleJsonAsset notes = MobileServiceNotes.getInstance(this);
                  // If no notes content is available, the dialog is skipped without error.
                  if (notes != null) {
                     String lang = this.getString(R.string.lang_short);
                     View view = this.getLayoutInflater().inflate(R.layout.alert_dialog_content_v2, null, false);
                     TextView messageView = (AppCompatTextView) view.findViewById(R.id.custom_dialog_message);
                     // The message is the notes paragraph for the current short language code,
                     // rendered from HTML. The movement method on the next line makes its links
                     // tappable.
                     messageView.setText(TextFormatter.fromHtml(notes.getContent().getParagraph(lang)));
                     messageView.setMovementMethod(LinkMovementMethod.getInstance());
                     AlertDialogBuilder2 builder = new AlertDialogBuilder2(this);
                     String title = notes.getTitle().getText(lang);
                     AlertParams params = (AlertParams) builder.params;
                     params.title = title;
                     params.view = view;
                     // The neutral button is handled by DialogClickHandler in mode 1. The same
                     // class in mode 0 handles choices in the language picker.
                     builder.setNeutralButton(this.localizedStrings.get("base_dont_ask_again_"), new DialogClickHandler(this, 1));
                     builder.setPositiveButton(this.localizedStrings.get("setting_label_ok_"), new DialogButtonListener(5));
                     Dialog dialog = builder.create();
                     dialog.setCanceledOnTouchOutside(true);
                     dialog.setCancelable(true);
                     // The dialog is registered through trackDialog before it is shown.
                     this.trackDialog(dialog);
                     dialog.show();
                  }
               }
            }

            try {
               Intent intent = this.getIntent();
               // A deep-link launch emits TRUE on the shared periodicSubject. Any failure while
               // inspecting the intent is ignored.
               if (DeepLinkHandler.isDeepLink(intent)) {
                  ActivityBase.periodicSubject.onNext(Boolean.TRUE);
               }
            } catch (Exception e) {
            }

            return;
         }

         Logger4.error("Local and anonymous classes can not be ViewModels");
         return;
      }

      Logger4.error("Local and anonymous classes can not be ViewModels");
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // The third argument, not the order of the add calls, sets each item's position. The result
      // is: share 10, homepage settings 52, app settings 100, language 150, user guide 160, FAQ
      // 170, about 180. HomepageActivity's toggle at 40 therefore sits between share and homepage
      // settings.
      menu.add(0, 90004, 52, this.getString(R.string.app_settings_homepage_settings)).setShowAsAction(0);
      menu.add(0, 90002, 100, this.getString(R.string.app_settings)).setShowAsAction(0);
      menu.add(0, 90003, 160, this.getString(R.string.app_settings_user_guide)).setShowAsAction(0);
      menu.add(0, 90006, 150, this.localizedStrings.get("setting_language_")).setShowAsAction(0);
      menu.add(0, 90008, 170, this.getString(R.string.app_settings_faq)).setShowAsAction(0);
      menu.add(0, 90009, 180, this.getString(R.string.app_settings_about)).setShowAsAction(0);
      MenuItem shareItem = menu.add(0, 90005, 10, this.localizedStrings.get("homepage_my_weather_report_sharing_"));
      shareItem.setIcon(R.drawable.baseline_share_white);
      shareItem.setShowAsAction(0);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public void onDestroy() {
      this.lifecycleHelper.release();
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      try {
         // Ids 90003, 90004, 90008 and 90009 open AppSettingsActivity with section numbers 4, 1, 3
         // and 5. Exceptions from any branch are swallowed, and super is still called.
         switch(item.getItemId()) {
         case 90002:
            this.startActivity(new Intent(this, AppSettingsActivity.class));
            break;
         case 90003:
            this.startActivity(AppSettingsActivity.newIntent(this, 4));
            break;
         case 90004:
            this.startActivity(AppSettingsActivity.newIntent(this, 1));
            break;
         case 90005:
            this.startActivity(new Intent(this, PhotoSharingActivity.class));
            break;
         case 90006: {
            // The language picker lists R.array.mainApp_setting_languages, and a choice goes to
            // DialogClickHandler mode 0. The cancel button has no listener, so it only dismisses
            // the dialog.
            AlertDialogBuilder2 builder = new AlertDialogBuilder2(this);
            AlertParams params = (AlertParams) builder.params;
            params.title = this.localizedStrings.get("setting_language_");
            builder.setNegativeButton(this.localizedStrings.get("setting_cancel_button_"), null);
            int languages = R.array.mainApp_setting_languages;
            DialogClickHandler listener = new DialogClickHandler(this, 0);
            params.items = params.context.getResources().getTextArray(languages);
            params.listener = listener;
            Dialog dialog = builder.create();
            this.trackDialog(dialog);
            dialog.show();
            break;
         }
         case 90008:
            this.startActivity(AppSettingsActivity.newIntent(this, 3));
            break;
         case 90009:
            this.startActivity(AppSettingsActivity.newIntent(this, 5));
            break;
         default:
            break;
         }
      } catch (Exception e) {
      }

      // The super result is returned even when an item was handled above.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void setContentView(int layoutResID) {
      // This overload is final and inflates without a parent, then routes through
      // setContentView(View). Every subclass layout therefore ends up inside the shell's container
      // instead of replacing it.
      this.setContentView(this.getLayoutInflater().inflate(layoutResID, null));
   }

   @Override
   public void setContentView(View view) {
      // This only works after BaseHomepageActivity.onCreate has assigned binding, so subclasses
      // must call it after super.onCreate.
      this.binding.container.addView(view);
   }
}
