/*
 * Room entity for a note's reminder, keyed by the note's id so each note has at most one. Deleting
 * the note deletes its reminder through the cascading foreign key. cloneReminder makes a detached
 * copy.
 */
package com.elrelin.freenote.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "reminder",
        foreignKeys = {
                @ForeignKey(entity = Note.class,
                        parentColumns = "id",
                        childColumns = "noteId",
                        onDelete = ForeignKey.CASCADE)
        })
public class Reminder {
    // Doubles as primary key and foreign key, so a reminder cannot exist without its note.
    @PrimaryKey
    public long noteId;

    @ColumnInfo(name = "reminder_type")
    public int reminderType;

    @ColumnInfo(name = "start_time")
    public String startTime;

    @ColumnInfo(name = "end_time")
    public String endTime;

    @ColumnInfo(name = "repetition_type")
    public int repetitionType;

    @ColumnInfo(name = "dismissed")
    public boolean dismissed;

    // Copies every field, noteId included, so the copy still points at the same note and row.
    public Reminder cloneReminder() {
        Reminder reminder = new Reminder();
        reminder.noteId = this.noteId;
        reminder.reminderType = this.reminderType;
        reminder.startTime = this.startTime;
        reminder.endTime = this.endTime;
        reminder.repetitionType = this.repetitionType;
        reminder.dismissed = this.dismissed;
        return reminder;
    }
}
