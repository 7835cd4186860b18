/*
 * Supplies one CompositeDisposable per activity-retained scope. Subscriptions collected in it
 * outlive configuration changes such as rotation, and everything injected in that scope shares the
 * one container.
 */
package hko.module;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import io.reactivex.disposables.CompositeDisposable;

@Module
@InstallIn(ActivityRetainedComponent.class)
public class ActivityModule {


    @ActivityRetainedScoped
    @Provides
    public static CompositeDisposable provideOnCreateHiltDisposable(){
        return new CompositeDisposable();
    }



}
