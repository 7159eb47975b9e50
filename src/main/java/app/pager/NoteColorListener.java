/*
 * One callback that reports a changed note color.
 */
package app.pager;

import com.elrelin.freenote.model.NoteColor;

public interface NoteColorListener {
    void onNoteColorChanged(NoteColor noteColor);
}
