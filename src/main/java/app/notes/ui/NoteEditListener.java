/*
 * Four callbacks reporting a size, a color attribute, a toggle and a reset.
 */
package app.notes.ui;

public interface NoteEditListener {
    void onValueChanged(int size);
    void onColorChanged(int attrColor);
    void onToggle(boolean isSpanCountChange);
    void onReset();
}
