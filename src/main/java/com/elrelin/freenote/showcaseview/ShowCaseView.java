/*
 * Full-screen tutorial overlay that cuts a see-through hole around a target and shows a title,
 * message, arrow and next/skip buttons for the current step. Step data and the shared position
 * come from the TutorialManager singleton: updateStep reads them, nextStep advances them and
 * reports through OnStepListener, and dismiss resets them. setTarget or showTargetAt schedule
 * positioning 50 ms later, which converts window coordinates to view coordinates, invalidates so
 * dispatchDraw punches the hole, and places the arrow. onTouch lets touches inside the hole
 * through to views beneath and consumes the rest.
 */
package com.elrelin.freenote.showcaseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.elrelin.freenote.R;

import app.binding.LayoutTutorialBinding;

import target.Target;

import tutorial.ArrowPosition;
import tutorial.HighlightShape;
import tutorial.TutorialStep;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.TutorialManager;

public class ShowCaseView extends RelativeLayout implements View.OnTouchListener {

    /**
     * Scratch buffer for getLocationInWindow, reused on each setTargetLocation.
     */
    public final int[] location = new int[2];

    /**
     * Corner radius in pixels for ROUND_RECT holes, changed by setRadius.
     */
    public float cornerRadius = 30.0F;
    /**
     * Hole center in this view's coordinates; -1 until a target is positioned.
     */
    public int targetX = -1;
    public int targetY = -1;
    /**
     * Paint in CLEAR mode, so drawing with it erases pixels to transparent; its color does not
     * affect the result.
     */
    public Paint paint;
    public LayoutTutorialBinding binding;

    public TutorialStep currentItem;
    public Target target;
    public OnStepListener listener;
    /**
     * Mirrors TutorialManager's position and is what getCount returns.
     */
    public int stepIndex;
    /**
     * Arrow image size in pixels, -1 until the first layout pass measures it.
     */
    public int arrowWidth = -1;
    public int arrowHeight = -1;
    /**
     * Circle hole radius, 20dp after initView.
     */
    public float radiusCircle;
    /**
     * Gap between the hole's edge and the arrow, 8dp after initView.
     */
    public float offset = 0;

    public ShowCaseView(Context context) {
        super(context);
        initView(context);
    }

    public ShowCaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowCaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs on every global layout of the arrow image, so the size follows later layout changes.
     */
    private void measureArrow() {
        arrowWidth = binding.imgTutorial.getWidth();
        arrowHeight = binding.imgTutorial.getHeight();

    }

    private void onSkipClicked(View view) {
        if (listener != null) listener.onSkipped();
    }

    /**
     * The target's point is in window coordinates; setTargetLocation converts it before the arrow
     * is placed.
     */
    private void positionForTarget(Target target) {
        this.setTargetLocation(target.getPoint().x, target.getPoint().y);
        layoutArrow();
    }

    private void positionAt(int x, int y) {
        this.setTargetLocation(x, y);
        layoutArrow();
    }

