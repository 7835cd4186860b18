/*
 * Checks that clicking the agreement activity's agree button starts the observation activity and
 * stores the agreement number 246 in preferences.
 */
package photos;

import android.content.Intent;
import android.os.Looper;

import common.preference.PreferenceControl;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Agreeing to the observation reports' terms keeps the agreement number and opens the reports' screen. */
@RunWith(RobolectricTestRunner.class)
public class ObservationAgreementTest {
    /**
     * JUnit applies this rule around the test.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @Test
    public void agreeKeepsTheAgreementAndOpensTheReports() {
        // setup() brings the activity to the resumed, visible state before its button is clicked.
        MyWeatherObservationAgreementActivity activity = Robolectric.buildActivity(MyWeatherObservationAgreementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the intent the click asked to start; Robolectric records
        // it without launching that activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWeatherObservationActivity.class.getName(), next.getComponent().getClassName());
        // A new PreferenceControl reads the same stored preferences, so the value shows the click
        // wrote them.
        assertEquals(246, new PreferenceControl(activity).getCWOSAgreementNbr());
    }
}
