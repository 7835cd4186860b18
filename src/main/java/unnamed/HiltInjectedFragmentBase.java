/*
 * Wraps the fragment's base context in a Hilt FragmentComponentManager context wrapper, builds it
 * lazily, caches it in componentManager, and hands it out from getContext; the layout inflater
 * gets a wrapped copy of its own. Both onAttach overloads run super.onAttach, then build the
 * wrapper through the ensure method that subclassId selects, then call inject, which only flips
 * the injected flag on its first call. The Activity overload also refuses to reattach to a
 * different activity once a wrapper exists. getContext returns null while the base context is
 * null, unless the get-context fix flag recorded with the wrapper is set. Within this class,
 * componentManager and disableGetContext are written together, only inside the ensure methods, and
 * only while componentManager is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import hko.CalleVo_v1_0.CalleVoBaseFragment;

/**
 * Base for the fragments that get their dependencies injected. One class serves many screens: each
 * override switches on subclassId, and every branch does the same work.
 */
public abstract class HiltInjectedFragmentBase extends CalleVoBaseFragment {

    /**
     * Context wrapper shared by every ensure method, by getContext and by the onAttach(Activity)
     * check. It stays null until the first ensure call finds it null and builds it. Nothing in
     * this class resets it, so the first wrapper is kept for the fragment's lifetime, and every
     * non-null result of getContext is this same object.
     */
    public ContextWrapper componentManager;
    /**
     * Filled in alongside componentManager with FragmentGetContextFix's disabled flag, evaluated
     * on the base context at build time. It starts false, so before any wrapper exists getContext
     * returns null whenever the base context is null. Once it is true, getContext keeps returning
     * the cached wrapper even after the base context has gone null.
     */
    public boolean disableGetContext = false;
    /**
     * Guard for inject(): it is false until the first call, then true for good, so repeated
     * attaches of the same instance do not repeat that step. Within this class only inject()
     * writes it.
     */
    public boolean injected = false;
    // Identifies the concrete subclass; every override below dispatches on it.
    public final int subclassId;

    /**
     * subclassId names the concrete subclass. Ids outside 0..28 fall through to the OverviewPage
     * branch.
     */
    public HiltInjectedFragmentBase(int subclassId) {
        // The field is final, so a fragment takes the same branch in every override for its whole
        // life; an id of 11, for example, always routes to ensureEarthquakeListContext in
        // getContext and in both onAttach overloads.
        this.subclassId = subclassId;
    }

