/*
 * Mutable entry pairing a drawable resource id and a preference string with a checked state, each
 * reachable through public fields or accessors.
 */
package hko.vo;

public final class HomepageWidget {

    /**
     * Stays 0 until set, and 0 is never a valid Android resource id.
     */
    public int drawableResId;
    public String preferenceString;
    public boolean checked;

    public int getDrawableResId() {
        return drawableResId;
    }

    public String getPreferenceString() {
        return preferenceString;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public void setPreferenceString(String preferenceString) {
        this.preferenceString = preferenceString;
    }
}
