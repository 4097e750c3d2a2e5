/*
 * Reads size, colours, style, typeface and shadow from a style resource once in the constructor,
 * then applies them to a TextPaint. A font comes by one of two paths. getFont loads the resource
 * synchronously. getFontAsync sets a fallback at once and reports the loaded font through a
 * callback. Both paths write the shared font and fontResolved fields, and once fontResolved is
 * true, getFont returns the cached font and getFontAsync reports it without a new request.
 * updateMeasureState picks the path by TextAppearanceConfig, and updateDrawState adds colour and
 * shadow on top.
 */
package c.b.b.b.y;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceConfig;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Text appearance read once from a style resource. The typeface is resolved lazily and cached in
 * font, and fontResolved marks that font loading has finished, whether it succeeded or failed, so
 * later calls reuse the cached result.
 */
public class TextAppearance {
    public final float textSize;
    /**
     * May be null, in which case updateDrawState paints black.
     */
    public final ColorStateList textColor;
    public final int textStyle;
    /**
     * createFallbackFont maps 1 to sans serif, 2 to serif, 3 to monospace and any other value to
     * the default typeface.
     */
    public final int typeface;
    public final String fontFamily;
    private final int fontFamilyResourceId;
    private boolean fontResolved = false;
    /**
     * Stays null until createFallbackFont, getFont or an async result sets it.
     */
    private Typeface font;
    /**
     * May be null, in which case updateDrawState passes shadow colour 0.
     */
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        this.textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0.0F);
        this.textColor = MaterialResources.getColorStateList(context, a, R.styleable.TextAppearance_android_textColor);
        MaterialResources.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorHint);
        MaterialResources.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        // The default of 1 maps to SANS_SERIF in createFallbackFont().
        this.typeface = a.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // The fontFamily attribute wins over android:fontFamily when both are set. When neither is
        // set, the android index is returned and the reads below give their defaults.
        int fontFamilyIndex = AttributeIndexes.getIndexWithValue(a, R.styleable.TextAppearance_fontFamily, R.styleable.TextAppearance_android_fontFamily);
        // A fontFamilyResourceId of 0 means there is no font resource. getFontAsync(Context,
        // TextAppearanceFontCallback) then completes at once with the fallback typeface.
        this.fontFamilyResourceId = a.getResourceId(fontFamilyIndex, 0);
        // Used both for Typeface.create by family name and in the log messages.
        this.fontFamily = a.getString(fontFamilyIndex);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = MaterialResources.getColorStateList(context, a, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0F);
        this.shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0F);
        this.shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0F);
        // Every read must happen before recycle, because a recycled TypedArray must not be used
        // again.
        a.recycle();
    }

    // Falls back to the font family name, then to the typeface attribute
    private void createFallbackFont() {
        // The family name is tried only when no typeface has been resolved yet, and it gets the
        // textStyle applied.
        if (this.font == null && this.fontFamily != null) {
            this.font = Typeface.create(this.fontFamily, this.textStyle);
        }

        if (this.font == null) {
            // Example: typeface 2 with textStyle BOLD gives SERIF here, then
            // Typeface.create(SERIF, BOLD) below.
            switch(this.typeface) {
                case 1:
                    this.font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.font = Typeface.SERIF;
                    break;
                case 3:
                    this.font = Typeface.MONOSPACE;
                    break;
                default:
                    this.font = Typeface.DEFAULT;
            }

            // The generic family carries no style, so the typeface is created again to apply
            // textStyle.
            this.font = Typeface.create(this.font, this.textStyle);
        }

    }

    public Typeface getFallbackFont() {
        // This does not set fontResolved, so a later getFont still tries the resource. A font
        // loaded earlier is returned unchanged, because createFallbackFont acts only while font is
        // null.
        this.createFallbackFont();
        return this.font;
    }

    public Typeface getFont(Context context) {
        if (this.fontResolved) {
            return this.font;
        } else {
            // Restricted contexts skip loading the font resource and go straight to the fallback
            // in createFallbackFont().
            if (!context.isRestricted()) {
                try {
                    // Blocks until the font loads. A null result leaves font null, and the
                    // fallback below fills it.
                    this.font = ResourcesCompat.getFont(context, this.fontFamilyResourceId);
                    if (this.font != null) {
                        this.font = Typeface.create(this.font, this.textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException ex) {
                } catch (Exception ex) {
                    Log.d("TextAppearance", "Error loading font " + this.fontFamily, ex);
                }
            }

            // A successfully loaded font is kept here, because createFallbackFont only fills a
            // null font.
            this.createFallbackFont();
            // fontResolved is set even when loading failed, so later calls return the cached
            // fallback instead of retrying.
            this.fontResolved = true;
            return this.font;
        }
    }

    public void getFontAsync(final Context context, final TextPaint textPaint, final TextAppearanceFontCallback callback) {
        // The paint gets the fallback typeface at once so text can draw before the font arrives.
        // The callback swaps in the real font later.
        this.updateTextPaintMeasureState(textPaint, this.getFallbackFont());
        // The wrapper applies the real font to the paint before it forwards the result. On failure
        // the paint keeps the fallback set above.
        this.getFontAsync(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                TextAppearance.this.updateTextPaintMeasureState(textPaint, typeface);
                callback.onFontRetrieved(typeface, fontResolvedSynchronously);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFontRetrievalFailed(reason);
            }
        });
    }

    public void getFontAsync(Context context, final TextAppearanceFontCallback callback) {
        // In synchronous mode getFont finishes resolution and sets fontResolved, so the callback
        // fires right away below.
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            this.getFont(context);
        } else {
            // Otherwise only a fallback is prepared, so font is non-null before any async result
            // arrives.
            this.createFallbackFont();
        }

        // With no font resource the request finishes synchronously, reporting the fallback with
        // true.
        if (this.fontFamilyResourceId == 0) {
            this.fontResolved = true;
        }

        if (this.fontResolved) {
            callback.onFontRetrieved(this.font, true);
        } else {
            try {
                ResourcesCompat.getFont(context, this.fontFamilyResourceId, new ResourcesCompat.FontCallback() {
                    @Override
                    public void onFontRetrievalFailed(int reason) {
                        // Failure also sets fontResolved, so the font is not requested again.
                        TextAppearance.this.fontResolved = true;
                        callback.onFontRetrievalFailed(reason);
                    }

                    @Override
                    public void onFontRetrieved(Typeface typeface) {
                        // textStyle is applied to the loaded typeface, as getFont does. The result
                        // is reported with false because it arrived through the async callback.
                        TextAppearance.this.font = Typeface.create(typeface, TextAppearance.this.textStyle);
                        TextAppearance.this.fontResolved = true;
                        callback.onFontRetrieved(TextAppearance.this.font, false);
                    }
                }, null);
            } catch (Resources.NotFoundException ex) {
                this.fontResolved = true;
                // A missing resource is reported as FONT_NOT_FOUND and any other error as
                // FONT_LOAD_ERROR.
                callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
            } catch (Exception ex) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, ex);
                this.fontResolved = true;
                callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            }

        }
    }

    public void updateTextPaintMeasureState(TextPaint paint, Typeface tf) {
        paint.setTypeface(tf);
        // Style bits the typeface itself lacks are faked on the paint
        int fakeStyle = this.textStyle & ~tf.getStyle();
        paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25F : 0.0F);
        // textSize holds the pixel value that getDimension produced, or 0 when the style sets
        // none.
        paint.setTextSize(this.textSize);
    }

    public void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.updateMeasureState(context, textPaint, callback);
        // Colors follow the paint's drawableState.
        textPaint.setColor(this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : Color.BLACK);
        // A radius of 0, the default, leaves the paint without a visible shadow.
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor != null ? this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor()) : 0);
    }

    public void updateMeasureState(final Context context, TextPaint textPaint, final TextAppearanceFontCallback callback) {
        // When TextAppearanceConfig.shouldLoadFontSynchronously() is true the font is resolved
        // synchronously here. Otherwise the paint is updated through the callback.
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            // getFont never hands back null, because createFallbackFont always ends on a generic
            // family.
            this.updateTextPaintMeasureState(textPaint, this.getFont(context));
        } else {
            this.getFontAsync(context, textPaint, callback);
        }

    }
}
