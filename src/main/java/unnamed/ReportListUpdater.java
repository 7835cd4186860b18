/*
 * Updates the report-deletion screen from asynchronous results, with the action code fixed at
 * construction choosing the branch. In accept, code 0 takes a Report and removes its entry from
 * the adapter, while any other code takes a ResponseWrapper, hides the loading view and appends
 * the reports it carries; in run, code 1 hides the loading indicator and any other code shows it.
 */
package unnamed;

import android.view.View;

import hko.my_weather_observation.common.model.Report;

import java.util.ArrayList;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

public final class ReportListUpdater implements u80, t5 {
    public final int action;
    public final DeleteReportFragment owner;

    public ReportListUpdater(DeleteReportFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void accept(Object result) {
        int action = this.action;

        switch (action) {
            case 0:
                Report report = (Report) result;
                DeleteReportAdapter deleteAdapter = owner.adapter;
                // getClass() here only forces a NullPointerException if the adapter is null.
                deleteAdapter.getClass();
                if (report != null) {
                    ArrayList<ReportListItem> items = new ArrayList<>();
                    ArrayList<ReportListItem> currentList = deleteAdapter.items;
                    // A new list is built instead of editing the adapter's own; ReportLoaded items
                    // whose case number is non-empty and equal to the report's are dropped, all
                    // others kept. Example: items A "12" and B "34" with report "34" leave only A.
                    for (ReportListItem item : currentList) {
                        if (item instanceof ReportLoaded && (!StringUtils.isEmpty(((ReportLoaded) item).report.getCaseNo())
                                && ((ReportLoaded) item).report.getCaseNo().contentEquals(report.getCaseNo()))) continue;
                        items.add(item);
                    }
                    deleteAdapter.updateItems(items);
                }
                break;

            default:
                ResponseWrapper responseObject = (ResponseWrapper) result;
                // The loading view is hidden before parsing, so it disappears even when the
                // response is null or parsing fails.
                owner.binding.loadingView.setVisibility(View.GONE);
                try {
                    ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) responseObject.data;
                    if (response != null) {
                        if (response.getHkoReportRes()
                                .getReportListCount() <= 0) {
                            // An empty report list sets owner.loading to true and still goes on to
                            // push an unchanged copy of the list.
                            owner.loading = true;
                        }
                        ArrayList<Report> responseReports = owner.attachWeatherNames(
                                ReportMapper.toReports(response.getHkoReportRes().getReportListList()));
                        DeleteReportAdapter deleteAdapter2 = owner.adapter;
                        deleteAdapter2.getClass();
                        ArrayList<ReportListItem> newList2 = new ArrayList<>(deleteAdapter2.items);
                        // New reports go after the existing items, in the order of the list
                        // attachWeatherNames returns.
                        for (Report response2 : responseReports) {
                            newList2.add(new ReportLoaded(response2));
                        }
                        deleteAdapter2.updateItems(newList2);
                    }
                } catch (Exception e) {
                    // Ignored exception
                }
                break;
        }
    }

    @Override
    public void run() {
        int action = this.action;

        switch (action) {
            case 1:
                owner.loadingIndicator.hide();
                break;
            default:
                owner.loadingIndicator.show();
                break;
        }
    }
}
