/*
 * Serves several nowcast seek bars from one class, with type selecting the behaviour. Type 0
 * scrubs animation frames and pauses or resumes playback. Type 1 stores a report interval and type
 * 2 a check distance, each then resynced through NowcastSubscriptionHelper. Any other type stores
 * the playback speed when the drag ends.
 */
package unnamed;

import android.widget.SeekBar;

import hko.nowcast.NowcastActivity;

public final class NowcastSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final NowcastActivity activity;

    public NowcastSeekBarListener(NowcastActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                NowcastActivity nowcastActivity = this.activity;
                if (fromUser) {
                    // A user drag clears autoPlay, so onStopTrackingTouch will not restart
                    // playback. A touch that never changes progress leaves autoPlay as it was.
                    nowcastActivity.autoPlay = false;
                }
                if (nowcastActivity.framesLoaded) {
                    // Frame changes are ignored until frames are loaded. A failure in showFrame is
                    // swallowed, and refreshFrame still runs.
                    try {
                        nowcastActivity.mapController.overlay.showFrame(progress);
                    } catch (Exception ignored) {
                    }
                    nowcastActivity.refreshFrame();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                this.activity.stopPlayback();
                return;
            default:
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        NowcastActivity nowcastActivity = this.activity;
        switch (this.type) {
            case 0:
                if (nowcastActivity.autoPlay) {
                    nowcastActivity.startPlayback();
                }
                return;
            case 1: {
                // report interval in minutes for the selected step
                int progress = nowcastActivity.binding.reportIntervalSeekBar.getProgress();
                int interval;
                if (progress == 0) {
                    interval = 120;
                } else if (progress == 1) {
                    interval = 90;
                } else if (progress == 2) {
                    interval = 60;
                } else {
                    interval = 30;
                }
                nowcastActivity.settings.prefs.putInt(interval, "rainfall_nowcast.report_interval");
                NowcastSubscriptionHelper.sync(nowcastActivity, nowcastActivity.settings);
                return;
            }
            case 2: {
                int progress = seekBar.getProgress();
                int distance;
                // Steps 1 to 4 map to 10, 5, 2 and 1. Step 0 or any value outside 1 to 4 stores 0.
                if (progress == 1) {
                    distance = 10;
                } else if (progress == 2) {
                    distance = 5;
                } else if (progress == 3) {
                    distance = 2;
                } else if (progress == 4) {
                    distance = 1;
                } else {
                    distance = 0;
                }
                nowcastActivity.settings.prefs.putInt(distance, "rainfall_nowcast.check_distance");
                NowcastSubscriptionHelper.sync(nowcastActivity, nowcastActivity.settings);
                return;
            }
            default:
                try {
                    // A higher progress gives a smaller stored value. Example: progress 5 stores
                    // (15 − 5) × 100 = 1000.
                    int speed = (15 - seekBar.getProgress()) * 100;
                    nowcastActivity.settings.prefs.putInt(speed, "nowcast_playing_speed");
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
