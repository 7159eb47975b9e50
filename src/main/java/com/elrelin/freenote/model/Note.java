/*
 * Room entity for the note table, holding a note's title, color, optional password, kind flag,
 * priority, archive and trash flags, three time strings, calendar flag and background image path.
 * The two copy methods make detached copies, and toString gives a one-line summary.
 */
package com.elrelin.freenote.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "note")
public class Note {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String title;

    public int color;

    public String password;

    /**
     * Chooses the body source: true means the text_content row, false means check_item rows, as
     * NoteContent.getContent and TotalNote.getNotificationContent read it.
     */
    @ColumnInfo(name = "is_text")
    public boolean isText;

    @ColumnInfo(name = "priority")
    public int priority;

    @ColumnInfo(name = "is_archive")
    public boolean isArchive;

    @ColumnInfo(name = "is_trash")
    public boolean isTrash;

    @ColumnInfo(name = "created_time")
    public String createdTime;

    @ColumnInfo(name = "modified_time")
    public String modifiedTime;

    @ColumnInfo(name = "deleted_time")
    public String deletedTime;

    @ColumnInfo(name = "in_calendar")
    public boolean inCalendar;

    @ColumnInfo(name = "path_image_background")
    public String pathImageBackground;

    /**
     * Copies every column, id included, so the copy keeps the same row identity.
     */
    public Note cloneNote() {
        Note n = new Note();
        n.id = this.id;
        n.modifiedTime = this.modifiedTime;
        n.createdTime = this.createdTime;
        n.title = this.title;
        n.color = this.color;
        n.password = this.password;
        n.isText = this.isText;
        n.priority = this.priority;
        n.isArchive = this.isArchive;
        n.isTrash = this.isTrash;
        n.inCalendar = this.inCalendar;
        n.deletedTime = this.deletedTime;
        n.pathImageBackground = this.pathImageBackground;
        return n;
    }

    /**
     * Copies every column except id, which stays 0 so Room's autoGenerate assigns a fresh id when
     * the copy is inserted.
     */
    public Note cloneNoteWithoutId() {
        Note n = new Note();
        n.priority = this.priority;
        n.modifiedTime = this.modifiedTime;
        n.createdTime = this.createdTime;
        n.title = this.title;
        n.color = this.color;
        n.password = this.password;
        n.isText = this.isText;
        n.isArchive = this.isArchive;
        n.isTrash = this.isTrash;
        n.inCalendar = this.inCalendar;
        n.deletedTime = this.deletedTime;
        n.pathImageBackground = this.pathImageBackground;
        return n;
    }

    /**
     * Joins id, title, color, isText, both times and the background path with " - "; password,
     * priority, archive, trash, deleted time and calendar flag are left out.
     */
    @Override
    public String toString() {
        return this.id + " - " + this.title + " - " + this.color + " - " + this.isText + " - " + this.createdTime + " - " + this.modifiedTime + " - " + this.pathImageBackground;
    }
}
