/*
 * Checks the app's download and parsing code against the replacement server, started once for the
 * class. The first test chains three downloads: the current weather at the headquarters' position,
 * the place name there, and then the ARWF, whose link is built from the station that the weather
 * answer gives as its default. The second test posts a body, reads it back without the cache, and
 * expects null for a path the server lacks.
 */
package stubs;

import android.app.Application;
import android.content.Context;

import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;

import hko.CalleVo_v1_0.DownloadData;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The app's own download code, with the links of res/values/links.xml, reaches the replacement server and
 * its answers are read by the app's parsers (the homepage's current weather, place name and ARWF at the
 * Observatory's headquarters); posts are kept for later reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplacementServerTest {
    /**
     * Before each test the preference provider is made for that test's application, and after each
     * test the screens it left open are closed.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        // Runs once before either test, so both tests talk to the same server.
        ReplacementServer.start();
    }

    @Test
    public void homepageDataIsDownloadedAndParsed() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadHelper helper = new DownloadHelper(context);

        JSONLocspcCurrentWeather weather = helper.downloadAWSWeather(CommonLogic.HKO_LATLNG, "Tsim Sha Tsui");
        assertNotNull(weather);
        assertEquals("23.4", weather.getRegionalWeather().getTemperatureObject().getTemperature());
        assertEquals("72", weather.getRegionalWeather().getRHObject().getRH());
        assertEquals("HKO", weather.getWeatherPhotoObject().getStation());

        assertEquals("Tsim Sha Tsui", helper.downloadLocationNameMap(CommonLogic.HKO_LATLNG, "en"));

        // The ARWF link is a format string filled with the default station, so the forecast read
        // here belongs to the station the weather download named.
        String url = String.format(new LocalResourceReader(context).getResStrIgnoreLang("arwf_data_link"),
                weather.getRegionalWeather().getTemperatureObject().getDefaultStation());
        ARWFData arwf = ARWFData.getInstance(helper.getDownloadData().downloadText(url), true);
        assertNotNull(arwf);
        assertEquals("HKO", arwf.getStationCode());
        // The expected date is today in Hong Kong, not in the machine's zone: at 17:00 UTC it is
        // already the next day in Hong Kong (UTC+8), in yyyyMMdd form.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
        assertEquals(day.format(new Date()), arwf.getDailyForecast().get(0).getForecastDate());
        assertEquals("10%", arwf.getHourlyWeatherForecast().get(0).getChanceOfRain());
    }

    @Test
    public void postsAreKeptForLaterReads() {
        DownloadData data = new DownloadData(RuntimeEnvironment.getApplication());
        byte[] report = "report".getBytes(StandardCharsets.UTF_8);

        // The post answers with no bytes, and the uncached read of the same path returns the
        // posted body.
        assertArrayEquals(new byte[0], data.post(ReplacementServer.BASE_URL + "cwos/test_receive", report));
        assertEquals("report", data.downloadTextNoCache(ReplacementServer.BASE_URL + "cwos/test_receive"));
        assertNull(data.downloadText(ReplacementServer.BASE_URL + "no/such/file.json"));
    }
}
