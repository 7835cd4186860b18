/*
 * Supplies the download layer as app-wide singletons. DownloadData needs only the Context, while
 * DownloadHelper combines it with PreferenceControl and LocalResourceReader from AppModule.
 */
package hko.module;

import android.content.Context;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import hko.CalleVo_v1_0.DownloadData;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class DownloadModule {


    /**
     * Declared before DownloadData but depends on it. The component orders creation by dependency,
     * not by position in the source.
     */
    @Singleton
    @Provides
    public static DownloadHelper provideDownloadHelper(@ApplicationContext Context context, PreferenceControl preferenceControl, LocalResourceReader localResourceReader,DownloadData downloadData) {
     return new DownloadHelper(context,preferenceControl,localResourceReader,downloadData);
    }

    @Singleton
    @Provides
    public static DownloadData provideDownloadData(@ApplicationContext Context context) {
        return new DownloadData(context);
    }

}
