/*
 * Bundles what widget code needs from its context: the Context, preference access, a local
 * resource reader, the AppWidgetManager, a TimeHelper and the shared WidgetData. The constructors
 * replace any null argument with a default built from the context. They then derive the TimeHelper
 * and WidgetData from whichever preference control was chosen.
 */
package hko._widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;
import common.TimeHelper;
import common.preference.PreferenceControl;

import hko.widget.vo.WidgetData;

public final class WidgetContextWrapper {
	public Context context;
	public LocalResourceReader localResReader;
	public PreferenceControl prefControl;
	public WidgetData widgetData;
	public AppWidgetManager appWidgetManager;
	public TimeHelper timeHelper;
	
	
	public WidgetContextWrapper(@NonNull Context context, @Nullable AppWidgetManager appWidgetManager) {
		// Because both are passed as null, the fuller constructor builds a new PreferenceControl
		// and LocalResourceReader from the context.
		this(context, null, null, appWidgetManager);
	}
	
	public WidgetContextWrapper(
			@NonNull Context context,
			@Nullable PreferenceControl prefControl,
			@Nullable LocalResourceReader localResourceReader,
			@Nullable AppWidgetManager appWidgetManager) {
		
		this.context = context;
		this.prefControl = (prefControl == null)
				? new PreferenceControl(context)
				: prefControl;
		
		this.localResReader = (localResourceReader == null)
				? new LocalResourceReader(context)
				: localResourceReader;
		
		this.appWidgetManager = (appWidgetManager == null)
				? AppWidgetManager.getInstance(context)
				: appWidgetManager;
		
		// These two are built last and read this.prefControl, not the argument, so they use the
		// default when null was passed.
		timeHelper = new TimeHelper(this.context, this.prefControl);
		widgetData = WidgetData.getInstance(this.prefControl);
	}
	
	public AppWidgetManager getAppWidgetManager() {
		return appWidgetManager;
	}
	
	public Context getContext() {
		return context;
	}
	
	public LocalResourceReader getLocalResReader() {
		return localResReader;
	}
	
	public PreferenceControl getPrefControl() {
		return prefControl;
	}
	
	public TimeHelper getTimeHelper() {
		return timeHelper;
	}
	
	public WidgetData getWidgetData() {
		return widgetData;
	}
	
	public void setAppWidgetManager(
			AppWidgetManager appWidgetManager) {
		this.appWidgetManager = appWidgetManager;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setLocalResReader(
			LocalResourceReader localResReader) {
		this.localResReader = localResReader;
	}
	
	/**
	 * Only the field changes; the TimeHelper and WidgetData built in the constructor keep the
	 * earlier preference control.
	 */
	public void setPrefControl(PreferenceControl prefControl) {
		this.prefControl = prefControl;
	}
	
	public void setTimeHelper(TimeHelper timeHelper) {
		this.timeHelper = timeHelper;
	}
}
