/*
 * Runs user actions on notes: sharing, archiving, trashing, restoring, permanent deletion,
 * recoloring, password locking and check toggling. Each bulk show method builds a dialog whose
 * confirm handler calls a static worker. That worker applies the change through NoteViewModel to
 * the NoteContent entries flagged by isLongClick and then calls the CompletionListener, while
 * cancel handlers only dismiss. Lock and unlock act on a single Note through an InputDialog. Check
 * toggling reads the note on AppDatabase's write executor and switches back to the UI thread
 * before saving.
 */
package app.notes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elrelin.freenote.R;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.TextNote;

import app.data.NoteViewModel;
import app.dialog.InputDialog;
import ui.background.BottomColorDialog;

import java.util.Date;
import java.util.List;

public class NoteActions {

    /**
     * Notified when a note action has finished.
     */
    public interface CompletionListener {
        /**
         * Invoked once an action has applied its change; a failed password check or a skipped
         * dialog never reaches it.
         */
        void onComplete();
    }

    /* ─── Share ─────────────────────────────────────────────────────────────── */

    public void shareNoteContent(Activity activity, NoteContent selectedNote, CompletionListener listener) {
        // Without an activity nothing is shared, but the listener still fires, so the caller's
        // follow-up runs either way.
        if (activity != null) {
            ActivityHelper.shareText(selectedNote.getContent(true).toString(), activity);
        }
        listener.onComplete();
    }

    /* ─── Archive / Unarchive ───────────────────────────────────────────────── */

