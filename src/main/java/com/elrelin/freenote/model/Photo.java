/*
 * Room entity for the photo table, storing one image path per row, tied to its note through
 * id_note.
 */
package com.elrelin.freenote.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "photo")
public class Photo {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "id_note")
    public long idNote;
    @ColumnInfo(name = "path")
    public String path;
}
