/*
 * Loads the Material badge text appearance into TextAppearance under the light Material theme,
 * then checks both what it reads from the style and how it paints a TextPaint. Drawing is checked
 * for size, colour, shadow and typeface, using a callback that records what it receives; measuring
 * is checked for the fake-bold flag against typefaces with and without bold.
 */
package c.b.b.b.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAppearanceTest {

    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    // Bold, white on the light theme, with a font family named by a string, not a font resource.
    final TextAppearance badge = new TextAppearance(context, R.style.Base_TextAppearance_MaterialComponents_Badge);

    @Test
    public void readsTheStyle() {
        // The expected size comes from the same dimension resource, so the test keeps holding if
        // that value changes; the floats compare within 0.001.
        assertEquals(context.getResources().getDimension(R.dimen.mtrl_badge_text_size), badge.textSize, 0.001f);
        assertEquals(Color.WHITE, badge.textColor.getDefaultColor());
        assertEquals(Typeface.BOLD, badge.textStyle);
        assertEquals("sans-serif-medium", badge.fontFamily);
    }

    @Test
    public void appliesSizeColourAndShadowAndHandsOnTheTypefaceAtOnce() {
        TextPaint paint = new TextPaint();
        // The red shadow is set first so that the zero radius asserted below proves
        // updateDrawState overwrote it.
        paint.setShadowLayer(4f, 1f, 1f, Color.RED);
        final List<Object> retrieved = new ArrayList<>();

        badge.updateDrawState(context, paint, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                retrieved.add(typeface);
                retrieved.add(fontResolvedSynchronously);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                retrieved.add(reason);
            }
        });

        assertEquals(badge.textSize, paint.getTextSize(), 0.001f);
        assertEquals(Color.WHITE, paint.getColor());
        assertEquals(0f, paint.getShadowLayerRadius(), 0f);
        // Exactly two entries means onFontRetrieved ran once and onFontRetrievalFailed never ran.
        assertEquals(2, retrieved.size());
        assertNotNull(retrieved.get(0));
        assertSame(retrieved.get(0), paint.getTypeface());
        // true says the typeface came back during the call, not later.
        assertEquals(true, retrieved.get(1));
    }

    @Test
    public void fakesTheStyleBitsThatTheTypefaceLacks() {
        TextPaint paint = new TextPaint();

        badge.updateTextPaintMeasureState(paint, Typeface.DEFAULT);
        assertTrue(paint.isFakeBoldText());

        // The same paint is reused, so the flag must also be cleared once the typeface itself is
        // bold.
        badge.updateTextPaintMeasureState(paint, Typeface.DEFAULT_BOLD);
        assertFalse(paint.isFakeBoldText());
    }
}
