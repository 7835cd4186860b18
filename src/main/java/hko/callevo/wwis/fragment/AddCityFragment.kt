/*
 * Shows the add-city screen from its layout and wires the primary button to navBack, so pressing
 * it leaves this screen. The only state is the binding, which onCreateView sets before
 * onViewCreated attaches the listener.
 */
package hko.callevo.wwis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hko.CalleVo_v1_0.R
import unnamed.AddCityLayoutBinding
import unnamed.BaseWwisFragment
import unnamed.BindingInflater

class AddCityFragment : BaseWwisFragment() {

    private lateinit var binding: AddCityLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, R.layout.wwis_city_add_layout, container, false) as AddCityLayoutBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primaryButton.setOnClickListener {
            navBack()
        }
    }
}
