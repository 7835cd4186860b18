/*
 * Hosts a LocspcCityContent inside this layout's fragment_container through the child fragment
 * manager. Beyond that, the fragment only inflates its layout.
 */
package hko.callevo.wwis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hko.CalleVo_v1_0.R
import unnamed.BaseWwisFragment
import unnamed.BindingInflater
import unnamed.LocspcCityBinding
import unnamed.LocspcCityContent

class LocpscCityFragment : BaseWwisFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BindingInflater.inflate(inflater, R.layout.wwis_locspc_city_layout, container, false) as LocspcCityBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child is added only on a fresh creation. After a state restore, the child fragment
        // manager brings back the existing child, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, LocspcCityContent(), null)
            transaction.commit()
        }
    }
}
