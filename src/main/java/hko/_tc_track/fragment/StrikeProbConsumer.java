package hko._tc_track.fragment;

import android.graphics.Bitmap;
import android.view.View;

import hko._tc_track.vo.tcfront.TC;
import hko.vo.Optional;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the loaded strike probability map (or the config's message when there is none), records
 * the map in the session cache and ends the progress of a download.
 */
public final class StrikeProbConsumer implements Consumer<Optional<Bitmap>> {
    public final TCTrackStrikeProbMapFragment fragment;
    public final TC selectedTC;
    public final boolean isSPMAvailable;

    public StrikeProbConsumer(TCTrackStrikeProbMapFragment fragment, TC selectedTC, boolean isSPMAvailable) {
        this.fragment = fragment;
        this.selectedTC = selectedTC;
        this.isSPMAvailable = isSPMAvailable;
    }

    @Override
    public void accept(Optional<Bitmap> result) {
        Bitmap bitmap = result.getData();
        if (bitmap != null) {
            fragment.strikeProbImage.setImageBitmap(bitmap);
            fragment.strikeProbImage.setVisibility(View.VISIBLE);
            fragment.spmNotesLayout.setVisibility(View.GONE);
            // The publish time (yyyyMMddHHmm) reads as the date it was updated, as TCStrikeProbMapActivity shows it.
            Date date = selectedTC.getLastPublishDate();
            fragment.updateTimeText.setText(date == null ? "" : new SimpleDateFormat("en".equals(fragment.prefControl.getLanguage())
                    ? "'Updated on' dd/MM/yyyy" : "yyyy年MM月dd日更新", Locale.getDefault()).format(date));
            fragment.viewModel.addToImgSpmCache(selectedTC);
        } else {
            fragment.strikeProbImage.setVisibility(View.GONE);
            TCTrackStrikeProbMapFragment.showConfigMessage(fragment);
        }
        if (!isSPMAvailable) {
            fragment.calleVoViewModel.onDownloadAnimation.setValue(false);
        }
        fragment.supportInvalidateOptionsMenu();
    }
}
