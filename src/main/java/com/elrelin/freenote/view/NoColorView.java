/*
 * A placeholder swatch for "no color": it draws the view's outline and a diagonal from the
 * bottom-left to the top-right corner in the theme's text color.
 */
package com.elrelin.freenote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elrelin.freenote.R;

import androidx.annotation.Nullable;

import app.notes.ui.ActivityHelper;

public class NoColorView extends View {
    public Paint paint;

    public NoColorView(Context context) {
        super(context);
        initialize();
    }

    public NoColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public NoColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke color is read once from the theme when the view is created, so a later theme
        // change does not update it.
        paint.setColor(ActivityHelper.getThemeColor(getContext(), R.attr.colorText));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Runs from the bottom-left corner to the top-right corner.
        canvas.drawLine(0, getHeight(), getWidth(), 0, paint);
    }
}