    /**
     * Draws the hole after the children so it erases them too; with no target, or for NO_DRAW,
     * nothing is cut. RECT and ROUND_RECT keep the target's left and right edges but center the
     * hole vertically on targetY at the target's height. Example: bounds top 100 and bottom 160
     * with targetY 300 give rows 270 to 330.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.target != null) switch (currentItem.getHighlightShape()) {
            case CIRCLE:
                canvas.drawCircle(this.targetX, this.targetY, radiusCircle, paint);
                break;
            case RECT:
                if (this.target.getBounds() != null) {
                    canvas.drawRect(new Rect(this.target.getBounds().left
                            , this.targetY - (this.target.getBounds().bottom - this.target.getBounds().top) / 2
                            , this.target.getBounds().right, this.targetY + (this.target.getBounds().bottom - this.target.getBounds().top) / 2), paint);
                }
                break;
            case ROUND_RECT:
                if (this.target.getRoundBounds() != null) {
                    RectF rectF = new RectF(this.target.getRoundBounds().left
                            , this.targetY - (this.target.getRoundBounds().bottom - this.target.getRoundBounds().top) / 2.0F
                            , this.target.getRoundBounds().right, this.targetY + (this.target.getRoundBounds().bottom - this.target.getRoundBounds().top) / 2.0F);
                    canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);
                }
                break;
        }

    }

    public final void initView(Context context) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A software layer gives the view its own buffer, so CLEAR erases to transparent instead
        // of painting over the window.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Inflates the tutorial layout into this view itself and binds its children.
        binding = LayoutTutorialBinding.bind(View.inflate(context, R.layout.layout_tutorial, this));
        this.setOnTouchListener(this);
        // Starts from the shared position rather than 0, so a tutorial continues from where
        // TutorialManager stands.
        stepIndex = TutorialManager.getInstance().getPosition();
        offset = ActivityHelper.dpToPxFloat(context, 8.0F);
        radiusCircle = ActivityHelper.dpToPxFloat(context, 20.0F);
        // The arrow size is only known after layout, so this listener fills arrowWidth and
        // arrowHeight later.
        binding.imgTutorial.getViewTreeObserver().addOnGlobalLayoutListener(this::measureArrow);
        // updateStep writes into binding views, so it must follow inflation.
        updateStep();
        setupClickListeners();
    }

    /**
     * Compares squared distances, so no square root is needed; false when there is no target.
     * Example: radius 20 and a touch 12 right and 16 down give 144 + 256 = 400, exactly on the
     * edge, which counts as inside.
     */
    public final boolean isInsideCircle(float touchedX, float touchedY) {
        boolean isInnerCircle = false;

        if (this.target != null) {
            // check if the touched coord is inside the circle
            double dx = (double) touchedX - targetX;
            double dy = (double) touchedY - targetY;
            isInnerCircle = (dx * dx + dy * dy) <= (radiusCircle * radiusCircle);
        }
        return isInnerCircle;
    }

    /**
     * Advances the shared position, notifies the listener, then refreshes the texts; the target
     * and arrow stay unchanged until setTarget or showTargetAt is called again.
     */
    public void nextStep() {
        int position = TutorialManager.getInstance().nextPosition();
        stepIndex = position;
        if (listener != null) listener.onStepChanged(position);
        updateStep();
    }

    /**
     * Clears the steps, rewinds the shared position to the first step, drops the listener and
     * turns the tutorial preference off. The view itself stays attached.
     */
    public void dismiss() {
        TutorialManager.getInstance().clearSteps();
        TutorialManager.getInstance().resetPosition();
        setListener(null);
        AppPreferences.setTutorial(false);
    }

    private void onNextClicked(View v) {
        nextStep();
    }

    public final void setupClickListeners() {
        binding.imgNextWelCome.setOnClickListener(v -> this.onNextClicked(v));
        binding.tvSkipWelcome.setOnClickListener(v -> this.onSkipClicked(v));
    }

