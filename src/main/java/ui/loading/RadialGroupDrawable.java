/*
 * Places children around a circle: every child gets the same shape box at the top of the inner
 * bounds and is drawn rotated about the center by its share of 360 degrees.
 */
package ui.loading;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class RadialGroupDrawable extends GroupDrawable {
    @Override
    public void drawChildren(Canvas canvas) {
        // each child is rotated by an equal share of the full circle around the center
        for (int i = 0; i < getChildCount(); i++) {
            LoadingDrawable child = getChild(i);
            int saveCount = canvas.save();
            // Integer math, multiplied before dividing: 12 children give 0, 30, ... 330 degrees.
            canvas.rotate(i * 360 / getChildCount(), getBounds().centerX(), getBounds().centerY());
            child.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect result = getInnerBounds(bounds);
        // E.g. an inner width of 360 with 12 children gives PI*360/3.6/12 ≈ 26, so each child's
        // box is 52 wide around centerX and 52 tall from the top.
        int radialSize = (int) (Math.PI * result.width() / 3.6f / getChildCount());
        int left = result.centerX() - radialSize;
        int right = result.centerX() + radialSize;
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setShapeBounds(left,
                    result.top,
                    right,
                    result.top + 2 * radialSize);
        }
    }
}
