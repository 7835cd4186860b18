package hko.callevo.wwis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import hko.CalleVo_v1_0.R
import unnamed.BaseNavFragment
import unnamed.BindingInflater
import unnamed.ButtonsBinding
import unnamed.ErrorUtils
import unnamed.ModelProvider
import unnamed.NavigationController
import unnamed.NavigationUtils
import unnamed.WwisViewModel
import unnamed.navHostFragment

class ContainerFragment : BaseNavFragment() {

    private lateinit var binding: ButtonsBinding

    private lateinit var navController: NavigationController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, R.layout.wwis_container_layout, container, false) as ButtonsBinding
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the back stack entry of the wwis navigation graph
        val backStackEntry = NavigationUtils.findNavController(navHostFragment()).backStack.getEntry(R.id.wwis_nav_graph)
        val provider = ModelProvider(backStackEntry.viewModelStore, backStackEntry.impl.defaultFactory, backStackEntry.defaultViewModelCreationExtras)
        val modelClass = WwisViewModel::class
        val className = modelClass.qualifiedName
        if (className != null) {
            // Same default key as the other wwis fragments, so this is the nav-graph-scoped shared
            // instance.
            val wwisViewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as WwisViewModel
            mainViewModel.currentFeature.setValue("wwis")

            // The controller for the child container, not the outer nav host, so the buttons below
            // track inner destinations.
            navController = NavigationUtils.findNavController(binding.fragmentContainer.getFragment())
            // City management and the entry screen show a left arrow; any other destination shows
            // a caret and the add-city label.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.cityManagementFragment -> {
                        binding.imageButton.setImageResource(R.drawable.arrow_left)
                        binding.primaryButton.setText(R.string.wwis_gen_save)
                    }

                    R.id.entryFragment -> {
                        binding.imageButton.setImageResource(R.drawable.arrow_left)
                        binding.primaryButton.setText(R.string.wwis_gen_city_manage)
                    }

                    else -> {
                        binding.imageButton.setImageResource(R.drawable.caret_left)
                        binding.primaryButton.setText(R.string.wwis_gen_city_add)
                    }
                }
            }

            binding.imageButton.setOnClickListener {
                navController.navigateUp()
            }

            // Navigation to the add screen is ignored until the shared data has loaded.
            binding.primaryButton.setOnClickListener {
                if (wwisViewModel.wwisData.value != null) {
                    navController.navigate(R.id.cityAddFragment)
                }
            }

            // Tapping the container clears the current feature that was set to "wwis" above.
            binding.layoutContainer.setOnClickListener {
                mainViewModel.currentFeature.setValue(null)
            }

            wwisViewModel.wwisData.observe(viewLifecycleOwner) {
                // The container stays hidden while the shared data is null.
                binding.layoutContainer.isVisible = it != null
            }
            return
        }
        // Reached only when the class has no qualified name; nothing is wired up.
        ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels")
    }
}
