/*
 * Room query result pairing one note with every check_item row whose noteId equals its id.
 */
package com.elrelin.freenote.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class CheckListNote {
    @Embedded
    public Note note;

    @Relation(
            parentColumn = "id",
            entityColumn = "noteId"
    )
    public List<CheckItem> items;
}
