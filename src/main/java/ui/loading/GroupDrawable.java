/*
 * Composite loading drawable that owns an array of child drawables built by a subclass through
 * createChildren during construction. It registers itself as each child's callback and passes
 * bounds, color, start and stop on to all children. It draws each child after its own drawing,
 * inside a save and restore pair, so transforms a child applies do not carry over to the next.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

import animation.AnimatorUtils;

public abstract class GroupDrawable extends LoadingDrawable {

    public LoadingDrawable[] children;
    public int color;

    public GroupDrawable() {
        // Called from this base constructor, so a subclass's own field initializers have not run
        // yet when createChildren executes.
        children = createChildren();
        setChildCallbacks();
        setChildren(children);
    }

    public int getChildCount() {
        return children == null ? 0 : children.length;
    }

    public LoadingDrawable getChild(int index) {
        return children == null ? null : children[index];
    }

    public abstract LoadingDrawable[] createChildren();

    @Override
    public void onDraw(Canvas canvas) {
    }

    public void setChildren(LoadingDrawable... childs) {
    }

    public void drawChildren(Canvas canvas) {
        if (children == null) return;
        for (LoadingDrawable child : children) {
            int saveCount = canvas.save();
            child.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    public final void setChildCallbacks() {
        if (children == null) return;
        for (LoadingDrawable child : children) {
            // Makes invalidation requests from children reach this drawable and its host.
            child.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawChildren(canvas);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Unlike the other loops, this has no null check, so children must be non-null before
        // bounds change.
        for (LoadingDrawable child : children) {
            child.setBounds(bounds);
        }
    }

    @Override
    public void start() {
        super.start();
        AnimatorUtils.startAnimators(children);
    }

    @Override
    public void stop() {
        super.stop();
        AnimatorUtils.stopAnimators(children);
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        // The color is stored here as well, so getColor returns it even when there are no
        // children.
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setColor(color);
        }
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isRunning() {
        // Reports running if any child animator runs, or if this drawable's own state does.
        return AnimatorUtils.isAnyRunning(children) || super.isRunning();
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }
}
