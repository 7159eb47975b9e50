/*
 * Describes one edit to a checklist as a plain value object whose kind is named by its ChangeType.
 * Each constructor fills only the fields that kind of edit needs and leaves the rest at their
 * defaults (null, 0 or false). Nothing ties a constructor to a type, so readers must use the
 * fields set by the constructor paired with that type. Setters allow a record to be filled or
 * changed after it is built.
 */
package com.elrelin.freenote.ui.addchecklistnote;

import com.elrelin.freenote.model.CheckItem;

import java.util.List;

public class ChecklistChange {
    public ChangeType type;
    public CheckItem checkItem;
    public List<CheckItem> oldList;
    public List<CheckItem> newList;
    public int position;
    public boolean checked;
    public String oldContent;
    public String newContent;
    public int toPosition;

    /**
     * Records one item with its index; the content strings, both lists and toPosition stay unset.
     */
    public ChecklistChange(ChangeType type, CheckItem checkItem, int position) {
        this.type = type;
        this.checkItem = checkItem;
        this.position = position;
    }

    /**
     * Keeps both the text before and the text after the edit at the given index; checkItem stays
     * null.
     */
    public ChecklistChange(ChangeType type, int position, String oldContent, String newContent) {
        this.type = type;
        this.position = position;
        this.newContent = newContent;
        this.oldContent = oldContent;
    }

    /**
     * Records only the new check state and its index, without the item itself.
     */
    public ChecklistChange(ChangeType type, boolean isCheck, int position) {
        this.type = type;
        this.checked = isCheck;
        this.position = position;
    }

    /**
     * A move, with the start index stored in position and the end index in toPosition.
     */
    public ChecklistChange(ChangeType type, CheckItem checkItem, int fromPosition, int toPosition) {
        this.type = type;
        this.checkItem = checkItem;
        this.position = fromPosition;
        this.toPosition = toPosition;
    }

    /**
     * Whole-list snapshots before and after the change; position stays 0.
     */
    public ChecklistChange(ChangeType type, List<CheckItem> oldList, List<CheckItem> newList) {
        this.type = type;
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Stores the list in oldList together with the check-all flag, while newList stays null.
     */
    public ChecklistChange(ChangeType changeType, List<CheckItem> mItems, boolean isCheckAll) {
        this.type = changeType;
        this.checked = isCheckAll;
        this.oldList = mItems;
    }

    public enum ChangeType {
        ADD, EDIT_CONTENT, DRAG, REMOVE, CHECK, SORT, CHECK_ALL;

        /**
         * Builds a new array on each call in declaration order, so callers can change it without
         * affecting the enum.
         */
        public static ChangeType[] allValues() {
            return new ChangeType[]{
                    ADD, EDIT_CONTENT, DRAG, REMOVE, CHECK, SORT, CHECK_ALL
            };
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getToPosition() {
        return toPosition;
    }

    public void setToPosition(int toPosition) {
        this.toPosition = toPosition;
    }

    public void setCheckItem(CheckItem checkItem) {
        this.checkItem = checkItem;
    }

    public void setNewList(List<CheckItem> newList) {
        this.newList = newList;
    }

    public void setOldList(List<CheckItem> oldList) {
        this.oldList = oldList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CheckItem getCheckItem() {
        return checkItem;
    }

    public void setType(ChangeType type) {
        this.type = type;
    }

    public ChangeType getType() {
        return type;
    }

    public List<CheckItem> getNewList() {
        return newList;
    }

    public int getPosition() {
        return position;
    }

    public List<CheckItem> getOldList() {
        return oldList;
    }

    public void setOldContent(String oldContent) {
        this.oldContent = oldContent;
    }

    public String getOldContent() {
        return oldContent;
    }

    public void setNewContent(String newContent) {
        this.newContent = newContent;
    }

    public String getNewContent() {
        return newContent;
    }
}
