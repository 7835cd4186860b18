/*
 * Inflates the entry screen's layout and keeps no reference to its binding. ContainerFragment's
 * destination listener and route decide where navigation goes from this screen.
 */
package hko.callevo.wwis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hko.CalleVo_v1_0.R
import unnamed.BaseWwisFragment
import unnamed.BindingInflater
import unnamed.EntryLayoutBinding

class EntryFragment : BaseWwisFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BindingInflater.inflate(inflater, R.layout.wwis_entry_layout, container, false) as EntryLayoutBinding
        return binding.root
    }
}
