/*
 * Backs a RecyclerView list of the user's stored reports for deletion. Reports arrive through
 * addData and are wrapped as DeleteReportItem entries. Every change goes through updateData, which
 * replaces the shared items list, inserts a single DeleteStringItem message when nothing is left,
 * and redraws the whole list. onBindViewHolder fills each row either as a report (name or fixed
 * label, post time, case number) or as that message. Tapping a row's delete button only publishes
 * the report on MainFragment.onPreviousDelete; the row stays until remove is called with a report
 * of the same case number.
 */
package hko.my_weather_observation.home.fab.option.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;
import common.TimeHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.home.fab.option.vo.DeleteItem;
import hko.my_weather_observation.home.fab.option.vo.DeleteReportItem;
import hko.my_weather_observation.home.fab.option.vo.DeleteStringItem;
import hko.my_weather_observation.main.fragment.MainFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class DeleteReportListAdapter extends RecyclerView.Adapter<DeleteReportListViewHolder> {

    /**
     * The one list used for counts, binding and clicks; updateData changes its contents in place,
     * and the field itself is never reassigned.
     */
    public final List<DeleteItem> items;
    public final LayoutInflater layoutInflater;
    public final LocalResourceReader localResReader;
    public final TimeHelper timeHelper;

    public DeleteReportListAdapter(
            @NonNull LayoutInflater layoutInflater,
            @NonNull PreferenceControl prefControl,
            @NonNull LocalResourceReader localResReader
    ) {
        this.items = new ArrayList<>();
        Context context = layoutInflater.getContext();
        this.layoutInflater = layoutInflater;
        this.localResReader = localResReader;
        this.timeHelper = new TimeHelper(context, prefControl);
    }

    public void addData(@Nullable List<Report> rawData) {
        // Starts from a copy of every current entry, of any type, and appends one DeleteReportItem
        // per report in order; a null list just re-applies the current entries.
        List<DeleteItem> additions = new ArrayList<>(this.items);
        if (rawData != null) {
            for (Report reportItem : rawData) {
                DeleteReportItem item = new DeleteReportItem(reportItem);
                additions.add(item);
            }
        }
        this.updateData(additions);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void remove(
            @Nullable Report removeReport
    ) {
        if (removeReport == null) {
            return;
        }
        // Collects the survivors; only DeleteReportItem entries are copied, so a message entry is
        // dropped here and re-created by updateData if nothing remains.
        List<DeleteItem> removed = new ArrayList<>();

        for (DeleteItem deleteItem : this.items) {
            if (deleteItem instanceof DeleteReportItem) {
                Report report = ((DeleteReportItem) deleteItem).getReport();
                // A row is skipped when its case number is non-empty and equal to the target's,
                // and every such row goes, not just the first; rows with an empty case number
                // always stay. Example: with rows "A1" and "B2", removing "B2" leaves A1; removing
                // A1 next leaves nothing, so the message row appears.
                if (!StringUtils.isEmpty(report.getCaseNo()) && report.getCaseNo().contentEquals(removeReport.getCaseNo())) {
                    continue;
                }
                removed.add(deleteItem);
            }
        }
        this.updateData(removed);
    }

    public void updateData(@Nullable List<DeleteItem> rawData) {
        this.items.clear();
        if (rawData != null) {
            this.items.addAll(rawData);
        }
        // Keeps the list from being empty after any update, so the screen shows the
        // no-more-reports message instead of a blank list; getItemCount is 0 only before the first
        // update.
        if (this.items.size() == 0) {
            this.items.add(
                    new DeleteStringItem(
                            this.localResReader.getResString("cwos_no_more_report_")
                    )
            );
        }
        // Full redraw; no item-level change notifications are sent.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DeleteReportListViewHolder viewHolder, int position) {
        DeleteItem item = this.items.get(position);

        if (item instanceof DeleteReportItem) {
            // Holders are recycled between report and message rows, so each branch hides or clears
            // the other branch's views; INVISIBLE keeps the hidden layout's space.
            viewHolder.messageLayout.setVisibility(View.INVISIBLE);
            viewHolder.message.setText("");
            viewHolder.detailsLayout.setVisibility(View.VISIBLE);
            Report report = ((DeleteReportItem) item).getReport();
            // Post types 1 and 5 show a fixed localized label in place of the report's name; any
            // other type shows the name.
            if (report.getPostType() == 1) {
                viewHolder.wxText.setText(localResReader.getResString("my_weather_observation_facebook_media_"));//Facebook media
            } else if (report.getPostType() == 5) {
                viewHolder.wxText.setText(localResReader.getResString("my_weather_observation_processing_video_name_"));//processing video
            } else {
                viewHolder.wxText.setText(report.getName());
            }
            try {
                // A null post time makes requireNonNull throw; that and any formatting failure are
                // swallowed, leaving the timestamp text as it was.
                long timeInMill = ObjectsCompat.requireNonNull(report.getPostTime()).getTime();
                String postTime = this.timeHelper.getFormatDate(new Date(timeInMill), "yyyy/MM/dd HH:mm");
                String postTimeDesc = String.format("%s : %s", localResReader.getResString("my_weather_observation_post_time_"), postTime);//Post Time
                viewHolder.timestamp.setText(postTimeDesc);
            } catch (Exception e) {
            }

            // Built as "label : value"; String.format prints a null case number as "null".
            String caseNoDesc = String.format("%s : %s", localResReader.getResString("my_weather_observation_case_number_"), report.getCaseNo());//case no

            viewHolder.caseNo.setText(caseNoDesc);
        } else if (item instanceof DeleteStringItem) {
            viewHolder.messageLayout.setVisibility(View.VISIBLE);
            viewHolder.message.setText(((DeleteStringItem) item).getEmptyMsg());
            viewHolder.detailsLayout.setVisibility(View.INVISIBLE);
            viewHolder.wxText.setText("");
            viewHolder.timestamp.setText("");
            viewHolder.caseNo.setText("");
        }
    }

    @NonNull
    @Override
    public DeleteReportListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View view = this.layoutInflater.inflate(R.layout.cwos_delete_report_list_item, viewGroup, false);
        DeleteReportListViewHolder deleteReportListViewHolder = new DeleteReportListViewHolder(view);

        // One listener per holder, set once; it resolves the position at click time because the
        // holder is rebound to different items.
        deleteReportListViewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = deleteReportListViewHolder.getAdapterPosition();
                // NO_POSITION is returned while the row is being removed or before a pending
                // layout places it; the tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                DeleteItem item = items.get(position);
                // Message rows emit nothing, and the row is not removed here; that waits for a
                // later remove call.
                if (item instanceof DeleteReportItem) {
                    Report report = ((DeleteReportItem) item).getReport();
                    MainFragment.onPreviousDelete.onNext(report);
                }
            }
        });
        return deleteReportListViewHolder;
    }
}
