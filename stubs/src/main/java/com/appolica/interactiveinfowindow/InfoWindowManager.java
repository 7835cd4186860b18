/*
 * Keeps at most one window's fragment in a frame it adds to the parent. In this stub the animated
 * argument of show and hide is ignored, so the window appears and vanishes at once, where the
 * library can animate both.
 */
package com.appolica.interactiveinfowindow;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for the interactive-info-window library (not served): shows one InfoWindow's fragment
 * in a frame added to the map's container, placed at the window's position on the map.
 */
public class InfoWindowManager {
    public final FragmentManager fragmentManager;
    public ViewGroup parent;
    public FrameLayout windowContainer;
    public GoogleMap googleMap;
    public InfoWindow currentWindow;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void onParentViewCreated(ViewGroup parent, Bundle savedInstanceState) {
        this.parent = parent;
        windowContainer = new FrameLayout(parent.getContext());
        windowContainer.setId(View.generateViewId());
        windowContainer.setVisibility(View.INVISIBLE);
        parent.addView(windowContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public void show(InfoWindow infoWindow, boolean animated) {
        if (windowContainer == null) {
            return;
        }
        currentWindow = infoWindow;
        fragmentManager.beginTransaction().replace(windowContainer.getId(), infoWindow.getWindowFragment()).commitNowAllowingStateLoss();
        if (googleMap != null) {
            Point point = googleMap.getProjection().toScreenLocation(infoWindow.getPosition());
            windowContainer.post(() -> {
                windowContainer.setX(point.x - windowContainer.getWidth() / 2f + infoWindow.getMarkerSpec().offsetX);
                windowContainer.setY(point.y - windowContainer.getHeight() - infoWindow.getMarkerSpec().offsetY);
            });
        }
        windowContainer.setVisibility(View.VISIBLE);
    }

    public void hide(InfoWindow infoWindow, boolean animated) {
        if (windowContainer == null || infoWindow != currentWindow) {
            return;
        }
        windowContainer.setVisibility(View.INVISIBLE);
        fragmentManager.beginTransaction().remove(infoWindow.getWindowFragment()).commitNowAllowingStateLoss();
        currentWindow = null;
    }

    /** The stand-in keeps no state across recreation. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (parent != null && windowContainer != null) {
            parent.removeView(windowContainer);
        }
        windowContainer = null;
        currentWindow = null;
        googleMap = null;
    }
}
