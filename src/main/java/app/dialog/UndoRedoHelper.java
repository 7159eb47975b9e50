/*
 * Records edits to an EditText as EditAction entries on undo and redo stacks and replays them. The
 * registered TextWatcher pushes a deletion action in beforeTextChanged and an insertion action in
 * onTextChanged, numbers them through actionIndex, and clears redoStack on each new edit. undo and
 * redo pop actions and apply them directly to the shared Editable with suppressed set, so the
 * watcher ignores those changes instead of recording them again. setTextSilently replaces the
 * whole text the same way after clearing both histories.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Stack;

import androidx.annotation.NonNull;

public class UndoRedoHelper {
  public EditText editText;
  /**
   * The Editable captured at construction, replaced by afterTextChanged when the watcher sees a
   * different one; undo, redo and setTextSilently all edit this object.
   */
  public Editable text;
  public Stack<EditAction> undoStack = new Stack<>();
  public Stack<EditAction> redoStack = new Stack<>();
  /**
   * The counter shared by all actions; a replacement's insertion reuses the number its deletion
   * just took, so both halves of one edit carry the same index.
   */
  public int actionIndex;
  /**
   * While true, all three watcher callbacks return at once, so edits made by this class leave the
   * stacks unchanged.
   */
  public boolean suppressed = false;

  public UndoRedoHelper(@NonNull EditText editText) {
    requireNonNull(editText, "EditTextNotNull");
    text = editText.getText();
    this.editText = editText;
    this.editText.addTextChangedListener(new UndoTextWatcher());
  }

  /**
   * This empty hook and onTextSettled below are for subclasses: this one runs when the watcher
   * sees a different Editable, and onTextSettled runs after every unsuppressed change.
   */
  public void onTextApplied(Editable e) {
  }

  public void onTextSettled(Editable editable) {
  }

  /**
   * Throws IllegalStateException rather than NullPointerException for a null argument.
   */
  public static void requireNonNull(Object o, String msg) {
    if (o == null) {
      throw new IllegalStateException(msg);
    }
  }

  public boolean canRedo() {
    return !redoStack.empty();
  }

  public boolean canUndo() {
    return !undoStack.empty();
  }

  public final void clearHistory() {
    undoStack.clear();
    redoStack.clear();
  }

  public class UndoTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable s) {
      if (suppressed) {
        return;
      }

      if (s != text) {
        text = s;
        onTextApplied(s);
      }
      onTextSettled(s);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

      if (suppressed) {
        return;
      }
      // count is how many characters from start are about to be replaced, so a pure insertion has
      // count 0 and records nothing here. Example: deleting "ab" at 3 gives count 2, saves "ab"
      // with startCursor 3 and extends endCursor to 5.
      final int endOfReplaceCursor = start + count;
      if ((endOfReplaceCursor > start) && (endOfReplaceCursor <= s.length())) {
        final CharSequence actionText = s.subSequence(start, endOfReplaceCursor);

        if (actionText.length() > 0) {

            EditAction action = new EditAction(actionText, start, false);
            // endCursor moves past the removed text only for multi-character removals or a
            // one-for-one replacement. A single backspace (count 1, after 0) keeps endCursor equal
            // to startCursor, which undo uses to choose the caret position.
            if (count > 1) {
                action.extend(count);
            } else if(count == 1 && count == after){
                action.extend(count);
            }
            undoStack.push(action);
            redoStack.clear();
            action.setActionIndex(++actionIndex);

        }
      }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

      if (suppressed) {
        return;
      }

      // Here count is the number of characters just inserted at start; a pure deletion gives 0 and
      // records nothing. This push comes after any deletion from beforeTextChanged, so undo pops
      // the insertion first.
      final int endOfReplaceCursor = start + count;
      if (endOfReplaceCursor > start) {
        final CharSequence actionText = s.subSequence(start, endOfReplaceCursor);

        if (actionText.length() > 0) {

            EditAction action = new EditAction(actionText, start, true);
            undoStack.push(action);
            redoStack.clear();

            // before > 0 means this insertion replaced text whose deletion already took a new
            // index, so the insertion shares it.
            if(before > 0) {
              action.setActionIndex(actionIndex);
            } else {
                action.setActionIndex(++actionIndex);
            }
        }
      }
    }
  }

   public class EditAction {
    public int actionIndexValue;
    public CharSequence actionText;
    public int startCursor, endCursor;
    public boolean isInsertion;

    public EditAction(CharSequence actionText, int startCursor, boolean isInsertion) {
      this.actionText = actionText;
      this.startCursor = startCursor;
      this.endCursor = startCursor;
      this.isInsertion = isInsertion;
    }

    public void setActionIndex(int indexValue) {
      actionIndexValue = indexValue;
    }

    /**
     * Only endCursor moves; startCursor and the stored text are unchanged.
     */
    public void extend(int count) {
      endCursor += count;
    }
  }
    public final void undo() {
        if (undoStack.empty()) {
            return;
        }
        suppressed = true;
        // Anchors the batch on the start position of the newest action.
        int currIndex = undoStack.peek().startCursor;

            // Pops actions while they start at the anchor and stops only at an action elsewhere
            // whose text is exactly one space, leaving that action stacked. Actions elsewhere with
            // other text are still undone. Example: typing "a" at 0 then "b" at 1 anchors at 1,
            // and both are removed in one call; if the first was " ", only "b" is removed.
            while (undoStack.size() != 0) {
                EditAction action = undoStack.peek();
                if(currIndex != action.startCursor) {
                    if (action.actionText.length() > 0) {
                        if(action.actionText.toString().equals(" ") && action.actionText.length() == 1) {
                            break;
                        }
                    }
                }
                action = undoStack.pop();
                redoStack.push(action);
                // Insertions are reverted by deleting their text and placing the caret at their
                // start; deletions are reverted by reinserting the saved text.
                if (action.isInsertion) {
                    text.delete(action.startCursor, (action.startCursor + action.actionText.length()));
                    editText.setSelection(action.startCursor, action.startCursor);
                } else {
                    text.insert(action.startCursor, action.actionText);
                    // After a single-character deletion (endCursor never extended) the caret goes
                    // after the restored text; otherwise it goes to endCursor.
                    if(action.endCursor == action.startCursor) {
                        editText.setSelection(action.startCursor + action.actionText.length());
                    }else {
                        editText.setSelection(action.endCursor, action.endCursor);
                    }
                }
            }
        suppressed = false;
    }

  public final void redo() {
    if (redoStack.empty()) {
      return;
    }
    suppressed = true;
    int currIndex = redoStack.peek().startCursor;

    // Redo uses a different stop rule: an action at another position ends the loop before it is
    // applied, unless its text is a single space, in which case that space is redone and then the
    // loop ends.
    while (redoStack.size() != 0) {
            boolean shouldBreak = false;
            EditAction action = redoStack.peek();
            if(currIndex != action.startCursor) {
                if (action.actionText.length() > 0) {
                    if(action.actionText.toString().equals(" ") && action.actionText.length() == 1) {
                        shouldBreak = true;
                    } else {
                        break;
                    }
                }
            }
            action = redoStack.pop();
            undoStack.push(action);
            if (action.isInsertion) {
                text.insert(action.startCursor, action.actionText);
                if(action.endCursor == action.startCursor) {
                    editText.setSelection(action.startCursor + action.actionText.length());
                }else {
                    editText.setSelection(action.endCursor, action.endCursor);
                }
            } else {
                text.delete(action.startCursor, (action.startCursor + action.actionText.length()));
                editText.setSelection(action.startCursor, action.startCursor);
            }
            if(shouldBreak) {
                break;
            }
        }
    suppressed = false;
  }

  /**
   * History is cleared first, then the edit runs with suppressed set, so the new text is not
   * recorded and undo and redo both have nothing left to do.
   */
  public final void setTextSilently(CharSequence changingText) {
    clearHistory();
    suppressed = true;
    text.replace(0, text.length(), changingText);
    suppressed = false;
  }


}
