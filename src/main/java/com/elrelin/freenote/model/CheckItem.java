/*
 * Room entity for one checklist row, tied to its note by noteId and ordered by position, with two
 * copy methods.
 */
package com.elrelin.freenote.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "check_item")
public class CheckItem {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public long noteId;

    public String content;

    public int position;

    @ColumnInfo(name = "is_check")
    public boolean isCheck;

    /**
     * Field-by-field copy that keeps id, so the copy still carries the original row's identity.
     */
    public CheckItem cloneNote() {
        CheckItem c = new CheckItem();
        c.id = this.id;
        c.noteId = this.noteId;
        c.content = this.content;
        c.position = this.position;
        c.isCheck = this.isCheck;
        return c;
    }

    /**
     * Copy with id left at 0, which Room's autoGenerate treats as unset, so inserting it creates a
     * new row.
     */
    public CheckItem cloneNoteWithoutId() {
        CheckItem c = new CheckItem();
        c.noteId = this.noteId;
        c.content = this.content;
        c.position = this.position;
        c.isCheck = this.isCheck;
        return c;
    }
}
