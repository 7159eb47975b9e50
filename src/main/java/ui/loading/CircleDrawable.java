/*
 * Fills the largest circle that fits the shape bounds, centered in them, using the default fill
 * paint; it draws nothing until shape bounds are set and has no animator.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleDrawable extends PaintShapeDrawable {
    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (getShapeBounds() == null) return;
        int radius = Math.min(getShapeBounds().width(), getShapeBounds().height()) / 2;
        canvas.drawCircle(getShapeBounds().centerX(), getShapeBounds().centerY(), radius, paint);
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }
}
