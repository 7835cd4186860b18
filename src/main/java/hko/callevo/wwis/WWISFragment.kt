package hko.callevo.wwis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hko.CalleVo_v1_0.R
import unnamed.ArgumentErrors
import unnamed.ComponentFragmentBaseWwis
import unnamed.DataBindingInflater
import unnamed.FragmentDependency
import unnamed.NavControllers
import unnamed.ObjectProvider
import unnamed.WwisDependency
import unnamed.WwisLayoutBinding
import unnamed.WwisViewModel

class WWISFragment : ComponentFragmentBaseWwis() {

    lateinit var wwisDependency: WwisDependency
    lateinit var binding: WwisLayoutBinding
    lateinit var viewModel: WwisViewModel
    lateinit var fragmentDependency: FragmentDependency

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (DataBindingInflater.inflate(inflater, R.layout.wwis_layout, container, false) as WwisLayoutBinding)
            .also { binding = it }
        // The binding must be stored before onViewCreated, which reads binding.navHostContainer.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navigationHelper = NavControllers.from(binding.navHostContainer.getFragment())

        // Scope the ViewModel to the nav graph back stack entry
        val navGraphEntry = navigationHelper.backStack.entryFor(R.id.wwis_nav_graph)
        val store = navGraphEntry.viewModelStore()
        val factory = navGraphEntry.holder.defaultFactory
        val extras = navGraphEntry.creationExtras()
        val provider = ObjectProvider(store, factory, extras)
        val modelClass = WwisViewModel::class
        // qualifiedName is null for local and anonymous classes, which cannot be keyed this way.
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            viewModel = provider.get(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
            ) as WwisViewModel

            navigationHelper.addDestinationListener { _, _, _ ->
            }

            localViewModel.state.observe(viewLifecycleOwner) {
            }
            return
        }
        // Reached only when qualifiedName is null.
        ArgumentErrors.fail("Local and anonymous classes can not be ViewModels")
    }
}
