/*
 * Shows the favourite cities as swipeable pages with matching tabs. The pager adapter is built
 * with this fragment, and the tab titles come from the adapter's items by position. Every change
 * to the shared WwisViewModel data triggers a full adapter refresh. The back button navigates up
 * through the controller of navHostFragment().
 */
package hko.callevo.wwis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayoutMediator
import hko.CalleVo_v1_0.R
import unnamed.BaseWwisFragment
import unnamed.BindingInflater
import unnamed.FavouriteCitiesBinding
import unnamed.FavouriteCitiesPagerAdapter
import unnamed.WwisViewModel

class FavouriteCitiesFragment : BaseWwisFragment() {

    private lateinit var binding: FavouriteCitiesBinding

    private lateinit var wwisViewModel: WwisViewModel

    private lateinit var cityAdapter: FavouriteCitiesPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, R.layout.wwis_favourite_cities_layout, container, false) as FavouriteCitiesBinding

        return binding.root
    }

    /**
     * onViewCreated creates a new adapter each time the view is rebuilt, so the pager's reference
     * to the old one is cleared before the view is destroyed.
     */
    override fun onDestroyView() {
        binding.pager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the back stack entry of the wwis navigation graph
        val backStackEntry = NavHostFragment.findNavController(navHostFragment()).getBackStackEntry(R.id.wwis_nav_graph)
        val provider = ViewModelProvider(backStackEntry.viewModelStore, backStackEntry.defaultViewModelProviderFactory, backStackEntry.defaultViewModelCreationExtras)
        val modelClass = WwisViewModel::class
        val className = modelClass.qualifiedName
        if (className != null) {
            wwisViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)

            cityAdapter = FavouriteCitiesPagerAdapter(this)

            // Keeps one page on each side of the current one laid out.
            binding.pager.offscreenPageLimit = 1
            binding.pager.adapter = cityAdapter

            binding.backButton.setOnClickListener {
                NavHostFragment.findNavController(navHostFragment()).navigateUp()
            }

            // A tab whose position has no item, or whose item is null, gets an empty title.
            TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                tab.text = cityAdapter.items.elementAtOrNull(position)?.name ?: ""
            }.attach()

            wwisViewModel.wwisData.observe(viewLifecycleOwner) {
                // The adapter is told only that the data set changed, not which items, so every
                // page and tab is refreshed.
                cityAdapter.notifyDataSetChanged()
            }
            return
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }
}
