/*
 * On click, pushes a value onto a shared subject chosen by the kind passed at construction.
 * periodicSubject gets true for kinds 0, 4 and 5, locationSubject gets true for 1, HswwFragment's
 * sharedHelper gets 2 or 1 for kinds 2 and 3, and PriorityKeys keyB or keyC gets true for 6 and 7.
 * Any other kind does nothing, and the clicked view is never read.
 */
package unnamed;

import android.view.View;



public final class NavigationClickListener3 implements View.OnClickListener {
    public final int destinationKind;

    public NavigationClickListener3(int i) {
        this.destinationKind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.destinationKind) {
            case 0:
                Logger2 companion = PanelFragment.companion;
                ActivityBase.periodicSubject.onNext(true);
                return;
            case 1:
                Logger2 companion2 = DrawerFragment.FACTORY;
                ActivityBase.locationSubject.onNext(true);
                return;
            case 2:
                // Kinds 2 and 3 send different values to the same subject: kind 2 sends 2 and kind
                // 3 sends 1.
                HswwFragment.sharedHelper.onNext(2);
                return;
            case 3:
                HswwFragment.sharedHelper.onNext(1);
                return;
            case 4:
                ActivityBase.periodicSubject.onNext(true);
                return;
            case 5:
                Logger2 companion3 = LocalWeatherFragment2.companion;
                ActivityBase.periodicSubject.onNext(true);
                return;
            case 6:
                Logger2 companion4 = MyWeatherObservationFragment.overviewSubject;
                PriorityKeys.keyB.onNext(true);
                return;
            case 7:
                Logger2 companion5 = MyWeatherObservationFragment.overviewSubject;
                PriorityKeys.keyC.onNext(true);
                return;
        }
    }
}
