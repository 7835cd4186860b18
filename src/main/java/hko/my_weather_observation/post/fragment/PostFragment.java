/*
 * Drives the screen for composing and sending a weather observation post: the user attaches an
 * image or video, picks a location and a time through a dialog, adds an optional description and
 * taps post. Location and time live in an activity-scoped view model, and two observers rebuild
 * the summary text and mark each part as chosen. The media URI and type are kept in fields that
 * the activity-result launchers set. Posting runs through two static subjects: onPostMedia locks
 * the inputs and hands a PostData to the event bus, and onReceivePostResponse unlocks them and
 * shows success or failure. Both handlers use view fields that onViewCreated binds.
 */
package hko.my_weather_observation.post.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import common.CommonLogic;
import common.MyFragmentTransaction;
import common.MyLog;
import common.TimeHelper;
import common.location.vo.MyLocation;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.common.util.LoginHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.my_weather_observation.home.agreement.fragment.MediaUploadConfirmDialogFragment;
import hko.my_weather_observation.post.model.PostData;
import hko.my_weather_observation.post.model.PostResponse;
import hko.callevo.CalleVoFragment;

import postactions.FacebookLogoutAction;
import postactions.LogoutCompleteAction;
import postactions.MediaSourceClickListener;
import postactions.PostSuccessClickListener;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @see hko.my_weather_observation.MyWeatherObservationActivity
 */
public final class PostFragment extends CalleVoFragment {
    /**
     * Media type codes passed to PostData; the gallery image picker and the camera set
     * MEDIA_IMAGE, and the gallery video picker sets MEDIA_VIDEO.
     */
    public static final String MEDIA_IMAGE = "1";
    public static final String MEDIA_VIDEO = "2";
    public LoginHelper loginHelper;
    public Button postButton;
    public EditText descriptionEdit;
    public TextView facebookLogoutText;
    public String mediaType = "";
    /**
     * The media to upload; null means nothing is attached, which the post button rejects before
     * any other check. resetForm sets it back to null.
     */
    public Uri mediaUri;
    /**
     * Target URI for a camera capture; it becomes mediaUri only when the capture returns
     * RESULT_OK.
     */
    public Uri pendingCameraUri;
    /**
     * Set true only by updateLocationAndTime once a value arrives, and back to false only by
     * resetForm; the post button requires both flags.
     */
    public boolean locationSelected = false;
    public boolean timeSelected = false;
    public TextView locationTimeText;
    public ImageView locationImage;
    public ImageView calendarImage;
    public ImageView previewImage;
    public ConstraintLayout previewLayout;
    public ConstraintLayout previewDefaultLayout;
    public ProgressBar progressBar;
    /**
     * Made visible while a post is in progress and hidden again when a response arrives or the
     * user confirms leaving.
     */
    public View moveToMainLayout;
    /**
     * Glide request manager bound to this fragment in onCreate, so preview loads follow the
     * fragment's lifecycle.
     */
    public RequestManager glideRequests;
    /**
     * Static, so every instance shares it; a PublishSubject keeps no past values, so a response
     * emitted while no fragment is subscribed is dropped.
     */
    public static final PublishSubject<PostResponse> onReceivePostResponse = PublishSubject.create();
    /**
     * Emitting on it starts the upload; the post button emits TRUE directly once the agreement
     * count allows, and any other code holding this subject can emit too.
     */
    public static final PublishSubject<Boolean> onPostMedia = PublishSubject.create();
    /**
     * Static reference to the activity-scoped view model, reassigned in each onViewCreated;
     * resetForm and the upload handler read it.
     */
    public static MyWeatherObservationViewModel viewModel;

