/*
 * Runs one of two actions for a CityManagementFragment with a WWISData city list, chosen by mode:
 * mode 0 pushes the favourite cities into the view model's member list, and any other mode hands
 * the cities to the fragment's updateCities.
 */
package unnamed;

import hko.callevo.wwis.fragment.CityManagementFragment;

import java.util.List;

public final class CityManagementTask implements Task2 {
    public final int mode;
    public final CityManagementFragment fragment;
    public final WWISData cityItems;

    public CityManagementTask(CityManagementFragment fragment, WWISData cityItems, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.cityItems = cityItems;
    }

    @Override
    public final void run() {
        int i = mode;
        WWISData cityItems = this.cityItems;
        CityManagementFragment fragment = this.fragment;
        switch (i) {
            case 0:
                MemberSelectionViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    // A missing viewModel means AnimationHelper.X is called with the name, then
                    // throw null raises a NullPointerException.
                    AnimationHelper.X("viewModel");
                    throw null;
                }
                List cities = cityItems.favouriteCities;
                ViewModelState stateFlow = viewModel.memberList;
                Object oldValue;
                // Compare-and-set loop: it reads the current value and retries while g rejects the
                // swap. This way a concurrent change to the state between the read and the write
                // is not overwritten.
                do {
                    oldValue = stateFlow.getValue();
                } while (!stateFlow.g(oldValue, Lists.c0(cities)));
                stateFlow.getValue();
                return;
            default:
                // Every mode other than 0 takes this path, for example 1 or 5.
                fragment.updateCities(cityItems, cityItems.favouriteCities);
                return;
        }
    }
}
