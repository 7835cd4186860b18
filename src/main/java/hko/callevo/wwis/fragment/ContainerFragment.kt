/*
 * Hosts the wwis screens in an inner navigation container and drives a shared header made of a
 * back image button, a primary button and an info button. The shared WwisViewModel comes from the
 * wwis graph's back stack entry. Its data both shows or hides the layout container and triggers
 * route. A destination listener switches the header's icon and label for each screen and also
 * calls route on reaching the entry screen. route moves on from the entry screen to the favourites
 * pager or to add-city.
 */
package hko.callevo.wwis.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import hko.CalleVo_v1_0.R
import hko.callevo.wwis.AboutWWISActivity
import unnamed.BaseWwisFragment
import unnamed.BindingInflater
import unnamed.ButtonsBinding
import unnamed.WWISData
import unnamed.WwisViewModel

class ContainerFragment : BaseWwisFragment() {

    private lateinit var binding: ButtonsBinding

    /**
     * The controller of the inner fragment container, not the one from navHostFragment(); the
     * buttons and route all navigate within it.
     */
    private lateinit var navController: NavController

    /**
     * Set once add-city has been opened from the entry screen; after that, route finishes the
     * activity instead of opening add-city again.
     */
    private var cityAddShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, R.layout.wwis_container_layout, container, false) as ButtonsBinding
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the back stack entry of the wwis navigation graph
        val backStackEntry = NavHostFragment.findNavController(navHostFragment()).getBackStackEntry(R.id.wwis_nav_graph)
        val provider = ViewModelProvider(backStackEntry.viewModelStore, backStackEntry.defaultViewModelProviderFactory, backStackEntry.defaultViewModelCreationExtras)
        val modelClass = WwisViewModel::class
        val className = modelClass.qualifiedName
        if (className != null) {
            val wwisViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)
            // Marks wwis as the current feature; CityManagementFragment clears it, and so does a
            // tap on the layout container.
            mainViewModel.currentFeature.setValue("wwis")

            // The fragment in fragmentContainer must be a NavHostFragment, or findNavController
            // throws.
            navController = NavHostFragment.findNavController(binding.fragmentContainer.getFragment())
            // When added, the listener also fires at once for the current destination, so the
            // header matches the starting screen.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.cityManagementFragment -> {
                        binding.imageButton.setImageResource(R.drawable.arrow_left)
                        binding.primaryButton.setText(R.string.wwis_gen_save)
                    }

                    R.id.entryFragment -> {
                        binding.imageButton.setImageResource(R.drawable.arrow_left)
                        binding.primaryButton.setText(R.string.wwis_gen_city_manage)
                        // Arriving back at the entry re-runs routing with the current data, which
                        // is how returning from add-city leads on to the favourites or out of the
                        // activity.
                        route(wwisViewModel.wwisData.value)
                    }

                    else -> {
                        // Any other destination, including the favourites pager and add-city, gets
                        // the caret icon and the add-city label.
                        binding.imageButton.setImageResource(R.drawable.caret_left)
                        binding.primaryButton.setText(R.string.wwis_gen_city_add)
                    }
                }
            }

            binding.imageButton.setOnClickListener {
                navController.navigateUp()
            }

            binding.primaryButton.setOnClickListener {
                // Navigation to add-city waits until data has loaded; the button's label changes
                // per screen but this action stays the same.
                if (wwisViewModel.wwisData.value != null) {
                    navController.navigate(R.id.cityAddFragment)
                }
            }

            // The info button opens the world weather notes.
            binding.infoButton.setOnClickListener {
                startActivity(Intent(requireContext(), AboutWWISActivity::class.java))
            }

            binding.layoutContainer.setOnClickListener {
                mainViewModel.currentFeature.setValue(null)
            }

            // Hides the whole container while the data is null; every value, including null, still
            // goes to route, which ignores null.
            wwisViewModel.wwisData.observe(viewLifecycleOwner) {
                binding.layoutContainer.visibility = if (it != null) View.VISIBLE else View.GONE
                route(it)
            }
            return
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    /**
     * At the entry screen the route depends on the data: add-city without favourites, the favourites pager with them.
     * Adding a city returns to the entry, which then opens the favourites; back from adding without one leaves.
     */
    private fun route(data: WWISData?) {
        // Routing acts only at the entry screen, so data updates seen while on another screen do
        // not navigate.
        if (data != null && navController.currentDestination?.id == R.id.entryFragment) {
            if (data.favouriteCities.isNotEmpty()) {
                navController.navigate(R.id.action_entryFragment_to_favouriteCitiesFragment)
            } else if (cityAddShown) {
                requireActivity().finish()
            } else {
                cityAddShown = true
                navController.navigate(R.id.action_entryFragment_to_addCityFragment)
            }
        }
    }
}
