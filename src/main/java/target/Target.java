package target;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * What the tutorial overlay points at. All values are in window coordinates; ShowCaseView converts
 * the point to its own.
 */
public interface Target {
    Point getPoint();

    Rect getBounds();

    RectF getRoundBounds();
}
