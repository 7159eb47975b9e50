/*
 * Strokes a circle that fits the shape bounds, switching the shared paint to stroke style on every
 * draw; it has no animator.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RingDrawable extends PaintShapeDrawable {
    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (getShapeBounds() == null) return;
        paint.setStyle(Paint.Style.STROKE);
        int radius = Math.min(getShapeBounds().width(), getShapeBounds().height()) / 2;
        // Integer division: radius 30 gives width 2, and a radius below 12 gives 0, which Android
        // draws as a hairline.
        paint.setStrokeWidth(radius / 12);
        canvas.drawCircle(getShapeBounds().centerX(), getShapeBounds().centerY(), radius, paint);
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }
}
