/*
 * Drives the photo and weather report flows through the app's screens, reusing
 * ObservationAccountTest's start, waitFor, posted and finish, so screens from both classes share
 * one static list and are destroyed after each test. Local helpers supply the setup steps:
 * signedIn logs in through the login dialog, photoLayerPicked agrees to the terms and picks the
 * photo layer, and shown, listed and row look up dialogs and reports. Several tests compare what
 * the replacement server recorded with what the screens show. A test that needs a report already
 * on the server posts it itself through post, bypassing the app.
 */
package photos;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import calleVo.ProtobufMyObsCrowdsourcing$RemoveReport;

import com.facebook.AccessToken;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import common.location.MyLocationManager;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity;
import hko.my_weather_observation.home.agreement.fragment.InfoCollectionStatementDialogFragment;
import hko.my_weather_observation.home.agreement.fragment.MediaUploadConfirmDialogFragment;
import hko.my_weather_observation.home.fab.option.adapter.DeleteReportListViewHolder;
import hko.my_weather_observation.home.fab.option.fragment.AccountOptionDialogFragment;
import hko.my_weather_observation.home.fab.option.fragment.DeleteReportDialogFragment;
import hko.my_weather_observation.home.fab.option.vo.DeleteItem;
import hko.my_weather_observation.home.fab.option.vo.DeleteReportItem;
import hko.my_weather_observation.home.fab.report.adapter.ReportWeatherViewHolder;
import hko.my_weather_observation.common.util.ReportHelper;
import hko.my_weather_observation.common.util.WxCountHelper;
import hko.my_weather_observation.home.fab.report.fragment.ReportFormDialogFragment;
import hko.my_weather_observation.home.fab.report.fragment.ReportWeatherDialogFragment;
import hko.my_weather_observation.login.fragment.LoginDialogFragment;
import hko.my_weather_observation.home.map.fragment.MapFragment;
import hko.my_weather_observation.main.fragment.MainFragment;
import hko.my_weather_observation.post.fragment.PostFragment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.LongSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PostType;
import unnamed.WxType;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reports made from the reports' screen as a user makes them: a weather of the report form's grid (its place and
 * time), posted to the observation server and counted against the day's quota, whose dialog then shows; and
 * a report with a photo (the collection statement, the login dialog, the report form with the gallery's photo, its
 * place, time and description): the photo and its message go to Facebook's Graph API and the report to the
 * observation server (both the replacement server), and the list reads them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ObservationReportTest {
    /**
     * A JUnit rule field, applied around every test method of this class.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() {
        // Started once for the class; the app's requests and the helper post both go to it.
        stubs.ReplacementServer.start();
    }

    @After
    public void finish() {
        // Delegates to ObservationAccountTest's finish; because the started list is static, this
        // destroys the screens this class opened through start as well.
        new ObservationAccountTest().finish();
    }

    @Test
    public void photoReportIsPostedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's Facebook init provider before the first screen; Robolectric only on first use
        Robolectric.setupContentProvider(FacebookInitProvider.class, "hko.CalleVo_v1_0.FacebookInitProvider");
        // Facebook sign-in stand-in (the app has no Facebook login of its own)
        AccessToken.setCurrentAccessToken(new AccessToken("standin-fb-token", "100000000000001", "fb_user_1",
                null, null, null, null, null, null, null));
        // The gallery's photo.
        String jpg = "stubs/data/gallery/photo.jpg";
        // A content URI the app resolves through the content resolver; it only has to match the
        // one registered below.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Granted so the app's permission check for reading the gallery passes under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's resolver serves this stream whenever the URI is opened; each open gets a
        // new FileInputStream of the JPEG, and the checked IOException is wrapped because the
        // supplier cannot throw it.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> {
            try {
                return new FileInputStream(jpg);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        MyWeatherObservationAgreementActivity agreement = Robolectric.buildActivity(MyWeatherObservationAgreementActivity.class).setup().get();
        // The click only records an intent; passing it to start gives the observation screen
        // exactly what the agreement screen sent.
        agreement.findViewById(R.id.agree_button).performClick();
        MyWeatherObservationActivity activity = ObservationAccountTest.start(MyWeatherObservationActivity.class,
                shadowOf(agreement).getNextStartedActivity());
        // Not signed in: the collection statement, then the login dialog, first with an empty password.
        activity.findViewById(R.id.fab).performClick();
        // The statement dialog is tagged with its canonical name, so shown finds it and returns
        // null until it is attached.
        ObservationAccountTest.waitFor(() -> shown(activity, InfoCollectionStatementDialogFragment.class) != null);
        shown(activity, InfoCollectionStatementDialogFragment.class).requireView().findViewById(R.id.confirm_button).performClick();
        ObservationAccountTest.waitFor(() -> shown(activity, LoginDialogFragment.class) != null);
        LoginDialogFragment login = shown(activity, LoginDialogFragment.class);
        login.uidInput.setText("obs_user");
        login.loginButton.performClick();
        ObservationAccountTest.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // With the password empty, the login fails with the generic default error text as a toast.
        assertEquals(app.getString(R.string.my_weather_observation_default_error_msg_en), ShadowToast.getTextOfLatestToast());
        login.passwordInput.setText("secret1");
        login.loginButton.performClick();
        // The second attempt, with the password filled, must set the login flag.
        ObservationAccountTest.waitFor(activity.preferenceControl::isCWOSNormalLogin);
        // Signed in now, the same button opens the weather report dialog instead of the statement.
        activity.findViewById(R.id.fab).performClick();
        ObservationAccountTest.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(ReportWeatherDialogFragment.class.getCanonicalName()) != null);
        activity.getSupportFragmentManager().findFragmentByTag(ReportWeatherDialogFragment.class.getCanonicalName())
                .requireView().findViewById(R.id.camera_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PostFragment post = (PostFragment) activity.getSupportFragmentManager().findFragmentByTag(PostFragment.class.getCanonicalName());
        // Tapping the preview opens a chooser AlertDialog; its item at position 1 starts an
        // activity for a result.
        post.previewLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The pending request's own intent is passed back with RESULT_OK and the registered photo
        // URI, so the result reaches the request the app issued.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(photo));
        // The place (the device's) and the time (now) from their pickers.
        post.locationImage.performClick();
        // Idled so the child dialog tagged PostDialogFragment is attached before its button is
        // looked up; the place and time pickers share that tag, and each is found fresh after its
        // own click.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) post.getChildFragmentManager().findFragmentByTag("PostDialogFragment")).requireView().findViewById(R.id.own_location_btn).performClick();
        post.calendarImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) post.getChildFragmentManager().findFragmentByTag("PostDialogFragment")).requireView().findViewById(R.id.select_btn).performClick();
        post.descriptionEdit.setText("Hail");
        // Posting first asks for upload confirmation in a child dialog of PostFragment, which must
        // be confirmed before anything is sent.
        post.postButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        post.getChildFragmentManager().findFragmentByTag(MediaUploadConfirmDialogFragment.class.getName())
                .requireView().findViewById(R.id.confirm_button).performClick();
        // The wait ends when mediaUri is cleared, which the test takes as the upload having
        // finished.
        ObservationAccountTest.waitFor(() -> post.mediaUri == null);

        // Emitting on MainFragment's static refresh subject reloads the highlight list from the
        // server.
        MainFragment.refreshSubject.onNext(true);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getCanonicalName());
        ObservationAccountTest.waitFor(() -> main.highLightAdapter.getItemCount() > 0);
        // Exactly one entry is expected: the report just posted.
        assertEquals(1, main.highLightAdapter.posts.size());
        ProtobufMyObsCrowdsourcing$DATA listed = main.highLightAdapter.posts.get(0);
        // The listed latitude must equal the device location used by the own-location button,
        // within 1e-9 degrees.
        assertEquals(new MyLocationManager(activity).getLocation().getGoogleLatLng().latitude, listed.getCoordinate().getLat(), 1e-9);
        // The Facebook post id must begin with the user id of the access token set above, then an
        // underscore and a second id.
        assertEquals("100000000000001_900001", listed.getFbMeta().getFbPostId());
        // The listed media link, made relative to BASE_URL, must serve back the exact bytes of the
        // gallery file.
        assertArrayEquals(Files.readAllBytes(Paths.get(jpg)), ObservationAccountTest.posted(
                listed.getMediaMeta().getMediaLink().replace(stubs.ReplacementServer.BASE_URL, "")));
        // The message posted with the photo must end with the description on its own last line.
        assertTrue(new String(ObservationAccountTest.posted("facebook/graph/v16.0/100000000000001/photos/message"), StandardCharsets.UTF_8).endsWith("\nHail"));
    }

    /** The observation screen's map once the Observatory's weather photos layer is picked from the layers panel. */
    private static MapFragment photoLayerPicked() throws Exception {
        MyWeatherObservationAgreementActivity agreement = Robolectric.buildActivity(MyWeatherObservationAgreementActivity.class).setup().get();
        agreement.findViewById(R.id.agree_button).performClick();
        MyWeatherObservationActivity activity = ObservationAccountTest.start(MyWeatherObservationActivity.class,
                shadowOf(agreement).getNextStartedActivity());
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getCanonicalName());
        // The reports list holds the Observatory's weather photos layer (stubs.Reports), so the layers button shows.
        ObservationAccountTest.waitFor(() -> main.optionsFab.getVisibility() == View.VISIBLE);
        main.optionsFab.performClick();
        // The Observatory's layer button must be visible right after the options button is
        // clicked, with no idle in between.
        assertEquals(View.VISIBLE, main.hkoButton.getVisibility());
        main.hkoButton.performClick();
        // The map is one of MainFragment's child fragments; get() throws if none is a MapFragment,
        // ending the test there.
        return (MapFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapFragment).findFirst().get();
    }

    @Test
    public void servedPhotoLayerIsPickedFromTheLayersPanel() throws Exception {
        // Its camera is then drawn on the map.
        MapFragment map = photoLayerPicked();
        // The position where the served layer's camera marker must be drawn; LatLng equality
        // compares both coordinates exactly.
        LatLng camera = new LatLng(22.312, 114.173);
        // map.map.shapes holds what is drawn; the wait ends once a marker sits exactly at the
        // camera's position.
        ObservationAccountTest.waitFor(() -> map.map.shapes.stream().anyMatch(s -> s instanceof Marker && camera.equals(((Marker) s).getPosition())));
        assertTrue(map.map.shapes.stream().anyMatch(s -> s instanceof Marker && camera.equals(((Marker) s).getPosition())));
    }

    @Test
    public void layerOfAnotherPostTypeGetsNoCameraMarker() throws Exception {
        MapFragment map = photoLayerPicked();
        LatLng camera = new LatLng(22.312, 114.173);
        // Recounts markers at the camera position on each call, so it can be polled.
        LongSupplier cameras = () -> map.map.shapes.stream()
                .filter(s -> s instanceof Marker && camera.equals(((Marker) s).getPosition())).count();
        ObservationAccountTest.waitFor(() -> cameras.getAsLong() > 0);
        // The served layer followed by a copy of it of another post type (posttype_others), which has no camera icon.
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing served = map.viewModel.getMapData().getValue();
        // Builds protobuf wire bytes by hand: field 4 as a length-delimited entry holding the
        // first static entry's bytes, then byte 8, the key of field 1 as a varint, then the other
        // post type's number, which fits one byte only while it is below 128.
        ByteString.Output field = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(field);
        out.writeBytes(4, served.getStaticData(0).toByteString().concat(ByteString.copyFrom(new byte[] {8, (byte) PostType.posttype_others.getNumber()})));
        out.flush();
        // Parsing the served bytes with this entry appended yields the served data plus one more
        // element for field 4, and inside that element the later field 1 value replaces the copied
        // one, since a scalar read twice keeps the last value; setting the LiveData makes the map
        // redraw.
        map.viewModel.getMapData().setValue(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.parseFrom(served.toByteString().concat(field.toByteString())));
        // This wait is expected to time out: polling for a second marker for the full six seconds
        // gives the map time to draw one, and the assertion then requires the count to have stayed
        // at 1.
        ObservationAccountTest.waitFor(() -> cameras.getAsLong() > 1);
        assertEquals(1, cameras.getAsLong());
    }

    @Test
    public void weatherReportIsPostedCountedAndListed() throws Exception {
        MyWeatherObservationActivity activity = signedIn();
        // Hail from the grid opens its report form: the device's place, the time (no questions), submit.
        activity.findViewById(R.id.fab).performClick();
        ObservationAccountTest.waitFor(() -> shown(activity, ReportWeatherDialogFragment.class) != null);
        // View holders are looked up by adapter position, so position 5 must be laid out for its
        // holder to exist.
        RecyclerView grid = shown(activity, ReportWeatherDialogFragment.class).recyclerView;
        ((ReportWeatherViewHolder) grid.findViewHolderForAdapterPosition(5)).container.performClick();
        // Idled so the report form is attached to MainFragment's child manager, where it is looked
        // up by getName().
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getCanonicalName());
        ReportFormDialogFragment form = (ReportFormDialogFragment) main.getChildFragmentManager()
                .findFragmentByTag(ReportFormDialogFragment.class.getName());
        // Place from the device, then time from the picker; each idle lets the form update before
        // the next lookup.
        form.requireView().findViewById(R.id.own_location_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.requireView().findViewById(R.id.select_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The submit button must be enabled once place and time are set.
        assertTrue(form.requireView().findViewById(R.id.submit_btn).isEnabled());
        form.requireView().findViewById(R.id.submit_btn).performClick();
        // The thank-you AlertDialog marks the end of the submission.
        ObservationAccountTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(app(R.string.my_weather_observation_thank_you_en),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The body recorded for the receive path parses as the crowdsourcing message; its first
        // data entry carries the weather part.
        ProtobufMyObsCrowdsourcing$DATA.WX sent = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.parseFrom(
                ObservationAccountTest.posted("cwos/reports/receive")).getData(0).getWx();
        assertEquals(WxType.fromCode(3), sent.getWxType());
        // An empty options list matches a form that asked no questions.
        assertEquals(List.of(), sent.getWxOptionsList());
        // checkQuota reads the view model and preferences; 0 means this single report used up what
        // was left for the day.
        assertEquals(0, WxCountHelper.checkQuota(activity.viewModel, activity.preferenceControl));
        ObservationAccountTest.waitFor(() -> main.highLightAdapter.posts.stream().anyMatch(data -> data.getWx().getWxType() == sent.getWxType()));
        assertTrue(main.highLightAdapter.posts.stream().anyMatch(data -> data.getWx().getWxType() == sent.getWxType()));

        // No quota left: Tornado shows a non-member the quota dialog, whose "Go to Facebook Page" opens the scheme's page.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The thank-you dialog was dismissed by its positive button before the report dialog is
        // opened again.
        activity.findViewById(R.id.fab).performClick();
        ObservationAccountTest.waitFor(() -> shown(activity, ReportWeatherDialogFragment.class) != null);
        // Looked up again because the reopened report dialog is a new fragment with a new grid.
        grid = shown(activity, ReportWeatherDialogFragment.class).recyclerView;
        ((ReportWeatherViewHolder) grid.findViewHolderForAdapterPosition(10)).container.performClick();
        // The latest dialog is now the quota dialog; its positive button opens the web view
        // screen.
        ObservationAccountTest.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The link travels as a string extra on the started intent and must point at the page the
        // server serves under cwos.
        assertEquals(stubs.ReplacementServer.BASE_URL + "cwos/facebook.html", shadowOf(activity).getNextStartedActivity()
                .getStringExtra("genericwebview.param_input_link_id"));
    }

    @Test
    public void frostWithoutGridTemperatureOrWindSkipsItsQuestions() throws Exception {
        MyWeatherObservationActivity activity = signedIn();
        activity.findViewById(R.id.fab).performClick();
        ObservationAccountTest.waitFor(() -> shown(activity, ReportWeatherDialogFragment.class) != null);
        RecyclerView grid = shown(activity, ReportWeatherDialogFragment.class).recyclerView;
        // Scans every adapter position for the Frost label; findViewHolderForAdapterPosition
        // returns null for rows not laid out, which are skipped, so Frost must be among the
        // laid-out rows.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            ReportWeatherViewHolder holder = (ReportWeatherViewHolder) grid.findViewHolderForAdapterPosition(i);
            if (holder != null && "Frost".contentEquals(holder.text.getText())) {
                holder.container.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getCanonicalName());
        ReportFormDialogFragment form = (ReportFormDialogFragment) main.getChildFragmentManager()
                .findFragmentByTag(ReportFormDialogFragment.class.getName());
        form.requireView().findViewById(R.id.own_location_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.requireView().findViewById(R.id.select_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Frost's two questions answer with the grid's temperature and wind, which are not served: both are
        // skipped, so the form goes on to the join-scheme guide's submit as after the last question.
        assertTrue(form.requireView().findViewById(R.id.question_next) == null);
        // The submit button must be visible on screen, as after the last question.
        assertTrue(form.requireView().findViewById(R.id.submit_btn).isShown());
    }

    @Test
    public void photoPostsCaseIsKeptAmongTheUsersReports() {
        // Uses only the application's preferences; no screen or server is involved.
        PreferenceControl pc = new PreferenceControl(RuntimeEnvironment.getApplication());
        // as the uploader does with the observation server's case number once a photo is posted
        ReportHelper.updateFBPost(pc, "OBS-0009");
        // checkUserReport must find the stored case number among the user's reports and return
        // non-null.
        assertNotNull(ReportHelper.checkUserReport("OBS-0009", pc));
    }

    @Test
    public void ownReportIsDeletedFromTheOptions() throws Exception {
        MyWeatherObservationActivity activity = signedIn();
        // A report the user posted earlier; the list shows it.
        byte[] earlier = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.newBuilder().setUserId(ByteString.copyFromUtf8("obs_user"))
                .addData(ProtobufMyObsCrowdsourcing$DATA.newBuilder().setPostType(PostType.facebook)
                        .setPostTime(System.currentTimeMillis() / 1000L).build()).build().toByteArray();
        // Posted straight to the server with the helper post, bypassing the app; the response's
        // extra data holds the case number the server assigned.
        String caseNo = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.parseFrom(post("cwos/reports/receive", earlier)).getExtraData();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getCanonicalName());
        // The refresh makes the main list load the report just posted.
        MainFragment.refreshSubject.onNext(true);
        ObservationAccountTest.waitFor(() -> listed(main, caseNo));
        assertTrue(listed(main, caseNo));

        // The report form's options, "Delete Previous Reports", then the report's delete button.
        activity.findViewById(R.id.fab).performClick();
        ObservationAccountTest.waitFor(() -> shown(activity, ReportWeatherDialogFragment.class) != null);
        Fragment form = shown(activity, ReportWeatherDialogFragment.class);
        // The options button opens an account options dialog in the report dialog's child manager.
        form.requireView().findViewById(R.id.options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.getChildFragmentManager().findFragmentByTag(AccountOptionDialogFragment.class.getName())
                .requireView().findViewById(R.id.delete_previous_report_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete dialog is looked up in MainFragment's child manager, not the report dialog's.
        DeleteReportDialogFragment mine = (DeleteReportDialogFragment) main.getChildFragmentManager()
                .findFragmentByTag(DeleteReportDialogFragment.class.getName());
        // Rows load asynchronously, and row returns -1 until the report's row is in the adapter.
        ObservationAccountTest.waitFor(() -> row(mine, caseNo) >= 0);
        ((DeleteReportListViewHolder) mine.reportList.findViewHolderForAdapterPosition(row(mine, caseNo))).delBtn.performClick();
        // Both the dialog's row and the main list's entry must be gone.
        ObservationAccountTest.waitFor(() -> row(mine, caseNo) < 0 && !listed(main, caseNo));
        assertEquals(-1, row(mine, caseNo));
        assertFalse(listed(main, caseNo));
        // The delete request the server recorded must name the same case number.
        assertEquals(caseNo, ProtobufMyObsCrowdsourcing$RemoveReport.parseFrom(ObservationAccountTest.posted("cwos/reports/delete"))
                .getCaseNum().toStringUtf8());
    }

    private static String app(int string) {
        return RuntimeEnvironment.getApplication().getString(string);
    }

    private static boolean listed(MainFragment main, String caseNo) {
        // Compares case numbers as UTF-8 text; returns false for an empty list.
        return main.highLightAdapter.posts.stream().anyMatch(data -> data.getCaseNum().toStringUtf8().equals(caseNo));
    }

    private static int row(DeleteReportDialogFragment dialog, String caseNo) {
        // Returns the adapter index of the report with that case number, or -1; entries other than
        // DeleteReportItem are passed over but still counted, so the index matches the
        // RecyclerView position.
        for (int i = 0; i < dialog.reportAdapter.items.size(); i++) {
            DeleteItem item = dialog.reportAdapter.items.get(i);
            if (item instanceof DeleteReportItem && caseNo.equals(((DeleteReportItem) item).getReport().getCaseNo())) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] post(String path, byte[] body) throws IOException {
        // setDoOutput(true) makes HttpURLConnection send the body as a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(stubs.ReplacementServer.BASE_URL + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        // Reading the response throws IOException for an error status, so a rejected post fails
        // the test.
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static <T extends Fragment> T shown(MyWeatherObservationActivity activity, Class<T> dialog) {
        // Looks up a fragment in the activity's manager by its class's canonical name; Class.cast
        // passes null through, so it returns null until the dialog is attached, which the waits
        // rely on.
        return dialog.cast(activity.getSupportFragmentManager().findFragmentByTag(dialog.getCanonicalName()));
    }

    /** The observation home, signed in as obs_user through the login dialog. */
    private static MyWeatherObservationActivity signedIn() throws Exception {
        // Opens the activity through start so finish destroys it, then shows a fresh login dialog
        // and waits for the login flag before returning.
        MyWeatherObservationActivity activity = ObservationAccountTest.start(MyWeatherObservationActivity.class, null);
        LoginDialogFragment login = new LoginDialogFragment();
        login.show(activity.getSupportFragmentManager(), "login");
        shadowOf(Looper.getMainLooper()).idle();
        login.uidInput.setText("obs_user");
        login.passwordInput.setText("secret1");
        login.loginButton.performClick();
        ObservationAccountTest.waitFor(activity.preferenceControl::isCWOSNormalLogin);
        return activity;
    }
}
