/*
 * Builds a Drawable from an XML element, using a strategy fixed by the kind given to the
 * constructor. Each branch catches any exception and returns null, so callers get either an
 * inflated drawable or null, never a thrown error.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class DrawableInflater {
    public final int kind;

    public DrawableInflater(int kind) {
        this.kind = kind;
    }

    public final Drawable inflate(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) {
        Drawable drawable = null;
        // Kind 0 loads the class named by the element's class attribute, and kinds 1 and 2 each
        // use their own builder. Every other value, negative ones included, takes the default
        // branch.
        switch(this.kind) {
            case 0:
                String className = attrs.getClassAttribute();
                if (className != null) {
                    try {
                        // The named class must be a Drawable subclass with a no-argument
                        // constructor. Otherwise asSubclass or getDeclaredConstructor throws and
                        // null is returned.
                        Drawable created = DrawableInflater.class.getClassLoader().loadClass(className).asSubclass(Drawable.class).getDeclaredConstructor().newInstance();
                        DrawableCompatUtils.inflate(created, context.getResources(), parser, attrs, theme);
                        // Assigned only after inflation succeeds, so an instance whose inflation
                        // threw is never returned.
                        drawable = created;
                    } catch (Exception e) {
                    }
                }

                return drawable;
            case 1:
                try {
                    drawable = ResourcesDrawableInflater.createFromXml(context, context.getResources(), parser, attrs, theme);
                } catch (Exception e) {
                }

                return drawable;
            case 2:
                try {
                    Resources resources = context.getResources();
                    DrawableHost h = new DrawableHost(context, 0);
                    h.inflate(resources, parser, attrs, theme);
                    drawable = h;
                } catch (Exception e) {
                }

                return drawable;
            default:
                try {
                    Resources resources = context.getResources();
                    AnimatedDrawableInflater d = new AnimatedDrawableInflater();
                    d.inflate(resources, parser, attrs, theme);
                    drawable = d;
                } catch (Exception e) {
                }

                return drawable;
        }
    }
}
