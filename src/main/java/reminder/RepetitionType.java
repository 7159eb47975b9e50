package reminder;

/**
 * How a reminder repeats. Reminder rows store getValue() in repetition_type, and the value is also
 * the position in the repetition spinner.
 */
public enum RepetitionType {

    ONE_TIME_EVENT(0),
    DAILY(1),
    EVERY_WEEKDAY(2),
    WEEKLY(3),
    BI_WEEKLY(4),
    MONTHLY(5),
    YEARLY(6);

    private int value;

    RepetitionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
