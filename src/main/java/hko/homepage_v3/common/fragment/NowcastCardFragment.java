/*
 * Inflates the nowcast card and, once its view exists, makes the card container clickable and
 * subscribes to location name, nowcast data and language updates from locBasedViewModel. Every
 * observer is tied to the view lifecycle, so updates stop when the view is destroyed.
 */
package hko.homepage_v3.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import hko.homepage_v3.common.databind.NowcastCardBinding;

import i7.LangObserver;

import o7.Hilt_NowcastCardFragment;

import z6.LocationNameObserver;
import z6.ContainerClickListener;
import z6.NowcastDataObserver;

@AndroidEntryPoint
public class NowcastCardFragment extends Hilt_NowcastCardFragment {
    public NowcastCardBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the view is not attached to the container, because the fragment manager
        // adds the returned root itself; onViewCreated relies on binding being set here.
        binding = NowcastCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.container.setOnClickListener(new ContainerClickListener(this, 2));
        // Observing with getViewLifecycleOwner rather than the fragment removes observers on view
        // destruction, so a recreated view never gets duplicate callbacks.
        locBasedViewModel.locationNameSource.observe(getViewLifecycleOwner(), new LocationNameObserver(this, 2));
        locBasedViewModel.nowcastDataSource.observe(getViewLifecycleOwner(), new NowcastDataObserver(this, 3));
        locBasedViewModel.langSource.observe(getViewLifecycleOwner(), new LangObserver(this, 2));
    }
}
