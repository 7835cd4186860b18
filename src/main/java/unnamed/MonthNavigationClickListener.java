/*
 * Handles month paging clicks on a date picker calendar. It reads a position from the calendar's
 * LinearLayoutManager, steps it by one, sets adapter.o_2, maps the position through adapter.u and
 * passes the result to calendar.A0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class MonthNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final com.google.android.material.datepicker.k calendar;
    public final com.google.android.material.datepicker.s adapter;

    public MonthNavigationClickListener(com.google.android.material.datepicker.k calendar, com.google.android.material.datepicker.s adapter, int kind) {
        this.kind = kind;
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 takes the forward branch; every other value, not just 1, goes backward.
        switch(this.kind) {
            case 0:
                // Example: if T0 returns 5, position 6 is used and o_2 becomes 2. In the other
                // branch, U0 returning 5 gives 4 and o_2 becomes 1.
                int nextMonth = ((LinearLayoutManager) calendar.o0.getLayoutManager()).T0() + 1;
                adapter.o_2 = 2;
                this.calendar.A0(adapter.u(nextMonth));
                break;
            default:
                int prevMonth = ((LinearLayoutManager) calendar.o0.getLayoutManager()).U0() - 1;
                adapter.o_2 = 1;
                this.calendar.A0(adapter.u(prevMonth));
                break;
        }
    }
}
