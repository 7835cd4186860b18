/*
 * Serves several callback roles for PrecautionActivity, with kind choosing the behaviour. accept
 * with kind 0 shares a text through a SEND intent, and with other kinds applies a loaded
 * PrecautionResult. run with kind 2 shows the loading indicator, and any other kind hides it.
 * onSelect gives each tab a custom view with the precaution's icon.
 */
package unnamed;

import android.content.Intent;

import hko.CalleVo_v1_0.R;
import hko.precaution.PrecautionActivity;
import hko.precaution.model.Precaution;

import java.util.ArrayList;

public final class PrecautionTabAdapter implements Consumer3, OnSelectListener, Task2 {
    public final int kind;
    public final PrecautionActivity activity;

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                PrecautionActivity precautionActivity = this.activity;
                int i = PrecautionActivity.DEFAULT_POSITION;
                try {
                    // Any failure to start the share, such as no app accepting it, is swallowed.
                    precautionActivity.startActivity(new Intent("android.intent.action.SEND").addFlags(268435456).addFlags(536870912).setType("text/plain").putExtra("android.intent.extra.TEXT", str));
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                PrecautionResult precautionResult = (PrecautionResult) obj;
                // The view model is updated before the pager, so both receive the same result.
                this.activity.viewModel.info.post(precautionResult.info);
                this.activity.viewModel.precautions.post(precautionResult.precautions);
                ListPagerAdapter pagerAdapter = this.activity.pagerAdapter;
                ArrayList precautions = precautionResult.precautions;
                // The list is cleared and refilled under its own lock, so readers holding that
                // lock see the whole old list or the whole new one. refresh runs after the lock is
                // released.
                synchronized ((ArrayList) pagerAdapter.items) {
                    ((ArrayList) pagerAdapter.items).clear();
                    ((ArrayList) pagerAdapter.items).addAll(precautions);
                }
                pagerAdapter.refresh();
                return;
        }
    }

    @Override
    public void onSelect(TabItem tabItem, int i) {
        PrecautionActivity precautionActivity = this.activity;
        int i2 = PrecautionActivity.DEFAULT_POSITION;
        try {
            // A fresh tab layout is inflated for each call, with no parent and not attached.
            PrecautionTabItemBindingBase itemBinding = (PrecautionTabItemBindingBase) BindingUtils.inflate(precautionActivity.getLayoutInflater(), R.layout.precaution_tab_item_layout, null, false, null);

            Precaution precaution = precautionActivity.pagerAdapter.getPrecaution(i);
            // Without a precaution at i, the tab keeps the blank inflated layout.
            if (precaution != null) {
                itemBinding.icon.setImageResource(precaution.getIconId());
                itemBinding.icon.setContentDescription(precaution.getTitle());
            }
            tabItem.customView = itemBinding.root;
            // A tab whose view already exists is told to update, so it shows the new custom view.
            if (tabItem.view != null) {
                tabItem.view.update();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2:
                PrecautionActivity precautionActivity = this.activity;
                int i = PrecautionActivity.DEFAULT_POSITION;
                precautionActivity.loadingIndicator.show();
                return;
            default:
                PrecautionActivity precautionActivity2 = this.activity;
                int i2 = PrecautionActivity.DEFAULT_POSITION;
                precautionActivity2.loadingIndicator.hide();
                return;
        }
    }

    public PrecautionTabAdapter(PrecautionActivity precautionActivity, int i) {
        this.kind = i;
        this.activity = precautionActivity;
    }
}
