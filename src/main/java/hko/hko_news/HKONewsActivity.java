/*
 * Shows the latest HKO news item with its date, text and photo, and lets the user share it, copy
 * its text or open notification settings. loadNews shows progress on the main thread, downloads
 * the item on the IO scheduler, then showNews fills the views on the main thread. The news field
 * and the menuVisible flag are set only when an item loads; they gate the share and copy actions
 * and whether those items are visible. A notify flag in the launching intent makes the loaded item
 * be shared automatically, once.
 */
package hko.hko_news;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.CommonLogic;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko._settings.NotificationSettingActivity;
import hko.vo.Optional;
import hko.vo.notification.HKONews;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import unnamed.DelegatingActivityBase2;
import unnamed.StringUtils;

public final class HKONewsActivity extends DelegatingActivityBase2 {

    public HKONewsActivity() {
        super(14);
    }

    public TextView dateView;
    public TextView contentView;
    public ImageView imageView;
    public MenuItem shareItem;
    public MenuItem copyItem;
    public HKONews news;
    public static final int initialFlag = 0;
    /**
     * Read from the intent's notify_action_send_key extra; when true, showNews shares the loaded
     * item and then clears the flag.
     */
    public boolean notifyFromIntent;
    /**
     * Becomes true only once a news item has been shown; until then onPrepareOptionsMenu keeps
     * share and copy hidden.
     */
    public boolean menuVisible;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hko_news_activity);
        setRefreshButtonMode(REFRESH_BUTTON_PROGRESS_BAR_ONLY);
        pageName = localResReader.getResString("hko_news_title_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("hkonews");
        this.dateView = this.findViewById(R.id.metchat_for_the_day_date);
        this.contentView = this.findViewById(R.id.metchat_for_the_day_content);
        // Web links in the news text become clickable.
        this.contentView.setAutoLinkMask(android.text.util.Linkify.WEB_URLS);
        this.imageView = this.findViewById(R.id.metchat_for_the_day_image);
        this.imageView.setContentDescription(localResReader.getResString("base_image_"));
        // The image is hidden from accessibility services.
        imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        Intent intent = getIntent();
        // A missing intent or missing extras leaves notifyFromIntent at its default of false.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            notifyFromIntent = extras.getBoolean("notify_action_send_key", false);
        }
        loadNews();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The share and copy items are kept in fields so that onPrepareOptionsMenu can toggle
        // their visibility.
        shareItem = menu.add(Menu.NONE, MENU_SHARE_ID, 100, localResReader.getResString("share_"));
        shareItem.setIcon(R.drawable.baseline_share_white);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        copyItem = menu.add(Menu.NONE, 100010, 101, localResReader.getResString("gcm_copy_text_"));
        copyItem.setIcon(R.drawable.ic_menu_copy_holo_dark);
        copyItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, 100011, 103, localResReader.getResString("common_txt_setting_"))
                .setIcon(R.drawable.ic_settings_white_48dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        boolean notifyFromIntentTmp = notifyFromIntent;
        Bundle extras = intent != null ? intent.getExtras() : null;
        this.notifyFromIntent = extras != null && extras.getBoolean("notify_action_send_key", false);
        // A reload happens only when the new intent switches the flag from false to true. For
        // example, a second share request while the flag is still true loads nothing, and an
        // intent without the extra just clears the flag.
        if (notifyFromIntentTmp != this.notifyFromIntent && this.notifyFromIntent) {
            loadNews();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any exception from the chosen action is swallowed, so the base class still gets to
        // handle the item.
        try {
            switch (item.getItemId()) {
                case 100011:
                    this.startActivity(new Intent(this, NotificationSettingActivity.class));
                    break;
                case MENU_SHARE_ID:
                    if (this.news != null) {
                        shareNews();
                    }
                    break;
                case 100010:
                    if(this.news != null) {
                        String content = news.getSharingContent();
                        // Copies the same text that sharing sends; if the clipboard service is
                        // missing the copy is skipped, but the confirmation toast is still shown.
                        ClipboardManager clipboard = (ClipboardManager) this.getSystemService("clipboard");
                        ClipData clip = ClipData.newPlainText("", content);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                        Toast.makeText(this, this.localResReader.getResString("hko_news_copy_content_"), Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Relies on onCreateOptionsMenu having already created both items.
        this.shareItem.setVisible(menuVisible);
        this.copyItem.setVisible(menuVisible);
        return super.onPrepareOptionsMenu(menu);
    }


    public final void loadNews() {
        // The progress bar is shown on the main thread, the news is downloaded on the IO
        // scheduler, and the result is handled on the main thread.
        Completable localNews = Completable.fromAction(this::doPreDownloadProcess).subscribeOn(AndroidSchedulers.mainThread());
        Observable<Optional<HKONews>> remoteNews = Observable.fromCallable(() -> {
            HKONews loaded = null;
            // Any failure is swallowed and an empty result is emitted, so the result is always shown.
            try {
                loaded = HKONewsUtils.downloadPhotoInstance(this);
                if (loaded != null) {
                    // The same cleanFolder call is made by the notify worker before it posts a
                    // notification.
                    HKONewsUtils.cleanFolder(this, loaded);
                }
            } catch (Exception e) {
            }
            return new Optional<>(loaded);
        }).subscribeOn(Schedulers.io());
        // andThen starts the download only after the progress step completes; the subscription is
        // kept in onCreateDisposable.
        Disposable observer = localNews.andThen(remoteNews).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNews, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        onCreateDisposable.add(observer);
    }

    /**
     * Shows the loaded news; the progress bar is hidden even when loading or display failed.
     */
    public final void showNews(Optional<HKONews> result) {
        try {
            HKONews loaded = result.getData();
            // An empty result leaves the previous news item and menu state unchanged.
            if (loaded != null) {
                this.news = loaded;
                dateView.setText(loaded.getDisplayTime());
                contentView.setText(loaded.getSharingContent().trim());
                imageView.setImageBitmap(loaded.getPhoto());
                menuVisible = true;
            }
        } catch (Exception e) {
        }
        doPostDownloadProcess();
        // Rebuilds the menu so that share and copy follow menuVisible.
        invalidateOptionsMenu();
        if (notifyFromIntent) {
            // Share only once per request
            notifyFromIntent = false;
            // shareNews does nothing when no news item has been loaded.
            shareNews();
        }
    }

    public final void shareNews() {
        try {
            if (this.news != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String message = this.news.getSharingContent();
                File imageData = HKONewsUtils.getPhotoPath(this, this.news).getFile();
                // The photo is attached only when the item has a photo URL and a decoded photo,
                // and the file exists on disk; otherwise only text is shared.
                Uri imageUri = StringUtils.isNotEmpty(this.news.getPhotoUrl())
                        && this.news.getPhoto() != null
                        && imageData.exists() ? CommonLogic.getFileUri(this, imageData) : null;
                if (imageUri != null) {
                    shareIntent.setType("image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                    // Lets the receiving app read the file behind the shared URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    shareIntent.setType("text/plain");
                }

                // The text is added in both cases, so an image share still carries the message.
                shareIntent.putExtra("android.intent.extra.TEXT", message);
                startActivity(shareIntent);
            }
        } catch (Exception e) {
        }
    }
}
