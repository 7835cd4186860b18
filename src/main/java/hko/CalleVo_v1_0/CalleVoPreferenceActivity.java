/*
 * Activity base for preference screens, whose setPermissions override does nothing.
 */
package hko.CalleVo_v1_0;

public abstract class CalleVoPreferenceActivity extends CalleVoFragmentActivity {
	
	@Override
	public void setPermissions() {
		// intentionally empty
	}
}
