package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that swaps the paint's Typeface and simulates the styles the new font lacks.
 */
public class BMPETypefaceSpan extends TypefaceSpan {

    /**
     * Apply the font to the Paint instance of the text view in which this span occurs
     *
     * @param paint Paint instance that belongs to the text view.
     * @param font  Font to be applied to the text view Paint instance.
     */
    public static void applyTypefaceToPaint(Paint paint, Typeface font) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = Typeface.NORMAL;
        } else {
            oldStyle = old.getStyle();
        }
        // These are the styles the old typeface had but the new one lacks. Example: old
        // BOLD_ITALIC (3) and new BOLD (1) give 2, so italic is faked with a skew. A null font is
        // the plain default, which has no style.
        int fake = oldStyle & ~(font == null ? Typeface.NORMAL : font.getStyle());
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // -0.25 is the horizontal skew used for synthetic italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(font);
    }

    /**
     * @see TypefaceSpan#updateDrawState(TextPaint)
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypefaceToPaint(textPaint, null);
    }

    /**
     * @see TypefaceSpan#updateMeasureState(TextPaint)
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypefaceToPaint(paint, null);
    }

    protected BMPETypefaceSpan() {
        super((String) null);
    }
}
