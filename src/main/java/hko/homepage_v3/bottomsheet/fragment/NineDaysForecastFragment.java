/*
 * Lists the nine-day forecast in a vertical RecyclerView inside the bottom sheet. When the view is
 * created, the TimeHelper made in onAttach and the inherited prefControl and localResReader are
 * handed to NineDaysForecastAdapter. The list gets a theme-tinted divider. It is driven by
 * nDaysForecastSource on the activity-scoped view model, which is observed through
 * LocationChangeObserver and then set to null so that the observer fires.
 */
package hko.homepage_v3.bottomsheet.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.TimeHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.bottomsheet.adapter.NineDaysForecastAdapter;
import hko.homepage_v3.bottomsheet.viewmodel.BottomSheetViewModel;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;

import androidx.lifecycle.ViewModelProvider;

import m7.BaseNineDaysForecastFragment;
import m7.LocationChangeObserver;

@AndroidEntryPoint
public class NineDaysForecastFragment extends BaseNineDaysForecastFragment {

    public static final int DEFAULT_POSITION = 0;

    public NineDaysForecastAdapter adapter;
    public HomepageActivityViewModel homepageViewModel;
    public BottomSheetViewModel bottomSheetViewModel;

    public TimeHelper timeHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Built in onAttach so it exists before onViewCreated passes it to the adapter. A new one
        // is made on each attach.
        timeHelper = new TimeHelper(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.homepage_v3_nine_days_forecast, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        homepageViewModel = new ViewModelProvider(activity).get(HomepageActivityViewModel.class);
        bottomSheetViewModel = new ViewModelProvider(activity).get(BottomSheetViewModel.class);
        RecyclerView recyclerView = view.findViewById(R.id.nine_days_forecast_recyclerview);
        // Lets an enclosing scrolling parent handle scroll gestures instead of the list.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // it can skip relaying out itself.
        recyclerView.setHasFixedSize(true);
        adapter = new NineDaysForecastAdapter(this, prefControl, localResReader, timeHelper);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(activity, R.drawable.homepage_recycler_divider);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (dividerDrawable != null) {
            // Wrapped so the tint takes effect on older API levels. The colour comes from the
            // listDivider theme attribute of the activity.
            Drawable wrapped = DrawableCompat.wrap(dividerDrawable);
            DrawableCompat.setTint(wrapped, localResReader.getColorAttr(activity, R.attr.listDivider));
            divider.setDrawable(wrapped);
        }
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        homepageViewModel.nDaysForecastSource.observe(getViewLifecycleOwner(), new LocationChangeObserver(this, 0));
        // Set after observing, so LocationChangeObserver gets null as its first value once the
        // view is active. It also replaces any earlier value in the shared source.
        homepageViewModel.nDaysForecastSource.setValue(null);
    }
}
