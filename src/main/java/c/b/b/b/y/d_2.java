package c.b.b.b.y;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import app.resources.dimen.l;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceConfig;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Text appearance read once from a style resource. The typeface is resolved lazily and cached in
 * l_2, and k marks that font loading has finished, whether it succeeded or failed, so later calls
 * reuse the cached result.
 */
public class d_2 {
    public final float a;
    public final ColorStateList b_4;
    public final int c_4;
    public final int d;
    public final String e;
    private final int j;
    private boolean k = false;
    private Typeface l_2;
    public final ColorStateList f_3;
    public final float g;
    public final float h;
    public final float i;

    public d_2(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, l.TextAppearance);
        this.a = a.getDimension(l.TextAppearance_android_textSize, 0.0F);
        this.b_4 = MaterialResources.getColorStateList(context, a, l.TextAppearance_android_textColor);
        MaterialResources.getColorStateList(context, a, l.TextAppearance_android_textColorHint);
        MaterialResources.getColorStateList(context, a, l.TextAppearance_android_textColorLink);
        this.c_4 = a.getInt(l.TextAppearance_android_textStyle, 0);
        // The default of 1 maps to SANS_SERIF in b().
        this.d = a.getInt(l.TextAppearance_android_typeface, 1);
        int fontFamilyIndex = c_2.a(a, l.TextAppearance_fontFamily, l.TextAppearance_android_fontFamily);
        // A j of 0 means there is no font resource. a(Context, TextAppearanceFontCallback)
        // then completes at once with the fallback typeface.
        this.j = a.getResourceId(fontFamilyIndex, 0);
        this.e = a.getString(fontFamilyIndex);
        a.getBoolean(l.TextAppearance_textAllCaps, false);
        this.f_3 = MaterialResources.getColorStateList(context, a, l.TextAppearance_android_shadowColor);
        this.g = a.getFloat(l.TextAppearance_android_shadowDx, 0.0F);
        this.h = a.getFloat(l.TextAppearance_android_shadowDy, 0.0F);
        this.i = a.getFloat(l.TextAppearance_android_shadowRadius, 0.0F);
        // Every read must happen before recycle, because a recycled TypedArray must not be used
        // again.
        a.recycle();
    }

    // Falls back to the font family name, then to the typeface attribute
    private void b() {
        // The family name is tried only when no typeface has been resolved yet, and it gets the
        // textStyle applied.
        if (this.l_2 == null && this.e != null) {
            this.l_2 = Typeface.create(this.e, this.c_4);
        }

        if (this.l_2 == null) {
            switch(this.d) {
                case 1:
                    this.l_2 = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.l_2 = Typeface.SERIF;
                    break;
                case 3:
                    this.l_2 = Typeface.MONOSPACE;
                    break;
                default:
                    this.l_2 = Typeface.DEFAULT;
            }

            // The generic family carries no style, so the typeface is created again to apply
            // textStyle.
            this.l_2 = Typeface.create(this.l_2, this.c_4);
        }

    }

    public Typeface a() {
        this.b();
        return this.l_2;
    }

    public Typeface a(Context context) {
        if (this.k) {
            return this.l_2;
        } else {
            // Restricted contexts skip loading the font resource and go straight to the fallback
            // in b().
            if (!context.isRestricted()) {
                try {
                    this.l_2 = androidx.core.content.res.ResourcesCompat.getFont(context, this.j);
                    if (this.l_2 != null) {
                        this.l_2 = Typeface.create(this.l_2, this.c_4);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException ex) {
                } catch (Exception ex) {
                    Log.d("TextAppearance", "Error loading font " + this.e, ex);
                }
            }

            this.b();
            // k is set even when loading failed, so later calls return the cached fallback instead
            // of retrying.
            this.k = true;
            return this.l_2;
        }
    }

    public void a(final Context context, final TextPaint textPaint, final TextAppearanceFontCallback callback) {
        // The paint gets the fallback typeface at once so text can draw before the font arrives.
        // The callback swaps in the real font later.
        this.a(textPaint, this.a());
        this.a(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                d_2.this.a(textPaint, typeface);
                callback.onFontRetrieved(typeface, fontResolvedSynchronously);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFontRetrievalFailed(reason);
            }
        });
    }

    public void a(Context context, final TextAppearanceFontCallback callback) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            this.a(context);
        } else {
            this.b();
        }

        // With no font resource the request finishes synchronously, reporting the fallback with
        // true.
        if (this.j == 0) {
            this.k = true;
        }

        if (this.k) {
            callback.onFontRetrieved(this.l_2, true);
        } else {
            try {
                androidx.core.content.res.ResourcesCompat.getFont(context, this.j, new androidx.core.content.res.ResourcesCompat.FontCallback() {
                    @Override
                    public void onFontRetrievalFailed(int reason) {
                        // Failure also sets k, so the font is not requested again.
                        d_2.this.k = true;
                        callback.onFontRetrievalFailed(reason);
                    }

                    @Override
                    public void onFontRetrieved(Typeface typeface) {
                        d_2.this.l_2 = Typeface.create(typeface, d_2.this.c_4);
                        d_2.this.k = true;
                        callback.onFontRetrieved(d_2.this.l_2, false);
                    }
                }, null);
            } catch (Resources.NotFoundException ex) {
                this.k = true;
                // A missing resource is reported as reason 1 and any other error as -3.
                callback.onFontRetrievalFailed(1);
            } catch (Exception ex) {
                Log.d("TextAppearance", "Error loading font " + this.e, ex);
                this.k = true;
                callback.onFontRetrievalFailed(-3);
            }

        }
    }

    public void a(TextPaint paint, Typeface tf) {
        paint.setTypeface(tf);
        // Style bits the typeface itself lacks are faked on the paint
        int fakeStyle = this.c_4 & ~tf.getStyle();
        paint.setFakeBoldText((fakeStyle & 1) != 0);
        paint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25F : 0.0F);
        paint.setTextSize(this.a);
    }

    public void b(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.c(context, textPaint, callback);
        // The fallback -16777216 is 0xFF000000, opaque black. Colors follow the paint's
        // drawableState.
        textPaint.setColor(this.b_4 != null ? this.b_4.getColorForState(textPaint.drawableState, this.b_4.getDefaultColor()) : -16777216);
        float shadowRadius = this.i;
        float shadowDx = this.g;
        float shadowDy = this.h;
        ColorStateList shadowColor = this.f_3;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : 0);
    }

    public void c(final Context context, TextPaint textPaint, final TextAppearanceFontCallback callback) {
        // When TextAppearanceConfig.shouldLoadFontSynchronously() is true the font is resolved
        // synchronously here. Otherwise the paint is updated through the callback.
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            this.a(textPaint, this.a(context));
        } else {
            this.a(context, textPaint, callback);
        }

    }
}