    /**
     * Only a RESULT_OK result keeps its data URI; a cancel or failure maps to null, which clears
     * the preview and drops any media chosen earlier, while the type is still set to video.
     */
    public final ActivityResultLauncher<Intent> pickVideoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result != null && result.getResultCode() == Activity.RESULT_OK
                        ? result.getData()
                        : null;
                mediaUri = data != null ? data.getData() : null;
                showMediaPreview(PostFragment.this, mediaUri);
                mediaType = MEDIA_VIDEO;
            });

    /**
     * Works like the video launcher but marks the media as an image.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result != null && result.getResultCode() == Activity.RESULT_OK
                        ? result.getData()
                        : null;
                mediaUri = data != null ? data.getData() : null;
                showMediaPreview(PostFragment.this, mediaUri);
                mediaType = MEDIA_IMAGE;
            });

    /**
     * The camera returns no data URI here; the URI stored in pendingCameraUri before launch is
     * used instead, and a cancelled capture keeps whatever media was attached before.
     */
    public final ActivityResultLauncher<Intent> takePhotoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    mediaUri = pendingCameraUri;
                    showMediaPreview(PostFragment.this, mediaUri);
                    mediaType = MEDIA_IMAGE;
                }
            });

    /**
     * Handles the answer to the storage permission request made when the preview area is tapped;
     * any exception is logged and the picker stays closed.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
    registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        try {
            // From Android 10 only read access counts; on Android 6 to 9 either read or write
            // being granted is enough; below 6 the result is false. Example: on Android 8 with
            // read denied and write granted, the picker still opens.
            boolean isGranted = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    ? result.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, Boolean.FALSE)
                    : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (result.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, Boolean.FALSE)
                    || result.getOrDefault(Manifest.permission.WRITE_EXTERNAL_STORAGE, Boolean.FALSE)));
            if (isGranted) {
                PostFragment.this.showMediaPicker();
            } else {
                EventBus.OnShowToast.onNext(PostFragment.this.localResReader.getResString("my_weather_observation_access_denied_"));
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        loginHelper = new LoginHelper(prefControl, localResReader);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a PostDialogFragment of the given type as a child of this fragment, first dismissing
     * one already visible under the same tag so repeated icon taps don't stack two pickers.
     */
    public static void showPostDialog(PostFragment fragment, int type) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Fragment tempFragment = fragmentManager.findFragmentByTag("PostDialogFragment");
        if (tempFragment instanceof PostDialogFragment && tempFragment.isVisible()) {
            ((PostDialogFragment) tempFragment).dismiss();
        }

        PostDialogFragment postDialogFragment = new PostDialogFragment();
        Bundle args = new Bundle();
        // TYPE_LOCATION opens the location picker and TYPE_DATE opens the time picker, as the two
        // icon handlers show.
        args.putInt(PostDialogFragment.BUNDLE_TYPE, type);
        postDialogFragment.setArguments(args);
        postDialogFragment.show(fragmentManager, "PostDialogFragment");
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.my_weather_observation_post, container, false);
    }

    /**
     * Binds every view field, sets localized texts and content descriptions, wires the click
     * handlers and starts observing the view model; every other method that touches views depends
     * on the fields set here.
     */
    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {

        previewDefaultLayout = v.findViewById(R.id.preview_default_layout);
        previewDefaultLayout.setContentDescription(localResReader.getResString("my_weather_observation_media_to_add_"));

        previewLayout = v.findViewById(R.id.preview_layout);
        // Tapping the preview area asks for storage access when it is missing and otherwise opens
        // the media picker directly.
        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context == null) return;

                // Android 10 and later ask only for read access, Android 6 to 9 ask for read and
                // write, and older versions grant permissions at install, so they fall through to
                // the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                        return;  // Important: return here to wait for the permission result.
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        return;  // Important: return here to wait for the permission result.
                    }
                }

                // If permissions are granted, show the media picker.
                showMediaPicker();
            }
        });

        previewImage = v.findViewById(R.id.preview_image);
        previewImage.setContentDescription(localResReader.getResString("my_weather_observation_media_added_"));

        postButton = v.findViewById(R.id.post_btn);
        postButton.setText(localResReader.getResString("my_weather_observation_post_"));

        descriptionEdit = v.findViewById(R.id.cwos_post_edit);
        descriptionEdit.setHint(localResReader.getResString("my_weather_observation_optional_desc_"));

        facebookLogoutText = v.findViewById(R.id.cwos_post_logout_fb);
        facebookLogoutText.setText(localResReader.getResString("my_weather_observation_logout_facebook_"));
        TextView reportDataText = v.findViewById(R.id.cwos_post_report_data);
        reportDataText.setText(localResReader.getResString("base_report_data_"));
        moveToMainLayout = v.findViewById(R.id.move_to_main_layout);

        ImageView moveToMainImage = v.findViewById(R.id.move_to_main);
        moveToMainImage.setContentDescription(localResReader.getResString("my_weather_observation_move_main_"));
        // Leaving asks for confirmation first; confirming unlocks the form, hides the progress
        // views, clears everything including the view model values, then navigates back.
        moveToMainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalleVoFragmentActivity myObserverFragmentActivity = getMyWeatherActivity();
                if (myObserverFragmentActivity == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(myObserverFragmentActivity);
                builder.setTitle(localResReader.getResString("my_weather_observation_warn_exit_dialog_"));
                // The negative button only closes the dialog and keeps the current state,
                // including a post that is still running.
                builder.setNegativeButton(localResReader.getResString("mainApp_no_str_"), (DialogInterface dialog, int which) -> {});
                builder.setPositiveButton(localResReader.getResString("mainApp_ok_str_"), (DialogInterface dialog, int which) -> {
                    enableInputs();
                    progressBar.setVisibility(View.GONE);
                    moveToMainLayout.setVisibility(View.GONE);

                    resetForm();
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                });

                AlertDialog dialog = builder.create();
                myObserverFragmentActivity.addAutoDismiss(dialog);
                dialog.show();
            }
        });

        locationTimeText = v.findViewById(R.id.cwos_post_location_time);

        locationImage = v.findViewById(R.id.location_img);
        locationImage.setContentDescription(localResReader.getResString("base_place_"));
        locationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPostDialog(PostFragment.this, PostDialogFragment.TYPE_LOCATION);
            }
        });

        calendarImage = v.findViewById(R.id.calendar_img);
        calendarImage.setContentDescription(localResReader.getResString("base_time_"));
        calendarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPostDialog(PostFragment.this, PostDialogFragment.TYPE_DATE);
            }
        });
        // The progress bar id comes from the login library's resources, so the inflated layout
        // must hold a view with that id.
        progressBar = v.findViewById(com.facebook.login.R.id.progress_bar);

        facebookLogoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs stay locked until LogoutCompleteAction runs.
                progressBar.setVisibility(View.VISIBLE);
                disableInputs();

                // The logout action runs on an IO thread and its completion is delivered on the
                // main thread, where it can touch views; the subscription is kept in
                // onCreateDisposable.
                onCreateDisposable.add(Completable.fromAction(new FacebookLogoutAction(PostFragment.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LogoutCompleteAction(PostFragment.this)));
            }
        });

        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Returns without any message when the host is not a
                    // MyWeatherObservationActivity.
                    MyWeatherObservationActivity activity = getMyWeatherActivity();
                    if (activity == null) {
                        return;
                    }
                    // Checks run in order (media, then location, then time); the first missing
                    // item shows a single alert and nothing is posted.
                    if (mediaUri == null) {
                        CommonLogic.getSingleResponseAlertDialog(activity, "", localResReader.getResString("my_weather_observation_take_picture_dialog_")).show();
                    } else if (!locationSelected) {
                        CommonLogic.getSingleResponseAlertDialog(activity, "", localResReader.getResString("my_weather_observation_please_select_report_location_")).show();
                    } else if (!timeSelected) {
                        CommonLogic.getSingleResponseAlertDialog(activity, "", localResReader.getResString("my_weather_observation_please_select_report_time_")).show();
                    } else {
                        // While the stored agreement count is below 185 the confirm dialog is
                        // shown instead of posting; for example a count of 0 shows the dialog, and
                        // a count of 185 or more emits on onPostMedia at once.
                        if (185 > prefControl.getCWOSPostMediaAgreementNbr()) {
                            MyFragmentTransaction.begin(getChildFragmentManager()).show(MediaUploadConfirmDialogFragment.class);
                        } else {
                            onPostMedia.onNext(Boolean.TRUE);
                        }
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
        });

        // The root view takes focus so the key listener below receives key events.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes back presses only while the progress bar is visible, so going back is
                // blocked during a logout or upload; otherwise it returns false and back works as
                // usual.
                return event.getAction() == android.view.KeyEvent.ACTION_DOWN
                        && keyCode == android.view.KeyEvent.KEYCODE_BACK
                        && PostFragment.this.progressBar.getVisibility() == View.VISIBLE;
            }
        });

        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and its location and time values.
        viewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);

        // Each observer ignores null, which resetForm sets, and reads the other value from the
        // view model so the summary shows both parts that exist.
        viewModel.getLocationPost().observe(getViewLifecycleOwner(), new Observer<MyLocation>() {
            @Override
            public void onChanged(@Nullable MyLocation myLocation) {
                if (myLocation == null) {
                    return;
                }
                try {
                    Date date = viewModel.getDatePost().getValue();
                    updateLocationAndTime(PostFragment.this, myLocation, date);
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
        });

        viewModel.getDatePost().observe(getViewLifecycleOwner(), new Observer<Date>() {
            @Override
            public void onChanged(@Nullable Date date) {
                if (date == null) {
                    return;
                }
                try {
                    MyLocation myLocation = viewModel.getLocationPost().getValue();
                    updateLocationAndTime(PostFragment.this, myLocation, date);
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
        });
    }

    /**
     * Builds the summary as the formatted time, then " @ ", then the location name, leaving out
     * whichever is null; with only a location the text is just its name, and with neither it is
     * empty. Each part present also swaps its icon to the done version and sets its selected flag.
     */
    public static void updateLocationAndTime(PostFragment postFragment, MyLocation myLocation, Date date) {
        FragmentActivity fragmentActivity = postFragment.getActivity();
        if (fragmentActivity == null) {
            return;
        }

        List<String> value = new ArrayList<>(2);
        if (date != null) {
            // The pattern gives year, month and day separated by slashes, then the time in 24-hour
            // hours and minutes.
            value.add(new TimeHelper(fragmentActivity).getFormatDate(date, "yyyy/MM/dd HH:mm"));
            postFragment.calendarImage.setImageResource(R.drawable.cwos_cal_done);
            postFragment.timeSelected = true;
        }
        if (myLocation != null) {
            value.add(myLocation.getLocationName(postFragment.prefControl));
            postFragment.locationImage.setImageResource(R.drawable.cwos_location_done);
            postFragment.locationSelected = true;
        }

        String txt = TextUtils.join(" @ ", value);
        postFragment.locationTimeText.setText(txt);
    }

    /**
     * The subscriptions are made here, before the view exists, and kept in onCreateDisposable;
     * their handlers touch view fields bound in onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRefreshButtonMode(CalleVoFragmentActivity.REFRESH_BUTTON_ALWAYS_SHOW);
        setHasOptionsMenu(true);

        glideRequests = Glide.with(this);

        EventBus.OnDismissRWDialogFragment.onNext(Boolean.TRUE);

        // Whatever the outcome, inputs are unlocked and the progress views hidden first, so a null
        // response only ends the wait.
        onCreateDisposable.add(onReceivePostResponse.subscribe(new Consumer<PostResponse>() {
            @Override
            public void accept(PostResponse postResponse) {
                enableInputs();
                progressBar.setVisibility(View.GONE);
                moveToMainLayout.setVisibility(View.GONE);

                if (postResponse == null) {
                    return;
                }

                // Code 1 shows the thank-you dialog; 2 shows a failure with the response's error
                // text after a newline; 3 shows a failure without details; any other code only
                // unlocks the form.
                switch (postResponse.getCode()) {
                    case 1: {
                        MyWeatherObservationActivity myWeatherActivity = getMyWeatherActivity();
                        if (myWeatherActivity != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(myWeatherActivity);
                            String successMessage = localResReader.getResString("my_weather_observation_post_thank_you_");
                            // The thank-you string takes three format arguments; the talent branch
                            // fills all three and appends an extra line, while the other branch
                            // fills the first and passes empty strings for the rest.
                            if (prefControl.isCWOSMetTalent()) {
                                successMessage = String.format(successMessage,
                                        localResReader.getResString("my_weather_observation_title_") + " ",
                                        localResReader.getResString("my_weather_observation_and_"),
                                        " " + localResReader.getResString("my_weather_observation_facebook_"));
                                successMessage += localResReader.getResString("my_weather_observation_post_success_talent_");
                            } else {
                                successMessage = String.format(successMessage, localResReader.getResString("my_weather_observation_facebook_"), "", "");
                            }

                            builder.setMessage(successMessage);
                            builder.setPositiveButton(localResReader.getResString("mainApp_ok_str_"), new PostSuccessClickListener(PostFragment.this));
                            AlertDialog dialog = builder.create();
                            myWeatherActivity.addAutoDismiss(dialog);
                            dialog.show();
                        }
                        // The form is cleared and the screen left even when no activity was
                        // available to show the dialog.
                        resetForm();
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                        break;
                    }
                    case 2:
                        showErrorDialog(localResReader.getResString("cwos_upload_failed_by_FB_") + "\n" + postResponse.getError());
                        break;
                    case 3:
                        showErrorDialog(localResReader.getResString("cwos_upload_failed_"));
                        break;
                }
            }
        }));

        // Locks the form and shows the progress and exit views, then packs the current selections
        // into a PostData and publishes it on EventBus.OnPostMedia; the response handler above
        // unlocks the form again.
        onCreateDisposable.add(onPostMedia.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean val) {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    disableInputs();
                    moveToMainLayout.setVisibility(View.VISIBLE);

                    // Location and time are read from the view model, not from the selected flags,
                    // and both text fields are read as they are at this moment.
                    PostData postData = new PostData.Builder()
                            .setObservationLocation(viewModel.getLocationPost().getValue())
                            .setObservationTime(viewModel.getDatePost().getValue())
                            .setMediaType(mediaType)
                            .setMediaFilePath(mediaUri)
                            .setLocationTime(String.valueOf(locationTimeText.getText()))
                            .setDescription(String.valueOf(descriptionEdit.getText()))
                            .build();

                    EventBus.OnPostMedia.onNext(postData);
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping re-enables the inputs so the form is usable on return even if a post or logout
        // had locked them; the progress bar is left as it is.
        enableInputs();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clears the menu so no option items show on this screen.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the form to its empty state; both observers skip the null values set here, so the
     * summary text stays blank.
     */
    public final void resetForm() {
        locationTimeText.setText("");
        descriptionEdit.setText("");
        locationImage.setImageResource(R.drawable.cwos_location);
        calendarImage.setImageResource(R.drawable.cwos_cal);
        previewDefaultLayout.setVisibility(View.VISIBLE);
        previewImage.setImageDrawable(null);
        locationSelected = false;
        timeSelected = false;
        viewModel.getDatePost().setValue(null);
        viewModel.getLocationPost().setValue(null);
        mediaUri = null;
    }

    @Nullable
    public final MyWeatherObservationActivity getMyWeatherActivity() {
        FragmentActivity activity = getActivity();
        return (activity instanceof MyWeatherObservationActivity) ? (MyWeatherObservationActivity) activity : null;
    }

    /**
     * A URI hides the placeholder and loads the media with Glide, scaled to fit inside the view;
     * null clears the image and restores the placeholder. Being static, it needs a fragment whose
     * views are already bound.
     */
    public static void showMediaPreview(PostFragment fragment, Uri mediaUri) {
        if (mediaUri != null) {
            fragment.previewDefaultLayout.setVisibility(View.GONE);
            fragment.previewImage.setVisibility(View.VISIBLE);
            fragment.glideRequests.load(mediaUri).centerInside().into(fragment.previewImage);
        } else {
            fragment.previewImage.setImageDrawable(null);
            fragment.previewImage.setVisibility(View.GONE);
            fragment.previewDefaultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first list entry opens a second list of sources, the second opens the gallery image
     * picker, the third the video picker, and any further entry just closes the list; the labels
     * come from a resource array whose order must match these indices.
     */
    public final void showMediaPicker() {

        CalleVoFragmentActivity calleVoFragmentActivity = getMyWeatherActivity();
        if (calleVoFragmentActivity == null) {
            return;
        }

        String[] pickItems = localResReader.getResStringArray("my_weather_observation_take_picture_");
        AlertDialog.Builder builder = new AlertDialog.Builder(calleVoFragmentActivity);
        builder.setTitle(localResReader.getResString("my_weather_observation_take_picture_title_"));

        builder.setItems(pickItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        showMediaSources();
                        break;
                    case 1: {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        pickImageLauncher.launch(intent);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("video/*");
                        pickVideoLauncher.launch(intent);
                        break;
                    }
                    default: {
                        dialog.dismiss();
                        break;
                    }
                }
            }
        });

        AlertDialog dialog = builder.create();
        calleVoFragmentActivity.addAutoDismiss(dialog);
        dialog.show();
    }

    /**
     * Shows the source options from their own resource array; clicks go to a
     * MediaSourceClickListener given this fragment.
     */
    private void showMediaSources() {

        CalleVoFragmentActivity calleVoFragmentActivity = getMyWeatherActivity();
        if (calleVoFragmentActivity == null) {
            return;
        }

        String[] pickItems = localResReader.getResStringArray("my_weather_observation_take_picture_option_");
        AlertDialog.Builder builder = new AlertDialog.Builder(calleVoFragmentActivity);
        builder.setTitle(localResReader.getResString("my_weather_observation_take_picture_title_"));
        builder.setItems(pickItems, new MediaSourceClickListener(this));

        AlertDialog dialog = builder.create();
        calleVoFragmentActivity.addAutoDismiss(dialog);
        dialog.show();
    }

    /**
     * Reverses disableInputs; if a view is not yet bound, the exception is caught and logged, and
     * the views after it stay unchanged.
     */
    public final void enableInputs() {
        try {
            postButton.setClickable(true);
            descriptionEdit.setEnabled(true);
            calendarImage.setClickable(true);
            locationTimeText.setClickable(true);
            descriptionEdit.setClickable(true);
            locationImage.setClickable(true);
            facebookLogoutText.setClickable(true);
            previewLayout.setClickable(true);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Turns off clicks on every input and disables the description so the form can't change while
     * a logout or upload runs.
     */
    public final void disableInputs() {
        try {
            postButton.setClickable(false);
            calendarImage.setClickable(false);
            locationTimeText.setClickable(false);
            descriptionEdit.setClickable(false);
            descriptionEdit.setEnabled(false);
            locationImage.setClickable(false);
            facebookLogoutText.setClickable(false);
            previewLayout.setClickable(false);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Shows the message with a single OK button that only closes the dialog; nothing is shown when
     * getMyWeatherActivity returns null.
     */
    public final void showErrorDialog(String message) {

        CalleVoFragmentActivity calleVoFragmentActivity = getMyWeatherActivity();
        if (calleVoFragmentActivity == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(calleVoFragmentActivity);
        builder.setMessage(message);
        builder.setPositiveButton(localResReader.getResString("mainApp_ok_str_"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alertDialog = builder.create();
        calleVoFragmentActivity.addAutoDismiss(alertDialog);
        alertDialog.show();
    }
}
