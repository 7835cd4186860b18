/*
 * Loads four mapping files through DownloadData on an io thread when the model is created, then
 * posts the combined WWISData. If any step throws, it posts empty maps and no favourites instead,
 * so observers get a value either way. Fragments share one instance through of, scoped to the
 * navigation graph. Favourite changes go through setFavourites, which writes the preference as
 * JSON and publishes new data.
 */
package unnamed;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.model.Department;
import hko.callevo.wwis.model.FavouriteCities;
import hko.callevo.wwis.model.Member;
import hko.callevo.wwis.model.WxIconDesc;
import hko.callevo.wwis.util.AbstractFieldDataParser;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * World weather's data, shared by the fragments of the wwis navigation graph: the members and
 * cities of the server's mappings and the favourite cities, kept in the preferences.
 */
public final class WwisViewModel extends AndroidViewModel {
    public final MutableLiveData<WWISData> wwisData = new MutableLiveData<>();
    /**
     * Starts with a default RefreshInfo, so observers have a value before any refresh.
     */
    public final MutableLiveData<RefreshInfo> state = new MutableLiveData<>(new RefreshInfo());
    public final PreferenceControl prefs;

    public WwisViewModel(Application application) {
        super(application);
        prefs = new PreferenceControl(application);
        // postValue is needed because the work runs on the io scheduler. The subscription isn't
        // kept, so nothing here stops the load once it has started.
        Observable.fromCallable(this::load).subscribeOn(Schedulers.io()).subscribe(wwisData::postValue, e -> wwisData.postValue(new WWISData(new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>(), new ArrayList<>(), new RefreshInfo(), null)));
    }

    public static WwisViewModel of(Fragment fragment) {
        // Scoping to the wwis_nav_graph back stack entry gives every fragment in that graph the
        // same instance for as long as the graph stays on the back stack. getBackStackEntry throws
        // if the graph isn't there.
        return new ViewModelProvider(NavHostFragment.findNavController(BaseWwisFragment.navHostFragment(fragment)).getBackStackEntry(R.id.wwis_nav_graph)).get(WwisViewModel.class);
    }

    public final WWISData load() {
        DownloadData download = new DownloadData(getApplication());
        // Each download blocks, which is why load runs on the io thread started in the
        // constructor.
        Map<String, Member> memberMap = Member.createMap(download.downloadText(getApplication().getString(R.string.wwis_member_mapping_link)));
        Map<String, City> cityMap = new LinkedHashMap<>();
        // Rows of the city mapping: id, names in the three languages, member id.
        List<City> cities = new AbstractFieldDataParser<City>() {
            public String[] getFieldNames() {
                return new String[]{"id", "nameTc", "nameEn", "nameSc", "memId"};
            }

            public City createRow(String[] row) {
                return new City(row[0], row[1], row[2], row[3], row[4]);
            }
        }.parseList(download.downloadText(getApplication().getString(R.string.wwis_city_mapping_link)));
        for (City city : cities) {
            cityMap.put(city.id, city);
        }
        List<City> favourites = new ArrayList<>();
        // Saved ids missing from the city mapping are dropped and the rest keep their stored
        // order. For example, stored A, X, B with X unknown gives A, B.
        for (FavouriteCities.FavouriteCity favourite : FavouriteCities.create(prefs.mainPreferences.getString("wwis_favourite_cities")).cities) {
            City city = cityMap.get(favourite.id);
            if (city != null) {
                favourites.add(city);
            }
        }
        // Departments by their member's id, weather descriptions by code, as the city cards look them up.
        Map<String, Department> departmentMap = new LinkedHashMap<>();
        for (Department department : Department.createFromFieldData(download.downloadText(getApplication().getString(R.string.wwis_department_mapping_link)))) {
            // A later department with the same memId replaces an earlier one.
            departmentMap.put(department.memId, department);
        }
        Map<String, WxIconDesc> wxIconDescMap = new LinkedHashMap<>();
        for (WxIconDesc desc : WxIconDesc.createFromFieldData(download.downloadText(getApplication().getString(R.string.wwis_wxicon_desc_mapping_link)))) {
            wxIconDescMap.put(desc.code, desc);
        }
        return new WWISData(memberMap, cityMap, departmentMap, wxIconDescMap, favourites, new RefreshInfo(), null);
    }

    /** Stores the favourites in this order and publishes them. */
    public final void setFavourites(List<City> favourites) {
        // Only city ids are stored; load rebuilds the full City objects from the city mapping.
        FavouriteCities saved = new FavouriteCities();
        for (City city : favourites) {
            saved.cities.add(new FavouriteCities.FavouriteCity(city.id));
        }
        // Needs the main thread because of setValue, and a non-null wwisData, meaning load or its
        // fallback must have posted first.
        prefs.mainPreferences.set("wwis_favourite_cities", saved.toJson());
        WWISData data = wwisData.getValue();
        // The mapping data and selected city carry over; the caller's list is copied, so later
        // changes to it don't show up.
        wwisData.setValue(new WWISData(data.memberMap, data.cityMap, data.departmentMap, data.wxIconDescMap, new ArrayList<>(favourites), new RefreshInfo(RefreshStatus.MANUAL), data.city));
    }

    public final void addFavourite(City city) {
        List<City> favourites = new ArrayList<>(wwisData.getValue().favouriteCities);
        // Relies on City.equals, so a city already listed leaves both the preference and the data
        // untouched.
        if (!favourites.contains(city)) {
            favourites.add(city);
            setFavourites(favourites);
        }
    }
}
