/*
 * Acts as the app-compat delegate's menu presenter callback and window insets listener, reading
 * and writing the delegate's fields directly. Menu closes are routed to the panel that owns the
 * root menu, and root-menu opens are reported to the window callback. Insets handling sets the
 * margins of the view in host.y from the computed insets, creates or resizes a guard view host.F
 * spanning the top inset, tints it, shows or hides it, and may pass the top inset on as 0. The
 * Rect pair host.f0 and host.g0 is allocated lazily and reused across calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class StatusGuardInsetsListener implements WindowInsetsListener, MenuPresenterCallback {
    public final AppCompatDelegateImpl host;

    public StatusGuardInsetsListener(final AppCompatDelegateImpl appCompatDelegateImpl) {
        this.host = appCompatDelegateImpl;
    }

    @Override
    public void onCloseMenu(final MenuBuilder menuBuilder, final boolean b) {
        // When k() returns a different menu, the closing menu is treated as a submenu and the
        // panel search uses the returned menu instead.
        final MenuBuilder k = menuBuilder.k();
        final boolean isSubMenu = k != menuBuilder;
        final MenuBuilder rootMenu = isSubMenu ? k : menuBuilder;
        final AppCompatDelegateImpl host = this.host;
        final PanelFeatureState[] panels = host.O;
        final int n = (panels != null) ? panels.length : 0;
        PanelFeatureState panelFeatureState = null;
        int i = 0;
        // Linear search of host.O for the panel whose menu is the root menu; a null or empty array
        // gives no match and nothing is closed.
        while (i < n) {
            final PanelFeatureState candidate = panels[i];
            if (candidate != null && candidate.menu == rootMenu) {
                panelFeatureState = candidate;
                break;
            }
            ++i;
        }
        if (panelFeatureState != null) {
            if (isSubMenu) {
                // A submenu close first reports the panel as closed with the submenu, then closes
                // the whole panel with true regardless of b.
                host.callOnPanelClosed(panelFeatureState.featureId, panelFeatureState, k);
                host.closePanel(panelFeatureState, true);
                return;
            }
            host.closePanel(panelFeatureState, b);
        }
    }

    @Override
    public boolean onOpenMenu(final MenuBuilder menuBuilder) {
        // Only root menus are reported, and the method returns true in every case.
        if (menuBuilder == menuBuilder.k()) {
            final AppCompatDelegateImpl host = this.host;
            // Reporting needs host.I set, a non-null window callback and host.T clear.
            if (host.I) {
                final Window.Callback windowCallback = host.p.getCallback();
                if (windowCallback != null && !host.T) {
                    windowCallback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        return true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        // insetTop keeps the incoming value so the end can tell whether newInsetTop changed and
        // new insets must be built.
        final int insetTop = windowInsetsCompat.d();
        final AppCompatDelegateImpl host = this.host;
        final Context context = host.o;
        int newInsetTop = windowInsetsCompat.d();
        boolean guardVisible;
        final View actionModeView = host.y;
        // Without a view in host.y that has margin layout parameters, the guard is hidden and the
        // insets pass through unchanged.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)host.y.getLayoutParams();
            boolean layoutChanged;
            if (host.y.isShown()) {
                // Both rectangles are created together, so checking f0 alone is enough.
                if (host.f0 == null) {
                    host.f0 = new Rect();
                    host.g0 = new Rect();
                }
                final Rect currentInsets = host.f0;
                final Rect lastInsets = host.g0;
                currentInsets.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());
                final ViewGroup decorView = host.D;
                // On API 29 and up InsetsHelper fills the rects; below that
                // computeFitSystemWindows is called through reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    final boolean lookupDone = FitSystemWindowsHelper.lookupDone;
                    InsetsHelper.copyInsets(decorView, currentInsets, lastInsets);
                }
                else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!FitSystemWindowsHelper.lookupDone) {
                        // The flag is set before the lookup, so a missing method leaves
                        // computeFitSystemWindowsMethod null and the lookup is never retried.
                        FitSystemWindowsHelper.lookupDone = true;
                        try {
                            if (!(FitSystemWindowsHelper.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class)).isAccessible()) {
                                FitSystemWindowsHelper.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        }
                        catch (NoSuchMethodException ex) {}
                    }
                    final Method computeFitSystemWindowsMethod = FitSystemWindowsHelper.computeFitSystemWindowsMethod;
                    if (computeFitSystemWindowsMethod != null) {
                        try {
                            // Invocation failures are ignored, leaving currentInsets as copied
                            // from the incoming insets.
                            computeFitSystemWindowsMethod.invoke(decorView, currentInsets, lastInsets);
                        }
                        catch (Exception ex2) {}
                    }
                }
                final int top = currentInsets.top;
                final int left = currentInsets.left;
                final int right = currentInsets.right;
                final ViewGroup decorView2 = host.D;
                final WeakHashMap viewMap = ViewCompat.a;
                // Root insets give the guard's side margins; with none available both are 0.
                final WindowInsetsCompat rootInsets = RootInsetsHelper.getRootWindowInsets(decorView2);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                }
                else {
                    rootLeft = rootInsets.b();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                }
                else {
                    rootRight = rootInsets.c();
                }
                // Margins are written back, and later applied, only when one differs, which avoids
                // a relayout on every insets pass.
                final boolean marginsChanged = layoutParams.topMargin != top || layoutParams.leftMargin != left || layoutParams.rightMargin != right;
                if (marginsChanged) {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                }
                // Example: a top of 63 with no guard yet creates a hidden full-width guard 63
                // pixels tall, added last in host.D with the root side insets as margins; a top of
                // 0 creates none.
                if (top > 0 && host.F == null) {
                    host.F = new View(context);
                    host.F.setVisibility(8);
                    final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    layoutParams2.leftMargin = rootLeft;
                    layoutParams2.rightMargin = rootRight;
                    host.D.addView(host.F, -1, layoutParams2);
                }
                else {
                    final View statusGuard = host.F;
                    if (statusGuard != null) {
                        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)statusGuard.getLayoutParams();
                        // An existing guard is resized only when its height or side margins differ
                        // from the new values.
                        if (marginLayoutParams.height != layoutParams.topMargin || marginLayoutParams.leftMargin != rootLeft || marginLayoutParams.rightMargin != rootRight) {
                            marginLayoutParams.height = layoutParams.topMargin;
                            marginLayoutParams.leftMargin = rootLeft;
                            marginLayoutParams.rightMargin = rootRight;
                            host.F.setLayoutParams(marginLayoutParams);
                        }
                    }
                }
                final View statusGuard2 = host.F;
                final boolean hasStatusGuard = statusGuard2 != null;
                // Coloring happens only while the guard is not visible, such as right after
                // creation, using the light color when bit 0x2000 is set in the window's system UI
                // visibility.
                if (hasStatusGuard && statusGuard2.getVisibility() != 0) {
                    final View statusGuard3 = host.F;
                    int color;
                    if ((statusGuard3.getWindowSystemUiVisibility() & 0x2000) != 0x0) {
                        color = context.getColor(R.color.abc_decor_view_status_guard_light);
                    }
                    else {
                        color = context.getColor(R.color.abc_decor_view_status_guard);
                    }
                    statusGuard3.setBackgroundColor(color);
                }
                // Unless host.K is set, an existing guard takes over the top inset, so the top
                // passed on becomes 0.
                if (!host.K && hasStatusGuard) {
                    newInsetTop = 0;
                }
                guardVisible = hasStatusGuard;
                layoutChanged = marginsChanged;
            }
            else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                guardVisible = false;
                layoutChanged = true;
            }
            else {
                guardVisible = false;
                layoutChanged = false;
            }
            if (layoutChanged) {
                host.y.setLayoutParams(layoutParams);
            }
        }
        else {
            guardVisible = false;
        }
        final View statusGuard4 = host.F;
        if (statusGuard4 != null) {
            // VISIBLE when guardVisible is set, otherwise GONE.
            final int visibility = guardVisible ? 0 : 8;
            statusGuard4.setVisibility(visibility);
        }
        // Example: insetTop 63 reduced to 0 builds new insets with the other three values kept and
        // top 0; otherwise the original insets object is passed along.
        return ViewCompat.i(view, insetTop != newInsetTop ? windowInsetsCompat.f(windowInsetsCompat.b(), newInsetTop, windowInsetsCompat.c(), windowInsetsCompat.a()) : windowInsetsCompat);
    }
}
