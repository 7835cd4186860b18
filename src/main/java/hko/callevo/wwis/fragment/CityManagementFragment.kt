package hko.callevo.wwis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import hko.CalleVo_v1_0.R
import unnamed.BaseWwisFragment
import unnamed.BindingInflater
import unnamed.CallbackObserver
import unnamed.CityAdapter
import unnamed.CityManagementBackCallback
import unnamed.CityManagementLayoutBinding
import unnamed.ErrorUtils
import unnamed.FromCallableSource
import unnamed.MainSchedulers
import unnamed.MemberSelectionViewModel
import unnamed.ModelProvider
import unnamed.NavigationUtils
import unnamed.RxFunctions
import unnamed.RxSchedulers
import unnamed.WWISData
import unnamed.WwisViewModel

class CityManagementFragment : BaseWwisFragment() {

    private lateinit var binding: CityManagementLayoutBinding

    private lateinit var wwisViewModel: WwisViewModel

    private lateinit var adapter: CityAdapter

    private lateinit var viewModel: MemberSelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, R.layout.wwis_city_management_layout, container, false) as CityManagementLayoutBinding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the back stack entry of the wwis navigation graph
        val backStackEntry = NavigationUtils.findNavController(this).backStack.getEntry(R.id.wwis_nav_graph)
        val navGraphProvider = ModelProvider(backStackEntry.viewModelStore, backStackEntry.impl.defaultFactory, backStackEntry.defaultViewModelCreationExtras)
        val wwisModelClass = WwisViewModel::class
        val wwisClassName = wwisModelClass.qualifiedName
        if (wwisClassName != null) {
            // The key matches the default key the framework's ViewModelProvider uses, so every
            // fragment asking for WwisViewModel this way gets the one instance held by the nav
            // graph entry.
            wwisViewModel = navGraphProvider.get(wwisModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$wwisClassName") as WwisViewModel

            // Scoped to this fragment
            val provider = ModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = MemberSelectionViewModel::class
            val className = modelClass.qualifiedName
            if (className != null) {
                viewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as MemberSelectionViewModel

                // Clearing the current feature here while ContainerFragment sets it to "wwis" on
                // its own view creation.
                mainViewModel.currentFeature.setValue(null)

                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CityManagementBackCallback(this))

                binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Every keystroke re-runs the filter; the listener returns false so the
                        // SearchView keeps its default handling.
                        refreshCityList(this@CityManagementFragment)
                        return false
                    }
                })

                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                // Needs the fragment to be attached; context!! throws if it is not.
                adapter = CityAdapter(this, context!!)
                binding.recyclerView.adapter = adapter
                // The adapter's touch helper must be attached after the adapter is set so drag and
                // swipe act on this list.
                adapter.touchHelper.attachToRecyclerView(binding.recyclerView)

                // Any change to the shared data refreshes the filtered list, so edits from other
                // screens show up here.
                wwisViewModel.wwisData.observe(viewLifecycleOwner) {
                    refreshCityList(this)
                }
                return
            }
            // Reached only when the class has no qualified name; no view model is assigned and the
            // view is left without listeners.
            ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels")
            return
        }
        ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels")
    }

    private fun updateCities(wwisData: WWISData, memberList: List<*>?) {
        val disposables = disposables
        // Filter in the background, then hand the result to the adapter on the main thread
        val source = FromCallableSource({
            // The query is read inside the background callable, so it reflects the search text at
            // the time the work runs. For "  Tokyo " the keyword is "tokyo".
            val keyword = binding.searchView.query.toString().trim().lowercase()

            // A null member list gives an empty result; a blank keyword keeps every member.
            memberList.orEmpty().filter {
                keyword.isEmpty() || it.toString().lowercase().contains(keyword)
            }
        }, 1).subscribeOn(RxSchedulers.io).observeOn(MainSchedulers.mainThread())
        val observer = CallbackObserver({ adapter.setData(it) }, RxFunctions.onErrorMissing, RxFunctions.emptyAction)
        source.subscribe(observer)
        // Adding the observer to the fragment's disposables lets it be cancelled with the fragment
        // rather than delivering to a dead adapter.
        disposables.add(observer)
    }

    companion object {
        @JvmStatic
        fun refreshCityList(fragment: CityManagementFragment) {
            val wwisData = fragment.wwisViewModel.wwisData.value
            val memberList = fragment.viewModel.memberList.value
            if (wwisData != null) {
                fragment.updateCities(wwisData, memberList)
            }
        }

        @JvmStatic
        fun subscribeToCities(fragment: CityManagementFragment) {
            // Returns at once if the shared data has not loaded.
            val wwisData = fragment.wwisViewModel.wwisData.value ?: return
            val disposables = fragment.disposables
            val source = FromCallableSource({
                // Removes entries without data in place on the shared WWISData, so every screen
                // observing it sees the pruned list; done off the main thread.
                wwisData.locspcResponses.removeIf { !it.hasData() }
                wwisData
            }, 1).subscribeOn(RxSchedulers.io).observeOn(MainSchedulers.mainThread())
            // The list is refreshed on the main thread only after the pruning finishes.
            val observer = CallbackObserver({ refreshCityList(fragment) }, RxFunctions.onErrorMissing, RxFunctions.emptyAction)
            source.subscribe(observer)
            disposables.add(observer)
        }
    }
}
