/*
 * Gathers the note, text content, check item and photo DAOs from the shared database and routes
 * note reads and writes through them. Reads return either LiveData from the DAOs, which re-queries
 * after changes, or plain objects fetched on the calling thread. Most writes go through a public
 * method that queues a private InDao worker on AppDatabase.databaseWriteExecutor. These return at
 * once and give the caller no result and no completion signal. Saving a new note inserts the note
 * row first, then copies its returned id into the content, check items or photos before inserting
 * them.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;

import java.util.List;

/**
 * The Repository for all note
 */
public class NoteRepository {
    public NoteDao noteDao;
    public TextContentDao textContentDao;
    public CheckItemDao checkItemDao;
    public PhotoDao photoDao;
    /**
     * These three lists are created once in the constructor and shared by every caller of their
     * getters, so all observers watch the same LiveData.
     */
    public LiveData<List<Note>> notes;
    public LiveData<List<TextNote>> textNotes;
    public LiveData<List<CheckListNote>> checkListNotes;

    public NoteRepository(Application application) {
        AppDatabase database = AppDatabase.getDatabase(application);
        noteDao = database.getNoteDao();
        textContentDao = database.getTextContentDao();
        checkItemDao = database.getCheckItemDao();
        photoDao = database.getPhotoDao();

        notes = noteDao.observeNotesNotInCalendar();
        textNotes = noteDao.observeTextNotes();
        checkListNotes = noteDao.observeCheckListNotes();

    }

    public LiveData<List<TotalNote>> getUnscheduledTotalNotes() {
        return noteDao.observeUnscheduledTotalNotes();
    }

    public void saveNewTextNote(TextNote textNote, List<Photo> listPhoto) {
        // The task is queued on the write executor, and the method returns before anything is
        // stored.
        AppDatabase.databaseWriteExecutor.execute(() -> saveNewTextNoteInDao(textNote, listPhoto));
    }

    public void saveNewCheckListNote(CheckListNote checkListNote) {
        AppDatabase.databaseWriteExecutor.execute(() -> saveNewCheckListNoteInDao(checkListNote));
    }

    public void saveCheckItems(List<CheckItem> checkItemList) {
        AppDatabase.databaseWriteExecutor.execute(() -> saveCheckItemsInDao(checkItemList));
    }

    public void emptyTrash() {
        AppDatabase.databaseWriteExecutor.execute(this::emptyTrashInDao);
    }

    // Runs on the calling thread.
    public void deleteAll() {
        // Each DAO call commits its own transaction, so if a later call fails, the earlier deletes
        // stay. With Room's default setup, this must not run on the main thread.
        noteDao.deleteAllNotes();
        textContentDao.deleteAllTextContent();
        checkItemDao.deleteAll();
    }

    // Inserts on the calling thread and returns the new note id.
    public long insertTextNote(TextNote textNote) {
        // The returned row id, or -1 if the insert was ignored, becomes the content's noteId, so
        // the content must be inserted after the note.
        long id = noteDao.insertNote(textNote.note);
        textNote.textContent.noteId = id;
        textContentDao.insertTextContent(textNote.textContent);
        return id;
    }

    // Inserts on the calling thread and returns the new note id.
    public long insertCheckListNote(CheckListNote checkListNote) {
        final long id = noteDao.insertNote(checkListNote.note);
        // Every item is pointed at the new note before the batch insert. Items keep their own ids,
        // and an id of 0 lets the database assign one.
        for (CheckItem item : checkListNote.items
                ) {
            item.noteId = id;
        }
        checkItemDao.insertAll(checkListNote.items);
        return id;
    }

    public LiveData<List<Note>> getNotes() {
        return notes;
    }

    public LiveData<List<CheckListNote>> getCheckListNotes() {
        return checkListNotes;
    }

    public LiveData<List<TextNote>> getTextNotes() {
        return textNotes;
    }

    public LiveData<TextNote> observeTextNote(long id) {
        return noteDao.observeTextNote(id);
    }

    // Expose checklist real-time stream for a single note id.
    public LiveData<CheckListNote> observeCheckListNote(long id) {
        return noteDao.observeCheckListNote(id);
    }

    public void setArchived(boolean isArchive, long id) {
        AppDatabase.databaseWriteExecutor.execute(() -> setArchivedInDao(isArchive, id));
    }

    public LiveData<List<TotalNote>> getActiveTotalNotes() {
        // Active notes are those not archived and not in trash.
        return noteDao.observeActiveTotalNotes();
    }

    public LiveData<List<TotalNote>> getCurrentTotalNotes() {
        return noteDao.observeCurrentTotalNotes();
    }

    public LiveData<List<TotalNote>> getAllTotalNotes() {
        return noteDao.observeAllTotalNotes();
    }

