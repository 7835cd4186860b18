package unnamed;

import hko.CalleVo_v1_0.calleVo_app_SplashScreen;

import java.util.concurrent.Callable;

/**
 * The io step the splash screen waits for beside its location step and minimum delay (kind 7);
 * its value only completes the zip.
 */
public final class SplashCallable implements Callable<Object> {
    public final calleVo_app_SplashScreen splash;
    public final int kind;

    public SplashCallable(calleVo_app_SplashScreen splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return Boolean.TRUE;
    }
}
