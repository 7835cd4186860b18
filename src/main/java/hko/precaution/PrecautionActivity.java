package hko.precaution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

import java.util.HashMap;

import unnamed.CallbackDispatcher;
import unnamed.DelegatingActivityBase;
import unnamed.PageFragmentAdapter;
import unnamed.PrecautionBinding;
import unnamed.PrecautionContentLoader;
import unnamed.PrecautionTabAdapter;
import unnamed.PrecautionViewModel;
import unnamed.as3;
import unnamed.c73;
import unnamed.d33;
import unnamed.de0;
import unnamed.di0;
import unnamed.g24;
import unnamed.j73;
import unnamed.j82;
import unnamed.ky0;
import unnamed.l40;
import unnamed.m9;
import unnamed.n40;
import unnamed.n54;
import unnamed.p10;
import unnamed.s40;
import unnamed.s73;
import unnamed.uv2;
import unnamed.w9;
import unnamed.yx4;
import unnamed.z50;
import unnamed.ze5;
import unnamed.zr;
import unnamed.zx4;

/**
 * Shows precaution tabs and lets the user share the current content.
 */
public final class PrecautionActivity extends DelegatingActivityBase {
    public PrecautionViewModel viewModel;

    public PageFragmentAdapter pagerAdapter;

    public static final int DEFAULT_POSITION = 0;

    public CallbackDispatcher pageChangeCallback;

    public HashMap warningLabels;

    public PrecautionActivity() {
        super(5);
    }

    @Override
    public final void loadPrecautions() {
        z50 disposables = subscriptions;
        PrecautionTabAdapter source = new PrecautionTabAdapter(this, 2);
        // The tab source is fetched on g24.b and then combined with the content stream.
        s40 upstream = new n40(source, 2).e(m9.a()).a(g24.b);
        PrecautionContentLoader contentLoader = new PrecautionContentLoader(this, 1);
        s73 content = new s73(contentLoader, 1);
        c73 merged = new l40(0, upstream, content).h(m9.a());
        PrecautionTabAdapter sideEffect = new PrecautionTabAdapter(this, 3);
        PrecautionTabAdapter onSuccess = new PrecautionTabAdapter(this, 4);
        d33 onError = ze5.g;
        ky0 onComplete = ze5.e;
        j82 observer = new j82(onSuccess, onError, onComplete);
        // A NullPointerException is rethrown as is, and any other failure is wrapped so it can
        // escape this method.
        try {
            merged.k(new j73(observer, sideEffect));
        } catch (NullPointerException e1) {
            throw e1;
        } catch (Throwable e1) {
            throw di0.h(e1, e1, "Actually not, but can't throw other exceptions due to RS", e1);
        }
        // The observer is added to the subscriptions so it can be disposed together with them.
        disposables.a(observer);
    }

    public PrecautionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingConstant = PrecautionBinding.z;
        DataBinderMapperImpl mapper = de0.a;
        // The binding must exist before anything else here touches binding.
        setContentView((binding = (PrecautionBinding) de0.a(layoutInflater, R.layout.precaution_activity_layout, null, false)).j);
        progressBarMode = "progress_bar_only";
        title = localizedStrings.getString("mainApp_mainMenu_precaution_");

        analytics.tracker.logScreen("weathertips");

        zx4 store = q();
        yx4 factory = k();
        uv2 extras = l();
        n54 provider = new n54(store, factory, extras);
        p10 modelClass = as3.a(PrecautionViewModel.class);
        String qualifiedName = modelClass.b();
        // ViewModel keys need a qualified class name, so setup stops with no view model.
        if (qualifiedName == null) {
            zr.l("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (PrecautionViewModel) provider.D(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        // Warning keys -> the codes shown for them. Lookups of an unlisted key get null.
        warningLabels = new HashMap();
        warningLabels.put("ts", "WTS");
        warningLabels.put("tc1", "TC1");
        warningLabels.put("tc3", "TC3");
        warningLabels.put("tc8ne", "TC8NE");
        warningLabels.put("tc8nw", "TC8NW");
        warningLabels.put("tc8se", "TC8SE");
        warningLabels.put("tc8sw", "TC8SW");
        warningLabels.put("tc9", "TC9");
        warningLabels.put("tc10", "TC10");
        warningLabels.put("raina", "WRAINA");
        warningLabels.put("rainr", "WRAINR");
        warningLabels.put("rainb", "WRAINB");
        warningLabels.put("landslip", "WL");
        warningLabels.put("sms", "WMSGNL");
        warningLabels.put("vhot", "WHOT");
        warningLabels.put("cold", "WCOLD");
        warningLabels.put("ntfl", "WFNTSA");
        warningLabels.put("tsunami_warn", "WTM");
        warningLabels.put("firey", "WFIREY");
        warningLabels.put("firer", "WFIRER");

        pagerAdapter = new PageFragmentAdapter(this);
        this.pageChangeCallback = new CallbackDispatcher(this, 6);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.a(pageChangeCallback);
        // Swiping is disabled, so pages change only through the tabs.
        binding.viewPager.setUserInputEnabled(false);
        (new w9(binding.tabLayout, binding.viewPager,
                new PrecautionTabAdapter(this, 1))).i();
        // Loading starts after the pager and tabs are attached, so its results have views to fill.
        loadPrecautions();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // 90002 must match the id checked in onOptionsItemSelected.
        menu.add(0, 90002, 20, R.string.base_share)
                .setIcon(R.drawable.baseline_share_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Pushes the pager's current page back into the view model when the screen returns.
        viewModel.selectedPosition.k(this.binding.viewPager.getCurrentItem());
    }

    @Override
    public final void onDestroy() {
        if (null != pageChangeCallback) {
            // Unregisters the callback added in onCreate so the pager drops its reference to this
            // activity.
            binding.viewPager.e(pageChangeCallback);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 90002) {
            z50 disposables = subscriptions;
            PrecautionContentLoader contentLoader = new PrecautionContentLoader(this, 0);
            // Content is loaded on g24.b and delivered on the m9.a() scheduler.
            c73 shareSource = ((new s73(contentLoader, 1)).m(g24.b)).h(m9.a());
            PrecautionTabAdapter onSuccess = new PrecautionTabAdapter(this, 0);
            d33 onError = ze5.g;
            ky0 onComplete = ze5.e;
            j82 observer = new j82(onSuccess, onError, onComplete);
            shareSource.k(observer);
            disposables.a(observer);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
