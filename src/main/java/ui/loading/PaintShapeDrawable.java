/*
 * Base for single-shape loading drawables: keeps a base color and an effective color whose alpha
 * is scaled by the drawable's alpha, and paints the subclass's shape with it. onDraw is final and
 * refreshes the paint color before each drawShape call.
 */
package ui.loading;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class PaintShapeDrawable extends LoadingDrawable {

    public Paint paint;
    public int color;
    public int effectiveColor;

    public PaintShapeDrawable() {
        // Runs before the paint exists; this works because updateEffectiveColor touches only int
        // fields, and the paint receives the result just below.
        setColor(Color.WHITE);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(effectiveColor);
    }

    public int getEffectiveColor() {
        return effectiveColor;
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        updateEffectiveColor();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setColor(effectiveColor);
        drawShape(canvas, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        updateEffectiveColor();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    // scales the alpha of the base color by the drawable's alpha
    public final void updateEffectiveColor() {
        int alpha = getAlpha();
        // Maps 0..255 onto 0..256 so the shift by 8 divides by 256 exactly at full alpha: alpha
        // 255 becomes 256, and base 255 gives 255*256>>8 = 255; alpha 128 becomes 129, giving 128.
        alpha += (alpha >> 7);
        int baseAlpha = color>>>24;
        int useAlpha = baseAlpha * alpha >> 8;
        // Shifting left then unsigned right by 8 clears the alpha byte, keeping RGB, before the
        // scaled alpha is put back.
        effectiveColor = (color << 8 >>> 8) | (useAlpha << 24);
    }
}
