/*
 * Consumer that routes values to a TcTrackGisFragment, with the mode choosing the action. The
 * actions are track name updates, visibility of layout pairs, map camera moves, a notes and
 * display-mode refresh with a reactive reload, and visibility updates that also refresh the
 * options menu. Mode 0 and the default branch do the same thing.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

// Forwards observed values to the track screen; the mode selects the handler.
public final class ObserverCallback implements Consumer4
{
    public final int mode;
    public final TcTrackGisFragment screen;

    public ObserverCallback(TcTrackGisFragment screen, int mode)
    {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void accept(Object param1)
    {
        // 8 is View.GONE and 0 is View.VISIBLE; each visibility case starts hidden and shows only
        // for a non-null true value.
        int i = 8;

        switch (mode) {
        case 0: {
            String trackName = (String) param1;
            screen.updateTrackDisplay(trackName, null);
            break;
        }

        case 1: {
            Boolean visible = (Boolean) param1;
            if (visible != null && visible.booleanValue()) {
                i = 0;
            }
            screen.tcUpperLayout.setVisibility(i);
            screen.tcLayout.setVisibility(i);
            break;
        }

        case 2: {
            Boolean visible = (Boolean) param1;
            if (visible != null && visible.booleanValue()) {
                i = 0;
            }
            screen.tcDescLayout.setVisibility(i);
            screen.tcForecastLayout.setVisibility(i);
            break;
        }

        case 3: {
            Boolean signal = (Boolean) param1;
            try {
                // Nothing happens until the map fragment exists, and exceptions anywhere in this
                // branch are swallowed.
                if (screen.mapFragment != null) {
                    String s = screen.tcTrackViewModel.getSelectedTrack();

                    // For "ALL", the selected-track LiveData value is used unless it is null or
                    // "NIL", in which case the track LiveData value is used instead; any other
                    // selection is used as it is.
                    if ("ALL".equals(s)) {
                        String s1 = (String) screen.tcTrackViewModel.selectedTrackLiveData.getValue();
                        if (s1 == null || "NIL".equals(s1)) {
                            s = (String) screen.tcTrackViewModel.trackLiveData.getValue();
                        } else {
                            s = s1;
                        }
                    }

                    screen.publishTrackLocation(s);
                    MapFragment.cameraMoveSignal.onNext(StringUtils3.trimNullToEmpty(s));

                    Activity activity = screen.getHostActivity();
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                }
            } catch (Exception e) {
            }
            break;
        }

        case 4: {
            Boolean showing = (Boolean) param1;
            if (showing != null && showing.booleanValue()) {
                List list = screen.tcTrackViewModel.getTrackPoints();
                // With track points, the notes are hidden and the track list is shown; with none
                // or a null list, the note text is loaded and shown, and the list is hidden.
                if (list != null && list.size() > 0) {
                    screen.notesLayout.setVisibility(8);
                    screen.tcTrackViewModel.trackListVisibility.update(0);
                } else {
                    String s6 = screen.stringResources.getString("tcTrack_note_");
                    screen.notesText.setText(s6);
                    screen.notesText.invalidate();
                    screen.notesLayout.setVisibility(0);
                    screen.tcTrackViewModel.trackListVisibility.update(8);
                }

                Boolean hasTrack = (Boolean) screen.gisViewModel.trackFlag.getValue();
                boolean hasTc = (hasTrack != null) ? hasTrack.booleanValue() : false;

                int displayMode;
                // The display mode is 2 only when both trackFlag and gisFlag hold true; a null or
                // false for either gives 0.
                if (hasTc) {
                    Boolean hasGis = (Boolean) screen.gisViewModel.gisFlag.getValue();
                    boolean hasGisBool = (hasGis != null) ? hasGis.booleanValue() : false;
                    if (hasGisBool) {
                        displayMode = 2;
                    } else {
                        displayMode = 0;
                    }
                } else {
                    displayMode = 0;
                }

                screen.setDisplayMode(displayMode);

                CompositeDisposable disposables = screen.disposables;
                PhotoShareListener sourceAction = new PhotoShareListener(screen, 1);
                final ObservableCreator creator = new ObservableCreator(sourceAction, 2);
                // The first source is subscribed on SchedulerRegistry.background and observed on
                // the main thread before it is merged with the second.
                final ObservableSubscribeOn subscribeOn = creator.observeOn(AndroidSchedulers.mainThread()).subscribeOn(SchedulerRegistry.background);

                PhotoShareListener mapAction = new PhotoShareListener(screen, 2);
                final Observable2 mapObserver = new Observable2(mapAction, 0);

                // The merged stream delivers on the main thread to resultAction, with finishAction
                // attached through FuseableObserver.
                ObservableChain chain = new ObservableMerge(0, subscribeOn, mapObserver).deliverOn(AndroidSchedulers.mainThread());
                PhotoShareListener finishAction = new PhotoShareListener(screen, 3);
                PhotoShareListener resultAction = new PhotoShareListener(screen, 4);
                CallbackObserver callbackObserver = new CallbackObserver(resultAction, RxFunctions.onErrorMissing, RxFunctions.emptyAction);
                try {
                    FuseableObserver fuseableObserver = new FuseableObserver(callbackObserver, finishAction);
                    // A NullPointerException passes through unchanged, and any other Throwable is
                    // rethrown wrapped in a NullPointerException.
                    chain.subscribeActual(fuseableObserver);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    throw CoreHelpers.newNullPointerException(th, th, "Actually not, but can't throw other exceptions due to RS", th);
                }

                // The observer is added to the screen's CompositeDisposable so that the
                // subscription can be disposed together with the others it holds.
                disposables.add(callbackObserver);
            }
            break;
        }

        case 5: {
            Boolean visible = (Boolean) param1;
            // Passes the visibility with a null name, the reverse of mode 0 and the default
            // branch.
            screen.updateTrackDisplay(null, visible);

            Activity activity = screen.getHostActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
            break;
        }

        default: {
            String trackName = (String) param1;
            screen.updateTrackDisplay(trackName, null);
            break;
        }
        }
    }
}
