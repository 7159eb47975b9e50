package reminder;

/**
 * Kind of reminder. Reminder rows store getValue() in reminder_type, and the value is also the
 * position in the reminder type spinner.
 */
public enum ReminderType {

    NONE(0),
    ALL_DAY(1),
    TIME_ALARM(2),
    PIN_TO_STATUS_BAR(3);

    private int value;

    ReminderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
