/*
 * Link span whose text colour is replaced by linkColor.
 */
package hko.common.text.style

import android.text.TextPaint
import android.text.style.URLSpan

class CustomURLSpan(url: String, val linkColor: Int) : URLSpan(url) {
    override fun updateDrawState(paint: TextPaint) {
        // Runs first so that linkColor overwrites the colour set here.
        super.updateDrawState(paint)
        try {
            paint.color = linkColor
        } catch (exception: Exception) { }
    }
}