    public void showArchiveDialog(final boolean archive, Context context, final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener) {
        // A null context skips the dialog entirely, and the listener is then never called.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.archive)
                    .setMessage(R.string.message_move_archive)
                    .setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener)
                            (dialog, id) -> archiveSelectedNotes(noteContents, viewModel, archive, listener, dialog, id))
                    .setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener)
                            (dialog, id) -> cancelArchive(dialog, id))
                    .show();
        }
    }

    /**
     * The archive flag sets the direction: true archives and false unarchives, applied only to
     * notes whose isLongClick is set. The dialog and id arguments exist to fit the click-listener
     * signature and are not read here.
     */
    public static void archiveSelectedNotes(final List<NoteContent> noteContents, final NoteViewModel viewModel, final boolean archive, final CompletionListener listener, DialogInterface dialog, int id) {
        for (NoteContent noteContent : noteContents) {
            if (noteContent.isLongClick()) {
                viewModel.setArchived(archive, noteContent.getNote().id);
            }
        }
        // Fires even when no note was selected.
        listener.onComplete();
    }

    public static void cancelArchive(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /* ─── Move to Trash ────────────────────────────────────────────────────── */

    public void showTrashDialog(Context context, final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The trash dialog follows the same pattern as archiving, with moveSelectedToTrash as
            // the confirm handler.
            builder.setTitle(R.string.delete)
                    .setMessage(R.string.message_delete_note_move_trash_can)
                    .setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener)
                            (dialog, id) -> moveSelectedToTrash(noteContents, viewModel, listener, dialog, id))
                    .setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener)
                            (dialog, id) -> cancelTrash(dialog, id))
                    .show();
        }
    }

    public static void moveSelectedToTrash(final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener, DialogInterface dialog, int id) {
        for (NoteContent noteContent : noteContents) {
            if (noteContent.isLongClick()) {
                // The formatted current time is taken per selected note and stored alongside the
                // trashed flag.
                String today = DateUtils.formatFullDateTime(new Date());
                viewModel.setTrashed(noteContent.getNote().id, true, today);
            }
        }
        listener.onComplete();
    }

    public static void cancelTrash(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /* ─── Password / Lock / Unlock ─────────────────────────────────────────── */

    public void showLockOrUnlockDialog(Context context, final Note note, final NoteViewModel viewModel, final CompletionListener listener) {
        // A non-null stored password marks the note as locked, so the unlock dialog is shown;
        // otherwise the lock dialog sets a password.
        if (note.password != null) {
            showUnlockDialog(context, note, viewModel, listener);
        } else {
            showLockDialog(context, note, viewModel, listener);
        }
    }

    public final void showUnlockDialog(Context context, final Note note, final NoteViewModel viewModel, final CompletionListener listener) {
        if (context != null) {
            final InputDialog dialog = new InputDialog(context);
            // The dialog stays open across submissions until unlockNote accepts the password and
            // dismisses it.
            dialog.setOnSubmitListener(password ->
                    unlockNote(viewModel, note, dialog, listener, context, password));
            dialog.show();
        }
    }

    public static void unlockNote(final NoteViewModel viewModel, final Note note, InputDialog dialog, final CompletionListener listener, final Context context, final String password) {
        // A password is accepted only if it passes PasswordValidator and its
        // AesCipher.encryptStored form equals the stored value. The comparison therefore works on
        // the stored form and never decrypts.
        if (PasswordValidator.isValid(password) && note.password != null
                && note.password.equals(AesCipher.encryptStored(password))) {
            // Both the in-memory Note and the database are cleared, so a later
            // showLockOrUnlockDialog on this object takes the lock branch.
            note.password = null;
            viewModel.setNotePassword(null, note.id);
            dialog.dismiss();
            listener.onComplete();
            Toast.makeText(context, context.getString(R.string.lb_unlocl_succsess), Toast.LENGTH_SHORT).show();
        } else {
            // On a mismatch the input is cleared for another try, the dialog stays up and the
            // listener is not called.
            dialog.clearText();
            Toast.makeText(context, context.getString(R.string.lb_incorrect_password), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showLockDialog(Context context, final Note note, final NoteViewModel viewModel, final CompletionListener listener) {
        if (context != null) {
            final InputDialog dialog = new InputDialog(context);
            // The lock dialog works the same way, handing each submitted text to lockNote.
            dialog.setOnSubmitListener(password ->
                    lockNote(context, note, viewModel, dialog, listener, password));
            dialog.show();
        }
    }

    public static void lockNote(Context context, final Note note, final NoteViewModel viewModel, InputDialog dialog, final CompletionListener listener, final String password) {
        // This generic message remains when validation fails and isInvalid is false; success or
        // isInvalid replaces it.
        String message = context.getString(R.string.validate_password);
        if (PasswordValidator.isValid(password)) {
            // The encrypted form goes both onto the Note object and into the database, and it is
            // the same form unlockNote compares against.
            String encrypted = AesCipher.encryptStored(password);
            note.password = encrypted;
            viewModel.setNotePassword(encrypted, note.id);
            dialog.dismiss();
            listener.onComplete();
            message = context.getString(R.string.lb_lock_success);
        } else {
            dialog.clearText();
            // isValid and isInvalid are separate checks, so a password can fail the first without
            // matching the second and still get the generic message.
            if (PasswordValidator.isInvalid(password)) {
                message = context.getString(R.string.lb_invalid_password);
            }
        }
        // Exactly one toast is shown on every path.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /* ─── Permanently Delete ──────────────────────────────────────────────── */

    public void showPermanentDeleteDialog(Context context, final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permanently_delete)
                .setMessage(R.string.message_permanently_delete_note)
                .setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener)
                        (dialog, id) -> deleteSelectedNotes(noteContents, viewModel, listener, dialog, id))
                .setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener)
                        (dialog, id) -> cancelPermanentDelete(dialog, id))
                .create().show();
    }

    /**
     * Removes only the selected notes, and the listener fires once after the loop.
     */
    public static void deleteSelectedNotes(final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener, DialogInterface dialog, int id) {
        for (NoteContent noteContent : noteContents) {
            if (noteContent.isLongClick()) {
                // The note row is deleted first, then its photos in a separate call, which is
                // skipped when the photo list is null or empty.
                viewModel.deleteNoteById(noteContent.getNote().id);
                List<Photo> photos = noteContent.photos;
                if (photos != null && !photos.isEmpty()) {
                    viewModel.deletePhotos(noteContent.photos);
                }
            }
        }
        listener.onComplete();
    }

    public static void cancelPermanentDelete(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /* ─── Restore from Trash ────────────────────────────────────────────────── */

    public void showRestoreDialog(Context context, final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.restore)
                .setMessage(R.string.message_restore_note)
                .setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener)
                        (dialog, id) -> restoreSelectedNotes(noteContents, viewModel, listener, dialog, id))
                .setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener)
                        (dialog, id) -> cancelRestore(dialog, id))
                .create().show();
    }

    public static void restoreSelectedNotes(final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener, DialogInterface dialog, int id) {
        for (NoteContent noteContent : noteContents) {
            if (noteContent.isLongClick()) {
                // Restoring clears the trashed flag and passes null where moveSelectedToTrash
                // stored the formatted time.
                viewModel.setTrashed(noteContent.getNote().id, false, null);
            }
        }
        listener.onComplete();
    }

    public static void cancelRestore(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /* ─── Change Note Color ─────────────────────────────────────────────────── */

    public void showColorDialog(FragmentActivity activity, final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener) {
        if (activity != null) {
            // The color sheet comes from its companion factory and is shown through the activity's
            // support fragment manager under a fixed tag.
            BottomColorDialog dialog = BottomColorDialog.Companion.newInstance();
            dialog.setColorSelectListener(color ->
                    applyColorToSelected(noteContents, viewModel, listener, dialog, color));
            dialog.show(activity.getSupportFragmentManager(), "BottomColorDialog");
        }
    }

    /**
     * Applies the picked color to each selected note, calls the listener and only then dismisses
     * the sheet.
     */
    public static void applyColorToSelected(final List<NoteContent> noteContents, final NoteViewModel viewModel, final CompletionListener listener, BottomColorDialog dialog, int color) {
        for (NoteContent noteContent : noteContents) {
            if (noteContent.isLongClick()) {
                viewModel.setNoteColor(color, noteContent.getNote().id);
            }
        }
        listener.onComplete();
        dialog.dismiss();
    }

    /* ─── Toggle Checklist Check ────────────────────────────────────────────── */

    public void toggleCheck(NoteContent noteContent, final Activity activity, final NoteViewModel viewModel, final CompletionListener listener) {
        // The new state is the inverse of the content's current isCheck, fixed before the thread
        // switch so the background work uses that value.
        boolean checked = !noteContent.isCheck();
        if (noteContent.getNote().isText) {
            // Text and checklist notes are loaded through different view-model getters, and each
            // read runs on the database write executor rather than the calling thread.
            AppDatabase.databaseWriteExecutor.execute(() ->
                    toggleTextNoteCheck(viewModel, noteContent, activity, checked, listener));
        } else {
            AppDatabase.databaseWriteExecutor.execute(() ->
                    toggleChecklistNoteCheck(viewModel, noteContent, activity, checked, listener));
        }
    }

    public static void toggleTextNoteCheck(NoteViewModel viewModel, NoteContent noteContent, Activity activity, final boolean checked, CompletionListener listener) {
        final TextNote textNote = viewModel.getTextNote(noteContent.getNote().id);
        // If the activity is null, the fetched note is not updated and the listener never fires.
        if (activity != null) {
            activity.runOnUiThread(() ->
                    setTextNoteChecked(textNote, checked, viewModel, listener));
        }
    }

    public static void setTextNoteChecked(TextNote textNote, boolean checked, NoteViewModel viewModel, CompletionListener listener) {
        // A text note keeps its single check flag on textContent.
        textNote.textContent.isCheck = checked;
        viewModel.updateTextNote(textNote);
        listener.onComplete();
    }

    public static void toggleChecklistNoteCheck(NoteViewModel viewModel, NoteContent noteContent, Activity activity, final boolean checked, CompletionListener listener) {
        final CheckListNote checkListNote = viewModel.getCheckListNoteById(noteContent.getNote().id);
        if (activity != null) {
            activity.runOnUiThread(() ->
                    setAllItemsChecked(checkListNote, checked, viewModel, listener));
        }
    }

    public static void setAllItemsChecked(CheckListNote checkListNote, boolean checked, NoteViewModel viewModel, CompletionListener listener) {
        // A checklist is checked or unchecked as a whole: every item takes the same state, then
        // the note is saved once.
        for (CheckItem checkItem : checkListNote.items) {
            checkItem.isCheck = checked;
        }
        viewModel.updateCheckListNote(checkListNote);
        listener.onComplete();
    }

    /* ─── Check List Helper ───────────────────────────────────────────────────── */

    public boolean allItemsChecked(List<CheckItem> checkItemList) {
        // An empty list counts as not all checked. For example, three items with two checked gives
        // 2 != 3, so the result is false.
        if (checkItemList.size() == 0)
            return false;
        int checked = 0;
        for (CheckItem checkItem : checkItemList) {
            if (checkItem.isCheck) {
                checked++;
            }
        }
        return checked == checkItemList.size();
    }

    /**
     * Counts notes flagged by isLongClick, the same selection the bulk actions act on; an empty
     * list gives 0.
     */
    public int countSelected(List<NoteContent> noteContents) {
        int selectedCount = 0;
        for (NoteContent noteContent : noteContents) {
            if (noteContent.isLongClick()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }
}
