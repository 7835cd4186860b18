package hko.callevo.wwis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hko.CalleVo_v1_0.R
import unnamed.BasePagerFragment
import unnamed.BindingInflater
import unnamed.ErrorUtils
import unnamed.FavouriteCitiesBinding
import unnamed.FavouriteCitiesPagerAdapter
import unnamed.ModelProvider
import unnamed.NavigationUtils
import unnamed.TabLayoutMediator
import unnamed.WwisViewModel
import unnamed.navHostFragment

class FavouriteCitiesFragment : BasePagerFragment() {

    private lateinit var binding: FavouriteCitiesBinding

    private lateinit var wwisViewModel: WwisViewModel

    private lateinit var cityAdapter: FavouriteCitiesPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, R.layout.wwis_favourite_cities_layout, container, false) as FavouriteCitiesBinding

        return binding.root
    }

    /**
     * Detaching the pager adapter before the view goes lets the adapter release its page fragments
     * with this view.
     */
    override fun onDestroyView() {
        binding.pager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the back stack entry of the wwis navigation graph
        val backStackEntry = NavigationUtils.findNavController(navHostFragment()).backStack.getEntry(R.id.wwis_nav_graph)
        val provider = ModelProvider(backStackEntry.viewModelStore, backStackEntry.impl.defaultFactory, backStackEntry.defaultViewModelCreationExtras)
        val modelClass = WwisViewModel::class
        val className = modelClass.qualifiedName
        if (className != null) {
            wwisViewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as WwisViewModel

            cityAdapter = FavouriteCitiesPagerAdapter(this)

            // Keeps one page each side alive while swiping.
            binding.pager.offscreenPageLimit = 1
            binding.pager.adapter = cityAdapter

            binding.backButton.setOnClickListener {
                NavigationUtils.findNavController(navHostFragment()).navigateUp()
            }

            // Tabs beyond the adapter's items get an empty title instead of throwing.
            TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                tab.text = cityAdapter.items.elementAtOrNull(position)?.name ?: ""
            }.attach()

            wwisViewModel.wwisData.observe(viewLifecycleOwner) {
                // The whole pager is refreshed on any data change, since the shared data gives no
                // finer change events.
                cityAdapter.notifyDataSetChanged()
            }
            return
        }
        ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels")
    }
}
