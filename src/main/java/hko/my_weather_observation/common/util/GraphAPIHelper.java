/*
 * Decides which Facebook group tier the signed-in user belongs to. checkCWOSMember returns a cold
 * Observable. On subscription it either reuses the membership flags stored in preferences or, once
 * the configured interval has passed or a check is forced, pages through the user's groups with
 * the Graph API and compares each group id with the two keys read from resources. Both paths end
 * in resolveGroup, which folds the two flags into one FBGroup. The time of each live lookup is
 * written to preferences so later calls can skip it.
 */
package hko.my_weather_observation.common.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GraphAPIHelper {

    /**
     * Group id that marks a CWOS member; compared by exact string equality with each group's "id".
     */
    public final String facebookKey;
    /**
     * Group id that marks a talent; it only counts together with membership of the facebookKey
     * group.
     */
    public final String facebookTalentKey;
    public final PreferenceControl prefControl;

    public GraphAPIHelper(MyWeatherObservationActivity activity
            , PreferenceControl prefControl) {
        this.prefControl = prefControl;
        facebookKey = activity.getResources().getString(R.string.facebook_key);
        facebookTalentKey = activity.getResources().getString(R.string.facebook_talent_key);
    }

    public enum FBGroup {
        UNKNOWN, NORMAL_USER, CWOS_MEMBER, MET_TALENT
    }

    /**
     * Combines the flags. Both true gives MET_TALENT, the member flag alone gives CWOS_MEMBER.
     * Otherwise the current group is kept, and a null becomes NORMAL_USER. Examples: (null, false,
     * true) gives NORMAL_USER, so talent without membership is ignored. (UNKNOWN, false, false)
     * stays UNKNOWN. (NORMAL_USER, true, false) gives CWOS_MEMBER.
     */
    public final FBGroup resolveGroup(@Nullable FBGroup currentFBGroup
            , boolean isFbGroup, boolean isTalentFbGroup) {
        FBGroup result = currentFBGroup;
        if (isFbGroup && isTalentFbGroup) {
            result = FBGroup.MET_TALENT;
        } else if (isFbGroup) {
            result = FBGroup.CWOS_MEMBER;
        } else {
            if (result == null) {
                result = FBGroup.NORMAL_USER;
            }
        }
        return result;
    }

    /**
     * The token and stored flags are read when this method is called, not at subscription.
     * executeAndWait blocks, so the whole body runs synchronously on the subscribing thread and
     * emits exactly one value before completing.
     */
    public Observable<FBGroup> checkCWOSMember(boolean forceCheck) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        boolean isFbGroup = prefControl.isCWOSMember();
        boolean isTalentFbGroup = prefControl.isCWOSMetTalent();
        return Observable.create(new ObservableOnSubscribe<FBGroup>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<FBGroup> emitter) {
                FBGroup currentFBGroup;
                boolean enableCheckFBGroup = false;
                // A marker of 0 or below means no lookup has been recorded, which forces one. The
                // login and logout helpers reset it to 0 for this reason.
                long lastCheckGroupTime = prefControl.getCWOSFbGroupCheckMarker();
                if (lastCheckGroupTime > 0) {
                    // The interval is in minutes, defaults to 30 and is clamped to 5..240. A
                    // stored 2 becomes 5. With a 30-minute interval, a check made 20 minutes ago
                    // skips the lookup, while one made 31 minutes ago runs it.
                    int fbInterval = prefControl.getCWOSFBInterval(30);
                    if (fbInterval < 5) {
                        fbInterval = 5;
                    } else if (fbInterval > 240) {
                        fbInterval = 240;
                    }
                    Calendar now = Calendar.getInstance();
                    Calendar lastTime = Calendar.getInstance();
                    lastTime.setTimeInMillis(lastCheckGroupTime);
                    long interval = TimeUnit.MILLISECONDS.toMinutes(now.getTimeInMillis() - lastTime.getTimeInMillis());
                    enableCheckFBGroup = interval >= fbInterval;
                } else {
                    enableCheckFBGroup = true;
                }

                // A forced check ignores the interval entirely.
                if (enableCheckFBGroup || forceCheck) {
                    // currentFBGroup stays null while paging goes well. Setting it is what ends
                    // the loop early.
                    currentFBGroup = null;
                    int limit = 100;
                    String pageKey = "";
                    // With no current access token, token is null and this call throws outside the
                    // try. RxJava then delivers the error as onError instead of a group.
                    String userId = token.getUserId();
                    boolean isFbGroup = false;
                    boolean isTalentFbGroup = false;
                    int size = 0;
                    // stop paging once a request has failed
                    do {
                        try {
                            Bundle parameters = new Bundle();
                            parameters.putString("pretty", "0");
                            parameters.putString("limit", String.valueOf(limit));
                            // An empty cursor requests the first page. Later pages use the "after"
                            // cursor from the previous response.
                            parameters.putString("after", pageKey);
                            GraphRequest request = GraphRequest.newGraphPathRequest(token
                                    , String.format("/%s/groups", userId)
                                    , null);
                            request.setParameters(parameters);
                            GraphResponse response = request.executeAndWait();
                            JSONObject json = response.getJSONObject();
                            if (json != null) {
                                if (json.has("data")) {
                                    JSONArray data = json.getJSONArray("data");
                                    // Records the page size; the loop condition uses it to tell
                                    // whether another full page may follow.
                                    size = data.length();
                                    for (int n = 0; n < data.length(); n++) {
                                        JSONObject group = (JSONObject) data.get(n);
                                        if (group.getString("id").equals(facebookKey)) {
                                            isFbGroup = true;
                                        } else if (group.getString("id").equals(facebookTalentKey)) {
                                            isTalentFbGroup = true;
                                        }
                                        // This break only ends the scan of the current page.
                                        // Paging itself continues until the while condition fails.
                                        if (isFbGroup && isTalentFbGroup) {
                                            break;
                                        }
                                    }
                                }
                                // Re-parses the response text to reach "paging.cursors.after". The
                                // next request starts from that cursor.
                                JSONTokener jsonTokener = new JSONTokener(json.toString());
                                JSONObject jsonObj = (JSONObject) jsonTokener.nextValue();
                                if (jsonObj.has("paging")) {
                                    jsonTokener = new JSONTokener(jsonObj.getJSONObject("paging").toString());
                                    jsonObj = (JSONObject) jsonTokener.nextValue();
                                    pageKey = (String) jsonObj.getJSONObject("cursors").get("after");
                                }
                            } else {
                                // A response without JSON ends paging with NORMAL_USER.
                                // resolveGroup can still raise it if flags were found on earlier
                                // pages.
                                currentFBGroup = FBGroup.NORMAL_USER;
                            }
                        } catch (Exception e) {
                            MyLog.e("MY_OB_ERROR", "", e);
                            // Any failure, such as a missing "id" or a network error, ends paging
                            // with UNKNOWN. Flags already found on earlier pages still take
                            // priority in resolveGroup.
                            currentFBGroup = FBGroup.UNKNOWN;
                        }
                    } while (currentFBGroup == null && size >= limit && StringUtils.isNotEmpty(pageKey));
                    currentFBGroup = resolveGroup(currentFBGroup, isFbGroup, isTalentFbGroup);
                    // The marker is updated only when a lookup ran, a failed one too, which
                    // postpones the next check by a full interval.
                    prefControl.setCWOSFbGroupCheckMarker(Calendar.getInstance().getTimeInMillis());
                } else {
                    // Without a live lookup, the flags read from preferences decide, starting from
                    // null so the result is never UNKNOWN.
                    currentFBGroup = resolveGroup(null, isFbGroup, isTalentFbGroup);
                }

                emitter.onNext(currentFBGroup);
                emitter.onComplete();
            }
        });
    }
}
