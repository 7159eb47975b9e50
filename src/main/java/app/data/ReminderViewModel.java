/*
 * Passes reminder requests from the UI straight to a ReminderRepository created with the
 * Application, and adds no state or logic of its own.
 */
package app.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrelin.freenote.model.Reminder;

import java.util.List;

public class ReminderViewModel extends AndroidViewModel {

    public ReminderRepository repository;

    public ReminderViewModel(@NonNull Application application) {
        super(application);
        repository = new ReminderRepository(application);
    }

    /**
     * Clears synchronously. deleteAllReminders below runs the same delete through the write
     * executor.
     */
    public void clearReminders(){
        repository.clearReminders();
    }

    public LiveData<List<Reminder>> observeReminders(){
        return repository.getReminders();
    }

    /**
     * Returns the reminder stored under noteId id, or null if there is none. The query runs on the
     * calling thread.
     */
    public Reminder getReminder(long id){
        return repository.getReminder(id);
    }

    public void saveReminder(Reminder reminder){
        repository.saveReminder(reminder);
    }

    public void updateReminder(Reminder reminder){
        repository.updateReminder(reminder);
    }

    public void deleteReminder(long reminderId){
        repository.deleteReminder(reminderId);
    }


    public void deleteAllReminders(){
        repository.deleteAllReminders();
    }
}
