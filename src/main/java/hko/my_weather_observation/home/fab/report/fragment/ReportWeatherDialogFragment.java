/*
 * Builds a bottom-sheet dialog where a user picks a weather phenomenon to report, with a header
 * showing quota or block status, avatar, user code and membership type. The view model is taken
 * from the activity's provider, and its config LiveData feeds the phenomenon list into a grid
 * adapter. The grid's column count starts at 4 and is recalculated from the measured width on
 * layout passes. Tapping the camera icon signals the activity through a static subject, then
 * broadcasts on the event bus that makes every open instance dismiss itself, since each instance
 * subscribes to that bus in onCreate.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c8.QuotaDialogOkListener;

import common.MyFragmentTransaction;
import common.TimeHelper;
import common.fb.FacebookLoginHelper;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.common.util.WxCountHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.my_weather_observation.home.fab.option.fragment.AccountOptionDialogFragment;
import hko.my_weather_observation.home.fab.report.adapter.ReportWeatherAdapter;
import hko.callevo.CalleVoBottomSheetDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.Date;

public final class ReportWeatherDialogFragment extends CalleVoBottomSheetDialogFragment {

    public static final int DEFAULT_VALUE=0;

    public MyWeatherObservationViewModel viewModel;
    public RecyclerView recyclerView;
    public ReportWeatherAdapter adapter;
    public GridLayoutManager gridLayoutManager;

    public ReportWeatherDialogFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        expandedByDefault=true;
        disableDragByDefault=true;
        // The subscription is held in onCreateDisposable and ignores its Boolean payload; any
        // emission, including the one this fragment sends from the camera click, dismisses the
        // sheet.
        onCreateDisposable.add(
                EventBus.OnDismissRWDialogFragment.subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean dontTrack) {
                        dismiss();
                    }
                })
        );
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0f); //set background dim 0%
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        // A starting span of 4 is only provisional, because the global layout listener replaces it
        // once the RecyclerView has a real width.
        gridLayoutManager = new GridLayoutManager(ctx, 4);
        return inflater.inflate(R.layout.cwos_report_weather_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Instantiate ViewModel to retrieve data
        viewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);

        //header
        TextView quota = view.findViewById(R.id.quota);
        // Membership is read once here and reused for the camera branch, while the other header
        // checks query prefControl again.
        boolean isCWOSLogin=prefControl.isCWOSMember(); //cwos membership
        ImageView question = view.findViewById(R.id.question);
        question.setContentDescription(localResReader.getResString("tips_"));
        String quotaStr = "";
        // When blocked, the header shows the block end time instead of the quota, and the question
        // icon is hidden, so its click listener is never attached.
        if (prefControl.isCWOSBlock()) {
            // The stored value is multiplied by 1000L to get epoch milliseconds for Date, and the
            // long literal keeps the product in long arithmetic; for example, 1,700,000,000
            // becomes 1,700,000,000,000.
            long formatTime = prefControl.getCWOSBlockUntil()*1000L;
            TimeHelper helper = new TimeHelper(requireActivity(), prefControl);
            String strFormatTime = helper.getFormatDate(new Date(formatTime), "yyyy/MM/dd HH:mm");
            quotaStr = localResReader.getResString("my_weather_observation_block_")+" "+strFormatTime;
            question.setVisibility(View.GONE);
        }
        else {
            //show question type "?"
            question.setVisibility(View.VISIBLE);
            question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CalleVoFragmentActivity activity = getMyActivity();
                    if (activity != null) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                        String message = "";
                        // The block state is checked again at click time because the preference
                        // can change while the sheet stays open after the listener was attached.
                        if (prefControl.isCWOSBlock()) {
                            TimeHelper helper = new TimeHelper(activity);
                            long formatTime = prefControl.getCWOSBlockUntil()*1000L;
                            String strFormatTime = helper.getFormatDate(new Date(formatTime), "yyyy/MM/dd HH:mm");
                            message  = String.format("%s %s %s", localResReader.getResString("my_weather_observation_block_status_"), localResReader.getResString("my_weather_observation_block_"), strFormatTime);
                        } else {
                            message = localResReader.getResString("my_weather_observation_quota_dialog_");
                        }
                        alertDialog.setTitle(localResReader.getResString("base_please_note_"));
                        alertDialog.setMessage(message);
                        alertDialog.setPositiveButton(localResReader.getResString("mainApp_ok_str_"), new QuotaDialogOkListener(ReportWeatherDialogFragment.this));
                        Dialog dialog = alertDialog.create();
                        // The dialog is registered with the activity before it is shown.
                        activity.addAutoDismiss(dialog);
                        dialog.show();
                    }
                }
            });
            // The quota text comes from WxCountHelper.checkQuota using the shared view model and
            // the preferences.
            quotaStr = String.format("%s %s", localResReader.getResString("my_weather_observation_weather_quota_"), WxCountHelper.checkQuota(viewModel, prefControl));
        }
        quota.setVisibility(View.VISIBLE);
        quota.setText(quotaStr);
        AppCompatImageView icon = view.findViewById(R.id.icon);
        icon.setContentDescription(localResReader.getResString("base_user_avatar_"));

        TextView name = view.findViewById(R.id.name);
        // Any one of logged out, non-member or blocked selects the non-member avatar; only an
        // unblocked, logged-in member reaches the talent or member choice.
        if (FacebookLoginHelper.isFBLoggedOut() || !prefControl.isCWOSMember() || prefControl.isCWOSBlock()) {
            //not logged in, not a member or blocked: use the non-member icon
            icon.setImageResource(R.drawable.cwos_non_member);
        } else {
            //logged-in member that is not blocked
            if (prefControl.isCWOSMetTalent()) {
                //membership type is meteorologist
                icon.setImageResource(R.drawable.cwos_talent);
            } else {
                //membership type is normal
                icon.setImageResource(R.drawable.cwos_member);
            }
        }
        String userCode = prefControl.getCWOSNormalUserCode();
        // An empty code leaves the name view at whatever visibility the layout gives it.
        if (!userCode.isEmpty()) {
            name.setVisibility(View.VISIBLE);
            name.setText(String.format("%s: %s", localResReader.getResString("cwos_uid_"), userCode));
        }
        AppCompatImageView settings = view.findViewById(R.id.options);
        settings.setContentDescription(localResReader.getResString("base_setting2_"));
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyFragmentTransaction.begin(getChildFragmentManager()).show(AccountOptionDialogFragment.class);
            }
        });

        TextView header1 = view.findViewById(R.id.header1);
        header1.setText(localResReader.getResString("my_weather_observation_weather_"));
        TextView header2 = view.findViewById(R.id.header2);
        // This text is provisional; the camera section below overwrites header2 with one of three
        // strings depending on login and membership.
        header2.setText(localResReader.getResString("my_weather_observation_photo_video_cwos_member_"));
        TextView membership = view.findViewById(R.id.membership);
        String membershipTypeStr = "";
        //if membership must check the membership type
        if (prefControl.isCWOSBlock()) {
            //block
            membershipTypeStr = localResReader.getResString("my_weather_observation_login_account_blocked_");
        } else if (FacebookLoginHelper.isFBLoggedOut()) {
            //not logged in
            membershipTypeStr = localResReader.getResString("my_weather_observation_non_membership_type_");
        } else if (!prefControl.isCWOSMember()) {
            //not member
            membershipTypeStr = localResReader.getResString("my_weather_observation_non_membership_type_");
        } else if (!prefControl.isCWOSMetTalent()) {
            //normal member
            membershipTypeStr = localResReader.getResString("my_weather_observation_cwos_membership_type_");
        } else {
            //meteorologist member (talent)
            membershipTypeStr = localResReader.getResString("my_weather_observation_talent_membership_type_");
        }
        membership.setText(String.format("%s %s", localResReader.getResString("my_weather_observation_membership_type_"), membershipTypeStr));
        // Setup RecyclerView to display a grid of weather phenomena list
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The listener stays registered and runs on each global layout pass; comparing against the
        // current span keeps a full adapter refresh to real column changes only.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Before the first measure the width can be 0, which the Math.max floor below
                // turns into a single column.
                int totalWidth =  recyclerView.getWidth();
                Context ctx = recyclerView.getContext();
                Resources resources = ctx.getResources();
                int itemWidth = resources.getDimensionPixelSize(R.dimen.cwos_report_weather_icon_size);
                // Integer division drops partial columns: a 1000 px width with 240 px icons gives
                // 4. A width under one icon size still gives 1.
                int spanCount =  Math.max(1, totalWidth / itemWidth);
                if (gridLayoutManager.getSpanCount() != spanCount) {
                    gridLayoutManager.setSpanCount(spanCount);
                    // The adapter may still be null if a layout pass runs before it is assigned a
                    // few lines below.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The adapter is created after the grid and listener exist, and it gets the same view
        // model so item clicks can work with the shared observation state.
        adapter = new ReportWeatherAdapter(recyclerView.getContext(), prefControl, localResReader,viewModel);
        recyclerView.setAdapter(adapter);

        // camera add
        AppCompatImageView camera = view.findViewById(R.id.camera_add);
        // fb is log out
        if (FacebookLoginHelper.isFBLoggedOut()) {
            camera.setImageResource(R.drawable.cwos_fb_login_non_member);
            TextView header2Text = view.findViewById(R.id.header2);
            header2Text.setText(localResReader.getResString("my_weather_observation_photo_video_join_cwos_"));
        } else {
            //fb is logged in
            if (!isCWOSLogin) {
                //not member
                camera.setImageResource(R.drawable.cwos_fb_login_non_member);
                TextView header2Text = view.findViewById(R.id.header2);
                header2Text.setText(localResReader.getResString("my_weather_observation_photo_video_become_cwos_"));
            } else {
                //cwos member
                camera.setImageResource(R.drawable.cwos_fb_login);
                TextView header2Text = view.findViewById(R.id.header2);
                header2Text.setText(localResReader.getResString("my_weather_observation_photo_video_cwos_member_"));
            }
        }
        // The camera is labelled as a login control whichever icon the branches above chose.
        camera.setContentDescription(localResReader.getResString("base_login_"));
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //if block, not allowed to make application
                if (prefControl.isCWOSBlock()) {
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        String msg = localResReader.getResString("my_weather_observation_login_account_blocked_error_msg_");
                        alertDialog.setPositiveButton(localResReader.getResString("mainApp_ok_str_"), new QuotaDialogOkListener(ReportWeatherDialogFragment.this));
                        alertDialog.setMessage(msg);
                        AlertDialog dialog = alertDialog.create();
                        dialog.show();
                    }
                    return;
                }
                // The activity is signalled to start posting media before the sheet closes, then
                // the bus event closes any open report sheets, including this one.
                MyWeatherObservationActivity.OnPostMediaBtnClicked.onNext(true);
                EventBus.OnDismissRWDialogFragment.onNext(true);
                ReportWeatherDialogFragment.this.dismiss();
            }
        });
        //use for sync data
        viewModel.getConfigLiveData().observe(getViewLifecycleOwner(), new Observer<Config>() {
            @Override
            public void onChanged(Config cfg) {
                if (cfg!=null) {
                    adapter.refresh(cfg.getWeatherPhenomenonList());
                }
            }
        });
    }

}
