package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Base of the loading drawables: a color, an alpha, optional shape bounds and an animator that
 * each subclass creates. It is the callback of the children a group hands it.
 */
public abstract class LoadingDrawable extends Drawable implements Animatable, Drawable.Callback {

    public int alpha = 255;
    public Rect shapeBounds;
    public ValueAnimator animator;

    public abstract int getColor();

    public abstract void setColor(int color);

    public abstract void onDraw(Canvas canvas);

    public abstract ValueAnimator createAnimator();

    // Null until setShapeBounds is called.
    public Rect getShapeBounds() {
        return shapeBounds;
    }

    public void setShapeBounds(int left, int top, int right, int bottom) {
        shapeBounds = new Rect(left, top, right, bottom);
    }

    // The largest square centred in bounds.
    public Rect getInnerBounds(Rect bounds) {
        int size = Math.min(bounds.width(), bounds.height());
        int left = bounds.centerX() - size / 2;
        int top = bounds.centerY() - size / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = createAnimator();
            if (animator == null) return;
            // Each frame of the animator redraws the drawable.
            animator.addUpdateListener(animation -> invalidateSelf());
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
