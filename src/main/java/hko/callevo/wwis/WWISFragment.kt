/*
 * Inflates the WWIS layout. Once the view exists, it finds the navigation controller of the
 * fragment inside navHostContainer and gets a WwisViewModel stored on the wwis_nav_graph back
 * stack entry. Code that asks that entry for the class by its default key then gets the same
 * instance while the graph stays on the back stack.
 */
package hko.callevo.wwis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import hko.CalleVo_v1_0.R
import unnamed.BaseWwisFragment
import unnamed.BindingInflater
import unnamed.WwisLayoutBinding
import unnamed.WwisViewModel

class WWISFragment : BaseWwisFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: WwisLayoutBinding
    lateinit var viewModel: WwisViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (BindingInflater.inflate(inflater, R.layout.wwis_layout, container, false) as WwisLayoutBinding)
            .also { binding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navigationHelper = NavHostFragment.findNavController(binding.navHostContainer.getFragment())

        // Scope the ViewModel to the nav graph back stack entry
        val navGraphEntry = navigationHelper.getBackStackEntry(R.id.wwis_nav_graph)
        val store = navGraphEntry.viewModelStore
        val factory = navGraphEntry.defaultViewModelProviderFactory
        val extras = navGraphEntry.defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = WwisViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                modelClass.java
            )

            navigationHelper.addOnDestinationChangedListener { _, _, _ ->
            }

            viewModel.state.observe(viewLifecycleOwner) {
            }
            return
        }
        // qualifiedName is null only for local and anonymous classes, which are rejected here.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }
}
