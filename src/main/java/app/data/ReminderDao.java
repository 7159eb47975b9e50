/*
 * Room DAO for the reminder table, where noteId identifies a row. Single reads, updates and
 * deletes all match on noteId, inserts replace a row with the same key, and one query observes
 * every reminder.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.freenote.model.Reminder;

import java.util.List;

@Dao
public interface ReminderDao {
    @Query("SELECT * from reminder")
    LiveData<List<Reminder>> observeReminders();

    @Query("SELECT * from reminder WHERE noteId = :id")
    Reminder getReminder(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReminder(Reminder reminder);

    @Update
    void updateReminder(Reminder reminder);

    @Query("DELETE FROM reminder")
    void deleteAllReminders();

    @Query("DELETE FROM reminder WHERE noteId = :id")
    void deleteReminder(long id);
}
