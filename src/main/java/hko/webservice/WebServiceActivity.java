package hko.webservice;

import android.os.Bundle;
import android.widget.ListView;

import com.fasterxml.jackson.annotation.JsonProperty;

import hko.CalleVo_v1_0.R;
import hko.vo.jsoncontent.JSONWebServiceListGroup;
import hko.vo.jsoncontent.JSONWebServiceListItem;

import java.util.List;

import unnamed.DelegatingActivityBase;
import unnamed.ErrorConsumer;
import unnamed.ExtensibleJsonModel;
import unnamed.WebServiceListAdapter;
import unnamed.c73;
import unnamed.g24;
import unnamed.j82;
import unnamed.m9;
import unnamed.s73;
import unnamed.ze5;

/**
 * Screen listing web services from a config loaded by WebServiceLoader. The list only appears once
 * that load finishes.
 */
public final class WebServiceActivity extends DelegatingActivityBase {
    public static final int initialFlag = 0;
    public WebServiceListAdapter listAdapter;
    public ListView listView;

    public WebServiceActivity() {
        super(17);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.web_service_index_layout);
        analytics.tracker.logScreen("webservice");
        this.listView = (ListView) findViewById(R.id.listview);
        // WebServiceLoader.call does network and file I/O, so it is wrapped in this chain rather
        // than called inline in onCreate.
        c73 loader = new s73(new WebServiceLoader(this), 1).m(g24.b).h(m9.a());

        j82 observer = new j82(new ErrorConsumer(this, 16), ze5.g, ze5.e);
        loader.k(observer);
        // Adding the observer to disposables ties its lifetime to the activity's other
        // subscriptions.
        disposables.a(observer);
    }

    /**
     * Jackson model of the config JSON. "content" maps to items and "group" to groups. Either list
     * stays null when its key is absent.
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