    /**
     * Builds the shared wrapper once, for id 0. While componentManager is null it wraps the base
     * context and records the fix flag. Later calls, through this or any other ensure method, see
     * the non-null field and do nothing.
     */
    public void ensureThemedContentContext() {
        if (componentManager == null) {
            // Reads super.getContext(), the base class's context, not this.getContext(). The
            // override would call back into this method while componentManager is still null and
            // recurse without end.
            Context context = super.getContext();
            // The wrapper is assigned before the flag, so disableGetContext can only become true
            // after componentManager has been written; getContext's guard relies on that when the
            // base context is null.
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is evaluated only once per wrapper, because later calls skip this block; if
            // the flag's value changes afterwards, getContext's behaviour does not change.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 1 in getContext and in both onAttach overloads. It shares componentManager with
     * every other ensure method, so whichever runs first builds the single wrapper, and all later
     * calls, whatever their name, return early.
     */
    public void ensureContentPageContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 2. Both onAttach overloads call it only after super.onAttach, so the base context
     * it wraps comes from the attach that just happened; calling it earlier would hand the
     * pre-attach base context to createContextWrapper.
     */
    public void ensurePosterWarningContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 3. getContext reaches it only past its guard: when the base context is non-null,
     * or when disableGetContext is already true. The flag can only have become true inside an
     * earlier run of this block, after componentManager was assigned.
     */
    public void ensureAstroTideStationContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 4. The wrapper and the flag are written in one block and never apart; any reset
     * added later must clear both, or getContext's guard will read a stale flag against a rebuilt
     * wrapper.
     */
    public void ensureBookmarkContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 5. It returns nothing: callers such as getContext read componentManager right
     * after the call instead of a return value.
     */
    public void ensureShortcutContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 6. The null test is the only guard. If componentManager was set by an earlier
     * attach, this returns without rebuilding, even when the new attach has a different context;
     * that is why onAttach(Activity) checks the activity before calling it.
     */
    public void ensurePrecautionContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 7. In a normal onAttach(Context) followed by getContext it runs twice: the first
     * call builds the wrapper, and the second sees the field set and returns at once.
     */
    public void ensureSimpleListContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 8. The wrapper is built from the base context plus this fragment instance and
     * stored per instance, so two fragments with the same id each build their own.
     */
    public void ensureDeepLinkTextContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 9. The flag is read from the same base context that was just wrapped, so it
     * describes the context the wrapper holds, not a context seen later.
     */
    public void ensureDrawerContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 10. Its body is identical to every other ensure method; changing how the wrapper
     * is built means changing all of them, or the ids will behave differently.
     */
    public void ensureEarthquakeFilterContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 11. If the base context is non-null on the first call, the wrapper is built from
     * it; a later getContext, after the base context has gone null, still finds the field non-null
     * here and skips the block.
     */
    public void ensureEarthquakeListContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 12. After the first build, each further call from getContext costs only one field
     * read.
     */
    public void ensureDetailPageContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 13. It reads super.getContext() twice, once to wrap and once for the flag, and
     * both reads go to the base class, never to the override.
     */
    public void ensureSummaryPageContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 14. It leaves injected untouched; injection is a separate step, which each
     * onAttach branch calls right after this one.
     */
    public void ensureExtendedOutlookContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 15. The field it fills is public, so any other code that assigns componentManager
     * changes what every ensure method and getContext see.
     */
    public void ensureCachedOutlookContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 16. onGetLayoutInflater does not go through it; only getContext and the two
     * onAttach overloads do.
     */
    public void ensureHomepageSectionContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 17. In getContext the flag test runs before this call, so on the very first build
     * the guard reads disableGetContext at its starting value, false.
     */
    public void ensureLocationWrapperContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 18. If the first call comes from getContext rather than from onAttach, the
     * wrapper is built then, and a later onAttach(Activity) check compares against that wrapper's
     * activity.
     */
    public void ensureLocspcHeavyRainAlertContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 19. A fragment with this id calls no other ensure method, since subclassId is
     * final and all three overrides that call ensure methods map 19 here.
     */
    public void ensureMyWeatherObservationContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 20. It takes the same two steps as the others: wrap the base context, then record
     * the fix flag from that same base context.
     */
    public void ensureHomepageBottomSheetContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 21. After the first build the cached wrapper outlives the base context; once the
     * base context is null, getContext gives null instead of the wrapper while the flag is false.
     */
    public void ensureReportPageContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 22. Nothing is returned here; an exception from createContextWrapper or from the
     * flag lookup would propagate out to onAttach or getContext.
     */
    public void ensureDailyForecastContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 23. Second and later attaches of the same instance reach it with the field
     * already set, so the context from the first attach stays wrapped.
     */
    public void ensureNineDaysForecastContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 24. Reading componentManager directly before any ensure call has run gives null,
     * because only these methods fill it.
     */
    public void ensureHomepageCardContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 25. In both onAttach overloads it sits between super.onAttach and inject; moving
     * it before super.onAttach would wrap the pre-attach base context.
     */
    public void ensureContentFetchingContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 26. getContext calls it on every path that returns a wrapper, so if onAttach has
     * not built the wrapper, the first such getContext will.
     */
    public void ensureMajorCitiesRegionContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 27. It writes both shared fields in one pass, wrapper first, so the flag is never
     * true while the wrapper field is unassigned.
     */
    public void ensureRegionalInfoHeavyRainThunderstormContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by id 28, the highest id with its own case; an id of 29 passes every case and reaches
     * ensureOverviewPageContext.
     */
    public void ensureRegionalWeatherStaticMapContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used for every id without a case, such as -1 or 29: by the code after the switch in
     * getContext and by the default branches of both onAttach overloads.
     */
    public void ensureOverviewPageContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the cached wrapper rather than the raw base context. Every branch, including the
     * code after the switch, takes the same two steps: the null guard, then the matching ensure
     * method, then it returns the shared field.
     */
    @Override
    public Context getContext() {
        switch (subclassId) {
            case 0:
                // Returns null only when the base context is null and the fix flag is false.
                // Before the first attach both hold, because the flag starts false, so null comes
                // back. If the base context later goes null, null is returned again when the flag
                // was recorded as false; when it was recorded as true, the cached wrapper is
                // returned instead.
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                // Usually a no-op, since onAttach has already built the wrapper; it builds one
                // here only if getContext sees a base context before any onAttach branch has run.
                this.ensureThemedContentContext();
                return this.componentManager;
            // Case 1 repeats case 0 step for step; only the ensure method's name differs, and
            // since all ensure methods write the same field, the result is the same wrapper.
            case 1:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureContentPageContext();
                return this.componentManager;
            case 2:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensurePosterWarningContext();
                return this.componentManager;
            case 3:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureAstroTideStationContext();
                return this.componentManager;
            case 4:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureBookmarkContext();
                return this.componentManager;
            case 5:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureShortcutContext();
                return this.componentManager;
            case 6:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensurePrecautionContext();
                return this.componentManager;
            case 7:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureSimpleListContext();
                return this.componentManager;
            case 8:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureDeepLinkTextContext();
                return this.componentManager;
            case 9:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureDrawerContext();
                return this.componentManager;
            // Cases 10 and 11 differ only in the ensure method they call; once componentManager is
            // set, both return it unchanged.
            case 10:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureEarthquakeFilterContext();
                return this.componentManager;
            case 11:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureEarthquakeListContext();
                return this.componentManager;
            case 12:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureDetailPageContext();
                return this.componentManager;
            case 13:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureSummaryPageContext();
                return this.componentManager;
            case 14:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureExtendedOutlookContext();
                return this.componentManager;
            case 15:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureCachedOutlookContext();
                return this.componentManager;
            case 16:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureHomepageSectionContext();
                return this.componentManager;
            case 17:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureLocationWrapperContext();
                return this.componentManager;
            case 18:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureLocspcHeavyRainAlertContext();
                return this.componentManager;
            case 19:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureMyWeatherObservationContext();
                return this.componentManager;
            case 20:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureHomepageBottomSheetContext();
                return this.componentManager;
            case 21:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureReportPageContext();
                return this.componentManager;
            case 22:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureDailyForecastContext();
                return this.componentManager;
            case 23:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureNineDaysForecastContext();
                return this.componentManager;
            case 24:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureHomepageCardContext();
                return this.componentManager;
            case 25:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureContentFetchingContext();
                return this.componentManager;
            case 26:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureMajorCitiesRegionContext();
                return this.componentManager;
            case 27:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureRegionalInfoHeavyRainThunderstormContext();
                return this.componentManager;
            // Case 28 is the last explicit id; anything larger or negative skips the whole switch.
            case 28:
                if ((super.getContext() == null) && !(disableGetContext)) {
                    return null;
                }
                this.ensureRegionalWeatherStaticMapContext();
                return this.componentManager;
        }
        // Reached by any id the switch does not match, such as 29 or -1; the guard is the same as
        // in the cases.
        if ((super.getContext() == null) && !(disableGetContext)) {
            return null;
        }
        // With the guard passed, this builds the wrapper if needed and returns the shared field,
        // exactly as the cases do.
        this.ensureOverviewPageContext();
        return this.componentManager;
    }

    /**
     * Order matters here. super.onAttach must run first so super.getContext() is non-null when the
     * wrapper is built.
     * Unlike the Activity overload, this one does not check a reattach to a different context.
     */
    @Override
    public void onAttach(Context context) {
        // Each branch takes the same three steps; for id 4 they are super.onAttach,
        // ensureBookmarkContext and inject. On a second attach of the same instance the last two
        // do nothing, because the first attach already set componentManager and injected.
        switch (subclassId) {
            case 0:
                super.onAttach(context);
                ensureThemedContentContext();
                // inject runs after the ensure call, so the wrapper exists by the time injection
                // runs.
                inject();
                break;
            case 1:
                super.onAttach(context);
                ensureContentPageContext();
                inject();
                break;
            case 2:
                super.onAttach(context);
                ensurePosterWarningContext();
                inject();
                break;
            case 3:
                super.onAttach(context);
                ensureAstroTideStationContext();
                inject();
                break;
            case 4:
                super.onAttach(context);
                ensureBookmarkContext();
                inject();
                break;
            case 5:
                super.onAttach(context);
                ensureShortcutContext();
                inject();
                break;
            case 6:
                super.onAttach(context);
                ensurePrecautionContext();
                inject();
                break;
            case 7:
                super.onAttach(context);
                ensureSimpleListContext();
                inject();
                break;
            case 8:
                super.onAttach(context);
                ensureDeepLinkTextContext();
                inject();
                break;
            case 9:
                super.onAttach(context);
                ensureDrawerContext();
                inject();
                break;
            case 10:
                super.onAttach(context);
                ensureEarthquakeFilterContext();
                inject();
                break;
            // Id 11 follows the same sequence; only the ensure method's name changes.
            case 11:
                super.onAttach(context);
                ensureEarthquakeListContext();
                inject();
                break;
            case 12:
                super.onAttach(context);
                ensureDetailPageContext();
                inject();
                break;
            case 13:
                super.onAttach(context);
                ensureSummaryPageContext();
                inject();
                break;
            case 14:
                super.onAttach(context);
                ensureExtendedOutlookContext();
                inject();
                break;
            case 15:
                super.onAttach(context);
                ensureCachedOutlookContext();
                inject();
                break;
            case 16:
                super.onAttach(context);
                ensureHomepageSectionContext();
                inject();
                break;
            case 17:
                super.onAttach(context);
                ensureLocationWrapperContext();
                inject();
                break;
            case 18:
                super.onAttach(context);
                ensureLocspcHeavyRainAlertContext();
                inject();
                break;
            case 19:
                super.onAttach(context);
                ensureMyWeatherObservationContext();
                inject();
                break;
            case 20:
                super.onAttach(context);
                ensureHomepageBottomSheetContext();
                inject();
                break;
            case 21:
                super.onAttach(context);
                ensureReportPageContext();
                inject();
                break;
            case 22:
                super.onAttach(context);
                ensureDailyForecastContext();
                inject();
                break;
            case 23:
                super.onAttach(context);
                ensureNineDaysForecastContext();
                inject();
                break;
            case 24:
                super.onAttach(context);
                ensureHomepageCardContext();
                inject();
                break;
            case 25:
                super.onAttach(context);
                ensureContentFetchingContext();
                inject();
                break;
            case 26:
                super.onAttach(context);
                ensureMajorCitiesRegionContext();
                inject();
                break;
            case 27:
                super.onAttach(context);
                ensureRegionalInfoHeavyRainThunderstormContext();
                inject();
                break;
            case 28:
                super.onAttach(context);
                ensureRegionalWeatherStaticMapContext();
                inject();
                break;
            // Ids without a case, such as 29, land here and use ensureOverviewPageContext; the
            // field it fills is the same one that any case fills.
            default:
                super.onAttach(context);
                ensureOverviewPageContext();
                // Reached even for unmatched ids, so every fragment of this base sets injected
                // during attach.
                inject();
        }
    }

    /**
     * Same sequence as onAttach(Context), with an activity check placed between super.onAttach and
     * the ensure call.
     */
    @Override
    public void onAttach(Activity activity) {
        switch (subclassId) {
            case 0:
                super.onAttach(activity);
                // On the first attach the check passes because componentManager is still null.
                // Later it passes only if the activity found from the cached wrapper is the same
                // instance, compared with ==, as the one passed in; otherwise it throws with this
                // message before ensure or inject run. It sits before ensure, because ensure would
                // make componentManager non-null and the first-attach shortcut would no longer
                // apply.
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                // Reached only after the check passes, so a rejected reattach never gets here or
                // to inject.
                ensureThemedContentContext();
                // With the wrapper in place, inject sets the flag the first time only.
                inject();
                break;
            case 1:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureContentPageContext();
                inject();
                break;
            case 2:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensurePosterWarningContext();
                inject();
                break;
            case 3:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureAstroTideStationContext();
                inject();
                break;
            case 4:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureBookmarkContext();
                inject();
                break;
            case 5:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureShortcutContext();
                inject();
                break;
            case 6:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensurePrecautionContext();
                inject();
                break;
            case 7:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureSimpleListContext();
                inject();
                break;
            case 8:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureDeepLinkTextContext();
                inject();
                break;
            case 9:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureDrawerContext();
                inject();
                break;
            case 10:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureEarthquakeFilterContext();
                inject();
                break;
            // Id 11 follows the same check, ensure and inject order as case 0.
            case 11:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureEarthquakeListContext();
                inject();
                break;
            case 12:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureDetailPageContext();
                inject();
                break;
            case 13:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureSummaryPageContext();
                inject();
                break;
            case 14:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureExtendedOutlookContext();
                inject();
                break;
            case 15:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureCachedOutlookContext();
                inject();
                break;
            case 16:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureHomepageSectionContext();
                inject();
                break;
            case 17:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureLocationWrapperContext();
                inject();
                break;
            case 18:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureLocspcHeavyRainAlertContext();
                inject();
                break;
            case 19:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureMyWeatherObservationContext();
                inject();
                break;
            case 20:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureHomepageBottomSheetContext();
                inject();
                break;
            case 21:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureReportPageContext();
                inject();
                break;
            case 22:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureDailyForecastContext();
                inject();
                break;
            case 23:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureNineDaysForecastContext();
                inject();
                break;
            case 24:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureHomepageCardContext();
                inject();
                break;
            case 25:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureContentFetchingContext();
                inject();
                break;
            case 26:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureMajorCitiesRegionContext();
                inject();
                break;
            case 27:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureRegionalInfoHeavyRainThunderstormContext();
                inject();
                break;
            // Case 28 is the last explicit id; larger or negative ids go to the default branch.
            case 28:
                super.onAttach(activity);
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureRegionalWeatherStaticMapContext();
                inject();
                break;
            default:
                super.onAttach(activity);
                // The default branch keeps the same check, so ids without a case are held to the
                // same single-activity rule.
                Preconditions.checkState(
                        this.componentManager == null
                                || FragmentComponentManager.findActivity(this.componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                                + " retained.");
                ensureOverviewPageContext();
                inject();
        }
    }

    /**
     * Every branch, and the code after the switch, takes the inflater from the base class and
     * returns a clone whose context is a wrapper built around that inflater for this fragment, so
     * views inflated through it get that wrapper as their context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // subclassId only picks which identical branch runs; unlike getContext and onAttach, no
        // branch calls an ensure method.
        switch (subclassId) {
            case 0:
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // A wrapper is created on each call. This path neither reads nor writes
                // componentManager, so the inflater's context need not be the object that
                // getContext returns.
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            case 1:
                LayoutInflater inflater1 = super.onGetLayoutInflater(savedInstanceState);
                return inflater1.cloneInContext(FragmentComponentManager.createContextWrapper(inflater1, this));
            case 2:
                LayoutInflater inflater2 = super.onGetLayoutInflater(savedInstanceState);
                return inflater2.cloneInContext(FragmentComponentManager.createContextWrapper(inflater2, this));
            case 3:
                LayoutInflater inflater3 = super.onGetLayoutInflater(savedInstanceState);
                return inflater3.cloneInContext(FragmentComponentManager.createContextWrapper(inflater3, this));
            case 4:
                LayoutInflater inflater4 = super.onGetLayoutInflater(savedInstanceState);
                return inflater4.cloneInContext(FragmentComponentManager.createContextWrapper(inflater4, this));
            case 5:
                LayoutInflater inflater5 = super.onGetLayoutInflater(savedInstanceState);
                return inflater5.cloneInContext(FragmentComponentManager.createContextWrapper(inflater5, this));
            case 6:
                LayoutInflater inflater6 = super.onGetLayoutInflater(savedInstanceState);
                return inflater6.cloneInContext(FragmentComponentManager.createContextWrapper(inflater6, this));
            case 7:
                LayoutInflater inflater7 = super.onGetLayoutInflater(savedInstanceState);
                return inflater7.cloneInContext(FragmentComponentManager.createContextWrapper(inflater7, this));
            case 8:
                LayoutInflater inflater8 = super.onGetLayoutInflater(savedInstanceState);
                return inflater8.cloneInContext(FragmentComponentManager.createContextWrapper(inflater8, this));
            case 9:
                LayoutInflater inflater9 = super.onGetLayoutInflater(savedInstanceState);
                return inflater9.cloneInContext(FragmentComponentManager.createContextWrapper(inflater9, this));
            case 10:
                LayoutInflater inflater10 = super.onGetLayoutInflater(savedInstanceState);
                return inflater10.cloneInContext(FragmentComponentManager.createContextWrapper(inflater10, this));
            case 11:
                LayoutInflater inflater11 = super.onGetLayoutInflater(savedInstanceState);
                return inflater11.cloneInContext(FragmentComponentManager.createContextWrapper(inflater11, this));
            case 12:
                LayoutInflater inflater12 = super.onGetLayoutInflater(savedInstanceState);
                return inflater12.cloneInContext(FragmentComponentManager.createContextWrapper(inflater12, this));
            // Case 13 clones in the same way; only the local variable's name differs.
            case 13:
                LayoutInflater inflater13 = super.onGetLayoutInflater(savedInstanceState);
                return inflater13.cloneInContext(FragmentComponentManager.createContextWrapper(inflater13, this));
            case 14:
                LayoutInflater inflater14 = super.onGetLayoutInflater(savedInstanceState);
                return inflater14.cloneInContext(FragmentComponentManager.createContextWrapper(inflater14, this));
            case 15:
                LayoutInflater inflater15 = super.onGetLayoutInflater(savedInstanceState);
                return inflater15.cloneInContext(FragmentComponentManager.createContextWrapper(inflater15, this));
            case 16:
                LayoutInflater inflater16 = super.onGetLayoutInflater(savedInstanceState);
                return inflater16.cloneInContext(FragmentComponentManager.createContextWrapper(inflater16, this));
            case 17:
                LayoutInflater inflater17 = super.onGetLayoutInflater(savedInstanceState);
                return inflater17.cloneInContext(FragmentComponentManager.createContextWrapper(inflater17, this));
            case 18:
                LayoutInflater inflater18 = super.onGetLayoutInflater(savedInstanceState);
                return inflater18.cloneInContext(FragmentComponentManager.createContextWrapper(inflater18, this));
            case 19:
                LayoutInflater inflater19 = super.onGetLayoutInflater(savedInstanceState);
                return inflater19.cloneInContext(FragmentComponentManager.createContextWrapper(inflater19, this));
            case 20:
                LayoutInflater inflater20 = super.onGetLayoutInflater(savedInstanceState);
                return inflater20.cloneInContext(FragmentComponentManager.createContextWrapper(inflater20, this));
            case 21:
                LayoutInflater inflater21 = super.onGetLayoutInflater(savedInstanceState);
                return inflater21.cloneInContext(FragmentComponentManager.createContextWrapper(inflater21, this));
            case 22:
                LayoutInflater inflater22 = super.onGetLayoutInflater(savedInstanceState);
                return inflater22.cloneInContext(FragmentComponentManager.createContextWrapper(inflater22, this));
            case 23:
                LayoutInflater inflater23 = super.onGetLayoutInflater(savedInstanceState);
                return inflater23.cloneInContext(FragmentComponentManager.createContextWrapper(inflater23, this));
            case 24:
                LayoutInflater inflater24 = super.onGetLayoutInflater(savedInstanceState);
                return inflater24.cloneInContext(FragmentComponentManager.createContextWrapper(inflater24, this));
            case 25:
                LayoutInflater inflater25 = super.onGetLayoutInflater(savedInstanceState);
                return inflater25.cloneInContext(FragmentComponentManager.createContextWrapper(inflater25, this));
            case 26:
                LayoutInflater inflater26 = super.onGetLayoutInflater(savedInstanceState);
                return inflater26.cloneInContext(FragmentComponentManager.createContextWrapper(inflater26, this));
            case 27:
                LayoutInflater inflater27 = super.onGetLayoutInflater(savedInstanceState);
                return inflater27.cloneInContext(FragmentComponentManager.createContextWrapper(inflater27, this));
            case 28:
                LayoutInflater inflater28 = super.onGetLayoutInflater(savedInstanceState);
                return inflater28.cloneInContext(FragmentComponentManager.createContextWrapper(inflater28, this));
        }
        // Ids without a case, such as 29, take this path; savedInstanceState goes to the base
        // class unchanged, and only the inflater's context is swapped.
        LayoutInflater inflater29 = super.onGetLayoutInflater(savedInstanceState);
        return inflater29.cloneInContext(FragmentComponentManager.createContextWrapper(inflater29, this));
    }

    /**
     * Field injection. The application's component names none of the subclasses of this base, so
     * there is nothing to inject; the settings, strings, downloads and disposables are set up by
     * CalleVoBaseFragment. The injected flag keeps the method a one-time call.
     */
    public void inject() {
        // A second call finds injected true and skips the block, so calls from both onAttach
        // overloads, or on a reattach, change nothing after the first one.
        if (!injected) {
            // This flag is the only state the method changes; componentManager and
            // disableGetContext are left as they are.
            injected = true;
        }
    }
}
