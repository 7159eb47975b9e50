/*
 * Immutable record of one tutorial step. It holds integer ids for the title and the description,
 * plus the highlight shape and arrow position. All four are set once in the constructor and are
 * only read through the getters.
 */
package tutorial;

/**
 * One step of the tutorial. A description of 0 means the step has no description text.
 */
public class TutorialStep {
    private final int titleRes;
    private final int descriptionRes;
    private final HighlightShape highlightShape;
    private final ArrowPosition arrowPosition;

    /**
     * No argument is checked, so a null shape or arrow is stored as given and returned by its
     * getter.
     */
    public TutorialStep(int titleRes, int descriptionRes, HighlightShape highlightShape, ArrowPosition arrowPosition) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.highlightShape = highlightShape;
        this.arrowPosition = arrowPosition;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public HighlightShape getHighlightShape() {
        return highlightShape;
    }

    public ArrowPosition getArrowPosition() {
        return arrowPosition;
    }
}
