/*
 * A ViewPager that sizes its height to its content when the parent does not fix the height. Under
 * UNSPECIFIED or AT_MOST, onMeasure measures each page at its natural height and adds top or
 * bottom decor views and the padding. It then measures itself at that exact height. The
 * tallest-page value is cached in maxChildHeight and reused while it is nonzero.
 */
package com.elrelin.freenote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WrapHeightViewPager extends ViewPager {
    public int lastWidthSpec;
    /**
     * Zero means the pages have not been measured yet; once set it is not recomputed, so later
     * pages that are taller do not make the pager grow.
     */
    public int maxChildHeight = 0;
    public int decorHeight = 0;

    public WrapHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public WrapHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the width spec saved in onMeasure minus horizontal padding and an unspecified height,
     * so the child reports its natural height; onMeasure has to store lastWidthSpec before calling
     * this.
     */
    public final int measureChildHeight(View child) {
        child.measure(
                ViewGroup.getChildMeasureSpec(
                        lastWidthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        child.getLayoutParams().width
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
        return child.getMeasuredHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lastWidthSpec = widthMeasureSpec;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST is handled like UNSPECIFIED, so the content height replaces the parent's limit.
        // An EXACTLY spec passes through unchanged.
        boolean isUnspecified = mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST;

        if (isUnspecified) {
            if (maxChildHeight == 0) {
                decorHeight = 0;

                for (int i = 0; i < getChildCount(); i++) {
                    View childHolder = getChildAt(i);
                    ViewPager.LayoutParams layoutParams =
                            (ViewPager.LayoutParams) childHolder.getLayoutParams();

                    if (layoutParams != null) {
                        if (!layoutParams.isDecor) {
                            maxChildHeight = Math.max(maxChildHeight, measureChildHeight(childHolder));
                        } else {
                            // If it's not a title, ignore the decor.
                            int childGravity = layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                            boolean isTitle = childGravity == Gravity.TOP || childGravity == Gravity.BOTTOM;
                            if (isTitle) {
                                decorHeight += childHolder.getMeasuredHeight();
                            }
                        }
                    }
                }
            }

            // For example, pages 120 and 200 tall, a 48-high top title strip and 8 padding top and
            // bottom give an exact height of 200 + 48 + 16 = 264.
            heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(
                            maxChildHeight + decorHeight + getPaddingBottom() + getPaddingTop(),
                            MeasureSpec.EXACTLY
                    );
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
