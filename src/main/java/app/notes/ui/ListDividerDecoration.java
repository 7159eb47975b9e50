/*
 * Paints list dividers for a RecyclerView from the theme's listDivider drawable. getItemOffsets
 * reserves a gap after each item and onDrawOver paints the drawable into that gap, over the
 * children. The constructor reads the drawable and validates the orientation. A VERTICAL list gets
 * horizontal lines under each child, and a HORIZONTAL list gets vertical lines to the right of
 * each child.
 */
package app.notes.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider after each child, inset by the margin (in dp) at both ends.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single-entry attribute array, so obtainStyledAttributes yields the listDivider drawable at
     * index 0.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public Drawable divider;
    public int orientation;
    /**
     * Kept so dpToPx can reach the display metrics on every draw.
     */
    public Context context;
    public int margin;

    public ListDividerDecoration(Context context, int orientation, int margin) {
        this.context = context;
        this.margin = margin;
        // The TypedArray is recycled as soon as the drawable at index 0 has been read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * Converts dp to pixels with the display density and rounds, so 16 dp at density 2.0 gives 32
     * px; it is recomputed on each call rather than cached.
     */
    public final int dpToPx(int dp) {
        Resources r = context.getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    public void setOrientation(int orientation) {
        // Only the two constants are accepted and any other int throws, so the draw and offset
        // branches only ever see 0 or 1.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A VERTICAL list stacks its items, so its separators are horizontal lines, and the other
        // orientation gets vertical ones.
        if (orientation == VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts at the child's right edge plus its right margin, inside the width
            // that getItemOffsets reserves.
            final int offset = child.getRight() + params.rightMargin;
            final int left = offset ;
            final int right = left + divider.getIntrinsicWidth();
            // The line spans the parent's padded height minus the dp margin at each end. With
            // height 500, no padding and an 8 dp margin at density 2, it runs from 16 to 484.
            divider.setBounds(left, top + dpToPx(margin), right, bottom - dpToPx(margin));
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider sits just below the child's bottom margin, and its thickness is the
            // drawable's intrinsic height.
            final int offset = child.getBottom() + params.bottomMargin;
            final int top = offset ;
            final int bottom = top + divider.getIntrinsicHeight();

            // The line spans the padded width, shortened by the dp margin on the left and on the
            // right.
            divider.setBounds(left + dpToPx(margin), top, right - dpToPx(margin), bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets extra space only on its trailing side, equal to the divider thickness,
        // which matches where the draw methods paint it.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
