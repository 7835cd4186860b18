package hko.callevo.gba.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

import unnamed.BindingUtil;
import unnamed.FragmentCallback;
import unnamed.InjectableFragment;
import unnamed.LocationAddBinding;

/**
 * Shows the add-location screen; its only action is the copy button.
 */
public final class LocationAddFragment extends InjectableFragment {
   public LocationAddBinding binding;

   public LocationAddFragment() {
      super(3);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      int bindingId = LocationAddBinding.BINDING_ID;
      DataBinderMapperImpl mapper = BindingUtil.mapper;
      return (binding = (LocationAddBinding) BindingUtil.inflate(inflater, R.layout.gba_fragment_location_add_layout, group, false)).root;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // Listener wiring must follow super.onViewCreated, after the binding exists.
      binding.locspcCopyBtn.setOnClickListener(new FragmentCallback(this, 22));
   }
}
