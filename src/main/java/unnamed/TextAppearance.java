/*
 * Reads a text appearance style into fields, resolves a Typeface for it, and applies size, colors,
 * shadow, style, letter spacing and font variation to a TextPaint. Resolution goes through three
 * methods: loadFromCache (a direct font resource load, then a one-time system family lookup),
 * ensureTypeface (family name or typeface enum) and fetchFont (an asynchronous load reported to a
 * callback). fontResolved is shared by all three; once it is set, no further loads are started.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.TypedValue;
import android.util.Xml;

import androidx.appcompat.R;

import org.xmlpull.v1.XmlPullParser;

public final class TextAppearance {
	public final ColorStateList textColor;
	public float textSize;
	public final String fontFamily;
	public final int fontId;
	public final int typefaceStyle;
	public final int textStyle;
	/**
	 * Becomes true once a font has loaded, a load has failed, or there is no font resource.
	 */
	public boolean fontResolved = false;
	public final ColorStateList shadowColor;
	public final float shadowDx;
	public final float shadowDy;
	public final float shadowRadius;
	public final boolean hasLetterSpacing;
	public final float letterSpacing;
	public Typeface typeface;
	public String fontVariationSettings;
	/**
	 * Makes the font XML lookup in loadFromCache run at most once per instance.
	 */
	public boolean fallbackChecked = false;

	public TextAppearance(Context context, int styleId) {
		super();
		TypedArray attributes = context.obtainStyledAttributes(styleId, R.styleable.TextAppearance);
		this.textSize = attributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0F);
		this.textColor = StyledColors.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColor);
		StyledColors.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorHint);
		StyledColors.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorLink);
		this.textStyle = attributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
		// Defaults to 1, which ensureTypeface maps to SANS_SERIF.
		this.typefaceStyle = attributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
		int fontAttr = R.styleable.TextAppearance_fontFamily;
		int platformFontAttr = R.styleable.TextAppearance_android_fontFamily;
		// The app fontFamily attribute wins; android:fontFamily is used only when it is absent.
		if (!attributes.hasValue(fontAttr)) {
			fontAttr = platformFontAttr;
		}

		// fontId is 0 when the attribute is not a resource reference, such as a plain family name;
		// fontFamily is then the only source.
		this.fontId = attributes.getResourceId(fontAttr, 0);
		this.fontFamily = attributes.getString(fontAttr);
		attributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
		this.shadowColor = StyledColors.getColorStateList(context, attributes, R.styleable.TextAppearance_android_shadowColor);
		this.shadowDx = attributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0F);
		this.shadowDy = attributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0F);
		this.shadowRadius = attributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0F);
		attributes.recycle();
		attributes = context.obtainStyledAttributes(styleId, com.google.android.material.R.styleable.MaterialTextAppearance);
		int letterSpacingAttr = com.google.android.material.R.styleable.MaterialTextAppearance_android_letterSpacing;
		// Presence is recorded separately so that applyToPaint leaves the paint's letter spacing
		// alone when the style sets none.
		this.hasLetterSpacing = attributes.hasValue(letterSpacingAttr);
		this.letterSpacing = attributes.getFloat(com.google.android.material.R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0F);
		// Font variation settings are read only on API 26 and above, the same level applyToPaint
		// checks before using them. The app attribute is preferred here as well.
		if (Build.VERSION.SDK_INT >= 26) {
			fontAttr = com.google.android.material.R.styleable.MaterialTextAppearance_fontVariationSettings;
			platformFontAttr = com.google.android.material.R.styleable.MaterialTextAppearance_android_fontVariationSettings;
			if (!attributes.hasValue(fontAttr)) {
				fontAttr = platformFontAttr;
			}

			this.fontVariationSettings = attributes.getString(fontAttr);
		}

		attributes.recycle();
	}


	/**
	 * Keeps an existing typeface. Otherwise it creates one from fontFamily with textStyle; if
	 * there is still none, it picks one by the typeface enum and applies textStyle. For example,
	 * typefaceStyle 2 with textStyle 1 gives bold SERIF, and values other than 1, 2 or 3 give
	 * DEFAULT.
	 */
	public final void ensureTypeface() {
		Typeface current = this.typeface;
		int style = this.textStyle;
		int typefaceStyle;
		if (current == null) {
			String family = this.fontFamily;
			if (family != null) {
				this.typeface = Typeface.create(family, style);
			}
		}

		Typeface fallback = this.typeface;
		if (fallback == null) {
			typefaceStyle = this.typefaceStyle;
			if (typefaceStyle != 1) {
				if (typefaceStyle != 2) {
					if (typefaceStyle != 3) {
						fallback = Typeface.DEFAULT;
					} else {
						fallback = Typeface.MONOSPACE;
					}
				} else {
					fallback = Typeface.SERIF;
				}
			} else {
				fallback = Typeface.SANS_SERIF;
			}

			this.typeface = fallback;
			this.typeface = fallback = Typeface.create(fallback, style);
		}
	}

	/**
	 * Hands the typeface to the callback, at once when it is already resolved or there is no font
	 * resource, and otherwise after an asynchronous load. A restricted context reports -4, a
	 * missing resource 1 and any other exception -3; both exception cases also mark the font
	 * resolved, so the load is not retried.
	 */
	public final void fetchFont(Context context, ByteUtil callback) {
		// When the cache yields nothing, ensureTypeface fills the field before any asynchronous
		// load starts.
		if (!this.loadFromCache(context)) {
			this.ensureTypeface();
		}

		int fontId = this.fontId;
		if (fontId == 0) {
			this.fontResolved = true;
		}

		if (this.fontResolved) {
			callback.onTypefaceReady(this.typeface, true);
		} else {
			try {
				ForecastLoader loader = new FontCallbackAdapter(this, callback);
				ThreadLocal cache = FontResources.TEMP_VALUE;
				if (context.isRestricted()) {
					loader.onFailed(-4);
					return;
				}
				FontResources.loadFont(context, fontId, new TypedValue(), 0, loader, false, false);
			} catch (Resources.NotFoundException e) {
				this.fontResolved = true;
				callback.onTypefaceFailed(1);
			} catch (Exception e) {
				this.fontResolved = true;
				callback.onTypefaceFailed(-3);
			}
		}

	}
	


	/**
	 * Returns true when a typeface is ready. The font resource is first loaded with no callback,
	 * and the Typeface it returns is used. Failing that, the font XML is searched once for a
	 * system family name.
	 */
	public final boolean loadFromCache(Context context) {
		if (this.fontResolved) {
			return true;
		} else {
			int fontId = this.fontId;
			if (fontId != 0) {
				ThreadLocal cache = FontResources.TEMP_VALUE;
				Typeface loaded;
				if (!context.isRestricted()) {
					loaded = (Typeface)FontResources.loadFont(context, fontId, new TypedValue(), 0, (ForecastLoader)null, false, true);
				} else {
					loaded = null;
				}

				if (loaded != null) {
					this.typeface = loaded;
					this.fontResolved = true;
					return true;
				}

				if (!this.fallbackChecked) {
					this.fallbackChecked = true;
					Resources resources = context.getResources();
					fontId = this.fontId;
					String systemFamily;
					// a font resource may name a system font family to fall back on
					if (fontId != 0 && resources.getResourceTypeName(fontId).equals("font")) {
						systemFamily = null;

						try {
							XmlPullParser parser = resources.getXml(fontId);

							// Event type 1 is END_DOCUMENT and 2 is START_TAG; only the first
							// font-family tag is read.
							while(parser.getEventType() != 1) {
								if (parser.getEventType() == 2 && parser.getName().equals("font-family")) {
									TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), androidx.core.R.styleable.FontFamily);
									systemFamily = array.getString(androidx.core.R.styleable.FontFamily_fontProviderSystemFontFamily);
									array.recycle();
									break;
								}

								parser.next();
							}
						} catch (Throwable ignored) {
							systemFamily = null;
						}
					} else {
						systemFamily = null;
					}

					if (systemFamily != null) {
						loaded = Typeface.create(systemFamily, 0);
						// Typeface.create returns DEFAULT for a family the system does not know,
						// so that result counts as not found.
						if (loaded == Typeface.DEFAULT) {
							loaded = null;
						} else {
							loaded = Typeface.create(loaded, this.textStyle);
						}
					} else {
						loaded = null;
					}
				} else {
					loaded = null;
				}

				if (loaded != null) {
					this.typeface = loaded;
					this.fontResolved = true;
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Applies the typeface and size first, then the colors for the paint's drawableState. With no
	 * text color it uses black (-16777216, which is 0xFF000000); with no shadow color it uses a
	 * transparent shadow (0).
	 */
	public final void updateDrawState(Context context, TextPaint paint, ByteUtil callback) {
		this.updateMeasureState(context, paint, callback);
		ColorStateList colors = this.textColor;
		int color;
		if (colors != null) {
			color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
		} else {
			color = -16777216;
		}

		paint.setColor(color);
		colors = this.shadowColor;
		if (colors != null) {
			color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
		} else {
			color = 0;
		}

		paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
	}

	/**
	 * A resolved cached typeface is applied directly. Otherwise the fallback is applied now and
	 * fetchFont starts, with the paint and the caller's callback wrapped in a
	 * TypefaceUpdateWrapper.
	 */
	public final void updateMeasureState(Context context, TextPaint paint, ByteUtil callback) {
		Typeface cached;
		if (this.loadFromCache(context)) {
			boolean resolved = this.fontResolved;
			cached = null;
			if (resolved) {
				cached = this.typeface;
			}

			if (cached != null) {
				this.applyToPaint(context, paint, cached);
				return;
			}
		}

		this.ensureTypeface();
		Typeface fallback = this.typeface;
		this.applyToPaint(context, paint, fallback);
		this.fetchFont(context, (ByteUtil)(new TypefaceUpdateWrapper(this, context, paint, callback)));
	}


	public final void applyToPaint(Context context, TextPaint paint, Typeface typeface) {
		boolean fakeBold = true;
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		// When the configuration adjustment returns null, the typeface is used as given.
		Typeface adjusted = TypefaceAdjuster.adjustForConfiguration(configuration, typeface);
		Typeface applied = adjusted;
		if (adjusted == null) {
			applied = typeface;
		}

		paint.setTypeface(applied);
		// styles requested but not provided by the typeface are synthesized
		int missingStyle = this.textStyle & ~applied.getStyle();
		float skew = 0.0F;
		// For example, textStyle 3 (bold and italic) with a bold typeface (style 1) leaves
		// missingStyle 2: no fake bold, and a skew of -0.25 for the italic.
		if ((missingStyle & 1) == 0) {
			fakeBold = false;
		}

		paint.setFakeBoldText(fakeBold);
		if ((missingStyle & 2) != 0) {
			skew = -0.25F;
		}

		paint.setTextSkewX(skew);
		paint.setTextSize(this.textSize);
		if (Build.VERSION.SDK_INT >= 26) {
			paint.setFontVariationSettings((String)null);
			paint.setFontVariationSettings(this.fontVariationSettings);
		}

		if (this.hasLetterSpacing) {
			paint.setLetterSpacing(this.letterSpacing);
		}

	}
}
