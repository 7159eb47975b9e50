/*
 * Room entity holding a text note's body, keyed by noteId so each note has at most one row.
 * cloneTextContent copies all three fields, noteId included.
 */
package com.elrelin.freenote.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "text_content")
public class TextContent {
    @PrimaryKey()
    public long noteId;

    public String content;

    @ColumnInfo(name = "is_check")
    public boolean isCheck;

    public TextContent cloneTextContent() {
        TextContent noteContent = new TextContent();
        noteContent.noteId = this.noteId;
        noteContent.content = this.content;
        noteContent.isCheck = this.isCheck;
        return noteContent;
    }
}
