/*
 * Shows a searchable list of cities, with the adapter's touch helper attached, built from the
 * favourite cities in the shared WWIS data. onViewCreated gets one view model scoped to the wwis
 * navigation graph and one scoped to this fragment. It then copies each new data value's
 * favourites into the fragment model's memberList. Both a data change and every keystroke in the
 * search view go through refreshCityList. That calls updateCities, which filters memberList by the
 * trimmed, lowercased query off the main thread and passes the matches to the adapter.
 */
package hko.callevo.wwis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import hko.CalleVo_v1_0.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import unnamed.BaseWwisFragment
import unnamed.BindingInflater
import unnamed.CityManagementBackCallback
import unnamed.CityManagementLayoutBinding
import unnamed.MemberSelectionViewModel
import unnamed.WWISData
import unnamed.WwisCityAdapter
import unnamed.WwisViewModel

class CityManagementFragment : BaseWwisFragment() {

    private lateinit var binding: CityManagementLayoutBinding

    /**
     * Shared across the wwis graph's screens; a null wwisData value makes refreshCityList do
     * nothing.
     */
    private lateinit var wwisViewModel: WwisViewModel

    private lateinit var adapter: WwisCityAdapter

    /**
     * Holds memberList, the list the search filters; it lives only in this fragment's view model
     * store.
     */
    private lateinit var viewModel: MemberSelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, R.layout.wwis_city_management_layout, container, false) as CityManagementLayoutBinding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the back stack entry of the wwis navigation graph
        val backStackEntry = NavHostFragment.findNavController(navHostFragment()).getBackStackEntry(R.id.wwis_nav_graph)
        val navGraphProvider = ViewModelProvider(backStackEntry.viewModelStore, backStackEntry.defaultViewModelProviderFactory, backStackEntry.defaultViewModelCreationExtras)
        val wwisModelClass = WwisViewModel::class
        val wwisClassName = wwisModelClass.qualifiedName
        if (wwisClassName != null) {
            // The key has the same form as the default key ViewModelProvider builds for a class,
            // so this returns the same instance that the other wwis fragments obtain from the same
            // back stack entry.
            wwisViewModel = navGraphProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$wwisClassName", wwisModelClass.java)

            // Scoped to this fragment
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = MemberSelectionViewModel::class
            val className = modelClass.qualifiedName
            if (className != null) {
                viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)

                // Clears the current feature while this screen is shown; ContainerFragment sets it
                // to "wwis" when its own view is created.
                mainViewModel.currentFeature.setValue(null)

                // Tied to the view lifecycle owner, so the dispatcher removes this back callback
                // when the view is destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CityManagementBackCallback(this))

                binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning false leaves submit to the SearchView's default handling;
                    // filtering already happens on each change.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                    // Every text change, including clearing the query, re-runs the filter against
                    // the current memberList.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        refreshCityList(this@CityManagementFragment)
                        return false
                    }
                })

                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = WwisCityAdapter(this, context!!)
                binding.recyclerView.adapter = adapter
                // Attaches the adapter's touch helper to this RecyclerView so its gestures act on
                // these rows.
                adapter.touchHelper.attachToRecyclerView(binding.recyclerView)

                wwisViewModel.wwisData.observe(viewLifecycleOwner) {
                    // The list shows the favourite cities.
                    viewModel.memberList.value = it.favouriteCities
                    refreshCityList(this)
                }
                // Normal exit; the throws below are reached only when a class name is null.
                return
            }
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    /**
     * Example: with members whose toString is "Tokyo" and "Toronto" and a query of "  TO ", the
     * keyword becomes "to" and both match. A blank query keeps every member, and a null memberList
     * yields an empty list.
     */
    private fun updateCities(wwisData: WWISData, memberList: List<*>?) {
        val disposables = disposables
        // Filter in the background, then hand the result to the adapter on the main thread
        val source = Observable.fromCallable {
            val keyword = binding.searchView.query.toString().trim().lowercase()

            memberList.orEmpty().filter {
                // Matching is a case-insensitive substring test on each member's toString().
                keyword.isEmpty() || it.toString().lowercase().contains(keyword)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The observer sets the adapter data on success. It is added to disposables so it can be
        // disposed together with the fragment's other subscriptions.
        val observer = LambdaObserver<List<Any?>>({ adapter.setData(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        source.subscribe(observer)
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
    }
}
