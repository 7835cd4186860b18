/*
 * Acts as one callback object whose integer kind picks the behaviour, applied to a single target
 * object that is cast to the type that kind expects. As a tab-title callback it labels tabs for
 * kinds 6 and 7 and for any other kind. As an RxJava Consumer it pushes emitted values into
 * fragments, activities, views and view models. As an Action it runs a binding's execute. It also
 * posts gzip-compressed JSON batches over HTTP, passes keyboard-committed content to an edit text,
 * builds animated image references, and supplies new holder objects. A kind paired with a target
 * of the wrong type fails with a ClassCastException at the cast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

import common.location.vo.MyHKLocation;

import hko.CalleVo_v1_0.R;
import hko.chatbot.vo.status.ChatbotStatus;
import hko.component.DateTimeView2;
import hko.component.image.AnimatedImageView;
import hko.earthquake.EarthquakeActivity;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.earthweather.EarthWeatherActivity;
import hko.lightning.LightingLegendActivity;
import hko.callevo.app_poster.vo.AppPosters;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.astrotide.AstroTideNotesFragment;
import hko.callevo.astrotide.AstroTideRemarksActivity;
import hko.callevo.wwis.fragment.CityManagementFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

/**
 * The kind and target fields are final and set only by the constructors, so one instance keeps one
 * behaviour. send, commitContent and createImageReference ignore kind and only cast target.
 */
public final class Listener implements io.reactivex.functions.Consumer, Transport, OnSelectListener, io.reactivex.functions.Action, javax.inject.Provider {

    /**
     * Selects the branch: onSelect uses 6, 7 and a default; accept uses 0, 1, 3, 4, 8, 9, 12 to
     * 17, 19, 21, 22, 25 and a default; run uses 10, 23 and a default.
     */
    public final int kind;
    /**
     * Held as Object and cast at each use to the type the current kind or method expects.
     */
    public final Object target;

    /**
     * Fixes kind to 6 so onSelect labels the settings tabs; the second argument is not stored.
     */
    public Listener(SettingsHost settingsHost, SettingsExtra none) {
        kind = 6;
        this.target = settingsHost;
    }

    /**
     * Sets the text of the tab at position i, taking the label from the target's resources, a
     * string array or a tag list, depending on kind.
     */
    @Override
    public void onSelect(com.google.android.material.tabs.TabLayout.Tab item, int i) {
        // Starts empty so that the branches that may skip assignment (kind 7 and the default)
        // leave an empty tab label.
        CharSequence title = "";
        Object target = this.target;

        switch (kind) {
            case 6: {
                SettingsHost host = (SettingsHost) target;
                Resources res = host.getResources();

                // Positions 1 to 6 map to fixed settings titles. Any other position, for example 0
                // or 7, falls to the general options title.
                switch (i) {
                    case 1: {
                        title = res.getString(hko.CalleVo_v1_0.R.string.app_settings_homepage_settings);
                        break;
                    }

                    case 2: {
                        title = res.getString(hko.CalleVo_v1_0.R.string.app_settings_notification_settings);
                        break;
                    }

                    case 3: {
                        title = res.getString(hko.CalleVo_v1_0.R.string.app_settings_faq);
                        break;
                    }

                    case 4: {
                        title = res.getString(hko.CalleVo_v1_0.R.string.app_settings_user_guide);
                        break;
                    }

                    case 5: {
                        title = res.getString(hko.CalleVo_v1_0.R.string.app_settings_about);
                        break;
                    }

                    case 6: {
                        title = res.getString(hko.CalleVo_v1_0.R.string.app_settings_other_services);
                        break;
                    }

                    default: {
                        title = res.getString(hko.CalleVo_v1_0.R.string.app_settings_options);
                        break;
                    }
                }
                item.setText(title);
                break;
            }

            // Takes the label from the provider's array only when 0 <= i < length. For a 3-item
            // array, i = 3 or i = -1 leaves the label empty.
            case 7: {
                ItemSource provider = (ItemSource) target;
                Object logger = AstroTideActivity.dataLoader;
                if (i >= 0) {
                    String[] names = provider.items;
                    if (i < names.length) {
                        title = names[i];
                    }
                }
                item.setText(title);
                break;
            }

            // Uses the activity's pageTags list. If it is null or empty the label stays empty;
            // otherwise the entry at i is cast to CharSequence.
            default: {
                EarthquakeListHolder holder = (EarthquakeListHolder) target;
                Object logger = EarthquakeActivity.resultSubject;
                EarthquakeActivity activity = holder.activity;
                if (activity.pageTags != null && activity.pageTags.size() > 0) {
                    title = (CharSequence) activity.pageTags.get(i);
                }
                item.setText(title);
                break;
            }
        }
    }