    /**
     * Returning false lets the touch reach views beneath the overlay, and true swallows it.
     * NO_DRAW and a null target swallow everything, and a CIRCLE hit passes through.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (currentItem.getHighlightShape() == HighlightShape.NO_DRAW) {
            return true;
        }
        if (this.target != null) {
            if (currentItem.getHighlightShape() == HighlightShape.CIRCLE && isInsideCircle(event.getX(), event.getY())) {
                return false;
            }
            // For any shape, a target with round bounds also passes touches within half its width
            // and half its height of the center. Example: bounds 200 wide and 80 tall pass a touch
            // 90 right and 30 up.
            if (this.target.getRoundBounds() != null) {
                float v1 = Math.abs(event.getX() - ((float) this.targetX));
                float v2 = Math.abs(event.getY() - ((float) this.targetY));
                float v3 = (this.target.getRoundBounds().bottom - this.target.getRoundBounds().top) / 2.0F;
                float v4 = (this.target.getRoundBounds().right - this.target.getRoundBounds().left) / 2.0F;
                if (v4 > v1 && v3 > v2) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    public final void setTexts(String title, String description) {
        binding.tvTitleShowCaseView.setText(title);
        binding.tvMessage.setText(description);
    }

    /**
     * Places the arrow through its top-left margins. LEFT puts the fast-forward arrow left of the
     * hole, centered on targetY; any other position puts the upward arrow below the hole.
     */
    public final void layoutArrow() {
        binding.imgTutorial.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imgTutorial.getLayoutParams();

        if (currentItem.getArrowPosition() == ArrowPosition.LEFT) {
            binding.imgTutorial.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_fast_forward));
            // Until measureArrow has a positive size, the margins are left as they were.
            if (arrowWidth > 0 && arrowHeight > 0)
                switch (currentItem.getHighlightShape()) {
                    case CIRCLE:
                        // Example: targetX 300, radius 60, arrow width 48 and offset 24 give a
                        // left margin of 168.
                        layoutParams.setMargins((int) (((float) (this.targetX) - radiusCircle - arrowWidth - offset)), targetY - arrowHeight / 2, 0, 0);
                        break;
                    case RECT:
                    case ROUND_RECT:
                        if (this.target.getBounds() != null) {
                            layoutParams.setMargins((int) (this.target.getBounds().left - arrowWidth - offset), targetY - arrowHeight / 2, 0, 0);
                        }
                        break;
                }
        } else {
            binding.imgTutorial.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_upward));
            switch (currentItem.getHighlightShape()) {
                case CIRCLE:
                    layoutParams.setMargins(targetX - (arrowWidth / 2), (int) (this.targetY + radiusCircle + offset), 0, 0);
                    break;
                case RECT:
                case ROUND_RECT:
                    // For rectangles, the arrow's left edge sits at targetX instead of being
                    // centered, just below the target's lower half plus offset.
                    if (this.target.getBounds() != null)
                        layoutParams.setMargins(this.targetX, (int) (this.targetY + (this.target.getBounds().bottom - this.target.getBounds().top) / 2 + offset), 0, 0);
                    break;
            }
        }

        binding.imgTutorial.setLayoutParams(layoutParams);
    }

    /**
     * Subtracts this view's own window position to turn window coordinates into view coordinates,
     * then redraws the hole. Example: a target at 400,900 with the view at 0,75 becomes 400,825.
     */
    public void setTargetLocation(int targetX, int targetY) {
        this.getLocationInWindow(location);
        this.targetX = targetX - location[0];

        this.targetY = targetY - location[1];
        invalidate();
    }

    public void setRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setRadiusCircle(float radiusCircle) {
        this.radiusCircle = radiusCircle;
        invalidate();
    }

    /**
     * Null hides the arrow but keeps the last targetX and targetY, and dispatchDraw and onTouch
     * then skip the hole. Otherwise positioning runs 50 ms later, and the old hole stays until
     * then.
     */
    public void setTarget(Target target) {
        this.target = target;
        if (target == null) {
            binding.imgTutorial.setVisibility(INVISIBLE);
        } else {
            this.postDelayed(() -> positionForTarget(target), 50);
        }
    }

    /**
     * Reloads the step at the shared position; a title or description resource id of 0 falls back
     * to empty text.
     */
    public void updateStep() {
        int position = TutorialManager.getInstance().getPosition();
        this.stepIndex = position;
        this.currentItem = (TutorialStep) TutorialManager.getInstance().createSteps().get(position);
        String c;

        if (this.currentItem.getTitleRes() != 0) {
            c = getResources().getString(this.currentItem.getTitleRes());
        } else {
            c = "";
        }
        String d;
        if (this.currentItem.getDescriptionRes() != 0) {
            d = getResources().getString(this.currentItem.getDescriptionRes());
        } else {
            d = "";
        }
        // Step 0 uses the bundled asset font for the title, and any other step resets to the
        // default typeface.
        if (stepIndex == 0) {
            binding.tvTitleShowCaseView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SVNMercury-Script-Bold.ttf"));
        } else {
            binding.tvTitleShowCaseView.setTypeface(null);
        }
        setTexts(c, d);
        // At step index 25 the arrow is hidden and the next button shows the tick icon, while
        // every other index shows the next icon.
        if (stepIndex == 25) {
            binding.imgTutorial.setVisibility(GONE);
            binding.imgNextWelCome.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_tick_circle));
        } else {
            binding.imgNextWelCome.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_next));
        }
    }

    public int getCount() {
        return stepIndex;
    }

    /**
     * Positions the hole at a raw window point without changing target, so drawing and touch
     * pass-through still depend on the last target set.
     */
    public void showTargetAt(int x, int y) {
        this.postDelayed(() -> positionAt(x, y), 50);
    }

    public void setListener(OnStepListener listener) {
        this.listener = listener;
    }

    /**
     * onStepChanged receives the new position after nextStep, and onSkipped fires when the skip
     * text is clicked.
     */
    public interface OnStepListener {
        void onStepChanged(int currentPosition);

        void onSkipped();
    }
}
