/*
 * Hosts the main layout inside a fragment that wraps its context for Hilt's component manager,
 * building that wrapper lazily in ensureComponentManager and keeping it afterward. Either onAttach
 * overload builds the wrapper and then calls inject, which only sets a flag. getContext and
 * onGetLayoutInflater hand out contexts tied to this fragment, so views and lookups made through
 * them reach the fragment's component. A later attach to a different activity fails the state
 * check.
 */
package hko.callevo.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;

public final class CalleVoMainFragment extends CalleVoBaseFragment {
   public ContextWrapper componentManager;
   public boolean disableGetContext = false;
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // While detached, returns null unless the fix flag is set, so in the default case no wrapper
      // is built around a missing context.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   public final void ensureComponentManager() {
      if (componentManager == null) {
         Context context = super.getContext();
         componentManager = FragmentComponentManager.createContextWrapper(context, this);
         // The flag is read only when the wrapper is first built and keeps that value afterward.
         disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentManager;
      // The first attach passes because no wrapper exists yet; a repeat attach passes only if the
      // wrapper's activity is the one now given.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      return inflater.inflate(R.layout.myobs_fragment_main_layout, group, false);
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a wrapper around the base inflater, tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * The built component injects nothing into this fragment: its helpers (preferences, resources, downloads,
    * disposables) come from CalleVoBaseFragment.onAttach.
    */
   public final void inject() {
      if (!injected) {
         injected = true;
      }
   }
}
