/*
 * Shows the add-location instructions, filling the two instruction texts from localResReader
 * string keys, and hooks the copy button to a click listener that takes this fragment.
 */
package hko.callevo.gba.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;


public final class LocationAddFragment extends CalleVoBaseFragment {
   public View locspcCopyBtn;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View root = inflater.inflate(R.layout.gba_fragment_location_add_layout, group, false);
      // Kept as a field so onViewCreated can attach its listener after the view is returned.
      locspcCopyBtn = root.findViewById(R.id.locspc_copy_btn);
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // Listener wiring must follow super.onViewCreated, after the views exist.
      locspcCopyBtn.setOnClickListener(new ManageLocationsClickListener(this));
      ((TextView) view.findViewById(R.id.instruction1)).setText(localResReader.getResString("homepage_add_location_instruction1_"));
      ((TextView) view.findViewById(R.id.instruction2)).setText(localResReader.getResString("homepage_add_location_instruction2_"));
   }
}
