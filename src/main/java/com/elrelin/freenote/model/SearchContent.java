/*
 * Room entity for saved search text, keyed by the text itself, so each text is stored once.
 */
package com.elrelin.freenote.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "search")
public class SearchContent {
    @NonNull
    @PrimaryKey
    public String content;
    public String time;
}
