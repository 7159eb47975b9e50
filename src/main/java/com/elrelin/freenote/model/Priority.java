package com.elrelin.freenote.model;

/**
 * Note priority. note.priority stores getValue(); CLEAR (0) is no priority, the value existing
 * notes get from the migration. Higher values rank first when notes are sorted by priority.
 */
public enum Priority {

    URGENT(4),
    HIGH(3),
    NORMAL(2),
    LOW(1),
    CLEAR(0);

    private int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
