/*
 * Shows a list of web services read from a JSON config. onCreate runs WebServiceLoader on an
 * RxJava I/O thread. The loader builds a SubHeaderListAdapter and stores it in the listAdapter
 * field before returning it. The result is observed on the main thread, where the subscriber
 * ignores the emitted value and attaches whatever listAdapter holds to listView, so listView must
 * be found before the load starts. ListCollection is the JSON shape the loader parses.
 */
package hko.webservice;

import android.os.Bundle;
import android.widget.ListView;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko.vo.jsoncontent.JSONWebServiceListGroup;
import hko.vo.jsoncontent.JSONWebServiceListItem;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.DelegatingActivityBase;
import unnamed.ExtensibleJsonModel;

public final class WebServiceActivity extends DelegatingActivityBase {
    public static final int initialFlag = 0;
    public SubHeaderListAdapter listAdapter;
    public ListView listView;

    public WebServiceActivity() {
        super(17);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_service_index_layout);
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("webservice");
        this.listView = findViewById(R.id.listview);
        // RxJava 2's fromCallable treats a null return as an error, so when the loader ends with
        // no adapter the error path runs instead of setAdapter.
        Observable<Object> loader = Observable.fromCallable(new WebServiceLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Errors are dropped by the empty consumer, which leaves the list without an adapter;
        // completion needs no action.
        Disposable subscription = loader.subscribe(adapter -> listView.setAdapter(listAdapter), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        // Adding the subscription to disposables ties its lifetime to the activity's other
        // subscriptions.
        onCreateDisposable.add(subscription);
    }

    /**
     * Jackson model of the config: "content" holds the list items and "group" the groups, and a
     * key absent from the JSON leaves its list null.
     */
    public static class ListCollection extends ExtensibleJsonModel {
        @JsonProperty("content")
        List<JSONWebServiceListItem> itemList = null;
        @JsonProperty("group")
        List<JSONWebServiceListGroup> groupList = null;

        public List<JSONWebServiceListGroup> getGroupList() {
            return this.groupList;
        }

        public List<JSONWebServiceListItem> getItemList() {
            return this.itemList;
        }

        public void setGroupList(List<JSONWebServiceListGroup> list) {
            this.groupList = list;
        }

        public void setItemList(List<JSONWebServiceListItem> list) {
            this.itemList = list;
        }

        @Override
        public String toString() {
            return "listCollection{itemList=" + this.itemList + ", groupList=" + this.groupList + '}';
        }
    }
}
