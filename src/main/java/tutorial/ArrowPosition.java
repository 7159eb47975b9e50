package tutorial;

/**
 * Where ShowCaseView puts the arrow: LEFT of the target pointing at it, or BOTTOM below it pointing
 * up. NO_POSITION is used by steps without a target.
 */
public enum ArrowPosition {
    NO_POSITION,
    LEFT,
    BOTTOM
}
