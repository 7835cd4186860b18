/*
 * Shows one Precaution as a title above a tab strip and pager, with one page per tip and tabs
 * numbered from 1. The Precaution arrives as JSON in the arguments built by getBundle and is read
 * back in onCreate. onViewCreated then pushes it to the views through refresh, which callers can
 * also use later with new data.
 */
package hko.precaution.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hko.CalleVo_v1_0.R;
import hko.callevo.CalleVoFragment;
import hko.precaution.adpater.PrecautionTipAdapter;
import hko.precaution.model.Precaution;
import hko.precaution.model.Tip;

import java.util.ArrayList;
import java.util.List;

public class PrecautionFragment extends CalleVoFragment{
    public static final int DEFAULT_INDEX = 0;
    public AppCompatTextView titleView;
    public PrecautionTipAdapter tipAdapter;

    @Nullable
    public Precaution precaution;

    /**
     * Serialises the precaution to JSON under "bundle_tip", the key onCreate reads. Pass the
     * result as the fragment's arguments.
     */
    public static Bundle getBundle(@NonNull Precaution warning) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_tip", warning.toJson());
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments take priority. Saved state is read only when the arguments gave no precaution,
        // so the two sources are never merged.
        if(bundle!=null){
            precaution = Precaution.create(bundle.getString("bundle_tip", ""));
        }
        if(savedInstanceState!=null && precaution==null){
            precaution = Precaution.create(savedInstanceState.getString("bundle_tip", ""));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.precaution_fragment_layout,container,false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A failure while writing state is dropped, not propagated.
        try{
            if(precaution!=null) {
                outState.putString("bundle_tip", precaution.toString());
            }
        } catch (Exception e) {}
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        ViewPager2 viewPager2 = view.findViewById(R.id.view_pager);
        tipAdapter = new PrecautionTipAdapter(this);
        viewPager2.setAdapter(tipAdapter);
        // Tab labels are the 1-based page number: position 0 shows "1" and position 2 shows "3".
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(String.valueOf(position + 1))).attach();
        // This runs after the adapter is set, so refresh can fill the pager on first display.
        refresh(precaution);
    }

    /**
     * Needs titleView and tipAdapter from onViewCreated; if called earlier, the exception is
     * caught and nothing is shown. A null precaution leaves the views as they are. A null title
     * keeps the previous title while the tips still update.
     */
    public void refresh(@Nullable Precaution precaution) {
        if(precaution!=null){
            try{
                if(precaution.getTitle()!=null) {
                    titleView.setText(precaution.getTitle());
                }
                // Tips are reduced to their content strings in order, so a tip's index matches its
                // page and tab index.
                List<String> tips = new ArrayList<>();
                for (Tip tip : precaution.getTips()) {
                    tips.add(tip.getContent());
                }
                tipAdapter.refresh(tips);
            } catch (Exception e) {}
        }
    }

}
