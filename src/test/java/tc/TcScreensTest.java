/*
 * Robolectric tests for the tropical-cyclone track, aviation text, radiation, earthquake and
 * agreement screens, each built against the server started once for the class. Most tests go
 * through assertShows, which builds an activity and waits until every wanted string is in its
 * texts, and waitFor, which polls a condition by idling the main looper and sleeping. Map checks
 * read the shapes list of a fragment's googleMap. They find the track map by walking each fragment
 * and its child fragments. withText and texts walk the view tree and are package-visible, and
 * EarthquakeFilterTest reuses texts.
 */
package tc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko.UIComponent.SimplePagerAdapter;
import hko._tc_track.TCTrackfragment;
import hko._tc_track.fragment.TCTrackStaticMapFragment;
import hko._tc_track.fragment.TCTrackStrikeProbMapFragment;
import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.earthquake.EarthquakeActivity;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.earthquake.EarthquakeLegendActivity;
import hko.radiation.RadiationActivity;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;

import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import radar.RadarScreensTest;

import third_party.RxTouchImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The TC, aviation, radiation and earthquake screens show what the replacement server serves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TcScreensTest {
    /**
     * JUnit applies this rule around each test method.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Starts the server once before any test in the class.
     */
    @BeforeClass
    public static void server() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void tcTrackShowsATabPerServedCycloneAndItsForecastTable() throws Exception {
        // Waits until both cyclone names are on screen as tabs.
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG", "KALMAEGI");
        // Clicking the name's view selects that cyclone. Its forecast table is filled later, hence
        // the wait for its wind value.
        withText(activity.getWindow().getDecorView(), "FUNG-WONG").performClick();
        // tc/data/WP2625.txt: a typhoon now at 19.4N 116.6E with 140 km/h, forecast at 20.1N 115.2E with 150 km/h
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("150km/h"));
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Typhoon - FUNG-WONG"));
        assertTrue(shown, shown.contains("Position: 19.4°N 116.6°E\nMaximum sustained winds near the centre: 140 km/h"));
        // Each table cell is its own TextView, so texts puts position, intensity letter and wind
        // on separate lines.
        assertTrue(shown, shown.contains("20.1°N, 115.2°E\nT\n150km/h"));
    }

    @Test
    public void selectingACycloneShowsItsServedDescriptionInTheInfoPanel() throws Exception {
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG");
        withText(activity.getWindow().getDecorView(), "FUNG-WONG").performClick();
        TextView description = activity.findViewById(R.id.tc_track_desc_txt);
        // Both checks are needed, since the view can be shown before its text has arrived.
        waitFor(() -> description.isShown() && description.getText().length() > 0);
        // stubs/data/tc/data_desc_en.txt, and the cyclone's time, position and winds from the assets' formats
        assertTrue(description.getText().toString(), description.getText().toString().contains("Typhoon Fung-wong was centred about 520 kilometres"));
        String info = ((TextView) activity.findViewById(R.id.basic_info)).getText().toString();
        // The panel's text must start with the date label and also carry the served wind value.
        assertTrue(info, info.startsWith("Date/time: ") && info.contains("Maximum sustained winds near the centre: 140"));
    }

    @Test
    public void tappingTheInfoPanelsCloseButtonHidesThePanel() throws Exception {
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG");
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("150km/h"));
        // Taps through RadarScreensTest.tap rather than performClick. The tap waits first for the
        // forecast table, so the cyclone's data is in place.
        RadarScreensTest.tap(activity, withText(activity.getWindow().getDecorView(), "FUNG-WONG"));
        View panel = activity.findViewById(R.id.tc_layout);
        waitFor(panel::isShown);
        assertTrue(panel.isShown());
        RadarScreensTest.tap(activity, activity.findViewById(R.id.gis_info_close_btn));
        // The hiding is polled as well, rather than asserted straight after the tap.
        waitFor(() -> !panel.isShown());
        assertFalse(panel.isShown());
    }

    @Test
    public void spmButtonShowsTheServedStrikeProbabilityMap() throws Exception {
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG");
        // Opens the bottom sheet first, since the map buttons are only tapped once it has
        // expanded.
        tapMapButton(activity, activity.spmButton);
        // The fragment is looked up with its canonical class name as the tag.
        String tag = TCTrackStrikeProbMapFragment.class.getCanonicalName();
        // Both the fragment and the map image's drawable must exist before the checks below read
        // them.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) instanceof TCTrackStrikeProbMapFragment
                && ((TCTrackStrikeProbMapFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).strikeProbImage.getDrawable() != null);
        TCTrackStrikeProbMapFragment spm = (TCTrackStrikeProbMapFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The bitmap's pixel width must be exactly 160.
        assertEquals(160, ((BitmapDrawable) spm.strikeProbImage.getDrawable()).getBitmap().getWidth());
        assertTrue(spm.tcNameText.getText().toString().endsWith("FUNG-WONG"));
        // The update line must be "Updated on " followed by digits in the form dd/dd/dddd.
        assertTrue(spm.updateTimeText.getText().toString(), spm.updateTimeText.getText().toString().matches("Updated on \\d\\d/\\d\\d/\\d{4}"));

        // tc/tc_list_en.xml: KALMAEGI has no strike probability map (F4), so its note shows the track map's and static map's icons
        withText(activity.getWindow().getDecorView(), "KALMAEGI").performClick();
        // Picking a cyclone without a map shows the note in place of the image.
        waitFor(() -> spm.spmNotesText.isShown());
        // the picked cyclone's tab is the highlighted one
        assertTrue(withText(activity.getWindow().getDecorView(), "KALMAEGI").getBackground() != null);
        CharSequence note = spm.spmNotesText.getText();
        // The note must stay a Spanned with exactly two ImageSpans, one per icon. A plain string
        // would fail the instanceof check.
        assertTrue(note.toString(), note instanceof Spanned && ((Spanned) note).getSpans(0, note.length(), ImageSpan.class).length == 2);
        // back on FUNG-WONG's map, KALMAEGI's note hides with its frame
        withText(activity.getWindow().getDecorView(), "FUNG-WONG").performClick();
        // Switching back must show the image again and hide the note.
        waitFor(() -> spm.strikeProbImage.isShown());
        assertFalse(spm.spmNotesText.isShown());
    }

    @Test
    public void tcTrackDrawsTheServedTracks() throws Exception {
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG");
        // tc/data/WP2625.txt and WP2626.txt: lines between the points in the colour of each point's intensity (typhoon, severe tropical storm)
        int typhoon = Color.rgb(255, 102, 0), severeStorm = Color.rgb(230, 180, 0);
        // The colour list is rebuilt on every poll. The wait ends only once lines of both
        // intensities have been drawn.
        waitFor(() -> trackLineColours(activity).contains(typhoon) && trackLineColours(activity).contains(severeStorm));
        assertTrue(trackLineColours(activity).contains(typhoon) && trackLineColours(activity).contains(severeStorm));
    }

    @Test
    public void pickingAnotherCycloneKeepsTheHongKongMarker() throws Exception {
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG", "KALMAEGI");
        // Waits for the first drawing of the track, so the click below triggers a redraw rather
        // than the first draw.
        waitFor(() -> !trackLineColours(activity).isEmpty());
        withText(activity.getWindow().getDecorView(), "KALMAEGI").performClick();
        // Waits until a marker exists. The count must then be exactly 1, so a redraw that adds a
        // second marker without removing the first would fail.
        waitFor(() -> hongKongMarkers(activity) > 0);
        // the map is redrawn for the picked cyclone, the Hong Kong marker with it
        assertEquals(1, hongKongMarkers(activity));
    }

    /**
     * Counts markers whose position equals CommonLogic.HKO_LATLNG, or returns 0 while the track
     * map or its googleMap is not there yet. It streams over a copy of the shapes list taken at
     * call time.
     */
    private static long hongKongMarkers(calleVo_app_TcTrack activity) {
        TCTrackfragment map = trackMap(activity);
        return map == null || map.googleMap == null ? 0 : new java.util.ArrayList<>(map.googleMap.shapes).stream()
                .filter(s -> s instanceof com.google.android.gms.maps.model.Marker
                        && common.CommonLogic.HKO_LATLNG.equals(((com.google.android.gms.maps.model.Marker) s).getPosition()))
                .count();
    }

    /** The colours of the lines on the track map (the map stand-in keeps each line's options). */
    private static java.util.List<Integer> trackLineColours(calleVo_app_TcTrack activity) {
        // One entry per polyline, so the same colour can appear more than once.
        java.util.List<Integer> colours = new java.util.ArrayList<>();
        TCTrackfragment map = trackMap(activity);
        // No map yet gives an empty loop and an empty list, which callers treat as not drawn yet.
        for (Object shape : map == null || map.googleMap == null ? java.util.List.of() : new java.util.ArrayList<>(map.googleMap.shapes)) {
            if (!(shape instanceof Polyline)) continue;
            try {
                // Polyline keeps its options in the private field "o", read by reflection. A
                // reflection failure becomes an AssertionError that carries the cause.
                java.lang.reflect.Field options = Polyline.class.getDeclaredField("o");
                options.setAccessible(true);
                colours.add(((PolylineOptions) options.get(shape)).getColor());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return colours;
    }

    /**
     * For each top-level fragment, its children are checked before the fragment itself. Returns
     * the first TCTrackfragment found, or null while none is attached.
     */
    private static TCTrackfragment trackMap(calleVo_app_TcTrack activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof TCTrackfragment) return (TCTrackfragment) child;
            }
            if (f instanceof TCTrackfragment) return (TCTrackfragment) f;
        }
        return null;
    }

    @Test
    public void staticButtonShowsTheServedStaticMap() throws Exception {
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG");
        // Same bottom-sheet route as the strike probability test, this time to the static map
        // button.
        tapMapButton(activity, activity.staticMapButton);
        // the map's page is the zoomable image view the pager's adapter casts it to
        waitFor(() -> activity.findViewById(R.id.img) instanceof RxTouchImageView
                && ((RxTouchImageView) activity.findViewById(R.id.img)).getDrawable() != null);
        // findViewById returns the first view with this id, which the wait above has already found
        // to be a loaded RxTouchImageView.
        RxTouchImageView map = activity.findViewById(R.id.img);
        // A positive width and height show the page was laid out, not only given an image.
        assertTrue(map.getDrawable() != null && map.getWidth() > 0 && map.getHeight() > 0);
    }

    @Test
    public void staticMapDropsTheSpinnerAndShowsShareOnceDownloaded() throws Exception {
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG");
        tapMapButton(activity, activity.staticMapButton);
        String tag = TCTrackStaticMapFragment.class.getCanonicalName();
        // Waits until the fragment exists and isDownloading reports false. Only then are the menu
        // items checked.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) instanceof TCTrackStaticMapFragment
                && !((TCTrackStaticMapFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).calleVoViewModel.isDownloading());
        TCTrackStaticMapFragment map = (TCTrackStaticMapFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The refresh item must have no action view and be hidden.
        assertTrue(map.refreshMenuItem.getActionView() == null && !map.refreshMenuItem.isVisible());
        assertTrue(map.shareMenu.isVisible());
    }

    @Test
    public void aStaticMapIndexWithWindowsLineEndingsStillShowsTheMap() throws Exception {
        calleVo_app_TcTrack activity = assertShows(calleVo_app_TcTrack.class, "FUNG-WONG");
        tapMapButton(activity, activity.staticMapButton);
        String tag = TCTrackStaticMapFragment.class.getCanonicalName();
        waitFor(() -> activity.findViewById(R.id.img) instanceof RxTouchImageView
                && ((RxTouchImageView) activity.findViewById(R.id.img)).getDrawable() != null);
        TCTrackStaticMapFragment map = (TCTrackStaticMapFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Feeds an index with \r\n line ends straight to populateMapPages. The first page must
        // still become an ImageItem despite the \r before each line break.
        TCTrackStaticMapFragment.populateMapPages(map, "track_WP2625.png\r\nfp_WP2625.png\r\n", "WP2625");
        assertTrue(map.pagerAdapter.getItemList().get(0) instanceof SimplePagerAdapter.ImageItem);
    }

    @Test
    public void tafScreenShowsTheServedForecast() throws Exception {
        // Waits for the report header and a change group in the served forecast.
        assertShows(MyObersvatory_app_AviationTAF.class, "TAF VHHH", "BECMG");
    }

    @Test
    public void locationForecastShowsTheServedText() throws Exception {
        assertShows(MyObersvatory_app_AviationLocationWeatherForecast.class, "Local Forecast for Aviation", "Mainly fine");
    }

    @Test
    public void specialTcNewsShowsTheServedMessages() throws Exception {
        assertShows(SpecialTropicalCycloneNewsActivity.class, "Temporary shelters opened", "Ferry services to outlying islands");
    }

    @Test
    public void earthquakeListShowsTheServedEventsNewestFirst() throws Exception {
        // Waits for the served distance text and one event's magnitude.
        Activity activity = assertShows(EarthquakeActivity.class, "About 760 km east of Hong Kong", "6.1");
        String shown = texts(activity.getWindow().getDecorView());
        // Positions in the joined text give the on-screen order, so Hualien before Shenzhen means
        // newest first.
        assertTrue(shown, shown.indexOf("Hualien") < shown.indexOf("Shenzhen"));
        // the column headings stand in one row above the list's rows
        View magnitude = activity.findViewById(R.id.mag_heading), location = activity.findViewById(R.id.location_heading);
        // Same top edge, with the location heading starting right of the magnitude heading's right
        // edge: one row, side by side.
        assertTrue(location.isShown() && location.getTop() == magnitude.getTop() && location.getLeft() > magnitude.getRight());
        // The bottom of the headings' parent must not fall below the list's top.
        assertTrue(((View) location.getParent()).getBottom() <= activity.findViewById(R.id.eq_listview).getTop());
    }

    @Test
    public void tappingAFeltEventOpensTheMapWithItsDetails() throws Exception {
        EarthquakeActivity activity = assertShows(EarthquakeActivity.class, "Shenzhen");
        // the map first opens the latest event's info window
        waitFor(() -> activity.mapFragment.markerEarthquakeMap.keySet().stream().anyMatch(m -> m != null && m.isInfoWindowShown()));
        // Finds the list index of the Shenzhen event. If it is absent, get throws once row passes
        // the end of the list.
        int row = 0;
        while (!"Shenzhen".equals(activity.earthquakes.get(row).getCountryCity())) row++;
        ((ListView) activity.findViewById(R.id.eq_listview)).performItemClick(null, row, row);
        // 720 x 1280 is the 360 x 640 dp screen at xhdpi's factor of 2. Each poll draws the whole
        // window into this canvas before reading the tooltip.
        Canvas shot = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            activity.getWindow().getDecorView().draw(shot);
            return texts(activity.mapFragment.tooltipView).contains("Shenzhen");
        });
        String details = texts(activity.mapFragment.tooltipView);
        assertFalse(activity.mapFragment.isHidden());
        // Matching "3.4" with its newline pins the magnitude to a whole text view, not the start
        // of a longer number.
        assertTrue(details, details.contains("3.4\n") && details.contains("19:45 HKT") && details.contains("III"));
        assertTrue(details, details.contains("About 30 km east of Shenzhen, Guangdong"));
    }

    @Test
    public void radiationMapsEachServedStationWithItsName() throws Exception {
        RadiationActivity activity = Robolectric.buildActivity(RadiationActivity.class).setup().get();
        // radiationData stays null or empty until the served data is parsed.
        waitFor(() -> activity.radiationData != null && !activity.radiationData.isEmpty());
        assertEquals(6, activity.radiationData.size());
        assertEquals("King's Park", activity.radiationData.get(0).getStationName());
        // King's Park's first value in the list must be 0.12, while its marker title below shows
        // the latest value.
        assertEquals(12, activity.radiationData.get(0).getRadiationValueList().size());
        assertEquals("0.12", activity.radiationData.get(0).getRadiationValueList().get(0).getValue());
        hko.radiation.RadiationMapFragment map = activity.mapFragment;
        waitFor(() -> map.gMap != null && map.gMap.shapes.size() == 7); // six stations and the user
        // The first shape must be a marker that markerStations maps back to King's Park.
        com.google.android.gms.maps.model.Marker first = (com.google.android.gms.maps.model.Marker) map.gMap.shapes.get(0);
        assertEquals("King's Park", map.markerStations.get(first).getStationName());
        assertEquals("0.13", first.getTitle()); // the latest served value
    }

    @Test
    public void radiationAgreementShowsTheLandsDepartmentsMapDisclaimerAndCopyright() throws Exception {
        // text/maps/landsd_map_en.json, over the radiation notes' own
        assertShows(hko.CalleVo_v1_0.calleVo_app_radiationAgreement.class, "provided by the Lands Department", "All rights reserved.");
    }

    @Test
    public void earthquakeAgreementShowsNotesAndAgreeOpensTheList() throws Exception {
        EarthquakeAgreementActivity activity = assertShows(EarthquakeAgreementActivity.class, "earthquake information is provided for reference");
        // Agreeing must start the list activity, count the agreement and finish this screen.
        activity.findViewById(R.id.agree_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EarthquakeActivity.class.getName(), next.getComponent().getClassName());
        // The agreement count must be exactly 1 after a single agree click.
        assertEquals(1, activity.preferenceControl.getEarthquakeAgreementNbr());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sccwAgreementShowsItsNoteOnceAVersionAndAgreeOpensTheMap() throws Exception {
        hko.sccw.SCCWAgreementActivity activity = assertShows(hko.sccw.SCCWAgreementActivity.class, "for fishermen and mariners");
        activity.findViewById(R.id.agree_button).performClick();
        assertEquals(hko.sccw.SCCWActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second build with the preferences left by the agree click must finish at once, without
        // showing the note again.
        hko.sccw.SCCWAgreementActivity again = Robolectric.buildActivity(hko.sccw.SCCWAgreementActivity.class).setup().get();
        assertTrue("agreement shown again in the same version", again.isFinishing());
    }

    @Test
    public void earthquakeLegendOpens() throws Exception {
        // Waits for the magnitude range text.
        assertShows(EarthquakeLegendActivity.class, "7 - 7.9");
    }

    /** The user opens the TC track's bottom bar and taps a map button where it shows. */
    private static void tapMapButton(calleVo_app_TcTrack activity, View button) throws Exception {
        // Opens the sheet with ctrlButton and waits until it reaches STATE_EXPANDED, so the button
        // is on screen before it is tapped.
        RadarScreensTest.tap(activity, activity.ctrlButton);
        waitFor(() -> activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        RadarScreensTest.tap(activity, button);
    }

    /**
     * Builds the activity and waits until every wanted string is in its texts. It then asserts
     * each one with the full text in the message, so a timeout names the missing string.
     */
    private static <T extends Activity> T assertShows(Class<T> type, String... wanted) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        waitFor(() -> {
            String shown = texts(activity.getWindow().getDecorView());
            for (String w : wanted) if (!shown.contains(w)) return false;
            return true;
        });
        String shown = texts(activity.getWindow().getDecorView());
        for (String w : wanted) assertTrue(w + " not in: " + shown, shown.contains(w));
        return activity;
    }

    /**
     * Up to 60 rounds of idling and a 100 ms sleep, about 6 s. It never fails by itself, leaving
     * the caller's assertions to report a timeout. The final idle runs work posted during the last
     * sleep.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, returns the first TextView whose text equals the given string exactly, or null.
     * contentEquals compares characters, so a styled text matches too.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first, one line per TextView with its characters only. Package-visible so other test
     * classes can share it.
     */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
