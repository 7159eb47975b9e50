/*
 * Full Room view of a note: the note row plus its text body, checklist items, reminder and photos,
 * each loaded by matching the note's id. The Firebase annotation makes deserialization ignore
 * properties the class does not declare.
 */
package com.elrelin.freenote.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@IgnoreExtraProperties
public class TotalNote {

    @Embedded
    public Note note;

    @Relation(
            parentColumn = "id",
            entityColumn = "noteId"
    )
    public TextContent textContent;

    @Relation(
            parentColumn = "id",
            entityColumn = "noteId"
    )
    public List<CheckItem> items;

    @Relation(
            parentColumn = "id",
            entityColumn = "noteId"
    )
    public Reminder reminder;

    @Relation(
            parentColumn = "id",
            entityColumn = "id_note"
    )
    public List<Photo> photos;

    /**
     * Deep-copies note, text, items and reminder, while photos get a new list holding the same
     * Photo objects. A non-null but empty items list becomes null in the copy.
     */
    public TotalNote cloneTotalNote() {
        TotalNote totalNote = new TotalNote();
        totalNote.note = this.note.cloneNote();
        totalNote.textContent = this.textContent != null ? this.textContent.cloneTextContent() : null;
        if (this.items != null && !this.items.isEmpty()) {
            List<CheckItem> items = new ArrayList<>();
            for (CheckItem checkItem : this.items) {
                items.add(checkItem.cloneNote());
            }
            totalNote.items = items;
        }

        totalNote.reminder = this.reminder != null ? this.reminder.cloneReminder() : null;
        totalNote.photos = this.photos != null ? new ArrayList<>(this.photos) : null;
        return totalNote;

    }

    /**
     * Returns "" for any password-protected note, the raw text for text notes (null if that row's
     * content is null), or each item prefixed by "[ ]" and followed by a space. Example: items
     * "milk" then "eggs" give "[ ]milk [ ]eggs ".
     */
    public String getNotificationContent() {
        if (this.note.password != null && !this.note.password.isEmpty()) {
            return "";
        }

        if (this.note.isText) {
            return this.textContent != null ? this.textContent.content : "";
        } else {
            if (this.items != null && !this.items.isEmpty()) {
                // Sorts this.items in place by position, so later readers see the sorted order.
                Collections.sort(this.items, (item1, item2) -> Integer.compare(item1.position, item2.position));
                StringBuilder result = new StringBuilder();
                for (CheckItem checkItem : this.items) {
                    result.append("[ ]").append(checkItem.content).append(" ");
                }
                return result.toString();
            }
            return "";
        }
    }
}
