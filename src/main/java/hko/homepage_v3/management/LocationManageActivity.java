package hko.homepage_v3.management;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import baseui.BaseActivity;

import bindings.LocationManagementLayoutBinding;

import disposables.CompositeSubscription;

import gesturecompat.GestureDetectorCompat;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;

import locationlist.LocationListAdapter;

public class LocationManageActivity extends BaseActivity {

    // Adapter
    public LocationListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply Databinding
        LocationManagementLayoutBinding binding = (LocationManagementLayoutBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.location_management_layout, null, false, null);
        setContentView(binding.mRoot);

        // New Adapter
        pageTitle = stringProvider.getString("homepage_location_manage_title_");
        adapter = new LocationListAdapter(this);

        // Search Hint
        String hint = stringProvider.getString("base_search_");
        binding.searchView.setQueryHint(hint);

        //  SearchView
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filtering
                adapter.onQueryTextChanged(newText);
                return false;
            }
        });

        // RecyclerView Init
        ItemTouchHelper itemTouchHelper = adapter.itemTouchHelper;
        RecyclerView recyclerView = binding.recyclerView;
        // ItemTouchHelper is attached to this list by hand here; a helper already on another
        // RecyclerView is detached first so it never listens to two lists.
        RecyclerView attachedRecyclerView = itemTouchHelper.mRecyclerView;
        if (attachedRecyclerView != recyclerView) {
            RecyclerView.OnItemTouchListener itemTouchListener = itemTouchHelper.mOnItemTouchListener;
            if (attachedRecyclerView != null) {
                // Detaching undoes every hook the attach step adds (decoration, touch listener,
                // child attach listener) so the old list keeps no reference to the helper.
                attachedRecyclerView.removeItemDecoration(itemTouchHelper);
                RecyclerView oldRecyclerView = itemTouchHelper.mRecyclerView;
                oldRecyclerView.mOnItemTouchListeners.remove(itemTouchListener);
                if (oldRecyclerView.mInterceptingOnItemTouchListener == itemTouchListener) {
                    oldRecyclerView.mInterceptingOnItemTouchListener = null;
                }
                ArrayList attachStateListeners = itemTouchHelper.mRecyclerView.mOnChildAttachStateListeners;
                if (attachStateListeners != null) {
                    ((java.util.ArrayList)attachStateListeners).remove(itemTouchHelper);
                }
                ArrayList recoverAnimations = itemTouchHelper.mRecoverAnimations;
                int i = recoverAnimations.size() - 1;
                // Runs once per pending recover animation, each time clearing the view of the
                // first entry; the list is emptied after the loop.
                while (i >= 0) {
                    RecyclerView.ViewHolder viewHolder = ((ItemTouchHelper.RecoverAnimation)recoverAnimations.get(0)).mViewHolder;
                    itemTouchHelper.mCallback.getClass();
                    ItemTouchHelper.Callback.clearView(viewHolder);
                    i = i - 1;
                }
                recoverAnimations.clear();
                itemTouchHelper.mSelected = null;
                // A pointer id of -1 means no pointer is tracked, so a drag cut short by detaching
                // cannot resume on the old list.
                itemTouchHelper.mActivePointerId = -1;
                VelocityTracker velocityTracker = itemTouchHelper.mVelocityTracker;
                if (velocityTracker != null) {
                    // VelocityTracker comes from a pool and is recycled and dropped so a later
                    // gesture gets a fresh one.
                    velocityTracker.recycle();
                    itemTouchHelper.mVelocityTracker = null;
                }
                ItemTouchHelper.ItemTouchHelperGestureListener gestureListener = itemTouchHelper.mItemTouchHelperGestureListener;
                if (gestureListener != null) {
                    gestureListener.mShouldReactToLongPress = false;
                    itemTouchHelper.mItemTouchHelperGestureListener = null;
                }
                if (itemTouchHelper.mGestureDetector != null) {
                    itemTouchHelper.mGestureDetector = null;
                }
            }
            // Stored before the hooks below because they read the list back through the helper's
            // field.
            itemTouchHelper.mRecyclerView = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // Swipe escape velocities are read from the new list's resources, so they follow
                // that list's screen density.
                itemTouchHelper.mSwipeEscapeVelocity = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.mMaxSwipeEscapeVelocity = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity);
                ViewConfiguration.get(itemTouchHelper.mRecyclerView.getContext()).getScaledTouchSlop();
                itemTouchHelper.mRecyclerView.addItemDecoration(itemTouchHelper);
                itemTouchHelper.mRecyclerView.mOnItemTouchListeners.add(itemTouchListener);
                RecyclerView newRecyclerView = itemTouchHelper.mRecyclerView;
                // The attach state listener list is created on demand, so it can still be null on
                // a new RecyclerView.
                if (newRecyclerView.mOnChildAttachStateListeners == null) {
                    newRecyclerView.mOnChildAttachStateListeners = new ArrayList();
                }

                newRecyclerView.mOnChildAttachStateListeners.add(itemTouchHelper);
                itemTouchHelper.mItemTouchHelperGestureListener = itemTouchHelper.new ItemTouchHelperGestureListener();
                itemTouchHelper.mGestureDetector = new GestureDetectorCompat(itemTouchHelper.mRecyclerView.getContext(), itemTouchHelper.mItemTouchHelperGestureListener);
            }
        }
        // An orientation of 1 makes the list vertical.
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(adapter);

        // Fetch CompositeSubscription & Subscribe
        LocationListAdapter adapter = this.adapter;
        // The load subscription goes into the activity's CompositeSubscription so it can be
        // disposed together with the activity's other subscriptions.
        CompositeSubscription compositeSubscription = adapter.activity.compositeSubscription;
        callables.AdapterCallable callable = new callables.AdapterCallable(adapter, 10);
        rxsources.CallableSource single = new rxsources.CallableSource(callable);
        observers.ConsumerObserver observer = new observers.ConsumerObserver(new consumers.AdapterConsumer(adapter, 4));
        // The adapter's data is loaded on the IO scheduler and delivered to the adapter on the
        // main thread.
        single.subscribeOn(schedulers.BackgroundSchedulers.IO).observeOn(uischedulers.UiSchedulers.mainThread()).subscribe(observer);
        compositeSubscription.add(observer); // Adds disposable
    }
}
