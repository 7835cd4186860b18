/*
 * Exercises information flows that go past one screen under Robolectric, against a local server
 * started once for the class: the voicebot's agreements, recognised question and language check,
 * reply markup, precautions, sticker packs read through their content provider, the news worker
 * and share service, the chatbot and its maintenance status, the blog list and zoom, the headline
 * note page, web link handling and the remarks page. Much of the work finishes off the main
 * thread, so tests poll in short loops that run queued main-looper tasks with idle and sleep
 * between rounds before asserting. shown returns the voicebot's current navigation destination,
 * and screenText gathers the text of every TextView in a window so waits and failure messages can
 * search it.
 */
package info;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import common.preference.PreferenceControl;
import hko.CalleVo_v1_0.CalleVoApplication;
import hko.CalleVo_v1_0.GenericRemarksActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.SimpleWebViewActivity;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko._headlines.HeadlineNEANotePage;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;
import hko.callevo.hko_blog.HKOBlogZoomingActivity;
import hko.component.image.zoomable.ZoomableDraweeView;
import hko.chatbot.ChatbotButtonFragment;
import hko.chatbot.ChatbotDialogFragment;
import hko.hko_news.HKONewsShareService;
import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.precaution.PrecautionActivity;
import hko.hko_news.HKONewsNotifyWorker;
import hko.voicebot.VoicebotActivity;
import hko.whatsapp.WhatsAppStickerActivity;
import hko.whatsapp.util.StickerPackLoader;
import hko.voicebot.disclaimer.fragment.DisclaimerAgreementFragment;
import hko.voicebot.fragment.VoicebotFragment;
import hko.voicebot.privacypolicy.fragment.PrivacyPolicyAgreementFragment;
import hko.voicebot.userguide.fragment.UserGuideDialogFragment;
import unnamed.VoiceBotStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flows of the information part that go past one screen: voicebot agreements and question, precautions, stickers,
 * chatbot, headlines, news notification.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InfoFlowsTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void voicebotAgreementsLeadToTheBotWhichAnswersARecognisedQuestion() throws Exception {
        // the microphone permission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once past the disclaimer, privacy policy and user guide, the last child of the
        // navigation host is the bot itself.
        FragmentActivity activity = voicebotPastItsAgreements();
        VoicebotFragment bot = (VoicebotFragment) shown(activity);
        // The test completes text-to-speech start-up itself by calling the listener the engine
        // registered, with SUCCESS.
        shadowOf(bot.ttsEngine.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Polls up to 50 rounds of 100 ms, about five seconds, running main-looper tasks each
        // round until the bot reports recording; the assertion message carries the last status if
        // it never does.
        for (int i = 0; i < 50 && !bot.viewModel.isStatus(VoiceBotStatus.STATUS_RECORDING); i++) {
            idle();
            Thread.sleep(100);
        }
        assertTrue(String.valueOf(bot.viewModel.status.getValue()), bot.viewModel.isStatus(VoiceBotStatus.STATUS_RECORDING));

        Bundle heard = new Bundle();
        // A recognition result carries its hypotheses as a string list under RESULTS_RECOGNITION;
        // one question is delivered to the latest recogniser the bot created.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("What is the weather today")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        // The screen is searched for the start of the answer, while the speech must be the whole
        // answer.
        assertTrue(bot.viewModel.status.getValue() + screenText(activity), waitForText(activity, "Mainly fine today, with sunny periods"));
        assertEquals("Mainly fine today, with sunny periods. Maximum temperature around 28 degrees.",
                shadowOf(bot.ttsEngine.textToSpeech).getLastSpokenText());
    }

    @Test
    public void voicebotWithNoInstalledVoiceOfItsLanguageReportsTheLanguageUnsupported() throws Exception {
        // the only installed voice is a Taiwanese one, none of the voices looked for in English
        org.robolectric.shadows.ShadowTextToSpeech.addVoice(new android.speech.tts.Voice("cmn-tw-x-ctc", java.util.Locale.TAIWAN, 300, 300, false, null));
        FragmentActivity activity = voicebotPastItsAgreements();
        VoicebotFragment bot = (VoicebotFragment) shown(activity);
        shadowOf(bot.ttsEngine.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Same start-up as above, but here the wait is for the voice-data download guide to become
        // the current destination.
        for (int i = 0; i < 50 && !(shown(activity) instanceof hko.voicebot.userguide.fragment.DLUserGuideDialogFragment); i++) {
            idle();
            Thread.sleep(100);
        }
        // the unsupported language opens the guide to the voice data download
        assertTrue(String.valueOf(bot.viewModel.status.getValue()), shown(activity) instanceof hko.voicebot.userguide.fragment.DLUserGuideDialogFragment);
    }

    @Test
    public void voiceReplyWithMarkupKeepsItsTextWhenItsLinkRangeRunsPastTheShownText() {
        // The activity supplies the context for building the reply.
        hko.CalleVo_v1_0.CalleVoFragmentActivity activity = Robolectric.buildActivity(VoicebotActivity.class).setup().get();
        // the link's range (34, 8) is "forecast" in the raw text, past the end of the 35 shown characters
        String reply = "[{\"custom\":{\"voice\":{\"text\":\"<b>Mainly fine</b> today. See the forecast\","
                + "\"speech\":\"Mainly fine today.\",\"inlineDeeplink\":[{\"deeplink\":\"callevo://forecast\",\"index\":34,\"length\":8}]}}}]";
        // The reply is a JSON array whose custom voice object holds marked-up text, the speech and
        // inline links given by index and length.
        hko.voicebot.vo.VoiceContent answer = new hko.voicebot.vo.VoiceContent(activity, new unnamed.MessageEntry(0, reply, 200),
                "What is the weather today", "No answer", "Links");
        // The bold tags are dropped from the shown text, and the out-of-range link must neither
        // throw nor cut the text short.
        assertEquals("Mainly fine today. See the forecast", answer.spannedText.toString());
    }

    @Test
    public void precautionsShowTheServedTipsInTheirPager() throws Exception {
        Activity precautions = Robolectric.buildActivity(PrecautionActivity.class).setup().get();
        // The tip comes from served data, so the wait covers its download as well as the pager
        // being laid out.
        assertTrue(screenText(precautions), waitForText(precautions,
                "Hot weather: the public should drink plenty of water and avoid prolonged outdoor activities."));
    }

    /** The device's Google speech services, then the voicebot with its two agreements and its guide closed. */
    static FragmentActivity voicebotPastItsAgreements() {
        // Registers one service for the speech recognition action and one for the text-to-speech
        // action, so the package manager resolves both for the voicebot.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addResolveInfoForIntent(new Intent("android.speech.RecognitionService"),
                service("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
        packages.addResolveInfoForIntent(new Intent("android.intent.action.TTS_SERVICE"),
                service("com.google.android.tts", "com.google.android.tts.service.GoogleTTSService"));
        FragmentActivity activity = Robolectric.buildActivity(VoicebotActivity.class).setup().get();
        // Each idle runs posted work so the previous click's navigation has happened before shown
        // is cast to the next page; the pages come in the order disclaimer, privacy policy, then
        // the user guide to close.
        idle();
        ((DisclaimerAgreementFragment) shown(activity)).binding.confirmButton.performClick();
        idle();
        ((PrivacyPolicyAgreementFragment) shown(activity)).binding.confirmButton.performClick();
        idle();
        ((UserGuideDialogFragment) shown(activity)).binding.closeButton.performClick();
        idle();
        return activity;
    }

    /**
     * A ResolveInfo with only its ServiceInfo package and class names set, the part these action
     * lookups are given.
     */
    static ResolveInfo service(String packageName, String className) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = packageName;
        info.serviceInfo.name = className;
        return info;
    }

    @Test
    public void stickerPacksAreListedAndServedByTheContentProvider() throws Exception {
        FragmentActivity stickers = Robolectric.buildActivity(WhatsAppStickerActivity.class).setup().get();
        // The pack name appears after loading, so it is waited for before the publisher line is
        // checked.
        assertTrue(screenText(stickers), waitForText(stickers, "Dr. Tin Weather"));
        assertTrue(screenText(stickers).contains("Hong Kong Observatory"));
        // WhatsApp reads the sticker files through the provider's stickers_asset uri
        byte[] sticker = StickerPackLoader.fetchStickerAsset("hko_weather", "sunny.webp", stickers.getContentResolver());
        // A WebP file is a RIFF container: bytes 0 to 3 spell RIFF, bytes 4 to 7 hold a size and
        // bytes 8 to 11 spell WEBP, so these two reads show real sticker bytes came through the
        // provider.
        assertEquals("RIFF", new String(sticker, 0, 4, "US-ASCII"));
        assertEquals("WEBP", new String(sticker, 8, 4, "US-ASCII"));
    }

    @Test
    public void newsWorkerPostsANotificationForANewServedNewsItem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The news subscription is switched on before the worker runs.
        new PreferenceControl(context).setIsSubscribeHKONews(true);
        // The served news JSON is handed to the worker as its input under bundle_payload.
        String payload = new String(new URL("http://127.0.0.1:18080/news/hko_news_en.json").openStream().readAllBytes(), "UTF-8");
        // The parameters are built by hand, with a random id, no tags, zero counts and
        // single-thread executors, since no WorkManager instance schedules this worker.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("bundle_payload", payload).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        // Going through the application's configured worker factory builds the worker as the app
        // does; the default fallback creates it by reflection if that factory returns null. doWork
        // then runs synchronously on the test thread.
        ListenableWorker worker = ((CalleVoApplication) context).getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(context, HKONewsNotifyWorker.class.getName(), params);
        ((HKONewsNotifyWorker) worker).doWork();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification, titled with the served item's headline.
        assertEquals(1, posted.size());
        assertEquals("Observatory open day", shadowOf(posted.get(0)).getContentTitle().toString());
    }

    @Test
    public void newsShareServiceSharesTheDownloadedPhotoWithTheNewsText() throws Exception {
        String payload = new String(new URL("http://127.0.0.1:18080/news/hko_news_en.json").openStream().readAllBytes(), "UTF-8");
        // create runs the service's onCreate; onHandleWork is then called directly, so the share
        // has started before the assertions run.
        HKONewsShareService service = Robolectric.buildService(HKONewsShareService.class).create().get();
        service.onHandleWork(new Intent().putExtra("bundle_json", payload));

        // The share is started from the application context, so its intent is read from the
        // application's shadow.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The photo is attached as a stream URI, with the news text alongside it.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hong Kong Observatory News: The Observatory will hold its open day"));
    }

    @Test
    public void chatbotButtonOpensTheChatWhoseAppLinksOpenScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A remarks page hosts the chatbot button fragment, found by the tag of its canonical
        // class name.
        FragmentActivity page = Robolectric.buildActivity(GenericRemarksActivity.class,
                GenericRemarksActivity.newIntent(context, "Remarks", "", "Remarks text", false)).setup().get();
        idle();
        ChatbotButtonFragment button = (ChatbotButtonFragment) page.getSupportFragmentManager()
                .findFragmentByTag(ChatbotButtonFragment.class.getCanonicalName());
        button.chatbotButton.performClick();
        idle();
        // The dialog is added to the button's child fragment manager, not the activity's.
        ChatbotDialogFragment chat = (ChatbotDialogFragment) button.getChildFragmentManager()
                .findFragmentByTag(ChatbotDialogFragment.class.getCanonicalName());
        String loaded = shadowOf(chat.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:18080/chatbot/index.html?const.platform=android&const.appId="));
        assertTrue(loaded, loaded.endsWith("&const.lang=en"));
        // the link carries this installation's id, the same when the chat is loaded again
        assertTrue(loaded, loaded.matches(".*const\\.appId=[0-9a-f-]{36}&.*"));
        // Refreshing reloads the chat, and the URL must match the first load, so the id is kept
        // rather than made anew.
        chat.getView().findViewById(R.id.chatbot_dialog_refresh_btn).performClick();
        idle();
        assertEquals(loaded, shadowOf(chat.webView).getLastLoadedUrl());

        // an answer's link to an app function opens that screen instead of loading in the chat
        assertTrue(chat.webViewClient.shouldOverrideUrlLoading(chat.webView, "locspc://localweatherforecast"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WeatherForecastActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aServedMaintenanceStatusPutsTheChatbotToSleepAndHidesItsHomepageShortcut() throws Exception {
        // Reads the served status before replacing it with one that marks the chatbot under
        // maintenance.
        URL status = new URL("http://127.0.0.1:18080/chatbot/status.json");
        String served = new String(status.openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        post(status, "{\"status\":{\"chatbot\":{\"connectionFailed\":false,\"underMaintenance\":true}}}");
        try {
            HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
            ChatbotButtonFragment button = (ChatbotButtonFragment) home.getSupportFragmentManager()
                    .findFragmentByTag(ChatbotButtonFragment.class.getCanonicalName());
            LocalWeatherFragment local = (LocalWeatherFragment) home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LocalWeatherFragment).findFirst().get();
            // Polls up to 50 rounds of 100 ms for the button to reach state 4.
            for (int i = 0; i < 50 && button.chatbotButton.currentState != 4; i++) {
                idle();
                Thread.sleep(100);
            }
            assertEquals("the sleepy face", 4, button.chatbotButton.currentState);
            // The homepage's local weather fragment hides its chatbot shortcut under the same
            // status.
            assertEquals(View.GONE, local.binding.homepageShortcutChatbot.getVisibility());
        } finally {
            post(status, served);  // the served status again, for the other tests
        }
    }

    /**
     * Sends a new body to the server's status path; the request completes when the response code
     * is read, and anything but 200 fails the test at once.
     */
    private static void post(URL url, String body) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void blogImageTapOpensTheZoomScreenWithTheServedImage() throws Exception {
        Activity list = Robolectric.buildActivity(HKOBlogActivity.class).setup().get();
        assertTrue(InfoScreensTest.waitForText(list, "Under the Banyan Tree"));
        assertTrue("one post a screen", InfoScreensTest.waitForText(list, "Rain Gauge Notes"));
        // Index 0 selects the first post of the list just loaded.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HKOBlogDetailsActivity.class)
                .putExtra("mainAppDirectorBlogSelected", 0);
        Activity details = Robolectric.buildActivity(HKOBlogDetailsActivity.class, open).setup().get();
        View image = null;
        // Up to 100 rounds of 50 ms for a post image to be laid out and visible.
        for (int i = 0; i < 100 && image == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            image = shownImage(details.getWindow().getDecorView());
            if (image == null) Thread.sleep(50);
        }
        assertNotNull("no blog image shown", image);
        // blog/img/b11_1.jpg: 320x200, far less than a third of the screen, is fitted, not cropped
        assertEquals(R.id.fitted_image, image.getId());
        // blog/site/00000011.xml: written on 12/6/2024, a Wednesday (weekday 3)
        assertTrue(InfoScreensTest.screenText(details), InfoScreensTest.waitForText(details, "Under the Banyan Tree\n(Wednesday 12/6/2024)"));
        // Tapping the image starts the zoom screen with the stored file's path as an extra.
        image.performClick();
        Intent zoom = shadowOf(details).getNextStartedActivity();
        assertEquals(HKOBlogZoomingActivity.class.getName(), zoom.getComponent().getClassName());
        String path = zoom.getStringExtra("mainApp_director_blog_imageZoom");
        // With inJustDecodeBounds only the image header is read into the options, so outWidth is
        // positive only when a decodable image sits at that path.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertTrue("served image not stored at " + path, size.outWidth > 0);
        // The zoom screen must hand that same file to its viewer, which shows in the controller's
        // description as a file URI.
        Activity zoomScreen = Robolectric.buildActivity(HKOBlogZoomingActivity.class, zoom).setup().get();
        ZoomableDraweeView view = zoomScreen.findViewById(R.id.zoomable_view);
        assertNotNull(view.getController());
        assertTrue(String.valueOf(view.getController()), String.valueOf(view.getController()).contains("file://" + path));
    }

    @Test
    public void blogListKeepsItsPlaceWhenAPostIsReadAndTheRowsReload() throws Exception {
        HKOBlogActivity list = Robolectric.buildActivity(HKOBlogActivity.class).setup().get();
        assertTrue(InfoScreensTest.waitForText(list, "Under the Banyan Tree"));
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.mainAppDirectorBlogView);
        // Scrolls 3000 pixels and lets the rows settle; the first assertion below shows the list
        // was long enough to take the whole scroll.
        rows.scrollBy(0, 3000);
        for (int i = 0; i < 20; i++) { idle(); Thread.sleep(50); }
        int offset = rows.computeVerticalScrollOffset();
        list.adapter.notifyDataSetChanged();  // what coming back from a post does, its thumbnails loading again
        for (int i = 0; i < 20; i++) { idle(); Thread.sleep(50); }
        assertEquals(3000, offset);
        // The offset after every row is rebound must equal the one before.
        assertEquals(offset, rows.computeVerticalScrollOffset());
    }

    /**
     * Depth-first search for the first view with the fitted or cropped image id that is shown;
     * hidden views are passed over, and null means no image is visible yet.
     */
    static View shownImage(View view) {
        if ((view.getId() == R.id.fitted_image || view.getId() == R.id.cropped_image) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void headlineNotePageShowsTheStoredHeadlineAndKeepsItsReadTime() {
        Context context = RuntimeEnvironment.getApplication();
        // as the homepage loader keeps the served headline: HKO@@text@@time@@HKO
        context.getSharedPreferences("calleVo_v1.0", 0).edit()
                .putString("headline_nea", "HKO@@Daya Bay nuclear power station: all units operating normally.@@202612140800@@HKO").commit();
        // Opening the page shows the stored headline's text and records its time under the
        // separate read_time key.
        Activity note = Robolectric.buildActivity(HeadlineNEANotePage.class).setup().get();
        assertEquals("Daya Bay nuclear power station: all units operating normally.",
                ((TextView) note.findViewById(R.id.txt_note_1)).getText().toString());
        assertEquals("202612140800", context.getSharedPreferences("calleVo_v1.0", 0).getString("headline_nea.read_time", ""));
    }

    @Test
    public void headlineNotePageOpensWithNoStoredHeadline() {
        // With nothing stored, the page still opens, with an empty note.
        Activity note = Robolectric.buildActivity(HeadlineNEANotePage.class).setup().get();
        assertEquals("", ((TextView) note.findViewById(R.id.txt_note_1)).getText().toString());
    }

    @Test
    public void simpleWebViewLoadsWhiteListedLinksAndSendsOthersToTheBrowser() {
        Context context = RuntimeEnvironment.getApplication();
        // A link on the allowed list is loaded in the web view itself.
        Activity hko = Robolectric.buildActivity(SimpleWebViewActivity.class, new Intent(context, SimpleWebViewActivity.class)
                .putExtra("genericwebview.param_input_link_id", "https://www.hko.gov.hk/en/education/index.html")).setup().get();
        assertEquals("https://www.hko.gov.hk/en/education/index.html",
                shadowOf((WebView) hko.findViewById(R.id.webview)).getLastLoadedUrl());

        // Any other link leaves the app: a view intent for it is started and this activity
        // finishes.
        Activity other = Robolectric.buildActivity(SimpleWebViewActivity.class, new Intent(context, SimpleWebViewActivity.class)
                .putExtra("genericwebview.param_input_link_id", "https://example.com/page")).setup().get();
        Intent browser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/page", browser.getDataString());
        assertTrue(other.isFinishing());
    }

    @Test
    public void remarksPageShowsItsHtmlContentAsText() {
        Context context = RuntimeEnvironment.getApplication();
        // With true as the last argument the tags are removed, leaving only the text.
        Activity remarks = Robolectric.buildActivity(GenericRemarksActivity.class, GenericRemarksActivity.newIntent(context,
                "Remarks", "", "<b>Forecast</b> issued at 11:30 a.m.", true)).setup().get();
        assertEquals("Forecast issued at 11:30 a.m.", ((TextView) remarks.findViewById(R.id.txt_content)).getText().toString());
    }

    /**
     * The navigation host's child fragments end with the current destination, so the last one is
     * taken; an empty list would throw.
     */
    static Fragment shown(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static void idle() {
        // Runs every task queued on the main looper, including those posted by background work
        // that has already finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 50 checks 100 ms apart; it returns false instead of failing, so callers can put
     * screenText in the assertion message.
     */
    static boolean waitForText(android.app.Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle();
            if (screenText(activity).contains(text)) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    static String screenText(android.app.Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Walks the tree depth first, adding each TextView's text, subclasses such as buttons
     * included, followed by a newline.
     */
    static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
