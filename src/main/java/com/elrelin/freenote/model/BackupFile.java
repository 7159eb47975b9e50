package com.elrelin.freenote.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of backups. Room assigns the id on insert when it is left at 0.
 */
@Entity(tableName = "backup_file")
public class BackupFile {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String name;

    @ColumnInfo(name = "data_path")
    public String dataPath;

    @ColumnInfo(name = "note_amount")
    public int noteAmount;

    public String password;
}
