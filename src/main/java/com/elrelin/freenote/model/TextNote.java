/*
 * Room query result pairing a note with its text_content row, matched on noteId.
 */
package com.elrelin.freenote.model;

import androidx.room.Embedded;
import androidx.room.Relation;

public class TextNote {
    @Embedded
    public Note note;

    @Relation(
            parentColumn = "id",
            entityColumn = "noteId"
    )
    public TextContent textContent;
}