    /**
     * Blocks the calling thread until the query returns.
     */
    public List<TotalNote> getActiveTotalNotesSnapshot() {
        return noteDao.getActiveTotalNotesSnapshot();
    }

    public List<TotalNote> getAllTotalNotesSnapshot() {
        return noteDao.getAllTotalNotesSnapshot();
    }

    /**
     * A blocking read that returns an empty list for a note with no items.
     */
    public List<CheckItem> getCheckItems(long idNote) {
        return noteDao.getCheckItemsByNoteId(idNote);
    }

    public void updateCheckItems(List<CheckItem> checkItemList) {
        AppDatabase.databaseWriteExecutor.execute(() -> updateCheckItemRows(checkItemList));
    }

    public void setColor(int color, long id) {
        AppDatabase.databaseWriteExecutor.execute(() -> setColorInDao(color, id));
    }

    public void setPassword(String password, long id) {
        AppDatabase.databaseWriteExecutor.execute(() -> setPasswordInDao(password, id));
    }

    public void setModifiedTime(String data, long id) {
        AppDatabase.databaseWriteExecutor.execute(() -> setModifiedTimeInDao(data, id));
    }

    /**
     * The boolean is stored as is_trash 1 or 0, together with the given deletion time.
     */
    public void moveToTrash(long id, boolean isTrash, String deletedTime) {
        AppDatabase.databaseWriteExecutor.execute(() -> moveToTrashInDao(id, isTrash, deletedTime));
    }

    public LiveData<List<TotalNote>> getTrashedTotalNotes() {
        return noteDao.observeTrashedTotalNotes();
    }

    public LiveData<List<TotalNote>> getNotTrashedNotes() {
        return noteDao.observeNotTrashedTotalNotes();
    }

    public LiveData<Note> observeNote(long id) {
        return noteDao.observeNote(id);
    }

    public LiveData<TextContent> observeTextContent(long id) {
        return noteDao.observeTextContent(id);
    }

    public CheckListNote getCheckListNote(long id) {
        return noteDao.getCheckListNote(id);
    }

    public LiveData<TotalNote> observeTotalNote(long id) {
        return noteDao.observeTotalNote(id);
    }

    public TotalNote getTotalNote(long id) {
        return noteDao.getTotalNoteById(id);
    }

    public TextNote getTextNote(long id) {
        return noteDao.getTextNoteById(id);
    }

    public TextContent getTextContent(long id) {
        return noteDao.getTextContent(id);
    }

    /**
     * The insert is queued, and the new row id is discarded, unlike insertTextNote, which returns
     * it.
     */
    public void insertNote(Note note) {
        AppDatabase.databaseWriteExecutor.execute(() -> insertNoteInDao(note));
    }

    public void restoreNote(long id) {
        AppDatabase.databaseWriteExecutor.execute(() -> restoreNoteInDao(id));
    }

    public void deleteAllAsync() {
        AppDatabase.databaseWriteExecutor.execute(this::deleteAllInDao);
    }

    public void insertPhoto(Photo photo) {
        AppDatabase.databaseWriteExecutor.execute(() -> insertPhotoInDao(photo));
    }

    public void insertTextContent(TextContent textContent) {
        AppDatabase.databaseWriteExecutor.execute(() -> insertTextContentInDao(textContent));
    }

    public void updateTextNote(TextNote textNote) {
        AppDatabase.databaseWriteExecutor.execute(() -> updateTextNoteInDao(textNote));
    }

    public void updateCheckListNote(CheckListNote checkListNote) {
        AppDatabase.databaseWriteExecutor.execute(() -> updateCheckListNoteInDao(checkListNote));
    }

    public void updateNote(Note note) {
        AppDatabase.databaseWriteExecutor.execute(() -> updateNoteInDao(note));
    }

    public void deletePhotoById(long photoId) {
        AppDatabase.databaseWriteExecutor.execute(() -> deletePhotoByIdInDao(photoId));
    }

    private void deletePhotoByIdInDao(long id) {
        photoDao.deletePhoto(id);
    }

