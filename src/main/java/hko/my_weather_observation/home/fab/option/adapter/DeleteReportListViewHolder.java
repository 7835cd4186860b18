/*
 * Holds the views of one delete-list row, looked up once when the holder is built so that each
 * bind and the delete button's click listener reuse them. The adapter toggles detailsLayout and
 * messageLayout to show either a report's details or a message, and writes the text views
 * directly.
 */
package hko.my_weather_observation.home.fab.option.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class DeleteReportListViewHolder extends RecyclerView.ViewHolder{
    public ViewGroup detailsLayout;
    public TextView wxText;
    public TextView timestamp;
    public TextView caseNo;
    public ImageView delBtn;
    public ViewGroup messageLayout;
    public TextView message;

    public DeleteReportListViewHolder(View itemView) {
        super(itemView);
        detailsLayout = itemView.findViewById(R.id.details_layout);
        wxText = itemView.findViewById(R.id.wxText);
        timestamp = itemView.findViewById(R.id.timestamp);
        caseNo = itemView.findViewById(R.id.caseNo);
        delBtn = itemView.findViewById(R.id.delBtn);
        messageLayout = itemView.findViewById(R.id.message_layout);
        message = itemView.findViewById(com.facebook.login.R.id.message);
    }
}
