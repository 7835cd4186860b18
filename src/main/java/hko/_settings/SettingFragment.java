/*
 * Drives a list of AbstractPreference rows through the fragment lifecycle. onAttach builds the
 * shared PreferenceControl and LocalResourceReader. onCreate rebuilds the row list through
 * loadPreferences, lets the superclass load the XML, then calls each row's onCreate, and
 * onViewCreated hands the activity to each row. refreshUI and setAllPreferenceEnable fan out over
 * the same list; setAllPreferenceEnable reaches only rows whose canEnabled is true.
 * onCreateDisposable is created in onCreate and cleared in onDestroy.
 */
package hko._settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko._settings.preference.AbstractPreference;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base settings page: a subclass lists its rows in loadPreferences, and each row sets up its own
 * preference once the XML is loaded.
 */
public abstract class SettingFragment extends PreferenceFragmentCompat {
    public PreferenceControl prefControl;
    public LocalResourceReader localResReader;
    /**
     * Filled anew on every onCreate; the order in which rows are added is the order in which every
     * fan-out visits them.
     */
    public final List<AbstractPreference> prefObjList = new ArrayList<>();
    /**
     * Holds subscriptions started during creation; it is null until onCreate runs.
     */
    public CompositeDisposable onCreateDisposable;

    public PreferenceControl getPrefControl() {
        return prefControl;
    }

    public LocalResourceReader getLocalResReader() {
        return localResReader;
    }

    /**
     * Returns the same field as getLocalResReader.
     */
    public LocalResourceReader getLocalResourceReader() {
        return localResReader;
    }

    /**
     * Adds the rows of this page to prefObjList.
     */
    public abstract void loadPreferences();

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The rows read these in their constructors, so they are ready before loadPreferences.
        prefControl = new PreferenceControl(context);
        localResReader = new LocalResourceReader(context);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onCreateDisposable = new CompositeDisposable();
        // Clearing first keeps each row from being added twice if onCreate runs again on this
        // instance.
        prefObjList.clear();
        loadPreferences();
        // super.onCreate loads the preference XML through onCreatePreferences.
        super.onCreate(savedInstanceState);
        for (AbstractPreference pref : prefObjList) {
            pref.onCreate();
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        for (AbstractPreference pref : prefObjList) {
            pref.onViewCreated(activity);
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // clear disposes the held subscriptions but leaves the container usable.
        onCreateDisposable.clear();
        super.onDestroy();
    }

    public void refreshUI() {
        for (AbstractPreference pref : prefObjList) {
            pref.refreshUI();
        }
    }

    public void setAllPreferenceEnable(boolean enable) {
        for (AbstractPreference pref : prefObjList) {
            if (pref.canEnabled()) {
                pref.setPreferenceEnable(enable);
            }
        }
    }
}
