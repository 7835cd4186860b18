package hko.homepage_v3.common.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import common.DownloadHelper;
import common.preference.PreferenceControl;

/**
 * What a homepage page shares with its adapters: the page, its preferences and its download helper.
 */
public final class HomepageHelper {
    public final Fragment fragment;
    public final PreferenceControl prefControl;
    public final DownloadHelper downloadHelper;

    public HomepageHelper(@NonNull Fragment fragment, PreferenceControl prefControl, DownloadHelper downloadHelper) {
        this.fragment = fragment;
        this.prefControl = prefControl;
        this.downloadHelper = downloadHelper;
    }
}
