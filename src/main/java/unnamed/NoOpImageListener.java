/*
 * Listener whose six callbacks all do nothing, so the shared INSTANCE can fill any la0 slot where
 * no reaction is wanted. b, c and d are not final, so a subclass can override those three.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public class NoOpImageListener implements la0 {
    public static final NoOpImageListener INSTANCE = new NoOpImageListener();

    @Override // unnamed.la0
    public final void a(Object obj, String str) {
    }

    @Override // unnamed.la0
    public void b(String str) {
    }

    @Override // unnamed.la0
    public void c(String str) {
    }

    @Override // unnamed.la0
    public void d(String str, Object obj, Animatable animatable) {
    }

    @Override // unnamed.la0
    public final void e(String str, Throwable th) {
    }

    @Override // unnamed.la0
    public final void f(String str, Throwable th) {
    }
}
