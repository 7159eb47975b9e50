/*
 * Declares Room queries over the note table and its related rows. Each result is returned either
 * once as a plain object or as LiveData that re-emits after writes. Reads filter notes by id or by
 * the is_text, is_trash, is_archive and in_calendar flags, and the write methods change a single
 * column or flag of one note keyed by id. Methods marked @Transaction have Room run the select,
 * and any further queries needed to fill the result, inside one transaction, so all parts of a
 * result reflect the same database state.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;

import java.util.List;

/**
 * The DAO for Note and TotalNote
 */
@Dao
public interface NoteDao {

    /**
     * Returns the new row id, or -1 when the insert is ignored because of a conflict. Callers use
     * the returned value as the note id for its content rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertNote(Note note);

    @Query("DELETE FROM note")
    void deleteAllNotes();

    @Transaction
    @Query("SELECT * FROM note WHERE id=:id")
    LiveData<TextNote> observeTextNote(long id);

    @Transaction
    @Query("SELECT * FROM note WHERE is_text = 1")
    LiveData<List<TextNote>> observeTextNotes();

    /**
     * All three flags must be 0, so trashed, archived and calendar notes are left out.
     */
    @Query("SELECT * from note WHERE in_calendar = 0 and is_trash = 0 and is_archive = 0")
    LiveData<List<Note>> observeNotesNotInCalendar();

    /**
     * A blocking read that returns null when no note has this id.
     */
    @Transaction
    @Query("SELECT * FROM note WHERE id=:id")
    TextNote getTextNoteById(long id);

    /**
     * Only notes with a reminder row whose start_time matches the LIKE pattern are returned, and a
     * note appears once for each matching reminder. The caller supplies the wildcards.
     */
    @Transaction
    @Query("SELECT * FROM note INNER JOIN reminder on id = noteId where start_time like :dateString")
    LiveData<List<TotalNote>> observeTotalNotesByDate(String dateString);

    @Transaction
    @Query("SELECT * FROM note INNER JOIN reminder on id = noteId where start_time like :dateString")
    List<TotalNote> findTotalNotesByDate(String dateString);

    @Transaction
    @Query("SELECT * from note WHERE is_trash = 0 and is_archive = 0")
    LiveData<List<TotalNote>> observeActiveTotalNotes();

    @Transaction
    @Query("SELECT * from note WHERE is_trash = 0 and is_archive = 0")
    LiveData<List<TotalNote>> observeCurrentTotalNotes();

    @Transaction
    @Query("SELECT * from note")
    LiveData<List<TotalNote>> observeAllTotalNotes();

    @Transaction
    @Query("SELECT * from note WHERE in_calendar = 0 and is_trash = 0 and is_archive = 0")
    LiveData<List<TotalNote>> observeUnscheduledTotalNotes();

    /**
     * Blocking counterpart of the LiveData list above; it holds the calling thread until the query
     * ends.
     */
    @Transaction
    @Query("SELECT * from note WHERE is_trash = 0 and is_archive = 0")
    List<TotalNote> getActiveTotalNotesSnapshot();

    @Transaction
    @Query("SELECT * from note")
    List<TotalNote> getAllTotalNotesSnapshot();

    @Update
    void updateNote(Note note);

    @Query("UPDATE note SET password = :value WHERE id =:id")
    void setPassword(String value, long id);

    @Query("UPDATE note SET color = :value WHERE id =:id")
    void setColor(int value, long id);

    @Query("SELECT * FROM text_content WHERE noteId=:id")
    TextContent getTextContent(long id);

    @Query("SELECT * FROM text_content WHERE noteId=:id")
    LiveData<TextContent> observeTextContent(long id);

    @Query("UPDATE note SET modified_time = :value WHERE id =:id")
    void setModifiedTime(String value, long id);

    @Transaction
    @Query("SELECT * FROM note WHERE is_text = 0")
    LiveData<List<CheckListNote>> observeCheckListNotes();

    @Transaction
    @Query("SELECT * FROM note WHERE id=:id")
    CheckListNote getCheckListNote(long id);

    @Transaction
    @Query("SELECT * from note WHERE id = :id")
    LiveData<TotalNote> observeTotalNote(long id);

    @Transaction
    @Query("SELECT * FROM note WHERE id=:id")
    LiveData<CheckListNote> observeCheckListNote(long id);

    @Query("SELECT * FROM note WHERE id=:id ")
    LiveData<Note> observeNote(long id);

    @Query("UPDATE note SET is_trash = :value WHERE id =:id")
    void setTrashed(long id, int value);

    @Query("DELETE FROM note WHERE id = :id")
    void deleteNoteById(long id);

    /**
     * Sets the flag and the deletion time together in one statement.
     */
    @Query("UPDATE note SET is_trash = :value, deleted_time = :deletedTime WHERE id =:id")
    void moveToTrash(long id, int value, String deletedTime);

    /**
     * Clears is_trash only; deleted_time keeps its earlier value.
     */
    @Query("UPDATE note SET is_trash = 0 WHERE id =:id")
    void restoreNote(long id);

    @Transaction
    @Query("SELECT * from note WHERE is_trash = 0")
    LiveData<List<TotalNote>> observeNotTrashedTotalNotes();

    @Transaction
    @Query("SELECT * from note WHERE id = :id")
    TotalNote getTotalNoteById(long id);

    /**
     * Room binds the boolean as 1 or 0.
     */
    @Query("UPDATE note SET is_archive = :value WHERE id =:id")
    void setArchived(boolean value, long id);

    /**
     * There is no flag filter, so trashed and archived notes are included.
     */
    @Query("SELECT * from note ORDER BY title ASC")
    LiveData<List<Note>> observeNotesSortedByTitle();

    /**
     * Removes only notes whose is_trash equals exactly 1.
     */
    @Query("DELETE FROM note WHERE is_trash = 1")
    void emptyTrash();

    @Transaction
    @Query("SELECT * FROM note WHERE is_trash = 1")
    LiveData<List<TotalNote>> observeTrashedTotalNotes();

    /**
     * Filters by is_archive only, so an archived note that is also trashed is included.
     */
    @Query("SELECT * FROM note WHERE is_archive = 1")
    LiveData<List<Note>> observeArchivedNotes();

    @Query("SELECT * FROM check_item WHERE noteId=:id")
    List<CheckItem> getCheckItemsByNoteId(long id);
}
