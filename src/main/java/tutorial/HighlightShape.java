package tutorial;

/**
 * Shape ShowCaseView clears around the target of a tutorial step. NO_DRAW clears nothing.
 */
public enum HighlightShape {
    NO_DRAW,
    CIRCLE,
    RECT,
    ROUND_RECT
}
