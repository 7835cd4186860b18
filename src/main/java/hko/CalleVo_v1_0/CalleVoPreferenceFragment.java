/*
 * Settings fragment base that loads the XML preference resource a subclass names through
 * getPreferencesResId, and draws a vertical divider between rows of the preference list.
 */
package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import hko._settings.SettingFragment;

public abstract class CalleVoPreferenceFragment extends SettingFragment {
	
	@CallSuper
	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		
		// A subclass that overrides this must call super, or its resource is never loaded. rootKey
		// is not used here.
		addPreferencesFromResource(this.getPreferencesResId());
	}
	
	@NonNull
	@Override
	public RecyclerView onCreateRecyclerView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, Bundle savedInstanceState) {
		
		final RecyclerView recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState);
		
		DividerItemDecoration divider = new DividerItemDecoration(inflater.getContext(), DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(divider);
		
		return recyclerView;
	}
	
	public abstract @XmlRes int getPreferencesResId();
}
