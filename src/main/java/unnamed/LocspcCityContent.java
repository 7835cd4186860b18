/*
 * Lists every city in the view model's data as one text row, with its member's name after a comma
 * when memberMap has one. Tapping a row passes the matching city to addFavourite. The list is
 * rebuilt on each emission of wwisData.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import common.preference.PreferenceControl;

import hko.callevo.wwis.model.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of the server's city mapping, each with its member's name; tapping one adds it to the
 * favourite cities.
 */
public final class LocspcCityContent extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bare ListView is the fragment's whole view, so onViewCreated can cast the view
        // straight back to ListView.
        return new ListView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = (ListView) view;
        WwisViewModel viewModel = WwisViewModel.of(this);
        String lang = new PreferenceControl(requireContext()).getLanguage();
        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // emission replaces both the adapter and the click listener.
        viewModel.wwisData.observe(getViewLifecycleOwner(), data -> {
            // cities and names are filled in the same order, so a row position indexes both; the
            // click lambda captures this emission's list.
            List<City> cities = new ArrayList<>(data.cityMap.values());
            List<String> names = new ArrayList<>();
            for (City city : cities) {
                Member member = (Member) data.memberMap.get(city.memId);
                // Example: a city whose memId has no entry in memberMap is shown by its name
                // alone, with no trailing comma.
                names.add(city.localizedName(lang) + (member == null ? "" : ", " + member.getName(lang)));
            }
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, row, position, id) -> viewModel.addFavourite(cities.get(position)));
        });
    }
}
