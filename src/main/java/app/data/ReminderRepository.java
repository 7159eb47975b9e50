/*
 * Wraps ReminderDao for reminder screens. saveReminder, updateReminder, deleteReminder and
 * deleteAllReminders queue their DAO call on AppDatabase.databaseWriteExecutor and return at once.
 * clearReminders, getReminder and getReminders call the DAO directly on the caller's thread.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Reminder;

import java.util.List;

public class ReminderRepository {

    public ReminderDao dao;

    public ReminderRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        dao = db.getReminderDao();
    }

    /**
     * Runs the same delete as deleteAllReminders, but immediately on the caller's thread instead
     * of on the write executor.
     */
    public void clearReminders(){
        dao.deleteAllReminders();
    }

    public LiveData<List<Reminder>> getReminders(){
        return dao.observeReminders();
    }

    public Reminder getReminder(long id){
        return dao.getReminder(id);
    }

    public void saveReminder(Reminder reminder){
        // Returns before the insert runs, so a read made right after this call may not see the
        // reminder yet.
        AppDatabase.databaseWriteExecutor.execute(() -> {
            addReminder(reminder);
        });
    }

    public void updateReminder(Reminder reminder){
        AppDatabase.databaseWriteExecutor.execute(() -> {
            modifyReminder(reminder);
        });
    }

    public void deleteReminder(long reminderId){
        AppDatabase.databaseWriteExecutor.execute(() -> {
            deleteReminderById(reminderId);
        });
    }
    private void deleteReminderById(long reminderId){
        dao.deleteReminder(reminderId);
    }

    public void deleteAllReminders(){
        AppDatabase.databaseWriteExecutor.execute(() -> {
            removeAllReminders();
        });
    }

    private void removeAllReminders(){
        dao.deleteAllReminders();
    }

    private void addReminder(Reminder reminder){
        dao.insertReminder(reminder);
    }

    private void modifyReminder(Reminder reminder){
        dao.updateReminder(reminder);
    }


}
