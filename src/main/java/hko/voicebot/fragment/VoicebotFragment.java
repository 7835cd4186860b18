/*
 * Runs a voice assistant screen: it inflates the main, settings and menu layouts, wires every
 * button and view-model observer, and creates a platform SpeechRecognizer and TextToSpeech engine
 * whose readiness is written into view-model LiveData. checkVoicebotReadiness moves the app state
 * from STATE_CHECK_TTS through the audio-permission check to STATE_VOICEBOT. updateStateUi reacts
 * to each conversation status (start, recording, thinking, result, continuous, end, or an error)
 * by changing views, starting recognition or scheduling work. The view model's LiveData, the
 * shared CompositeDisposable and the two task holders are the state these methods share, and all
 * of them depend on onViewCreated having built the engines first.
 */
package hko.voicebot.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.CommonLogic;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.AnimationStep;
import unnamed.ContextUtils;
import unnamed.FadeAnimationListener;
import unnamed.LoadStatus;
import unnamed.ProviderSettings;
import unnamed.RatingBindingBase;
import unnamed.ReadinessStatus;
import unnamed.RecognizerCallback;
import unnamed.ResultListObserver;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils3;
import unnamed.TtsCallback;
import unnamed.TtsInitListener;
import unnamed.TtsOwner;
import unnamed.CharacterMap;
import unnamed.VoiceBotStatus;
import unnamed.VoiceSelection;
import unnamed.VoicebotAdapter;
import unnamed.VoicebotBaseFragment;
import unnamed.VoicebotClickListener;
import unnamed.VoicebotFlowState;
import unnamed.VoicebotLayoutBinding;
import unnamed.VoicebotMenuLayoutBinding;
import unnamed.VoicebotPanelAnimator;
import unnamed.VoicebotPopupWindow;
import unnamed.VoicebotRecognitionListener;
import unnamed.VoicebotRecognizer;
import unnamed.VoicebotSeekBarListener;
import unnamed.VoicebotSettingsBinding;
import unnamed.VoicebotEventListener;
import unnamed.VoicebotTask;
import unnamed.VoicebotTaskHolder;
import unnamed.VoicebotUserGuideClickListener;
import unnamed.VoicebotViewAction;
import unnamed.VoicebotVoiceLoader;

/**
 * Fragment whose views, popups, engines and listeners are created in onViewCreated and released in
 * onDestroyView, so its public fields are only usable between those two callbacks.
 */
public final class VoicebotFragment extends VoicebotBaseFragment {
    //view
    public VoicebotLayoutBinding voicebotBinding;
    public VoicebotMenuLayoutBinding menuBinding;
    public VoicebotSettingsBinding settingsBinding;
    /**
     * Outside-touchable, focusable popups built around the settings and menu layouts; each is
     * released in onDestroyView.
     */
    public VoicebotPopupWindow menuPopup;
    public VoicebotPopupWindow settingsPopup;

    //adapter
    public VoicebotAdapter resultAdapter;
    /**
     * Kept in a field so that onDestroyView can remove exactly the listener that onViewCreated
     * added to resultAdapter.
     */
    public ResultListObserver stateListener;

    //speech recognizer
    public VoicebotRecognizer speechRecognizer;
    /**
     * Each holder keeps at most what set() was last given; stopSpeech disposes both.
     * continuousRecognizer holds the 2000 ms timer scheduled in the continuous state.
     */
    public VoicebotTaskHolder dictationRecognizer;
    public VoicebotTaskHolder continuousRecognizer;

    //tts engine
    public TtsOwner ttsEngine;