    /**
     * Receives one emission per call. The value's type depends on kind and is cast in each branch
     * to match the target's expectations.
     */
    @Override
    public void accept(Object value) {
        Object target = this.target;

        switch (kind) {
            // Handles the reply to an account-deletion request wrapped in a ResponseWrapper.
            case 15: {
                DeleteAccountClickListener listener = (DeleteAccountClickListener) target;
                ResponseWrapper result = (ResponseWrapper) value;
                AccountDeleteFragment fragment = listener.fragment;
                ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) result.result;
                // A null response leaves the progress view and buttons exactly as they were.
                if (response != null) {
                    // 8 is View.GONE, which hides the progress indicator before the buttons are
                    // re-enabled.
                    fragment.binding.progressView.setVisibility(8);
                    fragment.binding.deleteButton.setEnabled(true);
                    fragment.binding.cancelButton.setClickable(true);
                    fragment.binding.confirmButton.setClickable(true);

                    // A success number of 1 is treated as success. Any other value publishes the
                    // server's error message through keyD's counterpart keyE instead.
                    if (response.getSuccess().getNumber() == 1) {
                        PriorityKeys.keyD.onNext(fragment.getString(hko.CalleVo_v1_0.R.string.my_weather_observation_cwos_delete_account_successful));
                        UserProfileManager userProfile = fragment.userProfile;
                        SettingsHolder holder = userProfile.settingsHolder;
                        SettingsStore store = (SettingsStore) holder.settings;
                        ProviderSettings settings = store.prefs;

                        // settings and otherSettings refer to the same store.prefs object, so all
                        // four resets below write to one preference set.
                        ProviderSettings otherSettings = store.prefs;
                        settings.setBoolean("my_weather_observation_is_cwos_member", false);
                        otherSettings.setBoolean("my_weather_observation_is_met_talent", false);
                        // Membership flags, the store timestamp and the group-check marker are all
                        // reset to false or 0 before local data is cleared.
                        store.setTimestamp(0L);
                        otherSettings.setLong("cwos_fb_group_check_marker", 0L);

                        userProfile.clearLocalData();

                        SettingsHolder holder2 = fragment.userProfile.settingsHolder;
                        SettingsStore store2 = (SettingsStore) holder2.settings;
                        ProviderSettings settings2 = store2.prefs;
                        // The normal-user code is blanked after clearLocalData, read again through
                        // the profile's settings holder.
                        settings2.setString("my_weather_observation_normal_user_code", "");

                        // Notifies subscribers of keyF and the observation overview subject so
                        // their screens can update to the logged-out state.
                        PriorityKeys.keyF.onNext(true);
                        MyWeatherObservationFragment.overviewSubject.onNext(true);

                        boolean flags = false;
                        boolean requestRestart = false;
                        // Both arguments are false.
                        fragment.refreshState(requestRestart, flags);
                    } else {
                        PriorityKeys.keyE.onNext(response.getErrMsgValue());
                    }
                }
                break;
            }

            // Replaces the collector's whole list with the emitted one.
            case 0: {
                ItemCollector collector = (ItemCollector) target;
                List newList = (List) value;
                // Clear and addAll run under a lock on the list, so code that synchronizes on the
                // same list never sees it half-replaced. refresh runs after the lock is released.
                synchronized (collector.items) {
                    collector.items.clear();
                    collector.items.addAll(newList);
                }
                collector.refresh();
                break;
            }

            // Forwards the city UI data into the radar view model's uiData flow.
            case 1: {
                WwisCityFragment fragment = (WwisCityFragment) target;
                CityUiData uiData = (CityUiData) value;
                fragment.radarViewModel.uiData.emit(uiData);
                break;
            }

            // Hands the emitted image request to the animated image view.
            case 3: {
                AnimatedImageView imageView = (AnimatedImageView) target;
                ImageRequest request = (ImageRequest) value;
                imageView.setImageRequest(request);
                break;
            }

            // Shows the poster content as display text only when the wrapped result is non-null.
            case 4: {
                PosterFragment fragment = (PosterFragment) target;
                ResponseWrapper posters = (ResponseWrapper) value;
                AppPosters.AppPoster poster = (AppPosters.AppPoster) posters.result;
                if (poster != null) {
                    fragment.binding.titleView.setText(StringUtils3.toDisplayText(poster.getContent()));
                }
                break;
            }

            // Passes the emitted bitmap to the callback.
            case 21: {
                BitmapCallback callback = (BitmapCallback) target;
                Bitmap bitmap = (Bitmap) value;
                callback.onBitmapReady(bitmap);
                break;
            }

            // Any exception from setImageBitmap is caught here and does not reach the Rx stream.
            case 22: {
                ImageView imageView = (ImageView) target;
                Bitmap bitmap2 = (Bitmap) value;
                try {
                    imageView.setImageBitmap(bitmap2);
                } catch (Exception e) {
                }
                break;
            }

            // The value pairs the notes text with an item count. The count picks the plural form
            // of the screen title, for example 1 selects the singular form in English, before the
            // text is shown.
            case 8: {
                AstroTideNotesFragment fragment = (AstroTideNotesFragment) target;
                // (text, item count), as AstroTideNotesFragment loads it
                androidx.core.util.Pair<CharSequence, Integer> info = (androidx.core.util.Pair<CharSequence, Integer>) value;
                String remark = fragment.getResources().getQuantityString(R.plurals.base_note2, info.second);
                ((hko.CalleVo_v1_0.CalleVoFragmentActivity) fragment.requireActivity()).setAppTitle(remark);
                fragment.textView.setText(info.first);
                break;
            }

            // Works like kind 8 but uses the remarks plural and sets the title directly on the
            // remarks activity.
            case 9: {
                AstroTideRemarksActivity activity = (AstroTideRemarksActivity) target;
                // (text, item count), as AstroTideRemarksActivity.loadRemarks returns it
                androidx.core.util.Pair<CharSequence, Integer> remarkInfo = (androidx.core.util.Pair<CharSequence, Integer>) value;
                int defaultValue = AstroTideRemarksActivity.defaultValue;
                Resources res = activity.getResources();
                activity.setAppTitle(res.getQuantityString(R.plurals.base_remark, remarkInfo.second));
                activity.textView.setText(remarkInfo.first);
                break;
            }

            // Stores the emitted WWIS list in the view model's state without losing concurrent
            // changes to the state's other fields.
            case 13: {
                CityManagementFragment fragment = (CityManagementFragment) target;
                List wwisDataList = (List) value;
                // getClass() works as a null check: a null list throws NullPointerException before
                // the state is touched.
                wwisDataList.getClass();
                WwisViewModel wwis = fragment.wwisViewModel;
                if (wwis != null) {
                    StateFlow flow = wwis.stateFlow;

                    Object oldValue;
                    WWISData oldData;
                    WWISData newData;
                    Object newValue;
                    // Optimistic update: read the current state, build a copy that replaces only
                    // the list field, and retry if compareAndSet finds that another writer changed
                    // the state in the meantime. A null state gives newData null, so the state
                    // stays null.
                    do {
                        newValue = flow.getValue();
                        oldValue = newValue;
                        oldData = (WWISData) newValue;

                        newData = null;
                        if (oldData != null) {
                            newData = new WWISData(
                                    oldData.memberMap,
                                    oldData.cityMap,
                                    oldData.departmentMap,
                                    oldData.wxIconDescMap,
                                    wwisDataList,
                                    oldData.refreshInfo,
                                    oldData.city);
                        }
                    } while (!flow.compareAndSet(oldValue, newData));
                } else {
                    // A missing view model is reported through the helper. The following throw
                    // null makes the branch end for the compiler, and it throws
                    // NullPointerException if the helper returns.
                    AnimationHelper.throwUninitialized("wwisViewModel");
                    throw null;
                }
                break;
            }

            // Forwards the chatbot status to the host's panel state only after that state has been
            // created.
            case 12: {
                ChatbotViewHolder holder = (ChatbotViewHolder) target;
                ChatbotStatus status = (ChatbotStatus) value;
                ChatbotHostActivity host = (ChatbotHostActivity) holder.host;
                PanelState panelState = host.panelState;
                if (panelState != null) {
                    panelState.secondSet.setValue(status);
                }
                break;
            }

            // The emitted Long is not forwarded; each emission only makes the view rebuild its
            // text.
            case 14: {
                DateTimeView2 view = (DateTimeView2) target;
                Long timestamp = (Long) value;
                int defaultFlags = DateTimeView2.defaultFlags;
                view.updateText();
                break;
            }

            // A true value resets the drawer's selected position to 0. False or null does nothing.
            case 16: {
                DrawerFragment fragment = (DrawerFragment) target;
                Boolean flag = (Boolean) value;
                Object factory = DrawerFragment.FACTORY;
                if (flag != null && flag.booleanValue()) {
                    fragment.viewModel.selectedPosition.emit(0);
                }
                break;
            }

            // The Boolean only signals a change; the activity recomputes its web URL itself.
            case 17: {
                EarthWeatherActivity activity = (EarthWeatherActivity) target;
                Boolean unused = (Boolean) value;
                ForecastModel defaultModel = EarthWeatherActivity.DEFAULT_MODEL;
                activity.updateWebUrl();
                break;
            }

            // Shows the emitted styled agreement text.
            case 19: {
                AgreementActivity activity = (EarthquakeAgreementActivity) target;
                Spannable message = (Spannable) value;
                int zeroValue = EarthquakeAgreementActivity.zeroValue;
                activity.binding.agreementText.setText(message);
                break;
            }

            // Sets the notes text only if the activity's notes view exists.
            case 25: {
                LightingLegendActivity activity = (LightingLegendActivity) target;
                String text = (String) value;
                TextView notesText = activity.notesText;
                if (notesText != null) {
                    notesText.setText(text);
                }
                break;
            }

            // Handles a location result. REPORT feeds reportLocation and POST feeds postLocation;
            // any other report type updates only the shared fields below.
            default: {
                ReportHost host = (ReportHost) target;
                LocationResult localLocation = (LocationResult) value;
                ReportType reportType = host.reportType;

                if (reportType == ReportType.REPORT) {
                    CwosReportViewModel viewModel = host.viewModel;
                    MyHKLocation location = localLocation.location;
                    viewModel.reportLocation.emit(location);
                } else if (reportType == ReportType.POST) {
                    CwosReportViewModel viewModel = host.viewModel;
                    MyHKLocation location = localLocation.location;
                    viewModel.postLocation.emit(location);
                }

                // The location name is localized with the host's language, and the submit button
                // is enabled only after a location has arrived.
                host.binding.locationText.setText(localLocation.location.getLocationName(host.language));
                host.viewModel.infoLiveData.emit(localLocation.info);
                host.binding.submitButton.setEnabled(true);
                break;
            }
        }
    }

    /**
     * POSTs the payload as gzip-compressed JSON and turns the outcome into a BackendResponse
     * holding a status code, an optional redirect URL and a count. Failures while writing the body
     * become 500 or 400; response handling follows the status code.
     */
    public BackendResponse send(BitmapSource source) throws IOException {
        Object target = this.target;
        URL url = (URL) source.url;

        String tag = RxPlugins.getTag("CctTransportBackend");
        boolean loggable = Log.isLoggable(tag, 4);
        if (loggable) {
            String msg = String.format("Making request to: %s", url);
        }

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Connection setup gets a fixed 30 000 ms timeout, while the read timeout comes from the
        // target's config.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(((TransportConfig) target).readTimeout);

        conn.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned to the caller together
        // with its Location URL.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod("POST");

        conn.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The request body is compressed below, so it is declared as gzip. Accept-Encoding allows
        // a gzip reply, which is handled when the body is read.
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept-Encoding", "gzip");

        String apiKey = (String) source.apiKey;
        // The API key header is sent only when the source supplies a key.
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection stream closes and before the response is read.
        try (OutputStream out = conn.getOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            ChoreographerCallback callback = ((TransportConfig) target).encoder;
            BatchedLogRequest payload = (BatchedLogRequest) source.payload;

            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(gzip));

            EncoderConfig encoderConfig = (EncoderConfig) callback.value;
            // The encoder writes the payload as JSON through the buffered writer, using the
            // protocol, session, client and timezone values from the encoder config.
            JsonEncoder encoder = new JsonEncoder(
                    bw,
                    encoderConfig.protocolVersion,
                    encoderConfig.sessionId,
                    encoderConfig.clientInfo,
                    encoderConfig.timezoneOffset);

            encoder.encode(payload);
            encoder.finish();

            encoder.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            String tag2 = RxPlugins.getTag("CctTransportBackend");
            return new BackendResponse(500, null, 0L);
        } catch (AppException | IOException e) {
            String tag3 = RxPlugins.getTag("CctTransportBackend");
            return new BackendResponse(400, null, 0L);
        }

        int code = conn.getResponseCode();
        Object status = Integer.valueOf(code);

        tag = RxPlugins.getTag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            String msg = String.format("Status Code: %d", status);
        }

        String header = conn.getHeaderField("Content-Type");
        RxPlugins.logDebug("CctTransportBackend", "Content-Type: %s", header);

        String encoding = conn.getHeaderField("Content-Encoding");
        RxPlugins.logDebug("CctTransportBackend", "Content-Encoding: %s", encoding);

        // For example, a 302 carrying a Location header returns (302, that URL, 0).
        if (code == 302 || code == 301 || code == 307) {
            String location = conn.getHeaderField("Location");
            return new BackendResponse(code, new URL(location), 0L);
        }

        // Any other non-200 code is returned as it is, with no URL and a count of 0, and the body
        // is not read.
        if (code != 200) {
            return new BackendResponse(code, null, 0L);
        }

        // The reply is gunzipped only when its Content-Encoding header is exactly "gzip".
        try (InputStream in = conn.getInputStream();
                InputStream body = "gzip".equals(conn.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(in)
                        : in) {
            BufferedReader br = new BufferedReader(new InputStreamReader(body));
            // The parsed count becomes the third field of the successful response.
            CountResponse countResponse = ResponseReader.read(br);
            return new BackendResponse(code, null, countResponse.value);
        }
    }

    /**
     * Packs content committed by an input method into a ContentInfoCompat and offers it to the
     * edit text's receive-content pipeline.
     */
    public boolean commitContent(ChoreographerCallback request, int flags, Bundle bundle) {
        AppCompatEditText view = (AppCompatEditText) this.target;
        int version = Build.VERSION.SDK_INT;

        // On API 25 and above, bit 0 of flags asks for read permission on the content. If the
        // permission request fails, nothing is delivered and the method returns false.
        if (version >= 25 && (flags & 1) != 0) {
            try {
                InputContent content = (InputContent) request.value;
                content.requestPermission();
            } catch (Exception e) {
                return false;
            }

            Object rawContentInfo = request.value;
            InputContent content = (InputContent) rawContentInfo;
            Object inner = content.unwrap();
            Parcelable infoPrimitive = (Parcelable) inner;

            // The caller's bundle is copied, not modified, before the unwrapped content info is
            // added to it.
            Bundle extras;
            if (bundle == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(bundle);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", infoPrimitive);
            bundle = extras;
        }

        InputContent content = (InputContent) request.value;
        ClipDescription desc = content.getDescription();
        Uri uri = content.getContentUri();

        // The clip holds a single item: the content URI with its description.
        ClipData clip = new ClipData(desc, new ClipData.Item(uri));

        ContentInfoBuilder infoBuilder;
        // API 31 and above use the platform-backed builder; older versions fill the legacy
        // builder's fields directly. 2 is the input-method source constant in both cases.
        if (version >= 31) {
            infoBuilder = new ContentInfoCompatImpl(clip, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            legacyBuilder.source = 2;
            legacyBuilder.clip = clip;
            infoBuilder = legacyBuilder;
        }

        Uri linkUri = content.getLinkUri();
        infoBuilder.setLinkUri(linkUri);
        infoBuilder.setExtras(bundle);

        ContentInfoCompat contentInfo = infoBuilder.build();

        // performReceiveContent returns the part of the content that was left unhandled, so null
        // means all of it was consumed and the method returns true.
        Object result = ViewCompat.performReceiveContent(view, contentInfo);

        return result == null;
    }

    /**
     * Builds an animated image reference from decoded WebP data, creating the pipeline factory on
     * first use.
     */
    @Override
    public ImageReference createImageReference(
            ImageInfo info, int index, SizeSpec spec, ImageOptions opts) {
        Object target = this.target;
        AnimatedFactoryV2Impl factory = (AnimatedFactoryV2Impl) target;

        // The pipeline factory is created only once and stored on the factory, so later calls
        // reuse it.
        if (factory.e == null) {
            ConcurrentCache cache = new ConcurrentCache(factory, 8);
            factory.e = new ImagePipelineFactory(cache, factory.a, factory.k);
        }

        ImagePipelineFactory pipelineFactory = factory.e;
        Bitmap.Config config = opts.config;

        pipelineFactory.getClass();
        // A static WebP decoder must be present; otherwise the method falls through to the
        // unsupported error.
        WebpDecoder webpDecoder = ImagePipelineFactory.webpDecoder;
        if (webpDecoder != null) {
            ImageResult result = ImageResult.of(info.reference);
            try {
                CloseableImage image = (CloseableImage) result.get();
                DecodedFrame frame;
                // Decodes from the image's byte buffer when it has one, and from its width and
                // height otherwise.
                if (image.getByteBuffer() != null) {
                    frame = webpDecoder.decodeFromBuffer(image.getByteBuffer(), opts);
                } else {
                    frame = webpDecoder.decodeWithSize(image.getWidth(), image.getHeight(), opts);
                }

                ImageReference ref = ImagePipelineFactory.buildRequest(info.uri, opts, frame);
                return ref;
            } finally {
                result.close();
            }
        }

        // The return after this call is reached only if the helper returns without throwing.
        ErrorThrowingHelper.throwUnsupported(
                "To encode animated webp please add the dependency to the animated-webp module");
        return null;
    }

    /**
     * Returns a new holder on every call; no instance is shared between callers.
     */
    @Override
    public Object get() {
        return new DefaultValueHolder();
    }

    /**
     * Casts target to the binding type for kind 10, kind 23 or any other kind, then calls execute
     * on it.
     */
    @Override
    public void run() {
        int kind = this.kind;
        Object target = this.target;

        Binding binding;
        switch (kind) {
            case 10:
                binding = (ItemBinder) target;
                break;
            case 23:
                binding = (HourlyForecastAdapter) target;
                break;
            default:
                binding = (PendingTask) target;
                break;
        }

        binding.execute();
    }

    /**
     * General constructor that pairs any target with any kind. The pairing must match the casts
     * made in the methods that will be called.
     */
    public Listener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
