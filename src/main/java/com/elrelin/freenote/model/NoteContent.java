/*
 * Wraps a TotalNote for list display, adding a check flag and a long-click flag, and renders its
 * body as a styled preview. getContent reads the note's kind: text notes yield the stored text,
 * and checklists yield bullet-prefixed items in position order with checked ones struck through.
 */
package com.elrelin.freenote.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;

import java.util.Collections;
import java.util.List;

public class NoteContent extends TotalNote {
    private boolean isCheck;
    private boolean isLongClick;

    /**
     * isTypeGrid picks the separator after each item: a newline for grid, a space otherwise.
     * Example: items "a" (checked) then "b" in grid mode give "•a\n•b\n" with only "a" struck
     * through. A text note with no text row returns an empty builder.
     */
    public SpannableStringBuilder getContent(boolean isTypeGrid) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (this.note.isText) {
            if (this.textContent != null && this.textContent.content != null) {
                stringBuilder.append(this.textContent.content);
            }
        } else {
            if (items != null && !items.isEmpty()) {
                // Sorts the shared list in place, so the TotalNote this wrapper came from is
                // reordered too.
                Collections.sort(items, (item1, item2) -> Integer.compare(item1.position, item2.position));
                for (CheckItem item : items) {
                    stringBuilder.append("\u2022");
                    if (item.isCheck) {
                        SpannableString spannableString = new SpannableString(item.content);
                        // The span covers the whole item text and excludes its ends, so the
                        // separator appended next is not struck through.
                        spannableString.setSpan(new StrikethroughSpan(), 0, item.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append(spannableString);
                    } else {
                        stringBuilder.append(item.content);
                    }
                    if (isTypeGrid) {
                        stringBuilder.append("\n");
                    } else {
                        stringBuilder.append(" ");
                    }
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Shares the TotalNote's references rather than copying them, so edits to the note or lists
     * show in both objects; isLongClick starts false.
     */
    public NoteContent(TotalNote totalNote, boolean isCheck) {
        this.note = totalNote.note;
        this.textContent = totalNote.textContent;
        this.items = totalNote.items;
        this.reminder = totalNote.reminder;
        this.photos = totalNote.photos;
        this.isCheck = isCheck;
        this.isLongClick = false;
    }

    public NoteContent() {
    }

    public Note getNote() {
        return note;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isLongClick() {
        return isLongClick;
    }

    public void setLongClick(boolean longClick) {
        isLongClick = longClick;
    }

    public void setNote(Note note) {
        this.note = note;
    }
}
