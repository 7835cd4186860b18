package unnamed;

import android.text.Spanned;

// Two-element class to store a Spanned text argument and an integer.
public final class SpannedText
{

    /**
     * Both values are stored as given; neither is checked.
     */
    public SpannedText(Spanned spanned, int i)
    {
        text = spanned;
        offset = i;
    }

    public final Spanned text;

    public final int offset;
}
