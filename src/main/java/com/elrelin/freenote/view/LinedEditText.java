/*
 * An editable text field that draws ruled lines under its text and holds undo and redo stacks of
 * insertions. onDraw draws the lines before the text, so text sits on top of them. The inner
 * TextChangeWatcher records inserted text as EditAction entries on undoStack and empties redoStack
 * on each new entry. The undoing flag stops recording while it is set.
 */
package com.elrelin.freenote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Stack;

public class LinedEditText extends AppCompatEditText {
    /**
     * Gives an alpha of (int)(255 * 0.4) = 102.
     */
    public static final float LINE_ALPHA_RATIO = 0.4f;

    public Rect lineRect;
    public Paint linePaint;

    public Stack<EditAction> undoStack = new Stack<>();
    public Stack<EditAction> redoStack = new Stack<>();

    /**
     * Start offset of the last recorded insertion; a new insertion at the same offset replaces the
     * top undo entry.
     */
    public int lastEditStart = -1;
    public boolean undoing = false;

    public LinedEditText(Context context) {
        super(context);
        initLines();
    }

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLines();
    }

    public LinedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLines();
    }

    public final void initLines() {
        lineRect = new Rect();

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLACK);
        linePaint.setAlpha((int) (255 * LINE_ALPHA_RATIO));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count = getLineCount();
        Rect r = this.lineRect;
        Paint paint = this.linePaint;

        int height = getHeight();
        int line_height = getLineHeight();

        // The first line's baseline anchors the evenly spaced ruled lines.
        int baseline = getLineBounds(0, r);

        boolean wrapCount = false;
        // If any text line's baseline reaches the view height, the text fills the view and lines
        // are drawn only under real text lines.
        for (int i = 0; i < count; i++) {
            int baseline1 = getLineBounds(i, r);
            if (baseline1 >= height) {
                wrapCount = true;
            }
        }

        if (!wrapCount) {
            // Lines are drawn at line-height steps to the bottom edge, capped at 100. With
            // baseline 40, line height 50 and height 300 they fall at y 41, 91, …, 291. The
            // horizontal extent comes from whichever line bounds were last written into r.
            for (int i = 0; i < 100; i++) {
                final int posY = baseline + line_height * i;
                if (posY > height) {
                    break;
                }
                canvas.drawLine(r.left, posY + 1, r.right, posY + 1, paint);
            }
        } else {
            // We are wrapping count so we should just draw what we have.
            for (int i = 0; i < count; i++) {
                int baseline1 = getLineBounds(i, r);
                canvas.drawLine(r.left, baseline1 + 1, r.right, baseline1 + 1, paint);
            }
        }
        super.onDraw(canvas);
    }

    public void setColor(int color) {
        linePaint.setColor(color);
        // Alpha is applied again because setColor replaces it with the color's own alpha.
        linePaint.setAlpha((int) (255 * LINE_ALPHA_RATIO));
        invalidate();
    }

    public class EditAction {
        public boolean addition;
        public CharSequence text;
        public int startCursor, endCursor;

        /**
         * The range starts empty at startPosition; extendEnd widens it, so inserting "abc" at 4
         * gives startCursor 4 and endCursor 7.
         */
        public EditAction(CharSequence actionTag, int startPosition, boolean addition) {
            text = actionTag;
            startCursor = endCursor = startPosition;
            this.addition = addition;
        }

        public void extendEnd(int len) {
            endCursor += len;
        }
    }

    public class TextChangeWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            if (undoing) return;

            // This holds only when count is positive, so pure deletions are not recorded.
            if (start + count > start) {
                CharSequence txt = s.subSequence(start, start + count);

                if (txt.length() > 0) {
                    EditAction action = new EditAction(txt, start, true);
                    action.extendEnd(count);

                    // Repeated changes at the same start, such as text replaced as it is typed,
                    // replace the previous entry instead of stacking up.
                    if (lastEditStart != start) {
                        lastEditStart = start;
                    } else {
                        if (undoStack.size() > 0) {
                            undoStack.pop();
                        }
                    }

                    undoStack.push(action);
                    redoStack.clear();
                }
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }
}
