/*
 * Handles clicks in the container fragment, with the behaviour chosen by the action code given at
 * construction. Code 0 reads the destination on top of the navigation back stack. From the
 * add-city or favourite-cities screen it then navigates by that screen's action to the city
 * screen. Any other code starts the about activity from the fragment's host context. A code-0
 * click needs the navigation controller to be set, or an uninitialized-property error is thrown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.AboutWWISActivity;
import hko.callevo.wwis.fragment.ContainerFragment;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    public final ContainerFragment fragment;

    public NavigationClickListener(ContainerFragment containerFragment, int action) {
        this.action = action;
        fragment = containerFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ContainerFragment containerFragment =
                fragment;
        // Only 0 is special, so 1, 7 or a negative code all fall to default and open the about
        // screen.
        switch (action) {
            case 0:
                NavController navController =
                        containerFragment.navController;
                if (navController != null) {
                    // An empty back stack, or a top destination that is neither of the two
                    // screens, makes the click do nothing.
                    NavBackStackEntry entry = navController.backStack.lastOrNull();
                    if (entry != null) {
                        int destinationId = entry.destination.id;
                        if (destinationId == R.id.addCityFragment) {
                            NavController addCityController =
                                    containerFragment.navController;
                            if (addCityController != null) {
                                addCityController.navigate(R.id
                                        .action_addCityFragment_to_locpscCityFragment, null);
                            } else {
                                AnimationHelper.throwUninitializedPropertyAccess("navController");
                                throw null;
                            }
                        } else if (destinationId == R.id.favouriteCitiesFragment) {
                            NavController favouritesController =
                                    containerFragment.navController;
                            if (favouritesController != null) {
                                favouritesController.navigate(R.id
                                        .action_favouriteCitiesFragment_to_locpscCityFragment, null);
                            } else {
                                AnimationHelper.throwUninitializedPropertyAccess("navController");
                                throw null;
                            }
                        }
                    }
                } else {
                    AnimationHelper.throwUninitializedPropertyAccess("navController");
                    throw null;
                }
                return;
            default:
                // A failure to start the activity is swallowed, so the click simply has no effect.
                try {
                    containerFragment.launchActivity(new Intent(
                            containerFragment.hostContext, AboutWWISActivity.class));
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
