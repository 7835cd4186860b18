/*
 * Shows the nine-day forecast as a vertical list. After the view is created, it fetches two
 * activity-scoped view models through providers keyed by class name. It then builds the adapter
 * and a tinted divider, attaches both to the recycler view, and observes the forecast data for the
 * view's lifecycle. If either class has no qualified name, setup stops and a failure is reported.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class NineDaysForecastFragment extends HiltInjectedFragmentBase {
    public LocationWrapperViewModel forecastViewModel;
    public CombinedReadinessGate locationViewModel;
    public NineDaysAdapter adapter;
    public LocalizedDateFormatter themeHelper;
    public NineDaysForecastFragment() {
        super(23);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.homepage3_nine_days_forecast, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity2 activity = requireActivity();
        ModelStore viewModelStore = activity.getModelStore();
        ViewModelFactory2 viewModelFactory2 = activity.getModelFactory();
        // Both view models come from the activity's store and factory, so they are shared with
        // other fragments of the same activity.
        ModelExtras creationExtras = CoreHelpers.creationExtrasFor(activity, viewModelStore, viewModelFactory2);
        ModelProvider viewModelProvider = new ModelProvider(viewModelStore, viewModelFactory2, creationExtras);
        ClassRef forecastClass = ClassReflection.classOf(LocationWrapperViewModel.class);
        final String canonicalName = forecastClass.qualifiedName();
        if (canonicalName != null) {
            // The key matches the lifecycle library's default key, so this returns the same
            // instance as a plain provider get for the class.
            forecastViewModel = (LocationWrapperViewModel) viewModelProvider.get(forecastClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);

            // Store, factory and extras are fetched again for the second view model; they come
            // from the same activity.
            viewModelStore = activity.getModelStore();
            viewModelFactory2 = activity.getModelFactory();
            creationExtras = CoreHelpers.creationExtrasFor(activity, viewModelStore, viewModelFactory2);
            viewModelProvider = new ModelProvider(viewModelStore, viewModelFactory2, creationExtras);
            ClassRef gateClass = ClassReflection.classOf(CombinedReadinessGate.class);
            final String canonicalName2 = gateClass.qualifiedName();
            if (canonicalName2 != null) {
                locationViewModel = (CombinedReadinessGate) viewModelProvider.get(gateClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2);
                RecyclerView recyclerView = view.findViewById(R.id.nine_days_forecast_recyclerview);
                // Nested scrolling is off so the enclosing scroll view handles the scrolling;
                // fixed size tells the list that its own bounds do not change with the adapter
                // contents.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);

                adapter = new NineDaysAdapter(this, settings, localizedStrings, themeHelper);

                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));

                DividerDecoration dividerItemDecoration = new DividerDecoration(hostContext, LinearLayoutManager.VERTICAL);
                Drawable drawable = activity.getDrawable(R.drawable.homepage_recycler_divider);
                // If the drawable is missing, neither tint nor drawable is set, and the decoration
                // is added unchanged.
                if (drawable != null) {
                    int listDivider = R.attr.listDivider;
                    // Resolves the theme's listDivider color, with -16777216 (opaque black as an
                    // ARGB int) passed as the default.
                    int mainColor = LocalizedStrings.resolveColor(activity, listDivider, -16777216);
                    drawable.setTint(mainColor);
                    dividerItemDecoration.drawable = drawable;
                }

                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setAdapter(adapter);

                // Observing with the view lifecycle owner detaches the observer when the view is
                // destroyed, so updates don't reach a dead view.
                forecastViewModel.forecastData.observe(getViewLifecycleOwner(), new SwitchConsumer(this, 14));
                // Sets null as the current value, which the observer receives once the view
                // lifecycle is active, so the observer must accept null.
                forecastViewModel.forecastData.setValue(null);
                return;
            }
            // Reached when the class has no qualified name; setup stops before any adapter is
            // attached.
            Logger4.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        Logger4.fail("Local and anonymous classes can not be ViewModels");
    }
}
