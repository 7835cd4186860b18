/*
 * Reacts to an x83 callback on an ExtendedOutlookFragment2, ignoring the value passed in, by kind.
 * Kinds 0 and 1 resync the selected time when the fragment's viewModel flag is true. Kind 2
 * rebuilds the content descriptions of three chart icons from appConfig strings. Any other kind
 * subscribes to a merged two-source pipeline and registers its observer with the fragment's
 * subscriptions.
 */
package unnamed;

public final class HomeUpdateConsumer implements x83 {

    public final int kind;
    public final ExtendedOutlookFragment2 owner;

    public HomeUpdateConsumer(ExtendedOutlookFragment2 fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void a(Object obj) {
        ExtendedOutlookFragment2 fragment = this.owner;
        switch (this.kind) {
            case 0:
                if (fragment.viewModel.get()) {
                    fragment.syncSelectedTime();
                }
                return;
            case 1:
                if (fragment.viewModel.get()) {
                    fragment.syncSelectedTime();
                }
                return;
            case 2:
                String string = fragment.appConfig.get("base_image_");
                String string2 = fragment.appConfig.get("accessibility_image_alt_ask_");
                // Each description is the icon's own text, a space, the base_image_ string, a
                // newline and the alt-ask string; all three icons share the last two parts.
                fragment.mslpIcon.setContentDescription(fragment.appConfig.get("accessibility_extended_outlook_mslp_") + " " + string + "\n" + string2);
                fragment.minTempIcon.setContentDescription(fragment.appConfig.get("accessibility_extended_outlook_temp_min_") + " " + string + "\n" + string2);
                fragment.maxTempIcon.setContentDescription(fragment.appConfig.get("accessibility_extended_outlook_temp_max_") + " " + string + "\n" + string2);
                return;
            default:
                z50 compositeDisposable = fragment.subscriptions;
                ExtendedOutlookCallback loadCallback = new ExtendedOutlookCallback(fragment, 1);
                // The first source comes from loadCallback, passed through e(m9.a()) and then
                // a(g24.b); the second comes from TaskDispatcher2 with m(g24.b).
                h40 mainThreadSource = new n40(loadCallback, 2).e(m9.a());
                g42 scheduler = g24.b;
                s40 firstSource = mainThreadSource.a(scheduler);
                i73 secondSource = new e73(new TaskDispatcher2(fragment, 3), 1).m(scheduler);
                // Joins both sources in an l40 and applies h(m9.a()) to the result.
                c73 merged = new l40(0, firstSource, secondSource).h(m9.a());
                ExtendedOutlookCallback doneCallback = new ExtendedOutlookCallback(fragment, 2);
                ExtendedOutlookCallback resultCallback = new ExtendedOutlookCallback(fragment, 3);
                // resultCallback goes to the j82 with ze5.g and ze5.e, and doneCallback is paired
                // with that observer in the j73 given to k().
                j82 observer = new j82(resultCallback, ze5.g, ze5.e);
                try {
                    merged.k(new j73(observer, doneCallback));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    throw CoreHelpers.wrapThrowable(th, th, "Actually not, but can't throw other exceptions due to RS", th);
                }
                // Added only after k() returns; if subscribing throws, the observer is never
                // registered.
                compositeDisposable.a(observer);
                return;
        }
    }
}