    //others
    public CharacterMap characterMap;

    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the fragment is created. checkVoicebotReadiness launches it when RECORD_AUDIO is not
     * yet granted, and VoicebotTask variant 0 receives the grant result.
     */
    public final ActivityResultLauncher<String> audioPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new VoicebotTask(this, 0));

    public VoicebotFragment() {
        super(6);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        voicebotBinding = new VoicebotLayoutBinding(inflater.inflate(R.layout.voicebot_layout, container, false));
        settingsBinding = new VoicebotSettingsBinding(inflater.inflate(R.layout.voicebot_settings_layout, container, false));
        menuBinding = new VoicebotMenuLayoutBinding(inflater.inflate(R.layout.voicebot_menu_layout, container, false));
        return voicebotBinding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the fragment is always hosted by CalleVoFragmentActivity and throws
        // ClassCastException otherwise.
        CalleVoFragmentActivity host = (CalleVoFragmentActivity) requireActivity();
        // The two animated images and the wave view observe the view lifecycle, which ends at
        // onDestroyView, so they receive the events of the view and not of the fragment.
        getViewLifecycleOwner().getLifecycle().addObserver(voicebotBinding.drTinPanel.characterImage);
        getViewLifecycleOwner().getLifecycle().addObserver(voicebotBinding.drTinPanel.backgroundImage);
        getViewLifecycleOwner().getLifecycle().addObserver(voicebotBinding.waveView);
        // The holders and engines must exist before any observer registered below can fire,
        // because the status and state handlers call stopSpeech and updateStateUi, which use them.
        this.dictationRecognizer = new VoicebotTaskHolder(this);
        this.continuousRecognizer = new VoicebotTaskHolder(this);
        // A fresh character map is built on every view creation, so no cached entries survive a
        // view being recreated.
        CharacterMap cache = new CharacterMap();
        cache.characters = new HashMap<>();
        this.characterMap = cache;
        this.speechRecognizer = new VoicebotRecognizer(new RecognizerCallback(this));
        this.ttsEngine = new TtsOwner(new TtsCallback(this));
        // The settings popup is full width and the menu popup wraps its content.
        this.settingsPopup = new VoicebotPopupWindow(settingsBinding.root, ViewGroup.LayoutParams.MATCH_PARENT);
        this.menuPopup = new VoicebotPopupWindow(menuBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The adapter is created with the host activity as its context, and the observer is added
        // to it so the fragment hears result-list changes until onDestroyView removes it.
        this.resultAdapter = new VoicebotAdapter(host);
        ResultListObserver stateChangeListener = new ResultListObserver(this, 5);
        this.stateListener = stateChangeListener;
        this.resultAdapter.addListener(stateChangeListener);
        this.settingsPopup.setOutsideTouchable(true);
        this.settingsPopup.setFocusable(true);
        this.settingsBinding.closeButton.setOnClickListener(new VoicebotClickListener(this, 6));
        this.menuPopup.setOutsideTouchable(true);
        this.menuPopup.setFocusable(true);
        this.settingsBinding.traditionalChineseButton.setOnClickListener(new VoicebotClickListener(this, 2));
        this.settingsBinding.englishButton.setOnClickListener(new VoicebotClickListener(this, 7));
        this.settingsBinding.simplifiedChineseButton.setOnClickListener(new VoicebotClickListener(this, 8));
        // The seek bar has seven steps, 0 to 6. The stored speech rate is mapped to a step as rate
        // * 10 - 7, with the product truncated toward zero by the int cast. For example, the
        // default 1.0 gives 10 - 7 = 3, the middle step, and steps 0 and 6 correspond to rates 0.7
        // and 1.3.
        this.settingsBinding.speechRateBar.setMax(6);
        this.settingsBinding.speechRateBar.setProgress((int) (this.prefControl.mainPreferences
                .getFloat("voicebot_speech_rate", 1.0F) * 10.0F) - 7);
        // Registered after setProgress, so restoring the saved rate happens before the listener is
        // attached.
        this.settingsBinding.speechRateBar.setOnSeekBarChangeListener(new VoicebotSeekBarListener(this));
        this.menuBinding.userGuideItem.setOnClickListener(new VoicebotClickListener(this, 9));
        this.menuBinding.ratingItem.setOnClickListener(new VoicebotClickListener(this, 11));
        this.menuBinding.disclaimerItem.setOnClickListener(new VoicebotClickListener(this, 12));
        this.menuBinding.privacyItem.setOnClickListener(new VoicebotClickListener(this, 13));
        this.voicebotBinding.menuButton.setOnClickListener(new VoicebotClickListener(this, 14));
        this.voicebotBinding.settingsButton.setOnClickListener(new VoicebotClickListener(this, 15));
        this.voicebotBinding.helpButton.setOnClickListener(new VoicebotClickListener(this, 10));
        this.voicebotBinding.micButton.setOnClickListener(new VoicebotClickListener(this, 16));
        // The back button is the only click handler here that takes no fragment reference.
        this.voicebotBinding.backButton.setOnClickListener(new VoicebotUserGuideClickListener());
        this.voicebotBinding.conversationPanel.disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
        this.voicebotBinding.conversationPanel.resultList.setLayoutManager(new LinearLayoutManager(host));
        // The spacing decoration is built from the 4dp dimension resolved in pixels by the host's
        // resources.
        this.voicebotBinding.conversationPanel.resultList.addItemDecoration(new SpacingItemDecoration(2, host.getResources().getDimension(R.dimen.dp_4)));
        this.voicebotBinding.conversationPanel.resultList.setAdapter(this.resultAdapter);
        // Nested scrolling is turned off so the result list does not consume scroll gestures
        // itself.
        this.voicebotBinding.conversationPanel.resultList.setNestedScrollingEnabled(false);
        this.voicebotBinding.drTinPanel.backgroundImage.playFrames(R.array.voicebot_dr_tin_bg, 60);
        this.voicebotBinding.drTinPanel.characterImage.setImageResource(R.drawable.voicebot_dr_tin_hearing_01);
        this.voicebotBinding.alertPanel.okButton.setOnClickListener(new VoicebotClickListener(this, 17));
        this.voicebotBinding.alertPanel.settingButton.setOnClickListener(new VoicebotClickListener(this, 18));
        this.voicebotBinding.ratingPanel.submitButton.setOnClickListener(new VoicebotClickListener(this, 19));
        this.voicebotBinding.ratingPanel.star1.setOnClickListener(new VoicebotClickListener(this, 20));
        this.voicebotBinding.ratingPanel.star2.setOnClickListener(new VoicebotClickListener(this, 21));
        this.voicebotBinding.ratingPanel.star3.setOnClickListener(new VoicebotClickListener(this, 0));
        this.voicebotBinding.ratingPanel.star4.setOnClickListener(new VoicebotClickListener(this, 1));
        this.voicebotBinding.ratingPanel.star5.setOnClickListener(new VoicebotClickListener(this, 3));
        this.voicebotBinding.ratingPanel.closeButton.setOnClickListener(new VoicebotClickListener(this, 4));
        this.voicebotBinding.ratingPanel.okButton.setOnClickListener(new VoicebotClickListener(this, 5));
        //observer
        viewModel.appState.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 0));
        viewModel.recognizerStatus.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 1));
        viewModel.ttsStatus.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 2));
        viewModel.status.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 3));
        viewModel.language.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 4));
        viewModel.speechRate.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 5));
        viewModel.flags.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 6));
        viewModel.rating.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 7));
        viewModel.ratingSubmitted.observe(getViewLifecycleOwner(), new VoicebotEventListener(this, 8));
        //state
        viewModel.reset();

        // A random UUID gives each view creation its own session id.
        String sessionId = UUID.randomUUID().toString();
        viewModel.sessionId.setValue(sessionId);
        // The language comes from the view model, which reads it through prefControl, and is then
        // published so the language observer runs.
        String language = this.viewModel.getLanguage(this.prefControl);
        viewModel.language.setValue(language);

        //speech recognizer
        VoicebotRecognizer speechRecognizer = this.speechRecognizer;
        // The callback's fragment is captured so readiness can be reported through its view model.
        VoicebotFragment fragment = ((RecognizerCallback) speechRecognizer.listener).fragment;
        // The recognizer is created only when a recognition service component is found. Any
        // exception here is swallowed, so the next block decides readiness from whether a
        // recognizer exists.
        try {
            ComponentName component = VoicebotRecognizer.findRecognitionService(host);
            if (component != null) {
                speechRecognizer.recognizer = SpeechRecognizer.createSpeechRecognizer(host, component);
            }
        } catch (Exception e) {
        }
        // With no recognizer, STATUS_ERROR is published, which checkVoicebotReadiness turns into
        // the TTS general error state.
        try {
            SpeechRecognizer recognizer = (SpeechRecognizer) speechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.setRecognitionListener((VoicebotRecognitionListener) speechRecognizer.recognitionListener);
                fragment.viewModel.recognizerStatus.setValue(ReadinessStatus.STATUS_READY);
            } else {
                fragment.viewModel.recognizerStatus.setValue(ReadinessStatus.STATUS_ERROR);
            }
        } catch (Exception e) {
        }

        //tts engine
        TtsOwner ttsEngine = this.ttsEngine;
        // The init listener is created before the engine because the TextToSpeech constructor
        // takes it and reports initialization to it asynchronously.
        TtsInitListener listener = new TtsInitListener(ttsEngine);
        // The engine is bound to the package of the component returned by findEngine. When none is
        // found, textToSpeech stays null.
        try {
            ComponentName component = TtsOwner.findEngine(host);
            if (component != null) {
                ttsEngine.textToSpeech = new TextToSpeech(host, listener, component.getPackageName());
            }
        } catch (Exception e) {
        }
        // With no engine, the init callback is invoked with false right away, because no
        // asynchronous initialization will ever call it.
        try {
            TextToSpeech textToSpeech = ttsEngine.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.setOnUtteranceProgressListener(ttsEngine.progressListener);
            } else {
                ttsEngine.callback.onInitialized(false);
            }
        } catch (Exception e) {
        }

        //subscriber
        CompositeDisposable disposables = this.disposables;
        // The action in VoicebotTask variant 1 runs on the IO scheduler, and completion is
        // delivered on the main thread to variant 2. The subscription goes into the fragment's
        // shared CompositeDisposable.
        Completable completable = Completable.fromAction(new VoicebotTask(this, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(completable.subscribe(new VoicebotTask(this, 2)));
    }

    @Override
    public final void onPause() {
        // Any recognition, speech or pending task is stopped, and continuous mode is turned off,
        // so nothing keeps listening while the screen is paused.
        super.onPause();
        stopSpeech();
        viewModel.continuousMode.setValue(Boolean.FALSE);
        // An error status is left in place so its alert is still shown on return. Any other status
        // is replaced by STATUS_END, which restores the idle controls.
        if (!this.viewModel.isErrorStatus()) {
            viewModel.setStatus(VoiceBotStatus.STATUS_END);
        }
    }

    @Override
    public final void onDestroyView() {
        // Teardown runs in reverse of setup: the adapter listener, then the popups, then the
        // recognizer (cancel before destroy), then the speech engine (stop before shutdown), and
        // the view-model reset comes before super.onDestroyView.
        this.resultAdapter.removeListener(this.stateListener);
        this.settingsPopup.release();
        this.menuPopup.release();
        // Each engine call sits in its own try block, so a failure in one step does not skip the
        // remaining cleanup.
        VoicebotRecognizer recognizerHolder = this.speechRecognizer;
        recognizerHolder.cancel();
        try {
            SpeechRecognizer recognizer = (SpeechRecognizer) recognizerHolder.recognizer;
            if (recognizer != null) {
                recognizer.destroy();
            }
        } catch (Exception e) {
        }
        TtsOwner tts = this.ttsEngine;
        try {
            TextToSpeech textToSpeech = tts.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
        } catch (Exception e) {
        }
        try {
            TextToSpeech textToSpeech = tts.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
        } catch (Exception e) {
        }
        // Resetting here clears the state this view published, so a recreated view starts from the
        // same baseline as onViewCreated.
        viewModel.reset();
        super.onDestroyView();
    }

    /**
     * Loads the voice selection on the IO scheduler, runs VoicebotTask variant 6 as a side effect
     * on the main thread, then maps the result on the IO scheduler with variant 7. The stream is
     * cold: nothing runs until a caller subscribes.
     */
    public final Observable<VoiceSelection> buildLanguageStream() {
        return Observable.fromCallable(new VoicebotVoiceLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new VoicebotTask(this, 6))
                .observeOn(Schedulers.io())
                .map(new VoicebotTask(this, 7));
    }

    public final void changeLanguage(final String language) {
        // Reads status and flags once, so the checks below use a single snapshot.
        final VoiceBotStatus value = (VoiceBotStatus) viewModel.status.getValue();
        final Integer flags = (Integer) viewModel.flags.getValue();

        // The change is refused when flag bit 4 is set, while the status is THINKING or RESULT, or
        // while one of the error statuses (ordinals 7 to 13) is shown. A null flags value counts
        // as no bits set. These are the same conditions under which updateButtonStyles draws the
        // language buttons as disabled, apart from the error statuses.
        if ((flags == null || (flags & 4) != 4) && value != VoiceBotStatus.STATUS_THINKING
                && value != VoiceBotStatus.STATUS_RESULT) {
            // no change while an error status is shown
            if (value != null) {
                switch (value.ordinal()) {
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        return;
                    default:
                        break;
                }
            }

            // The new language is published and also persisted under voicebot_language, so a later
            // getLanguage through prefControl returns it.
            viewModel.language.setValue(language);
            this.prefControl.mainPreferences.set("voicebot_language", language);
            // Ongoing speech is stopped before STATUS_START, so the new session does not overlap
            // the old recognizer, speech output or timers.
            this.stopSpeech();
            viewModel.setStatus(VoiceBotStatus.STATUS_START);

            CompositeDisposable disposables = this.disposables;
            // The inner subscribeOn in buildLanguageStream takes precedence over this one. The
            // final observeOn delivers the VoiceSelection to VoicebotTask variant 3 on the main
            // thread.
            Observable<VoiceSelection> stream = this.buildLanguageStream()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // Errors go to RxJava's global error handler via ON_ERROR_MISSING. The disposable is
            // kept in the shared CompositeDisposable.
            disposables.add(stream.subscribe(new VoicebotTask(this, 3), Functions.ON_ERROR_MISSING));
        }
    }

    /**
     * Returns the question trimmed, followed by the question mark string of the current language
     * unless the trimmed text already ends with it. For example, a question with trailing spaces
     * and no mark comes back with the spaces removed and one mark appended. A text that already
     * ends in the mark gets nothing added.
     */
    public static String appendQuestionMark(final VoicebotFragment voicebotFragment, final String question) {
        String language = voicebotFragment.viewModel.getLanguage(voicebotFragment.prefControl);
        ProviderSettings settings = voicebotFragment.providerSettings;
        String questionMark = ContextUtils.localized(settings.context, language).getString(R.string.base_question_mark);
        // Trimming first makes the endsWith test look at the last visible character and not at
        // trailing whitespace.
        String text = StringUtils3.trim(question);
        return new StringBuilder(text).append(text.endsWith(questionMark) ? "" : questionMark).toString();
    }

    /**
     * Synchronized because it is reached from several observers. The three flags say which
     * LiveData changed, and a call with all three false does nothing.
     */
    public final synchronized void checkVoicebotReadiness(final boolean appStateChanged, final boolean recognizerStatusChanged, final boolean ttsStatusChanged) {
        // The app state is read once. A transition made in the first block is not seen by the
        // second block of the same call, so the permission check only runs on a later call
        // triggered by that state change.
        VoicebotFlowState key = (VoicebotFlowState) viewModel.appState.getValue();
        ReadinessStatus recognizerStatus = (ReadinessStatus) viewModel.recognizerStatus.getValue();
        LoadStatus ttsStatus = (LoadStatus) viewModel.ttsStatus.getValue();
        // In the TTS-check state, both engines must be READY to advance. Either one in ERROR ends
        // the flow with the TTS general error. Any other combination, such as a still-pending
        // engine, waits for the next change.
        if ((appStateChanged || recognizerStatusChanged || ttsStatusChanged) && key == VoicebotFlowState.STATE_CHECK_TTS) {
            if (recognizerStatus == ReadinessStatus.STATUS_READY && ttsStatus == LoadStatus.STATUS_READY) {
                viewModel.setFlowState(VoicebotFlowState.STATE_CHECK_AUDIO_PERMISSION);
            } else if (recognizerStatus == ReadinessStatus.STATUS_ERROR || ttsStatus == LoadStatus.STATUS_ERROR) {
                // The app state is set directly and not through setFlowState, and the status moves
                // to the TTS general error, which updateStateUi shows as an alert.
                viewModel.appState.setValue(VoicebotFlowState.STATE_TTS);
                viewModel.setStatus(VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_GENERAL_ERROR);
            }
        }

        // Only an app state change drives the permission and voicebot steps, so recognizer and
        // speech engine readiness changes cannot request the microphone permission.
        if (appStateChanged) {
            if (key == VoicebotFlowState.STATE_CHECK_AUDIO_PERMISSION) {
                // A granted permission advances at once. Otherwise the system request is launched,
                // and the flow continues from the launcher's result callback.
                int permissionState = ContextCompat.checkSelfPermission(requireActivity(), "android.permission.RECORD_AUDIO");
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    viewModel.setFlowState(VoicebotFlowState.STATE_CHECK_VOICEBOT);
                }
                else {
                    this.audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                }
            }
            else if (key == VoicebotFlowState.STATE_CHECK_VOICEBOT) {
                // The flow reaches its final state. STATUS_START is set only if no error is
                // already showing, so an earlier error alert is not replaced by a new recording
                // session.
                viewModel.setFlowState(VoicebotFlowState.STATE_VOICEBOT);
                if (!this.viewModel.isErrorStatus()) {
                    viewModel.setStatus(VoiceBotStatus.STATUS_START);
                }
            }
        }
    }

    /**
     * Cancels recognition, stops speech output if an engine exists, and disposes both task holders
     * so pending timers or requests do not fire later. It needs the fields set in onViewCreated.
     */
    public final void stopSpeech() {
        speechRecognizer.cancel();
        TtsOwner tts = ttsEngine;
        try {
            TextToSpeech textToSpeech = tts.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
        } catch (Exception e) {
        }
        dictationRecognizer.dispose();
        continuousRecognizer.dispose();
    }

    /**
     * Synchronized like the readiness check. The flags say what changed, so each branch redraws
     * text only on relevant changes and starts side effects such as recognition, timers or status
     * changes only when the status itself changed.
     */
    public final synchronized void updateStateUi(final boolean statusChanged, final boolean flagsChanged, final boolean languageChanged) {
        final VoiceBotStatus value = (VoiceBotStatus) viewModel.status.getValue();
        final Integer flags = (Integer) viewModel.flags.getValue();
        String language = this.viewModel.getLanguage(this.prefControl);

        // Button styles are refreshed on every call, whatever changed.
        this.updateButtonStyles(value, flags, language);

        // statuses that end with an error
        boolean isError;
        // Ordinals 7 to 13 of VoiceBotStatus are the error statuses here, the same range that
        // changeLanguage refuses. A null status is not an error.
        if (value != null) {
            switch (value.ordinal()) {
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    isError = true;
                    break;
                default:
                    isError = false;
                    break;
            }
        } else {
            isError = false;
        }

        if (isError) {
            if (statusChanged || flagsChanged || languageChanged) {
                // The instruction lines are refilled or cleared on any change, based on the view
                // model's shouldShowInstructions.
                boolean showGuide = this.viewModel.shouldShowInstructions();
                if (showGuide) {
                    voicebotBinding.drTinPanel.instructionText1.setText(providerSettings.getResourceString(R.string.voicebot_instruction1));
                    voicebotBinding.drTinPanel.instructionText2.setText(providerSettings.getResourceString(R.string.voicebot_instruction2));
                } else {
                    voicebotBinding.drTinPanel.instructionText1.setText("");
                    voicebotBinding.drTinPanel.instructionText2.setText("");
                }
            }
            if (statusChanged) {
                // A no-match ends quietly with STATUS_END and shows no alert. A TTS
                // language-not-supported error also ends, then opens the user guide dialog. Every
                // other error animates the panels.
                if (value == VoiceBotStatus.STATUS_END_WITH_VOICE_NO_MATCH_ERROR) {
                    viewModel.setStatus(VoiceBotStatus.STATUS_END);
                } else if (value == VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_LANG_NOT_SUPPORT_ERROR) {
                    viewModel.setStatus(VoiceBotStatus.STATUS_END);
                    Navigation.findNavController(voicebotBinding.root).navigate(R.id.action_voicebotFragment_to_DLUserGuideDialogFragment, null);
                } else {
                    // hide the rating panel, then show the alert panel
                    final VoicebotPanelAnimator ratingAnimation = new VoicebotPanelAnimator();
                    // Each panel gets its own animator, and every step lasts 200 ms. The alert
                    // panel's second step carries VoicebotViewAction variant 4, which runs when
                    // that step is reached.
                    final AnimationStep ratingFadeOut = new AnimationStep(2);
                    ratingFadeOut.duration = 200L;
                    ratingAnimation.add(ratingFadeOut);
                    ratingAnimation.start(voicebotBinding.ratingPanel.root);
                    final VoicebotPanelAnimator alertAnimation = new VoicebotPanelAnimator();
                    final AnimationStep alertFadeOut = new AnimationStep(2);
                    alertFadeOut.duration = 200L;
                    alertAnimation.add(alertFadeOut);
                    final AnimationStep alertFadeIn = new AnimationStep(1);
                    alertFadeIn.duration = 200L;
                    final VoicebotViewAction onShown = new VoicebotViewAction(this, 4);
                    ((LinkedList) alertFadeIn.listeners).add(onShown);
                    alertAnimation.add(alertFadeIn);
                    alertAnimation.start(voicebotBinding.alertPanel.root);
                }
            }
        } else if (value == VoiceBotStatus.STATUS_START) {
            // Entering STATUS_START resets the instructions, starts the hearing animation and the
            // wave frames, and hides the idle controls and the mic button while listening.
            if (statusChanged || languageChanged) {
                voicebotBinding.drTinPanel.instructionText1.setText(providerSettings.getResourceString(R.string.voicebot_instruction1));
                voicebotBinding.drTinPanel.instructionText2.setText(providerSettings.getResourceString(R.string.voicebot_instruction2));
                voicebotBinding.drTinPanel.characterImage.playFrames(R.array.voicebot_dr_tin_hearing, 2000);
                voicebotBinding.drTinPanel.transcriptText.setText("");
                voicebotBinding.idleControls.setVisibility(View.INVISIBLE);
                voicebotBinding.micButton.setVisibility(View.INVISIBLE);
                voicebotBinding.waveView.playFrames(R.array.voicebot_wave, 80);
            }
            if (statusChanged) {
                // The conversation panel is expanded and the character panel faded out only the
                // first time, when no conversation is shown yet.
                if (!this.viewModel.isConversationShown()) {
                    VoicebotPanelAnimator.expand(voicebotBinding.conversationPanel.root, new VoicebotViewAction(this, 5));
                    View panel = voicebotBinding.drTinPanel.root;
                    VoicebotPanelAnimator.fadeOut(panel, 200, new FadeAnimationListener(panel, 0));
                }
                // STATUS_RECORD is set before the recognizer is started, and is followed by
                // RECORDING on success or by an error status on failure.
                viewModel.setStatus(VoiceBotStatus.STATUS_RECORD);
                boolean recognitionResult = false;
                // Recognition counts as started only if a recognizer exists and neither
                // startListening nor onListeningStarted throws. Any exception leaves
                // recognitionResult false.
                try {
                    VoicebotRecognizer holder = this.speechRecognizer;
                    if ((SpeechRecognizer) holder.recognizer != null) {
                        Intent intent = VoicebotRecognizer.buildRecognizerIntent(language);
                        ((SpeechRecognizer) holder.recognizer).startListening(intent);
                        ((RecognizerCallback) holder.listener).onListeningStarted();
                        recognitionResult = true;
                    }
                } catch (Exception ex) {
                }

                if (recognitionResult) {
                    viewModel.setStatus(VoiceBotStatus.STATUS_RECORDING);
                }
                else {
                    // A failed start is reported as the no-network error when no connection is
                    // detected, and as the general error otherwise.
                    boolean status = CommonLogic.isNetworkConnected(this.context);
                    if (status) {
                        viewModel.setStatus(VoiceBotStatus.STATUS_END_WITH_GENERAL_ERROR);
                    }
                    else
                        viewModel.setStatus(VoiceBotStatus.STATUS_END_WITH_NO_NETWORK_ERROR);
                }
            }
        } else if (value == VoiceBotStatus.STATUS_RECORDING) {
            // When flag bit 1 is set on a status or flags change, updateFlags(1) is called and the
            // conversation panel is expanded as in STATUS_START. A null flags value counts as 0,
            // so nothing happens.
            if ((statusChanged || flagsChanged) && ((flags == null ? 0 : flags.intValue()) & 1) == 1) {
                viewModel.updateFlags(1);
                VoicebotPanelAnimator.expand(voicebotBinding.conversationPanel.root, new VoicebotViewAction(this, 5));
                View panel = voicebotBinding.drTinPanel.root;
                VoicebotPanelAnimator.fadeOut(panel, 200, new FadeAnimationListener(panel, 0));
            }
            if (statusChanged || languageChanged) {
                voicebotBinding.drTinPanel.instructionText1.setText(providerSettings.getResourceString(R.string.voicebot_instruction1));
                voicebotBinding.drTinPanel.instructionText2.setText(providerSettings.getResourceString(R.string.voicebot_instruction2));
            }
        } else if (value == VoiceBotStatus.STATUS_THINKING) {
            if (statusChanged || languageChanged) {
                voicebotBinding.drTinPanel.instructionText1.setText("");
                voicebotBinding.drTinPanel.instructionText2.setText("");
                voicebotBinding.drTinPanel.characterImage.setImageResource(R.drawable.voicebot_dr_tin_thinking);
                voicebotBinding.idleControls.setVisibility(View.INVISIBLE);
                voicebotBinding.micButton.setVisibility(View.INVISIBLE);
                voicebotBinding.waveView.playFrames(R.array.voicebot_loading, 50);
            }
            // updateFlags(6) is called once per entry into THINKING. The value 6 contains bit 4,
            // the bit changeLanguage and updateButtonStyles test.
            if (statusChanged) {
                viewModel.updateFlags(6);
            }
        } else if (value == VoiceBotStatus.STATUS_RESULT) {
            // RESULT and CONTINUOUS both swap the mic button to a visible stop button and clear
            // the wave view background.
            if (statusChanged || languageChanged) {
                voicebotBinding.micButton.setImageResource(R.drawable.voicebot_stop_btn);
                voicebotBinding.micButton.setContentDescription(providerSettings.getResourceString(R.string.base_stop));
                voicebotBinding.micButton.setVisibility(View.VISIBLE);
                voicebotBinding.waveView.setBackgroundResource(0);
            }
        } else if (value == VoiceBotStatus.STATUS_CONTINUOUS) {
            if (statusChanged || languageChanged) {
                voicebotBinding.micButton.setImageResource(R.drawable.voicebot_stop_btn);
                voicebotBinding.micButton.setContentDescription(providerSettings.getResourceString(R.string.base_stop));
                voicebotBinding.micButton.setVisibility(View.VISIBLE);
                voicebotBinding.waveView.setBackgroundResource(0);
            }
            // Entering CONTINUOUS turns continuous mode on and schedules VoicebotTask variant 4 to
            // run on the main thread after 2000 ms. The timer's disposable is stored in
            // continuousRecognizer, so stopSpeech or a later set() can cancel it before it fires.
            if (statusChanged) {
                viewModel.continuousMode.setValue(Boolean.TRUE);
                VoicebotTaskHolder holder = this.continuousRecognizer;
                Observable<Long> timer = Observable.timer(2000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
                Disposable observer = timer.subscribe(new VoicebotTask(this, 4), Functions.ON_ERROR_MISSING);
                holder.set(observer);
            }
        } else if (value == VoiceBotStatus.STATUS_END && (statusChanged || languageChanged)) {
            // STATUS_END restores the idle screen: empty texts, the first hearing frame, visible
            // idle controls, and the mic button with its record description.
            voicebotBinding.drTinPanel.instructionText1.setText("");
            voicebotBinding.drTinPanel.instructionText2.setText("");
            voicebotBinding.drTinPanel.characterImage.setImageResource(R.drawable.voicebot_dr_tin_hearing_01);
            voicebotBinding.drTinPanel.transcriptText.setText("");
            voicebotBinding.idleControls.setVisibility(View.VISIBLE);
            voicebotBinding.micButton.setImageResource(R.drawable.voicebot_mic_btn);
            voicebotBinding.micButton.setContentDescription(providerSettings.getResourceString(R.string.base_record));
            voicebotBinding.micButton.setVisibility(View.VISIBLE);
            voicebotBinding.waveView.setBackgroundResource(0);
        }
    }

    /**
     * Fills the alert panel for the current status. Any status without its own message, null
     * included, gets the general message.
     */
    public final void showErrorAlert() {
        final VoiceBotStatus value = (VoiceBotStatus) viewModel.status.getValue();
        voicebotBinding.alertPanel.titleText.setText(providerSettings.getResourceString(R.string.base_alert_title));
        String msg;
        // Both TTS error statuses share one message, and the audio-permission error has its own.
        if (value == VoiceBotStatus.STATUS_END_WITH_GENERAL_ERROR) {
            msg = providerSettings.getResourceString(R.string.voicebot_error_message_general);
        }
        else if (value == VoiceBotStatus.STATUS_END_WITH_VOICEBOT_429_ERROR) {
            msg = providerSettings.getResourceString(R.string.voicebot_error_message_429);
        }
        else if (value == VoiceBotStatus.STATUS_END_WITH_NO_NETWORK_ERROR) {
            msg = providerSettings.getResourceString(R.string.voicebot_error_message_no_network);
        }
        else if (value == VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_GENERAL_ERROR || value == VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_LANG_NOT_SUPPORT_ERROR) {
            msg = providerSettings.getResourceString(R.string.voicebot_error_message_google_api_error);
        }
        else {
            final ProviderSettings providerSettings = this.providerSettings;
            if (value == VoiceBotStatus.STATUS_END_WITH_AUDIO_PERMISSION_NOT_GRANTED_ERROR)
                msg = providerSettings.getResourceString(R.string.voicebot_error_message_audio_permission_not_granted);
            else
                msg = providerSettings.getResourceString(R.string.voicebot_error_message_general);
        }
        voicebotBinding.alertPanel.messageText.setText(msg);
        voicebotBinding.alertPanel.settingLabel.setText(providerSettings.getResourceString(R.string.base_setting));
        voicebotBinding.alertPanel.okLabel.setText(providerSettings.getResourceString(R.string.voicebot_alert_ok));

        // The settings row is shown only for the TTS general error and the missing audio
        // permission, and is hidden for every other status.
        if (value == VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_GENERAL_ERROR || value == VoiceBotStatus.STATUS_END_WITH_AUDIO_PERMISSION_NOT_GRANTED_ERROR)
            voicebotBinding.alertPanel.settingGroup.setVisibility(View.VISIBLE);
        else
            voicebotBinding.alertPanel.settingGroup.setVisibility(View.GONE);
    }

    /**
     * Redraws the rating panel from the rating and ratingSubmitted LiveData.
     */
    public final void updateRatingView() {
        final Integer rating = (Integer) viewModel.rating.getValue();
        int selectedCount;
        // Ratings outside 0 to 5, or null, are treated as 0.
        if (rating != null && rating.intValue() >= 0 && rating.intValue() <= 5)
            selectedCount = rating;
        else
            selectedCount = 0;

        final String selectedDesc = providerSettings.getResourceString(R.string.base_selected);
        final String unselectDesc = providerSettings.getResourceString(R.string.base_unselected);
        final RatingBindingBase ratingPanel = voicebotBinding.ratingPanel;
        // Index 0 is the first star. The loop compares each star's number, index + 1, with the
        // selected count.
        final AppCompatImageView[] array = new AppCompatImageView[] {
                ratingPanel.star1, ratingPanel.star2, ratingPanel.star3, ratingPanel.star4, ratingPanel.star5
        };
        ratingPanel.titleText.setText(providerSettings.getResourceString(R.string.voicebot_rating_title));
        // For example, with a rating of 3, stars 1 to 3 get the filled image and the selected
        // description, and stars 4 and 5 get the empty image and the unselected description. Each
        // description uses the plural format for the star number.
        for (int index = 0; index < 5; ++index) {
            int starNumber = index + 1;
            if (selectedCount >= starNumber) {
                array[index].setContentDescription(providerSettings.context.getResources()
                        .getQuantityString(R.plurals.voicebot_rating_star_format, starNumber, new Object[]{starNumber})
                        + " " + selectedDesc);
                array[index].setImageResource(R.drawable.voicebot_rating_star_fill);
            } else {
                array[index].setContentDescription(providerSettings.context.getResources()
                        .getQuantityString(R.plurals.voicebot_rating_star_format, starNumber, new Object[]{starNumber})
                        + " " + unselectDesc);
                array[index].setImageResource(R.drawable.voicebot_rating_star);
            }
        }
        voicebotBinding.ratingPanel.closeButton.setContentDescription(providerSettings.getResourceString(R.string.base_close));
        voicebotBinding.ratingPanel.thankYouText.setText(providerSettings.getResourceString(R.string.voicebot_thankyou));
        voicebotBinding.ratingPanel.submitButton.setText(providerSettings.getResourceString(R.string.base_submit));
        // Submit is drawn with the enabled colors only when at least one star is selected. It is
        // only restyled here, not disabled.
        voicebotBinding.ratingPanel.submitButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, (selectedCount > 0) ? R.color.voicebot_enable_btn_color : R.color.voicebot_disable_btn_color));
        voicebotBinding.ratingPanel.submitButton.setTextColor(ContextCompat.getColorStateList(this.context, (selectedCount > 0) ? R.color.voicebot_enable_text_color : R.color.voicebot_disable_text_color));
        voicebotBinding.ratingPanel.okButton.setText(providerSettings.getResourceString(R.string.base_ok));
        // A null submitted value counts as not submitted, so the rating group stays visible and
        // the thank-you group stays hidden.
        Boolean submitted = (Boolean) viewModel.ratingSubmitted.getValue();
        boolean isSubmitted = submitted != null && submitted;
        voicebotBinding.ratingPanel.ratingGroup.setVisibility(isSubmitted ? View.GONE : View.VISIBLE);
        voicebotBinding.ratingPanel.thankYouGroup.setVisibility(isSubmitted ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the same enabled or disabled look to all three language entries and gives a
     * background only to the current language.
     */
    public final void updateButtonStyles(final VoiceBotStatus value, final Integer flags, final String language) {
        // Disabled means flag bit 4 is set or the status is THINKING or RESULT, the same blocking
        // conditions changeLanguage checks apart from the error statuses.
        boolean disabled = (flags != null && (flags.intValue() & 4) == 4) || value == VoiceBotStatus.STATUS_THINKING
                || value == VoiceBotStatus.STATUS_RESULT;
        Context context = this.context;
        int style;
        int textColor;
        if (disabled) {
            style = R.drawable.voicebot_button_selected_disabled;
            textColor = context.getColor(R.color.voicebot_disable_text_color);
        }
        else {
            style = R.drawable.voicebot_button_selected;
            textColor = context.getColor(R.color.voicebot_enable_text_color);
        }

        // Backgrounds default to 0, which removes any background. Any language other than tc or
        // sc, null included, is treated as English, so exactly one button is highlighted.
        int traditionalStyle = 0;
        int simplifiedStyle = 0;
        int englishStyle = 0;
        if ("tc".equals(language)) {
            traditionalStyle = style;
        }
        else if ("sc".equals(language)) {
            simplifiedStyle = style;
        }
        else {
            englishStyle = style;
        }
        // All three backgrounds are set on every call, so the button that lost the selection has
        // its highlight cleared.
        this.settingsBinding.traditionalChineseButton.setBackgroundResource(traditionalStyle);
        this.settingsBinding.simplifiedChineseButton.setBackgroundResource(simplifiedStyle);
        this.settingsBinding.englishButton.setBackgroundResource(englishStyle);
        this.settingsBinding.traditionalChineseText.setTextColor(textColor);
        this.settingsBinding.simplifiedChineseText.setTextColor(textColor);
        this.settingsBinding.englishText.setTextColor(textColor);
    }
}
