/*
 * A small swatch that fills the upper-left triangle of its bounds with one color and leaves the
 * rest transparent. setColor changes the fill and schedules a redraw.
 */
package com.elrelin.freenote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ColorView extends View {
    public Paint paint;
    public Path path;

    public ColorView(Context context) {
        super(context);
        initialize();
    }

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        // Drawing is moved to a software layer, so the path is drawn without hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setBackgroundColor(Color.TRANSPARENT);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is rebuilt on every draw from the current size. For a 40×40 view the corners
        // are (0,0), (40,0) and (0,40), which fills the half above the diagonal.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(0, getHeight());
        path.lineTo(0, 0);
        path.close();

        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
