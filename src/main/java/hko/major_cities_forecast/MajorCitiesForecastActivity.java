package hko.major_cities_forecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.databinding.DataBindingUtil;

import hko.CalleVo_v1_0.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.CallbackDispatcher;
import unnamed.CityCallback;
import unnamed.ClassReference;
import unnamed.ClassUtils;
import unnamed.CompletableSource;
import unnamed.CreationExtras;
import unnamed.DelegatingActivityBase2;
import unnamed.Exceptions;
import unnamed.MajorCitiesBinding;
import unnamed.ObservableCombine;
import unnamed.ObservableCreator;
import unnamed.ObservableFlow;
import unnamed.RegionPagerAdapter;
import io.reactivex.schedulers.Schedulers;
import unnamed.StateViewModel;
import unnamed.SubscriberAdapter;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.TaskDispatcher2;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;
import unnamed.WeatherMapFragment;

/**
 * Major cities forecast: a tabbed region pager above a map, with data loading started once the
 * view model is resolved.
 */
public final class MajorCitiesForecastActivity extends DelegatingActivityBase2
{
    public static final int DEFAULT_VALUE;
    public CallbackDispatcher pageChangeListener;
    public MajorCitiesBinding binding;
    public RegionPagerAdapter forecastAdapter;
    public StateViewModel viewModel;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public MajorCitiesForecastActivity()
    {
        super(20);
    }

    @Override public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        binding = (MajorCitiesBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.major_cities_forecast_activity, null, false);
        setContentView(binding.root);
        ViewModelStore store = getViewModelStore();
        ViewModelFactory2 vmFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaults = getDefaultViewModelCreationExtras();
        ViewModelProvider localViewModelProvider = new ViewModelProvider(store, vmFactory, defaults);
        ClassReference localClassLocal = ClassUtils.of(StateViewModel.class);
        String qName = localClassLocal.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes; such classes cannot be keyed,
        // so setup is skipped and an exception is raised.
        if (qName != null)
        {
            viewModel = (StateViewModel) localViewModelProvider.get(localClassLocal,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qName));
            loadingStyle = "progress_bar_only";
            customTitle = getString(R.string.mainApp_mainMenu_major_cities_forecast);
            analytics.tracker.logScreen("citiesforecast");
            forecastAdapter = new RegionPagerAdapter(this, preferenceControl);
            // Keeping one offscreen page on each side lets adjacent regions stay built during
            // swipes.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.viewPager.setAdapter(forecastAdapter);
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CityCallback(this, 0)).attach();
            pageChangeListener = new CallbackDispatcher(this, 5);
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
            WeatherMapFragment weatherMapFragment = new WeatherMapFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.map_layout, weatherMapFragment, null);
            transaction.commit();
            // The first source is subscribed on the main thread and then hands off to I/O. The
            // combined flow returns to the main thread before results reach the subscriber.
            CompletableSource cityTask = new ObservableCreator(new CityCallback(this, 1), 2)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io());
            ObservableFlow flow = new ObservableCombine(
                    cityTask,
                    new ObservableCreator(new TaskDispatcher2(this, 7), 1),
                    0)
                .observeOn(AndroidSchedulers.mainThread());
            SubscriberAdapter subscriber = new SubscriberAdapter(new CityCallback(this, 2));
            flow.subscribe(subscriber);
            // Stored in disposables so the combined load is released together with the activity.
            disposables.add(subscriber);
            return;
        }
        Exceptions.illegalArgument("Local and anonymous classes can not be ViewModels");
    }
    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE,
                10000,
                Menu.NONE + 20,
                R.string.base_notes2).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public final void onDestroy() {
        // The callback is unregistered before super.onDestroy so the pager stops calling back into
        // a destroyed activity.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // If launching the notes screen throws, control falls through to the super handler rather
        // than reporting the item as handled.
        if (item.getItemId() == 10000) {
            try {
                Intent notes = new Intent(this, MajorCitiesForecastRemarkActivity.class);
                notes.putExtra("display_only", true);
                startActivity(notes);
                return result;
            } catch (Exception unused) {
                // Ignore
            }
        }
        if (!super.onOptionsItemSelected(item)) {
            result = false;
        }
        return result;
    }
}
