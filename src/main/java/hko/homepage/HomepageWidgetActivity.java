/*
 * Shows a test screen listing homepage widgets, each with a checkbox. onCreate sets the layout and
 * page name, then builds the widget list and binds it to the list view through
 * WidgetListViewAdapter. Each entry's checked state is read from the stored preference, so the
 * checkbox opens showing the saved choice, and the adapter writes later changes back.
 */
package hko.homepage;

import android.os.Bundle;
import android.widget.ListView;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.HomepageWidget;

import java.util.ArrayList;
import java.util.List;

public class HomepageWidgetActivity extends CalleVoFragmentActivity {

	private ListView listview;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage_select_widget);
		this.pageName = "Homepage widget testing";
		
		buildWidgetSelectionList();
	}
	
	@Override
	public void refresh(){
	}

	@Override
	public void setPermissions() {
	}
	
	private void buildWidgetSelectionList(){
		
		//Build test UI
		listview = (ListView)findViewById(R.id.widget_listview);

		listview.setAdapter(new WidgetListViewAdapter(this, buildWidgetList()));
		
	}
	
	/**
	 * The list holds a single entry, the shortcut widget. Its preference key string is the key the
	 * adapter later saves under when the checkbox changes, and its starting checked state comes
	 * from prefControl.
	 */
	private List<HomepageWidget> buildWidgetList(){
		List<HomepageWidget> list = new ArrayList<HomepageWidget>();
		HomepageWidget shortcutWidget = new HomepageWidget();
		shortcutWidget.setDrawableResId(R.drawable.majorcities_australia_south_pacific_btn_tc);
		shortcutWidget.setPreferenceString("homepage_widget_shortcut");
		shortcutWidget.setChecked(prefControl.getHomePageWidgetShortcut());
		list.add(shortcutWidget);
		
		return list;
		
	}

}
