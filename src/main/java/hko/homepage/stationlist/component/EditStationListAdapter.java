/*
 * Backs the drag-sort list of selected stations: it draws each station row and turns drags, and
 * taps on a row's left icon, into events on two PublishSubjects instead of changing the selection
 * itself. Subscribers apply those events and then hand back a new list through update, which
 * copies it into the adapter's own list. The list view's remove callback is handled differently:
 * it drops the row from the local list directly and emits nothing.
 */
package hko.homepage.stationlist.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.R;
import hko.homepage.stationlist.vo.DropOperation;
import hko.homepage.stationlist.vo.Station;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public final class EditStationListAdapter extends BaseAdapter implements
        DragSortListView.DropListener,
        DragSortListView.RemoveListener {

    /**
     * PublishSubject sends only to current subscribers, so events emitted before anyone subscribes
     * are lost.
     */
    public PublishSubject<DropOperation> dropSubject = PublishSubject.create();
    public PublishSubject<Station> deleteSubject = PublishSubject.create();

    public LayoutInflater inflater;
    public List<Station> stations;
    public String deleteLabel;
    public String dragLabel;

    public EditStationListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        stations = new ArrayList<Station>();

        LocalResourceReader localResReader = new LocalResourceReader(context);
        deleteLabel = localResReader.getResString("base_delete_");
        dragLabel = localResReader.getResString("base_drag_");
    }


    @Override
    public void drop(int from, int to) {
        // Only the dragged station's id and the two positions are sent; the list here is left in
        // its old order until update is called.
        Station item = stations.get(from);
        if (item != null) {
            dropSubject.onNext(new DropOperation(from, to, item.getStationId()));
        }
    }

    @Override
    public void remove(int which) {
        // Positions outside the list are ignored.
        if (which < 0 || which >= stations.size()) return;

        stations.remove(which);
        // Only the local copy changes; nothing is sent on deleteSubject for this path.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // inflate the layout
            convertView = inflater.inflate(R.layout.add_page_option_list_item, parent, false);
        }

        TextView stationNameText = convertView.findViewById(R.id.text);
        stationNameText.setText(stations.get(position).getStationName());

        ImageView remove = convertView.findViewById(R.id.cancel_button);
        remove.setContentDescription(deleteLabel);

        ImageView drag = convertView.findViewById(R.id.movable_button);
        drag.setContentDescription(dragLabel);

        View leftIconContainer = convertView.findViewById(R.id.left_icon_container);
        // The id is captured when the row is bound; at click time the station is found again by
        // id, so the emitted object is the current list entry, and nothing is emitted if it is
        // gone.
        leftIconContainer.setOnClickListener(new StationIdClickListener(stations.get(position).getStationId()) {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < stations.size(); ++i) {
                    Station item = stations.get(i);
                    if (item.getStationId().equals(stationId)) {
                        deleteSubject.onNext(item);
                        break;
                    }
                }
            }
        });

        return convertView;
    }

    public PublishSubject<DropOperation> getOnDrop() {
        return dropSubject;
    }
    public PublishSubject<Station> getOnDelete() {
        return deleteSubject;
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list are not
     * seen.
     */
    public void update(List<Station> stations) {
        this.stations.clear();
        this.stations.addAll(stations);
        this.notifyDataSetChanged();
    }

    /**
     * Carries a station id into the anonymous subclass in getView; its own onClick does nothing.
     */
    public class StationIdClickListener implements View.OnClickListener {
        public String stationId;

        public StationIdClickListener(String stationId) {
            this.stationId = stationId;
        }

        public void onClick(View view) {

        }
    }
}
