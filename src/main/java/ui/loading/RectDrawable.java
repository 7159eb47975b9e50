/*
 * Fills the shape bounds as a rectangle, drawing nothing until bounds are set, and provides no
 * animator.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RectDrawable extends PaintShapeDrawable {
    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (getShapeBounds() == null) return;
        canvas.drawRect(getShapeBounds(), paint);
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }
}
