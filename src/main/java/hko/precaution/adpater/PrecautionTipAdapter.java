package hko.precaution.adpater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.precaution.fragment.PrecautionTipFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of tip fragments, one per string.
 */
public class PrecautionTipAdapter extends FragmentStateAdapter {

    public final List<String> tips = new ArrayList<>();

    public PrecautionTipAdapter(@NonNull final Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        final Fragment fragment = new PrecautionTipFragment();
        fragment.setArguments(PrecautionTipFragment.getBundle(tips.get(position)));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    /**
     * The list is changed on the main thread right before the notify, so the pager never lays out a
     * list it was not told of; a null argument makes addAll throw. The caller must dispose the
     * result when the fragment goes away.
     */
    public Disposable refresh(@Nullable final List<String> tips) {
        return Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    this.tips.clear();
                    this.tips.addAll(tips);
                    notifyDataSetChanged();
                });
    }
}
