package hko.earthweather;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.ActivityInjector;
import unnamed.InjectionCallback;

public final class RemarkActivity
extends ActivityInjector
{

    public RemarkActivity()
    {
        // The constructor fixes the notes screen's setup: no options menu, and its injection runs
        // once a context is available.
        super(5);

        this.hasOptionsMenu = false;

        this.addOnContextAvailableListener(new InjectionCallback(this, 15));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.title = this.getString(R.string.base_notes);

        // The whole screen is a single page loaded from the notes link resource; the title is set
        // first so it shows while loading.
        this.loadPage(this.getString(R.string.earth_weather_notes_link));
    }

}
