/*
 * Two note kinds with fixed integers: NOTE_TYPE is 0 and CALENDAR_TYPE is 1.
 */
package com.elrelin.freenote.model;

public enum CalendarNoteType {

    NOTE_TYPE(0),
    CALENDAR_TYPE(1);

    private int value;

    CalendarNoteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
