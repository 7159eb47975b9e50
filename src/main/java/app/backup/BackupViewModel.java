/*
 * Gives UI code a backup-file API that survives configuration changes by passing each call to a
 * BackupRepository built from the Application. Reads are LiveData to observe, while inserts,
 * updates and deletes are queued by the repository and return immediately. deleteBackup removes a
 * single row by id.
 */
package app.backup;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrelin.freenote.model.BackupFile;

import androidx.annotation.NonNull;

import java.util.List;

public class BackupViewModel extends AndroidViewModel {
    public BackupRepository repository;

    public BackupViewModel(@NonNull Application app) {
        super(app);
        repository = new BackupRepository(app);
    }

    public LiveData<BackupFile> getById(long id) {
        return repository.getById(id);
    }

    public LiveData<List<BackupFile>> getAll() {
        return repository.getAll();
    }

    public void insert(BackupFile file) {
        repository.insert(file);
    }

    public void update(BackupFile file) {
        repository.update(file);
    }

    public void deleteBackup(long id) {
        repository.deleteById(id);
    }
    public void deleteAll() {
        repository.deleteAll();
    }
}
