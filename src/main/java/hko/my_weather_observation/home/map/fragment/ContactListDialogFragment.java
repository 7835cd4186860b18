/*
 * Dialog that lists the reports needing contact. onCreateView inflates the contact list into the
 * base dialog layout's container. onViewCreated then gets the activity-scoped view model and
 * builds the adapter, list, title and close button. It calls loadData, clears the red-dot state if
 * it was set, and marks all reports as read through ReportHelper. These steps use prefControl and
 * localResReader, which are inherited from CWOSBaseDialogFragment.
 */
package hko.my_weather_observation.home.map.fragment;

import android.app.Dialog;
import androidx.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.fragment.CWOSBaseDialogFragment;
import hko.my_weather_observation.common.util.ReportHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.my_weather_observation.home.map.adpater.ContactListAdapter;
import hko.my_weather_observation.main.fragment.MainFragment;


public final class ContactListDialogFragment extends CWOSBaseDialogFragment {
  public View contactListView;
  public MyWeatherObservationViewModel viewModel;

  @Override
  public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Window dialogWindow = dialog.getWindow();
    if (dialogWindow != null) { // dialogWindow may be null
      // set to "adjustResize" to allow the keyboard pushing the window upward
      dialogWindow.setSoftInputMode(
              WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    return dialog;
  }

  @Override
  public View onCreateView(
      final @NonNull LayoutInflater inflater,
      final @Nullable ViewGroup container,
      final @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.base_dialog_fragment_layout, container, false);
    // With attachToRoot true, inflate returns the container itself rather than the new layout.
    // Lookups through contactListView still reach the list, title and cancel button inside it.
    contactListView = inflater.inflate(R.layout.cwos_contact_listview, (ViewGroup) v.findViewById(R.id.container), true);
    return v;
  }

  /**
   * Only defers to the base class; no extra cleanup runs on dismiss.
   */
  @Override
  public void onDismiss(final @NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = requireActivity();
    // Scoping to the activity gives the same view model instance as other fragments of that
    // activity, so config and phone number are shared.
    this.viewModel = new ViewModelProvider(activity).get(MyWeatherObservationViewModel.class);
    LayoutInflater layoutInflater = getLayoutInflater();
    ContactListAdapter contactListAdapter = new ContactListAdapter(this, layoutInflater, prefControl, localResReader, viewModel);

    RecyclerView recyclerView;
    recyclerView = contactListView.findViewById(R.id.list_recyclerview);
    // A span count of 1 makes the grid a single-column vertical list.
    recyclerView.setLayoutManager(new GridLayoutManager(this.context, 1));
    DividerItemDecoration decoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
    Drawable dividerDrawable = ContextCompat.getDrawable(activity, R.drawable.recycler_divider_gray);
    // If the drawable cannot be loaded, the decoration keeps its default divider.
    if (dividerDrawable != null) {
      decoration.setDrawable(dividerDrawable);
    }
    recyclerView.addItemDecoration(decoration);

    recyclerView.setAdapter(contactListAdapter);
    TextView title = contactListView.findViewById(androidx.media.R.id.title);
    title.setText(localResReader.getResString("my_weather_observation_contact_list_title_"));
    AppCompatImageView cancelBtn = contactListView.findViewById(R.id.cwos_dialog_cancel_btn);
    cancelBtn.setContentDescription(localResReader.getResString("base_close_"));
    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    // Called after the adapter is attached, so its notifyDataSetChanged reaches the list.
    contactListAdapter.loadData();
    // When the red dot is set, the code asks the home page to refresh and emits a mark-read event.
    // It then clears the stored flag and posts false to observers.
    if(prefControl.getCWOSRedDot()) {
      prefControl.setHomePageRefreshDataInd(true);
      MainFragment.onMarkRead.onNext(true);
      prefControl.setCWOSRedDot(false);
      viewModel.getOnRedDotChanged().postValue(false);
    }
    // Runs on every opening, whether or not the red dot was set.
    ReportHelper.updateAllAsRead(prefControl);
  }
}
