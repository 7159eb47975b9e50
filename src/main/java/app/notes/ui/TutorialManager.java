/*
 * Holds an ordered list of tutorial steps and a cursor into it, shared through a lazily created
 * singleton. steps starts null, so clearSteps must run before createSteps or getStepCount.
 * createSteps appends to whatever list exists, so a second call without clearSteps adds the same
 * steps again. position is a plain index that nextPosition advances and resetPosition or
 * setPosition move, with no bounds check against the step count.
 */
package app.notes.ui;

import com.elrelin.freenote.R;

import java.util.ArrayList;
import java.util.List;

import tutorial.ArrowPosition;
import tutorial.HighlightShape;
import tutorial.TutorialStep;

public class TutorialManager {

    public static TutorialManager instance;
    /**
     * Zero-based index of the current step; nothing here keeps it below getStepCount.
     */
    public int position = 0;
    public List<TutorialStep> steps;

    public static TutorialManager getInstance() {
        if (instance == null) {
            instance = new TutorialManager();
        }
        return instance;
    }

    /**
     * Appends 26 steps in display order and returns the same list object held in steps. Each step
     * carries a title resource, a message resource, a highlight shape and an arrow position.
     */
    public List<TutorialStep> createSteps() {

        steps.add(new TutorialStep(R.string.welcome_to_color_note, R.string.message_welcome_to_color, HighlightShape.NO_DRAW, ArrowPosition.NO_POSITION));
        steps.add(new TutorialStep(R.string.create_a_note, R.string.tap_the_add_button, HighlightShape.CIRCLE, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.choose_a_note_type, R.string.tap_text, HighlightShape.RECT, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.congratulations, R.string.message_create_a_text_note, HighlightShape.NO_DRAW, ArrowPosition.NO_POSITION));

        // The checklist section reuses the add-button message from the text-note section, with a
        // different title.
        steps.add(new TutorialStep(R.string.create_a_checklist, R.string.tap_the_add_button, HighlightShape.CIRCLE, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.select_a_checklist, R.string.tap_checklist, HighlightShape.RECT, ArrowPosition.LEFT));

        steps.add(new TutorialStep(R.string.enter_a_title, R.string.tap_the_title, HighlightShape.ROUND_RECT, ArrowPosition.LEFT));

        steps.add(new TutorialStep(R.string.add_an_item, R.string.tap_add_item, HighlightShape.ROUND_RECT, ArrowPosition.BOTTOM));
        // This step appears twice, once for each item entered, with the add-additional-item step
        // between them.
        steps.add(new TutorialStep(R.string.enter_an_item, R.string.message_enter_an_item, HighlightShape.ROUND_RECT, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.add_additional_item, R.string.tap_next, HighlightShape.ROUND_RECT, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.enter_an_item, R.string.message_enter_an_item, HighlightShape.ROUND_RECT, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.save_items, R.string.tap_ok, HighlightShape.ROUND_RECT, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.save_the_note, R.string.message_save_the_note, HighlightShape.NO_DRAW, ArrowPosition.NO_POSITION));
        steps.add(new TutorialStep(R.string.saved, R.string.message_saved_note, HighlightShape.NO_DRAW, ArrowPosition.NO_POSITION));
        steps.add(new TutorialStep(R.string.congratulations, R.string.message_create_a_checklist_note, HighlightShape.NO_DRAW, ArrowPosition.NO_POSITION));

        steps.add(new TutorialStep(R.string.open_the_saved_note, R.string.message_open_the_saved_note, HighlightShape.ROUND_RECT, ArrowPosition.BOTTOM));
        steps.add(new TutorialStep(R.string.mark_an_item_completed, R.string.tap_an_item_checklist, HighlightShape.RECT, ArrowPosition.BOTTOM));

        steps.add(new TutorialStep(R.string.edit_note, R.string.tap_the_edit_button, HighlightShape.CIRCLE, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.change_color, R.string.tap_the_color_button, HighlightShape.CIRCLE, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.choose_color, R.string.select_a_new_color, HighlightShape.CIRCLE, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.save_the_note, R.string.message_save_the_note, HighlightShape.NO_DRAW, ArrowPosition.NO_POSITION));

        steps.add(new TutorialStep(R.string.pin_to_status_bar, R.string.message_pin_to_status_bar, HighlightShape.CIRCLE, ArrowPosition.LEFT));
        steps.add(new TutorialStep(R.string.choose_reminder, R.string.tap_reminder, HighlightShape.RECT, ArrowPosition.LEFT));
        // This step passes 0 instead of a message resource id.
        steps.add(new TutorialStep(R.string.tap_pin_to_note, 0, HighlightShape.ROUND_RECT, ArrowPosition.BOTTOM));
        steps.add(new TutorialStep(R.string.good, R.string.message_saved_note, HighlightShape.NO_DRAW, ArrowPosition.NO_POSITION));

        // The final step; blank lines in the list separate the sections of the walkthrough.
        steps.add(new TutorialStep(R.string.congratulations, R.string.you_have_completed_the_tutorial, HighlightShape.NO_DRAW, ArrowPosition.NO_POSITION));

        return steps;
    }

    public void resetPosition() {
        // Moves the cursor back to the first step and leaves the list untouched.
        position = 0;
    }

    public void clearSteps() {
        // Replaces the list with a new empty one, which is also what makes steps non-null before
        // the first createSteps.
        steps = new ArrayList<>();
    }

    public int getPosition() {
        return position;
    }

    public int getStepCount() {
        // Throws NullPointerException if clearSteps has never been called.
        return steps.size();
    }

    public int nextPosition() {
        // Pre-increment, so the returned value is the new index: from 0 it returns 1.
        return ++position;
    }

    public void setPosition(int position) {
        // Accepts any int, including values past the last step or negative ones.
        this.position = position;
    }
}
