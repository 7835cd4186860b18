/*
 * Holds the five views of one contact-list row, looked up once per inflated row so that binding
 * does not search the layout again.
 */
package hko.my_weather_observation.home.map.adpater;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class ContactListViewHolder extends RecyclerView.ViewHolder {
  public AppCompatTextView timestamp, wxText, caseNo, readStatus;
  public AppCompatImageView callBtn;

  /**
   * Expects the row layout to hold views with these ids.
   */
  public ContactListViewHolder(View itemView) {
    super(itemView);
    wxText = itemView.findViewById(R.id.wxText);
    timestamp = itemView.findViewById(R.id.timestamp);
    caseNo = itemView.findViewById(R.id.caseNo);
    callBtn = itemView.findViewById(R.id.callBtn);
    readStatus = itemView.findViewById(R.id.readStatus);
  }
}
