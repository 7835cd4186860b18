/*
 * Fragment that shows the major cities of one Config.Region in a vertical RecyclerView with gray
 * dividers. onCreate restores the region from the arguments or the saved state, and
 * onSaveInstanceState writes it back as JSON. onCreateView inflates the binding; onViewCreated
 * wires the list and starts a chain that loads it. That chain is stored in
 * onDestroyViewDisposable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import hko.CalleVo_v1_0.R;
import hko.major_cities_forecast.vo.Config;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class MajorCitiesRegionFragment extends HiltInjectedFragmentBase {
    public MajorCitiesRegionBinding binding;
    public Config.Region region;
    public MajorCitiesListAdapter adapter;

    public MajorCitiesRegionFragment() {
        super(26);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments take priority; saved state is read only when the arguments gave no region.
        // Example: with no arguments and a saved "region" string, the region is restored from that
        // string. An exception while parsing leaves this.region as it was.
        try {
            BaseBundle argsBundle = getArguments();
            Config.Region region = argsBundle != null ? Config.Region.create(argsBundle.getString("region")) : null;
            this.region = savedInstanceState != null && region == null ? Config.Region.create(savedInstanceState.getString("region")) : region;
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = MajorCitiesRegionBinding.inflate(inflater, container, false);
        return this.binding.root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With a null region, toJson throws; the exception is swallowed and no "region" key is
        // written.
        try {
            outState.putString("region", this.region.toJson());
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding from onCreateView must already exist here. The adapter uses the inherited
        // localResReader and prefControl.
        adapter = new MajorCitiesListAdapter(this, this.localResReader, this.prefControl);
        DividerItemDecoration decor = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = this.context.getDrawable(R.drawable.recycler_divider_gray);
        // Without the drawable, the decoration keeps its default divider.
        if (dividerDrawable != null) {
            decor.setDrawable(dividerDrawable);
        }

        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        this.binding.recyclerView.addItemDecoration(decor);
        this.binding.recyclerView.setAdapter(adapter);
        CompositeDisposable disposables = this.onDestroyViewDisposable;
        // Starts on the main thread, then moves the following work to the IO scheduler.
        // Results go back to the main thread before the adapter is updated.
        Disposable subscriber = Completable.fromAction(new CityListRefresh(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .andThen(Completable.fromAction(new CityListLoader(this, adapter, 0)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityListLoader(this, adapter, 1));
        // The subscription is kept only in onDestroyViewDisposable; nothing in this class disposes
        // it directly.
        disposables.add(subscriber);
    }
}