    public void deletePhotos(List<Photo> photos) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            deletePhotosInDao(photos);
        });
    }

    public void deleteNoteById(long noteId) {
        AppDatabase.databaseWriteExecutor.execute(() -> deleteNoteByIdInDao(noteId));
    }

    public LiveData<List<Photo>> getPhotos(long idNote) {
        return photoDao.observePhotos(idNote);
    }

    public LiveData<List<TotalNote>> getTotalNotesByDate(String date) {
        // Wraps the argument in % wildcards so it matches anywhere in start_time; for example,
        // "05" becomes "%05%".
        return noteDao.observeTotalNotesByDate("%" + date + "%");
    }

    // ===== DB workers that execute on the background executor =====
    private void saveNewTextNoteInDao(TextNote textNote, List<Photo> listPhoto) {
        // The note is inserted first so its id can be copied into the content. The photos are not
        // stored in this task: insertPhotosForNote queues a second task, which sets each photo's
        // idNote before inserting it.
        long id = noteDao.insertNote(textNote.note);
        textNote.textContent.noteId = id;
        textContentDao.insertTextContent(textNote.textContent);
        insertPhotosForNote(listPhoto, id);
    }

    private void saveNewCheckListNoteInDao(CheckListNote checkListNote) {
        long id = noteDao.insertNote(checkListNote.note);
        for (CheckItem item : checkListNote.items) {
            item.noteId = id;
        }
        checkItemDao.insertAll(checkListNote.items);
    }

    private void saveCheckItemsInDao(List<CheckItem> checkItemList) {
        // Items are inserted as given, so the caller must already have set each item's noteId.
        checkItemDao.insertAll(checkItemList);
    }

    private void moveToTrashInDao(long id, boolean isTrashed, String deletedTime) {
        noteDao.moveToTrash(id, isTrashed ? 1 : 0, deletedTime);
    }

    private void emptyTrashInDao() {
        noteDao.emptyTrash();
    }

    private void deleteAllInDao() {
        noteDao.deleteAllNotes();
        textContentDao.deleteAllTextContent();
        checkItemDao.deleteAll();
    }

    private void setArchivedInDao(boolean isArchived, long id) {
        noteDao.setArchived(isArchived, id);
    }

    private void updateCheckItemRows(List<CheckItem> checkItemList) {
        checkItemDao.update(checkItemList);
    }

    private void setColorInDao(int color, long id) {
        noteDao.setColor(color, id);
    }

    private void setPasswordInDao(String password, long id) {
        noteDao.setPassword(password, id);
    }

    private void setModifiedTimeInDao(String data, long id) {
        noteDao.setModifiedTime(data, id);
    }

    private void insertNoteInDao(Note note) {
        noteDao.insertNote(note);
    }

    private void restoreNoteInDao(long id) {
        noteDao.restoreNote(id);
    }

    private void insertPhotoInDao(Photo photo) {
        photoDao.insertPhoto(photo);
    }

    private void insertTextContentInDao(TextContent textContent) {
        textContentDao.insertTextContent(textContent);
    }

    private void updateTextNoteInDao(TextNote textNote) {
        noteDao.updateNote(textNote.note);
        // updateNote matches by the note's id, and copying that id into the content keeps the
        // content row tied to the same note.
        textNote.textContent.noteId = textNote.note.id;
        textContentDao.updateTextContent(textNote.textContent);
    }

    private void updateCheckListNoteInDao(CheckListNote checkListNote) {
        noteDao.updateNote(checkListNote.note);
        // Items are replaced rather than updated: all existing rows for the note are deleted and
        // the current list is inserted, so items dropped from the list leave the table. Each DAO
        // call commits separately, so observers of check_item can briefly see the note with no
        // items.
        checkItemDao.deleteByNoteId(checkListNote.note.id);
        for (CheckItem item : checkListNote.items) {
            item.noteId = checkListNote.note.id;
        }
        checkItemDao.insertAll(checkListNote.items);
    }

    private void updateNoteInDao(Note note) {
        noteDao.updateNote(note);
    }

    private void deleteNoteByIdInDao(long noteId) {
        // Photos of the note are not deleted here; callers delete them with deletePhotos.
        noteDao.deleteNoteById(noteId);
        // Content and check items are deleted by noteId after the note row is removed; a note with
        // neither is still deleted.
        textContentDao.deleteTextContentByNoteId(noteId);
        checkItemDao.deleteByNoteId(noteId);
    }

    private void deletePhotosInDao(List<Photo> photos) {
        for (Photo photo : photos) {
            // Deletes photos one at a time by id, each in its own DAO call.
            photoDao.deletePhoto(photo.id);
        }
    }

    private void insertPhotosInDao(List<Photo> photos) {
        for (Photo photo : photos) {
            photoDao.insertPhoto(photo);
        }
    }

    private void insertPhotosForNoteInDao(List<Photo> photos, long noteId) {
        for (Photo photo : photos) {
            // Writes the note id into each caller's Photo object before it is inserted, so the
            // objects passed in are changed.
            photo.idNote = noteId;
            photoDao.insertPhoto(photo);
        }
    }

    public void insertPhotos(List<Photo> photos) {
        AppDatabase.databaseWriteExecutor.execute(() -> insertPhotosInDao(photos));
    }

    /**
     * Queues the inserts; saveNewTextNoteInDao uses this to attach photos once the note has its
     * id.
     */
    public void insertPhotosForNote(List<Photo> photos, long noteId) {
        AppDatabase.databaseWriteExecutor.execute(() -> insertPhotosForNoteInDao(photos, noteId));
    }
}
