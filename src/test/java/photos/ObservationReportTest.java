package photos;

import android.os.Looper;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.post.model.PostData;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A weather report with a photo, sent to the observation server in the app's own message.
 * The Facebook stage (photo upload and the Graph read of the post) is not run: the SDK always
 * builds https://graph.<domain> URLs, which can't reach the plain-HTTP replacement server. The
 * test stands in for Facebook sign-in with a current AccessToken and gives the post the links and
 * post id the Graph read would have returned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ObservationReportTest {

    @BeforeClass
    public static void server() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void photoReportIsPostedWithItsLinksPlaceAndSize() throws Exception {
        MyWeatherObservationActivity activity = Robolectric.buildActivity(MyWeatherObservationActivity.class).setup().get();
        PreferenceControl pref = activity.preferenceControl;
        pref.setCWOSNormalUserCode("obs_user");
        pref.setCWOSNormalUserToken("standin-token-0001");
        // Facebook sign-in stand-in; the SDK's own background work is never run (no network).
        FacebookSdk.setApplicationId("100000000000001");
        FacebookSdk.setClientToken("standin-client-token");
        FacebookSdk.setExecutor(task -> { });
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        AccessToken.setCurrentAccessToken(new AccessToken("standin-fb-token", "100000000000001", "fb_user_1",
                null, null, null, null, null, null, null));

        PostData post = new PostData.Builder()
                .setDescription("Heavy rain and hail")
                .setLocationTime("14/12 08:15")
                .setMediaType("1")
                .setObservationLocation(new MyLocation(22.302, 114.174, "Tsim Sha Tsui", "尖沙咀", "尖沙咀", false))
                .setObservationTime(new Date(1765700100000L))
                .build();
        post.setMediaWidth(1024);
        post.setMediaHeight(768);
        String photo = "http://127.0.0.1:18080/wxphoto/pda/hd/CCH_large.jpg";
        String thumb = "http://127.0.0.1:18080/wxphoto/pda/CCH_small.jpg";

        boolean accepted = activity.mediaUploader.postToServer(post, photo, thumb, "100000000000001_42", "photo");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(accepted);

        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing sent =
                ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.parseFrom(ObservationAccountTest.posted("cwos/receive"));
        assertEquals("obs_user", sent.getUserId().toStringUtf8());
        assertEquals("standin-token-0001", sent.getAccessToken().toStringUtf8());
        ProtobufMyObsCrowdsourcing$DATA data = sent.getData(0);
        assertEquals(1765700100L, data.getPostTime());
        assertEquals(photo, data.getMediaMeta().getMediaLink());
        assertEquals(thumb, data.getMediaMeta().getThumbnailLink());
        assertEquals(1024, data.getMediaMeta().getWidth());
        assertEquals(768, data.getMediaMeta().getHeight());
        assertEquals("100000000000001_42", data.getFbMeta().getFbPostId());
        assertEquals(22.302, data.getCoordinate().getLat(), 1e-9);
        assertEquals(114.174, data.getCoordinate().getLng(), 1e-9);
    }
}
